/*
 * Wraps the social SDK so a caller can share a title, text, image and target link to one of
 * several platforms from a single bottom panel. shareImg packs the arguments into a ShareBean and
 * sharePost shows a ShareBoardDialog whose click listener carries that bean. A click on Tencent
 * Weibo first runs OAuth and shares only after authorization completes; any other platform shares
 * at once. SDK share and auth results are translated into plain-string calls on the caller's
 * ShareListener. The host activity must pass its activity results to onActivityResult so the SDK
 * can complete flows that return through another app.
 */
package com.evritor.community.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;

import com.evritor.community.utils.LogUtils;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Map;

public class ShareAdapter {

	private static final String TAG = "ShareAdapter";

	static final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] {
		SHARE_MEDIA.WEIXIN, 
		SHARE_MEDIA.WEIXIN_CIRCLE, 
		SHARE_MEDIA.SINA, 
		SHARE_MEDIA.QQ,
		SHARE_MEDIA.QZONE, 
		SHARE_MEDIA.TENCENT
	};
	
	/**
	 * 初始化各渠道支持的分享平台的配置
	 */
	public static void initConfig() {
		// Registers the per-platform keys with the SDK; call this before any share or auth so the
		// WeChat, Sina and QQ targets are configured.
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

		// 打开分享日志
		Log.LOG = true;
	}

	/**
	 * 分享图片
	 * @param activity 上下文
	 * @param title 标题
	 * @param text 内容
	 * @param imgUrl 网络图片地址
	 * @param targetUrl 跳转地址
	 * @param listener 分享监听器
	 */
	public static void shareImg(Activity activity, String title, String text, String imgUrl, String targetUrl,
			ShareListener listener) {
		LogUtils.i(TAG, "share img, title:" + title + ", text:" + text + ", imgUrl:" + imgUrl + ", targetUrl:" + targetUrl);
		// The image resource id is 0 here because share() prefers a non-empty imgUrl and never
		// reads the id in that case.
		ShareBean shareBean = new ShareBean(activity, title, text, imgUrl, 0, targetUrl, listener);
		sharePost(activity, shareBean);
	}
	
	/**
	 * 分享图片
	 * @param activity 上下文
	 * @param title 标题
	 * @param text 内容
	 * @param imgResid 本地图片资源id
	 * @param targetUrl 跳转地址
	 * @param listener 分享监听器
	 */
	public static void shareImg(Activity activity, String title, String text, int imgResid, String targetUrl,
			ShareListener listener) {
		LogUtils.i(TAG, "share img, title:" + title + ", text:" + text + ", imgUrl:" + imgResid + ", targetUrl:" + targetUrl);
		// The null imgUrl makes share() fall back to the resource id when it builds the image.
		ShareBean shareBean = new ShareBean(activity, title, text, null, imgResid, targetUrl, listener);
		sharePost(activity, shareBean);
	}

	/**
	 * 弹出分享面板，点击平台后进行分享
	 */
	public static void sharePost(Activity activity, ShareBean shareBean) {
		// The bean is held only by the click listener, so no share happens until the user picks a
		// platform; closing the panel without a click leaves the listener uncalled.
		ShareBoardDialog dialog = new ShareBoardDialog(activity);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setShareboardclickCallback(new IShareBoardlistener(shareBean));
		showShareBoardDialog(activity, dialog);
	}
	
	public static void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		// Hands the host activity's result to the SDK, which needs it to finish auth and share
		// flows that return through another app.
		UMShareAPI.get(activity).onActivityResult(requestCode, resultCode,
				data);
	}

	/************************************ 以下是分享逻辑实现 ***********************************/
	
	/**
	 * 第三方授权
	 * @param activity 上下文
	 * @param share_media 分享平台
	 * @param shareBean 分享bean
	 */
	private static void auth(Activity activity, SHARE_MEDIA share_media, ShareBean shareBean) {
		// With a null activity nothing is started and no ShareListener callback fires.
		if (activity != null) {
			// The outcome arrives in IUMAuthListener, which calls share() only on success.
			UMShareAPI.get(activity).doOauthVerify(activity, share_media, new IUMAuthListener(shareBean, share_media));
		}
	}

	/**
	 * 分享
	 * @param share_media 分享平台
	 * @param shareBean 分享bean
	 */
	private static void share(SHARE_MEDIA share_media, ShareBean shareBean) {
		// If either argument is null the call does nothing and the caller's listener is never
		// notified.
		if (share_media != null && shareBean != null) {
			UMImage umImage;
			// A non-empty URL wins; otherwise the resource id is used, which is 0 when the URL
			// overload was called with an empty URL.
			if(shareBean.imgUrl != null && !shareBean.imgUrl.equals("")) {
				umImage = new UMImage(shareBean.activity, shareBean.imgUrl);
			} else {
				umImage = new UMImage(shareBean.activity, shareBean.imgResid);
			}
			String title = shareBean.title;
			String text = shareBean.text;
			// For Sina the title becomes the text and the title is replaced by a single space, so
			// the caller's text is dropped.
			if(share_media == SHARE_MEDIA.SINA) {
				text = title;
				title = " ";
			} else if(share_media == SHARE_MEDIA.TENCENT) {
				text = title;
				text += " ";
				text += shareBean.targetUrl;
			}
			// The SDK reports the outcome to IShareListener, which forwards it to the caller's
			// listener.
			new ShareAction(shareBean.activity)
			.setPlatform(share_media)
			.setCallback(new IShareListener(shareBean.listener))
			.withTitle(title)
			.withText(text)
			.withTargetUrl(shareBean.targetUrl)
			.withMedia(umImage)
			.share();
		}
	} 

	/**
	 * 展示分享dialog
	 * @param activity 上下文
	 * @param dialog 分享dialog
	 */
	private static void showShareBoardDialog(Activity activity, Dialog dialog) {
		// show() has to come first: it runs the dialog's onCreate, which sets up the window whose
		// attributes are changed next.
		dialog.show();
		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Sets the dialog width to the display width so the panel spans the screen; its bottom
		// gravity is set in the dialog's onCreate.
		lp.width = display.getWidth(); // 设置宽度
		dialog.getWindow().setAttributes(lp);
	}

	/************************************ 以下是各种listener ***********************************/
	
	/**
	 * 分享面板点击回调，进行分享渠道判断
	 */
	private static class IShareBoardlistener implements ShareBoardlistener {
		private ShareBean mShareBean;

		public IShareBoardlistener(ShareBean shareBean) {
			mShareBean = shareBean;
		}

		@Override
		public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
			if (share_media != null) {
				// 腾讯微博授权
				if(share_media == SHARE_MEDIA.TENCENT) {
					auth(mShareBean.activity, share_media, mShareBean);
				} else {
					share(share_media, mShareBean);
				}
			}
		}
	}

	/**
	 * Bridges the SDK's OAuth result for a Tencent share to the ShareBean it was started with and
	 * to that bean's listener.
	 */
	private static class IUMAuthListener implements UMAuthListener {

		private ShareBean mShareBean;
		private ShareListener mListener;
		private SHARE_MEDIA mShareMedia;

		public IUMAuthListener(ShareBean shareBean, SHARE_MEDIA share_media) {
			mShareBean = shareBean;
			mListener = shareBean.listener;
			mShareMedia = share_media;
		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int code, Map<String, String> map) {
			LogUtils.e(TAG, "share_media:" + share_media + "Authorize succeed");
			// The share starts before the caller hears of the successful authorization, so
			// onAuthComplete arrives after the share request has gone out.
			share(mShareMedia, mShareBean);
			if (mListener != null) {
				mListener.onAuthComplete(share_media.toString(), code);
			}
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int code, Throwable throwable) {
			LogUtils.e(TAG, "share_media:" + share_media + "Authorize fail");
			if (mListener != null) {
				// A null throwable becomes an empty message, so the caller never receives a null
				// string here.
				mListener.onAuthError(share_media.toString(), code, throwable==null?"":throwable.getMessage());
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int code) {
			LogUtils.e(TAG, "share_media:" + share_media + "Authorize cancel");
			if (mListener != null) {
				mListener.onAuthCancel(share_media.toString(), code);
			}
		}
	}

	/**
	 * Turns SDK share results into ShareListener calls that use the platform's toString() name; a
	 * null listener means the results are only logged.
	 */
	private static class IShareListener implements UMShareListener {

		private ShareListener mListener;
		
		public IShareListener(ShareListener listener) {
			mListener = listener;
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			LogUtils.i(TAG ,"share_media:" + share_media + "分享成功");
			// Each result is logged twice, once through the app logger and once through the SDK
			// logger, which prints only when its log flag is on.
			Log.i(TAG,"share_media:" + share_media + "分享成功");
			if (mListener != null) {
				mListener.onResult(share_media.toString());
			}
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			LogUtils.e(TAG ,"share_media:" + share_media + "分享失败");
			Log.i(TAG,"share_media:" + share_media + "分享失败,error:" + throwable);
			if (mListener != null) {
				mListener.onError(share_media.toString(), throwable==null?"":throwable.getMessage());
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
			LogUtils.i(TAG ,"share_media:" + share_media + "分享取消");
			Log.i(TAG,"share_media:" + share_media + "分享取消");
			if (mListener != null) {
				mListener.onCancel(share_media.toString());
			}
		}
	}

	/************************************************************************************/
	
	/**
	 * 分享数据存储bean
	 */
	private static class ShareBean {
		/**
		 * The bean holds either imgUrl or imgResid as the image source; share() reads the URL
		 * first.
		 */
		public Activity activity;
		public String title;
		public String text;
		public String imgUrl;
		public int imgResid;
		public String targetUrl;
		public ShareListener listener;

		public ShareBean(Activity activity, String title, String text, String imgUrl, int imgResid, String targetUrl,
				ShareListener listener) {
			this.activity = activity;
			this.title = title;
			this.text = text;
			this.imgUrl = imgUrl;
			this.imgResid = imgResid;
			this.targetUrl = targetUrl;
			this.listener = listener;
		}
	}
	
	/**
	 * 分享回调接口
	 */
	public interface ShareListener {
		/**
		 * The three auth callbacks fire only on the Tencent path; the media argument is the
		 * platform's toString() name.
		 */
		void onAuthComplete(String share_media, int code);
		void onAuthError(String share_media, int code, String message);
		void onAuthCancel(String share_media, int code);
		/**
		 * The share callbacks come from IShareListener for every platform, including Tencent after
		 * authorization.
		 */
		void onError(String share_media, String message);
		void onResult(String share_media);
		void onCancel(String share_media);
	}
	
}
