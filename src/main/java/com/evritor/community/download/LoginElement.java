/*
 * Builds the login request from an account and password and parses the reply into a RetLogin.
 * setParams stores the plain password, and generateParams hashes it with MD5 before it is sent;
 * setcVersion supplies the client version sent as cVersion. parseResponse reads the user record
 * and its optional project and customer-identity arrays into a LoginInfo, which getRet returns
 * until clear. The form built here is not written to the log, and its statistic fields come from
 * CacheUtils.addStatParams1.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetLogin;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.MD5;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginElement extends BaseElement {
	private final String TAG = "Login";
	
	private RetLogin mRetLogin;
	
	private String mUrl;
	private String mAccount;
	private String mPwd;
	private String mAction;
	private String cType; // 登录类型
	private String cVersion; // 手机版本信息
	
	public LoginElement() {
		mAction = "Action.Login" + System.currentTimeMillis();
	}
	
	public void setParams(String account, String pwd) {
		mAccount = account;
		mPwd = pwd;
	}
	
	public RetLogin getRet() {
		return mRetLogin;
	}
	
	// 请求类型
	public void setcType(String cType){
		this.cType = cType;
	}
	
	// 版本信息
	public void setcVersion(String cVersion){
		this.cVersion = cVersion;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_LOGIN + "/user/login";
		LogUtils.d(TAG, "url:"+mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("account", mAccount));
		// The password is sent only as its MD5 digest, which is computed again on every build.
		params.add(new BasicNameValuePair("userPwd", MD5.getMD5(mPwd)));
		params.add(new BasicNameValuePair("cType", "C3"));
		params.add(new BasicNameValuePair("cVersion", cVersion));
		// The token sent is whatever the cache holds when the form is built. The token returned by
		// the server is only read into LoginInfo by parseResponse.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		/** 加入统计的参数  **/
		CacheUtils.addStatParams1(params);
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			mRetLogin = new RetLogin();
			JSONObject ret = new JSONObject(response);
			mRetLogin.setCode(ret.optString("code"));
			mRetLogin.setDescribe(ret.optString("describe"));
			// optJSONObject gives null when data is missing or is not an object. A reply without
			// data therefore yields a RetLogin with only code and describe.
			JSONObject data = ret.optJSONObject("data");
			if (data != null) {
				RetLogin.LoginInfo info = new RetLogin.LoginInfo();
				mRetLogin.setLoginInfo(info);
				info.setId(data.optString("id"));
				info.setAccount(data.optString("account"));
				info.setNickName(data.optString("nickName"));
				info.setUserName(data.optString("userName"));
				info.setUserPwd(data.optString("userPwd"));
				info.setTel(data.optString("tel"));
				info.setPEmail(data.optString("pEmail"));
				info.setCEmail(data.optString("cEmail"));
				info.setStatus(data.optString("status"));
				info.setToken(data.optString("token"));
				info.setTicket(data.optString("ticket"));
				info.setAuditDesc(data.optString("auditDesc"));
				info.setPrivateVal(data.optString("privateVal"));
				info.setPrivateNum(data.optString("privateNum"));
				info.setAccType(data.optString("accType"));

				
				// projectList and custList are optional and read independently. A missing one
				// leaves that list unset on info, while the other is still read.
				JSONArray project = data.optJSONArray("projectList");
				
				if(project != null){
					List<RetLogin.ProjectInfo> list = new ArrayList<RetLogin.ProjectInfo>();
					info.setProject(list);
					RetLogin.ProjectInfo pinfo = null;
					JSONObject item = null;
					for(int i=0;i<project.length();i++){
						// getJSONObject throws for a non-object element, and control jumps to the
						// catch. A failure inside projectList therefore skips custList entirely.
						// Because the lists are attached before filling, entries read before the
						// failure remain.
						item = project.getJSONObject(i);
						if(item != null){
							pinfo = new RetLogin.ProjectInfo();
							pinfo.setId(item.optString("id"));
							pinfo.setProjectCode(item.optString("projectCode"));
							pinfo.setProjectName(item.optString("projectName"));
							list.add(pinfo);
						}
					}
				}
				
				JSONArray custList = data.optJSONArray("custList");
				if(custList != null){
					List<RetLogin.CustIdentity> list = new ArrayList<RetLogin.CustIdentity>();
					info.setCustList(list);
					RetLogin.CustIdentity custIdentity = null;
					JSONObject item = null;
					for(int i=0;i<custList.length();i++){
						item = custList.getJSONObject(i);
						if(item != null){
							custIdentity = new RetLogin.CustIdentity();
							custIdentity.setAuditStatus(item.optString("auditStatus"));
							custIdentity.setCustIdentity(item.optString("custIdentity"));
							list.add(custIdentity);
						}
					}
					
				}
			}
			
			mRetLogin.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Drops the parsed login data, including the token and ticket strings, so getRet returns
		// null until the next parse.
		if(mRetLogin != null){
			mRetLogin.clear();
			mRetLogin = null;
		}
	}
}
