/*
 * Models a login result. RetLogin wraps one LoginInfo that holds the account profile, credentials,
 * a list of project entries and a list of per-project identity entries. Callers fill it through
 * setters and read it through getters, several of which return defaults instead of null for
 * missing values. print chains from the base print to LoginInfo.print, which in turn prints each
 * ProjectInfo in the project list; clear drops the LoginInfo.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetLogin extends RetBase {

	private static final String TAG = "Login";
	/**
	 * Null until setLoginInfo is called and again after clear; print reports that state as
	 * data:null.
	 */
	private LoginInfo loginInfo;
	
	public RetLogin() {
		super(TAG);
	}
	
	public void setLoginInfo(LoginInfo info) {
		loginInfo = info;
	}
	
	public LoginInfo getLoginInfo() {
		return loginInfo;
	}
	
	public void print() {
		super.print();
		if (loginInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			loginInfo.print();
		}
	}
	
	public void clear() {
		loginInfo = null;
	}
	
	public static class LoginInfo {
		
		private final String TAG= "Login";		
		private String id;
		private String account;
		private String userName;
		private String individualName;
		private String userPwd;
		private String tel;
		private String pEmail;
		private String cEmail;
		private String status;
		private String token;	// 登录凭证
		private String ticket; // 凭证
		private String auditDesc;//审批意见
		private String nickName; //昵称
		private String privateVal; //私密值
		private String privateNum; //私密值混淆
		private String accType; //app用户类型
		private String showPass; //是否显示进入过和被邀请过
		/**
		 * Reached through setProject and getProject rather than accessors named after the field;
		 * print walks this list but not custList.
		 */
		private List<ProjectInfo> projectList;		
		private List<CustIdentity> custList;	
		public void setId(String id) {
			this.id = id;
		}
		
		public String getId() {
			return id;
		}
		
		public void setAccount(String account) {
			this.account = account;
		}
		
		public String getAccount() {
			return account;
		}
		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		
		/**
		 * A null nickname comes back as an empty string, so callers can display or concatenate it
		 * without a null check; an empty nickname passes through unchanged.
		 */
		public String getNickName() {
			return nickName==null?"":nickName;
		}
		public void setUserName(String userName) {
			this.userName = userName;
		}
		
		public String getUserName() {
			return userName;
		}
		
		public String getIndividualName() {
			return individualName;
		}

		public void setIndividualName(String individualName) {
			this.individualName = individualName;
		}

		public void setUserPwd(String userPwd) {
			this.userPwd = userPwd;
		}
		
		public String getUserPwd() {
			return userPwd;
		}
		
		public void setTel(String tel) {
			this.tel = tel;
		}
		
		public String getTel() {
			return tel;
		}
		
		public void setPEmail(String pEmail) {
			this.pEmail = pEmail;
		}
		
		public String getPEmail() {
			return pEmail;
		}
		
		public void setCEmail(String cEmail) {
			this.cEmail = cEmail;
		}
		
		public String getCEmail() {
			return cEmail;
		}
		
		public void setStatus(String status) {
			this.status = status;
		}
		
		public String getStatus() {
			// TextUtils.isEmpty treats null and the empty string alike, so both read back as "0";
			// for example a status of "" yields "0" while "2" yields "2".
			return TextUtils.isEmpty(status) ? "0" : status;
		}
		
		public void setToken(String token) {
			this.token = token;
		}
		
		public String getToken() {
			// A missing or empty token yields "" and writes an error line through LogUtils.e with
			// an empty tag, so callers never get null but must still check for an empty string.
			if (TextUtils.isEmpty(token)) {
				LogUtils.e("", "token is null!");
				return "";
			} else {
				return token;
			}
		}
		
		public void setTicket(String ticket) {
			this.ticket = ticket;
		}
		
		public String getTicket() {
			return ticket;
		}
		
		public void setAuditDesc(String auditDesc) {
			this.auditDesc = auditDesc;
		}
		
		public String getAuditDesc() {
			return auditDesc;
		}		
		

		
		public void setProject(List<ProjectInfo> list) {
			this.projectList = list;
		}
		
		public List<ProjectInfo> getProject() {
			return projectList;
		}

		public List<CustIdentity> getCustList() {
			return custList;
		}

		public void setCustList(List<CustIdentity> custList) {
			this.custList = custList;
		}

		public String getPrivateVal() {
			return privateVal;
		}

		public void setPrivateVal(String privateVal) {
			this.privateVal = privateVal;
		}

		public String getPrivateNum() {
			return privateNum;
		}

		public void setPrivateNum(String privateNum) {
			this.privateNum = privateNum;
		}

		public String getAccType() {
			return accType;
		}

		public void setAccType(String accType) {
			this.accType = accType;
		}

		public String getShowPass() {
			return showPass;
		}

		public void setShowPass(String showPass) {
			this.showPass = showPass;
		}

		/**
		 * Password, token, ticket, privateVal and privateNum are masked as "***" when present and
		 * print as "null" when absent; the other fields are logged in full.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :account=" + account);
			LogUtils.d(TAG, "    :nickName=" + nickName);
			LogUtils.d(TAG, "    :userName=" + userName);
			LogUtils.d(TAG, "    :userPwd=" + (userPwd == null ? null : "***"));
			LogUtils.d(TAG, "    :tel=" + tel);
			LogUtils.d(TAG, "    :pEmail=" + pEmail);
			LogUtils.d(TAG, "    :cEmail=" + cEmail);
			LogUtils.d(TAG, "    :status=" + status);
			LogUtils.d(TAG, "    :token=" + (token == null ? null : "***"));
			LogUtils.d(TAG, "    :ticket=" + (ticket == null ? null : "***"));
			LogUtils.d(TAG, "    :auditDesc=" + auditDesc);
			LogUtils.d(TAG, "    :privateVal=" + (privateVal == null ? null : "***"));
			LogUtils.d(TAG, "    :privateNum=" + (privateNum == null ? null : "***"));
			LogUtils.d(TAG, "    :accType=" + accType);
			LogUtils.d(TAG, "    :showPass=" + showPass);
			
			// Projects are printed after the flat fields, each through ProjectInfo.print; a null
			// list gives project:null, and an empty list gives project:size=0 with no entries.
			if (projectList == null) {
				LogUtils.d(TAG, "project:null");
			} else {
				LogUtils.d(TAG, "project:size=" + projectList.size());
				for (int i=0; i<projectList.size(); i++) {
					projectList.get(i).print();
				}
			}
		}
	}
	
	public static class ProjectInfo {
		
		private final String TAG="Project";		
		private String id;
		private String regionCode;
		private String projectCode;
		private String projectName;
		public String getRegionCode() {
			return regionCode;
		}

		public void setRegionCode(String regionCode) {
			this.regionCode = regionCode;
		}

		public void setId(String id) {
			this.id = id;
		}
		
		public String getId() {
			return id;
		}
		
		public void setProjectCode(String projectCode) {
			this.projectCode = projectCode;
		}
		
		public String getProjectCode() {
			return projectCode;
		}
		
		public void setProjectName(String projectName) {
			this.projectName = projectName;
		}
		
		public String getProjectName() {
			return projectName;
		}
		
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :projectCode=" + projectCode);
			LogUtils.d(TAG, "    :projectName=" + projectName);
		}
		
		/**
		 * Builds one line in a fixed order: for id 7, name A, code C1 and region R it yields
		 * id:7,projectName:A,projectCode:C1regionCode:R, and null fields appear as null.
		 */
		public String toString(){
			StringBuilder buf = new StringBuilder();
			buf.append("id:").append(id).append(",").append("projectName:").append(projectName).append(",")
			.append("projectCode:").append(projectCode).append("regionCode:").append(regionCode);
			return buf.toString();
		}
	}

	/**
	 * Pairs an identity code with an audit status code for one project; it has no tag or print, so
	 * these pairs never show up in the login log output.
	 */
	public static class CustIdentity {
		private String custIdentity;//不同项目的身份编码
		private String auditStatus;//不同项目的认证状态编码

		public String getAuditStatus() {
			return auditStatus;
		}

		public void setAuditStatus(String auditStatus) {
			this.auditStatus = auditStatus;
		}

		public String getCustIdentity() {
			return custIdentity;
		}

		public void setCustIdentity(String custIdentity) {
			this.custIdentity = custIdentity;
		}

	}

}
