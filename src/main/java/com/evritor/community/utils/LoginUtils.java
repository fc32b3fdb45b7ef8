/*
 * Logs in again in the background with the stored account and, on a success code, caches the
 * returned login data and refreshes the home screen. login keeps the context and sends the request
 * through the shared HttpDownload. onDownloadFinished later reads the parsed reply from the same
 * LoginElement, so that element is state shared by the two calls.
 */
package com.evritor.community.utils;

import android.content.Context;

import com.evritor.community.data.RetLogin;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.LoginElement;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.HomeRefreshEvent;

import de.greenrobot.event.EventBus;

public class LoginUtils implements HttpDownload.OnDownloadFinishedListener
{
	private static LoginUtils instance = null;

	private LoginElement mLoginElement;
	private HttpDownload mHttpDownload;
	private Context mContext;

	public static LoginUtils getInstance()
	{
		if (instance == null) {
			instance = new LoginUtils();
		}
		return instance;
	}

	public LoginUtils()
	{
		mHttpDownload = new HttpDownload(this);
		mLoginElement = new LoginElement();
	}

	@Override
	public void onDownloadFinished(String aAction, int aRet, String aRespData)
	{
		LogUtils.d("Download", "finished:" + aAction + "," + aRet + "," + aRespData);
		// A nonzero transport result ends handling with only a log line. After that, only results
		// whose action matches the login element are handled.
		if (aRet != 0)
			return;

		if (mLoginElement.getAction().equals(aAction)) {
			RetLogin retLogin = mLoginElement.getRet();
			// On code "000", the login info, the identity state from its customer list and the
			// pass code values are stored, and the offline flag is cleared. savePassCode uses
			// mContext from login, so login must have run first.
			if (retLogin.getCode().equals("000")) {
				CacheUtils.setLoginInfo(retLogin.getLoginInfo());
				CacheUtils.setIdentityState(retLogin.getLoginInfo().getCustList());
				Utils.savePassCode(mContext, retLogin.getLoginInfo().getPrivateVal(), retLogin.getLoginInfo().getPrivateNum());
				CacheUtils.setOfflineLogin(false);
				update();
				LogUtils.e("Download", "login success...");
			} else if (retLogin.getCode().equals("100")) {
			}
		}
	}

	public void login(Context context)
	{
		mContext = context;

		String[] user = Utils.getAccountInfo(context);
		// user[0] and user[1] come from getAccountInfo. If either is empty, no request is sent and
		// no callback follows.
		if (user[0].equals("") || user[1].equals("")) {
		} else {
			mLoginElement.setcVersion(Utils.getVersionName(context));
			mLoginElement.setParams(user[0], user[1]);

			mHttpDownload.downloadTask(mLoginElement);
		}
	}

	/**
	 * Refreshes the home activity directly when one is registered. Then it posts a
	 * HomeRefreshEvent on the default EventBus for other subscribers.
	 */
	public void update()
	{
		updateView();
		EventBus.getDefault().post(new HomeRefreshEvent("", "type_network_connected_and_login_success"));
	}

	private void updateView()
	{
		HomeActivity activity = ActivityUtils.getInstance().getHomeActivity();
		if (activity != null) {
			activity.updateView();
		}
	}

}
