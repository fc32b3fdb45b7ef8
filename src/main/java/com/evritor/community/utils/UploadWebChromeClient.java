/*
 * Lets a WebView page's file input pick a file through the system chooser, launched from either an
 * Activity or a support Fragment. The WebView passes a callback to an openFileChooser overload on
 * older platforms or to onShowFileChooser; the callback is stored, and then
 * startFileChooserActivity checks storage permission and starts an ACTION_GET_CONTENT chooser. The
 * host must forward its onActivityResult here, which converts the picked URI with
 * UriUtil.getCompatUri, delivers it and clears the stored callback.
 */
package com.evritor.community.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class UploadWebChromeClient extends WebChromeClient {
	private final static String TAG = "UploadWebChromeClient";
	/**
	 * Request code that onActivityResult matches to recognise the chooser's result; both launchers
	 * use it.
	 */
	private final static int REQUEST_CODE_FILE_CHOOSER = 10100;

	private Activity mActivity;
	private Fragment mFragment;
	private String mTitle;
	private String mType;
	/**
	 * 0 when built with an Activity, 1 with a Fragment; selects which launcher and which host are
	 * used.
	 */
	private int flag;

	public UploadWebChromeClient(Activity activity, String title, String fileType) {
		super();
		flag = 0;
		mActivity = activity;
		mTitle = title;
		mType = fileType;
	}

	public UploadWebChromeClient(Fragment fragment, String title, String fileType) {
		super();
		flag = 1;
		mFragment = fragment;
		mTitle = title;
		mType = fileType;
	}

	// for Android 5.0-
	private ValueCallback<Uri> mUploadMsg;

	// for Android 5.0~
	private ValueCallback<Uri[]> mUploadMsgs;

	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		LogUtils.e(TAG, "in openFile Uri Callback");
		// The WebView waits for each callback it hands out to be answered, so a still-pending one
		// is cancelled with null before it is replaced.
		if (mUploadMsg != null) {
			mUploadMsg.onReceiveValue(null);
		}
		mUploadMsg = uploadMsg;
		if (flag == 0) {
			startFileChooserActivity(mActivity, mTitle, mType);
		} else if (flag == 1) {
			startFileChooserActivity(mFragment, mTitle, mType);
		}
	}

	public void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		LogUtils.e(TAG, "in openFile Uri Callback has accept Type " + acceptType);
		if (mUploadMsg != null) {
			mUploadMsg.onReceiveValue(null);
		}
		mUploadMsg = uploadMsg;
		acceptType = TextUtils.isEmpty(acceptType) ? mType : acceptType;
		if (flag == 0) {
			startFileChooserActivity(mActivity, mTitle, acceptType);
		} else if (flag == 1) {
			startFileChooserActivity(mFragment, mTitle, acceptType);
		}
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg,
			String acceptType, String capture) {
		LogUtils.e(TAG, "in openFile Uri Callback has accept Type " + acceptType + " has capture " + capture);
		if (mUploadMsg != null) {
			mUploadMsg.onReceiveValue(null);
		}
		mUploadMsg = uploadMsg;
		acceptType = TextUtils.isEmpty(acceptType) ? mType : acceptType;
		if (flag == 0) {
			startFileChooserActivity(mActivity, mTitle, acceptType);
		} else if (flag == 1) {
			startFileChooserActivity(mFragment, mTitle, acceptType);
		}
	}

	// for Android 5.0+
	@Override
	@SuppressLint("NewApi")
	public boolean onShowFileChooser(WebView webView,
			ValueCallback<Uri[]> uploadMsgs,
			WebChromeClient.FileChooserParams fileChooserParams) {
		LogUtils.e(TAG, "file chooser params:"+fileChooserParams);
		if (mUploadMsgs != null) {
			mUploadMsgs.onReceiveValue(null);
		}
		mUploadMsgs = uploadMsgs;

		String type = null;
		if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
				&& fileChooserParams.getAcceptTypes().length > 0) {
			type = fileChooserParams.getAcceptTypes()[0];
			LogUtils.e(TAG, "file chooser type:"+type);
		}
		if (TextUtils.isEmpty(type)) {
			type = mType;
		}
		if (flag == 0) {
			startFileChooserActivity(mActivity, mTitle, type);
		} else if (flag == 1) {
			startFileChooserActivity(mFragment, mTitle, type);
		}
		// Returning true tells the WebView this client owns the request and will answer uploadMsgs
		// later.
		return true;
	}

	/**
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @return true for activity get the result ; false for activity can ignore the result
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes other than the chooser's fall through and return true; false means either no
		// callback was waiting, or no usable URI was picked, in which case the callback is
		// answered with null and cleared.
		if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
			if (Build.VERSION.SDK_INT >= 21) {
				if (mUploadMsgs == null) {
					return false;
				}
				Uri result = (data == null || resultCode != Activity.RESULT_OK) ?
						null : data.getData();
				if (result == null) {
					mUploadMsgs.onReceiveValue(null);
					mUploadMsgs = null;
					return false;
				}
				LogUtils.e(TAG, "onActivityResult+ " + result.toString());
				Activity context = (flag == 0) ? mActivity : mFragment.getActivity();
				// Passes the URI through UriUtil.getCompatUri with the host activity; a null
				// return is handled like a cancelled pick.
				result = UriUtil.getCompatUri(context, result);
				if (result == null) {
					mUploadMsgs.onReceiveValue(null);
					mUploadMsgs = null;
					return false;
				} else {
					LogUtils.e(TAG, "onActivityResult+ after parser uri:" + result.toString());
				}

				// Delivering and then clearing answers the callback exactly once; a later result
				// with this code returns false at the null check.
				mUploadMsgs.onReceiveValue(new Uri[]{result});
				mUploadMsgs = null;

			} else {
				if (mUploadMsg == null) {
					return false;
				}
				Uri result = (data == null || resultCode != Activity.RESULT_OK) ?
						null : data.getData();

				if (result == null) {
					mUploadMsg.onReceiveValue(null);
					mUploadMsg = null;
					return false;
				}
				LogUtils.e(TAG, "onActivityResult " + result.toString());
				Activity context = (flag == 0) ? mActivity : mFragment.getActivity();
				result = UriUtil.getCompatUri(context, result);
				if (result == null) {
					mUploadMsg.onReceiveValue(null);
					mUploadMsg = null;
					return false;
				} else {
					LogUtils.e(TAG, "onActivityResult after parser uri:" + result.toString());
				}

				mUploadMsg.onReceiveValue(result);
				mUploadMsg = null;
			}
		}

		return true;
	}

	public void startFileChooserActivity(Activity activity, String title, String type) {
		LogUtils.e(TAG, "startFileChooserActivity:"+title+","+type);
		if (activity != null) {
			// Without storage permission the pending callback is answered with null and a
			// permission request is shown; the page has to start a new file pick after the user
			// grants it.
			if (!PermissionUtils
					.hasPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
				if (Build.VERSION.SDK_INT >= 21) {
					mUploadMsgs.onReceiveValue(null);
					mUploadMsgs = null;
				} else {
					mUploadMsg.onReceiveValue(null);
					mUploadMsg = null;
				}
				PermissionUtils.requestPermissions(activity, "需要手机存储空间权限", 100, new String[]{
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				}, null);
				return;
			}
			title = (title == null || title.equals("")) ? "File Chooser" : title;
			type = (type == null || type.equals("")) ? "*/*" : type;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType(type);
			activity.startActivityForResult(Intent.createChooser(i, title),
					REQUEST_CODE_FILE_CHOOSER);
		}
	}

	public void startFileChooserActivity(Fragment fragment, String title, String type) {
		LogUtils.e(TAG, "startFileChooserActivity:"+title+","+type);
		if (fragment != null) {
			if (!PermissionUtils
					.hasPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
				if (Build.VERSION.SDK_INT >= 21) {
					mUploadMsgs.onReceiveValue(null);
					mUploadMsgs = null;
				} else {
					mUploadMsg.onReceiveValue(null);
					mUploadMsg = null;
				}
				PermissionUtils.requestPermissions(fragment, "需要手机存储空间权限", 100, new String[]{
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				}, null);
				return;
			}
			title = (title == null || title.equals("")) ? "File Chooser" : title;
			type = (type == null || type.equals("")) ? "*/*" : type;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType(type);
			// The result arrives at the fragment's onActivityResult, which must forward it to this
			// class's onActivityResult.
			fragment.startActivityForResult(Intent.createChooser(i, title),
					REQUEST_CODE_FILE_CHOOSER);
		}
	}

}
