/*
 * Carries a user account's data, including its property list and identity list, and lets Android
 * pass it between components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, and CREATOR is what the platform calls to rebuild instances. Most
 * fields have getters only; just the property list, phone, personal email and nickname have
 * setters.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class UserBean implements Parcelable {
    private String id;
    private String account;     //用户账号(手机号、邮箱地址等)
    private String nickName;    //用户昵称
    private String userName;    //用户名称，个体用户:真实姓名，社会用户:公司名称，非用户则：null
    private String individualName;    //用户名称，个体用户:真实姓名，社会用户:个体名称
    private String userPwd;    //用户密码
    private String tel;
    private String pEmail;    //personal 个人邮箱
    private String cEmail;
    private String status;            //审核状态00等待审核  02审核通过  01审核不通过
    private String token;
    private String ticket;
    private String auditDesc;    //审核未通过原因
    private List<ProjectBean> projectList;       // 房产列表
    private String privateVal;      //当前选中的房产id
    private String privateNum;
    private String accType; //用户账号类型（手机、邮箱）
    private List<CustIdentityBean> custList;    //身份列表

    public String getId() {
        // Returns an empty string instead of null, so callers can use the id without a null check;
        // the other getters return fields as stored, null included.
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getIndividualName() {
        return individualName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getTel() {
        return tel;
    }

    public String getpEmail() {
        return pEmail;
    }

    public String getcEmail() {
        return cEmail;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTicket() {
        return ticket;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public List<ProjectBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectBean> projectList) {
        this.projectList = projectList;
    }

    public String getPrivateVal() {
        return privateVal;
    }

    public String getPrivateNum() {
        return privateNum;
    }

    public String getAccType() {
        return accType;
    }

    public List<CustIdentityBean> getCustList() {
        return custList;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setpEmail(String pEmail) {
        this.pEmail = pEmail;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.account);
        dest.writeString(this.nickName);
        dest.writeString(this.userName);
        dest.writeString(this.individualName);
        dest.writeString(this.userPwd);
        dest.writeString(this.tel);
        dest.writeString(this.pEmail);
        dest.writeString(this.cEmail);
        dest.writeString(this.status);
        dest.writeString(this.token);
        dest.writeString(this.ticket);
        dest.writeString(this.auditDesc);
        // writeTypedList writes a length of -1 for a null list, so a null project list comes back
        // null rather than empty; ProjectBean must be Parcelable for this.
        dest.writeTypedList(this.projectList);
        dest.writeString(this.privateVal);
        dest.writeString(this.privateNum);
        dest.writeString(this.accType);
        dest.writeTypedList(this.custList);
    }

    public UserBean() {
    }

    protected UserBean(Parcel in) {
        this.id = in.readString();
        this.account = in.readString();
        this.nickName = in.readString();
        this.userName = in.readString();
        this.individualName = in.readString();
        this.userPwd = in.readString();
        this.tel = in.readString();
        this.pEmail = in.readString();
        this.cEmail = in.readString();
        this.status = in.readString();
        this.token = in.readString();
        this.ticket = in.readString();
        this.auditDesc = in.readString();
        // Builds a new ArrayList through ProjectBean.CREATOR, or returns null if -1 was written.
        this.projectList = in.createTypedArrayList(ProjectBean.CREATOR);
        this.privateVal = in.readString();
        this.privateNum = in.readString();
        this.accType = in.readString();
        this.custList = in.createTypedArrayList(CustIdentityBean.CREATOR);
    }

    /**
     * Parcel and Intent extras use this to rebuild a UserBean; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
