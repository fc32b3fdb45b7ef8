/*
 * Builds the request for either a new-user registration or a password reset, then turns the JSON
 * reply into a RetRegistger. Callers fill the fields through setParams, setExtraParams, setType
 * and, if they want, the nickname and head-photo setters, all before generateParams runs. getUrl
 * picks the endpoint from the same isForget flag that generateParams uses to decide whether to
 * send the project. parseResponse stores the parsed result, getRet hands it out, and clear drops
 * it.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.RetRegistger;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterElement extends BaseElement {

	private RetRegistger mRetRegistger = null;
	// 注册的类型，1-手机号注册，2-邮箱注册
	private String mType;
	// 手机号
	private String mTel;
	// 邮箱
	private String mEmail;
	// 密码
	private String mPwd;
	private String mProject;
	private String mUrl;
	private final String TAG = "Register";
	private String mAction;
	private boolean isForget=false;
	private String nickName;
	private String headPhoto;
	
	public RegisterElement() {
		// The current milliseconds are appended so that each instance gets its own action string,
		// unless two instances are created in the same millisecond.
		mAction = "Action.Register" + System.currentTimeMillis();
	}

	public void setType(boolean isForget) {
		this.isForget = isForget;
	}
	
	public void setExtraParams(String project) {
		mProject = project;
	}
	
	public void setParams(String tel,String email,String pwd,String type) {
		mTel =tel;
		mEmail=email;
		mPwd =pwd;
		mType=type;
	}

	public RetRegistger getRet() {
		return mRetRegistger;
	}

	@Override
	public String getUrl() {
		// isForget is false by default, so the request goes to registerUsers unless setType(true)
		// was called.
		if(!isForget){
		mUrl = ConfigUtils.SERVER_LOGIN + "/user/registerUsers";
		}else{
		mUrl = ConfigUtils.SERVER_LOGIN + "/user/updatePassword";
		}
		
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        //注册的类型，1-手机号注册，2-邮箱注册
		if(mType.equals("1")){
			nvps.add(new BasicNameValuePair("tel", mTel));
        }else if(mType.equals("2")){
        	nvps.add(new BasicNameValuePair("email", mEmail));
        }
        nvps.add(new BasicNameValuePair("userPwd", mPwd));
        nvps.add(new BasicNameValuePair("registerType", mType));
        
        // The project is sent only for registration and never for a password update.
        if(!isForget){
        	nvps.add(new BasicNameValuePair("project", mProject));
        }
        
        // The nickname and head photo are left out entirely when they are null or empty, rather
        // than sent blank.
        if(!TextUtils.isEmpty(nickName)) {
        	nvps.add(new BasicNameValuePair("nickName", nickName));
        }
        if(!TextUtils.isEmpty(headPhoto)) {
        	nvps.add(new BasicNameValuePair("headPhoto", headPhoto));
        }
        
        CacheUtils.addStatParams(nvps);
        // 日志中不输出密码
        List<NameValuePair> logNvps = new ArrayList<NameValuePair>();
        // Only the logged copy is filtered; the returned nvps still carries userPwd for the
        // request itself.
        for (NameValuePair nvp : nvps) {
        	if (!"userPwd".equals(nvp.getName())) {
        		logNvps.add(nvp);
        	}
        }
        LogUtils.d(TAG, "params:" + logNvps.toString());
        return nvps;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		
		try {
			// The result object is created before parsing, so if the JSON is malformed getRet
			// returns an empty RetRegistger rather than null. optString yields "" for any missing
			// key, and the user id comes from the "data" member.
			mRetRegistger = new RetRegistger();
			JSONObject json = new JSONObject(response);
			mRetRegistger.setCode(json.optString("code"));
			mRetRegistger.setDescribe(json.optString("describe"));
			mRetRegistger.setUserid(json.optString("data"));
			mRetRegistger.print();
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
		// Guarded so that calling clear twice, or before any response, does nothing.
		if (mRetRegistger != null) {
			mRetRegistger.clear();
			mRetRegistger = null;
		}
	}

}
