/*
 * Derives share links, image links, titles and summaries from the URLs the server returns for home
 * carousel and welfare items. Home items carry their data as query parameters read by
 * getValueFromUrl, while welfare links are made absolute by adding server prefixes from
 * ConfigUtils. Failures are signalled by null for home values and by an empty string for welfare
 * values.
 */
package com.evritor.community.share;

import android.text.TextUtils;

import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ShareUrlUtil {
	
    private static final String TAG = "ShareUrlUtil";

	/**
	 * 分享首页轮播数据链接 -> 数据分享链接
	 * @param originUrl 跳转链接
	 * @return 分享链接
	 */
	public static String getHomeShareUrl(String originUrl) {
		// Swaps every ".html" for "w.html", e.g. "a/b.html?x=1" becomes "a/bw.html?x=1"; null or
		// empty input gives null.
		return (originUrl == null || originUrl.equals("")) ? null : originUrl.replace(".html", "w.html");
	}

	/**
	 * 分享全民关怀数据链接
	 * @param originUrl 分享链接
	 * @return 分享链接
	 */
	public static String getWelfareShareUrl(String originUrl) {
		// An empty or null link gives "" rather than a bare server prefix.
		return TextUtils.isEmpty(originUrl) ? "" : ConfigUtils.SERVER_HTML + originUrl;
	}
	
	/**
	 * 分享首页轮播数据链接 -> 图片链接
	 * @param originUrl 跳转链接
	 * @return 图片链接
	 */
	public static String getHomeShareImgUrl(String originUrl) {
		LogUtils.e(TAG, "home detail url:" + originUrl);
		// The URL is treated as an image link only if it carries an imgId parameter; otherwise
		// null is returned.
		String imgId = getValueFromUrl(originUrl, "imgId");
		if (imgId == null) {
			originUrl = null;
		} else {
			if(originUrl.contains("http")) {
				// Every underscore in the whole string becomes a dot, parameters included, e.g.
				// "p/img_png?imgId=5" gives "p/img.png?imgId=5". Input without "http" also gets
				// the SERVER_SHARE prefix and a slash.
				originUrl = originUrl.replace('_', '.');
			}else{
				originUrl = ConfigUtils.SERVER_SHARE + "/" + originUrl.replace('_', '.');
			}
			LogUtils.e(TAG, "home share img url:" + originUrl);
		}
		return originUrl;
	}
	
	/**
	 * 获取全民关怀分享图片链接
	 * @param originUrl 服务器返回的图片链接
	 * @return 图片链接
	 */
	public static String getWelfareShareImgUrl(String originUrl) {
		LogUtils.e(TAG, "home detail url:" + originUrl);
		if(TextUtils.isEmpty(originUrl)) {
			originUrl = "";
		} else {
			if(originUrl.contains("http")){
				originUrl = originUrl.replace('_', '.');
			}else{
				originUrl = ConfigUtils.SERVER_SHARE + "/" + originUrl.replace('_', '.');
			}
			LogUtils.e(TAG, "home share img url:" + originUrl);
		}
		return originUrl;
	}

	/**
	 * 分享首页轮播数据标题
	 * @param originUrl 跳转链接
	 * @return 标题
	 */
	public static String getHomeShareTitle(String originUrl) {
		String title = getValueFromUrl(originUrl,"title");
		if (title == null || title.equals("")) {
			title = null;
		} else {
			try {
				// Decodes percent escapes and turns '+' into a space, e.g. "a+b%21" becomes "a
				// b!"; a missing or empty parameter gives null.
				title = URLDecoder.decode(title, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				title = null;
			}
		}
		return title;
	}
	
	/**
	 * 分享首页轮播数据内容
	 * @param orginUrl 跳转链接
	 * @return 内容
	 */
	public static String getHomeShareText(String orginUrl) {
		String text = getValueFromUrl(orginUrl,"summary");
		if(text == null || text.equals("")) {
			text = null;
		} else {
			try {
				text = URLDecoder.decode(text, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				text = null;
			}
		}
		return text;
	}
	
	/**
	 * 获取链接中某个参数的值
	 * @param url 链接地址
	 * @param key 参数名
	 * @return 参数值
	 */
	public static String getValueFromUrl(String url,String key) {
		// Returns the raw, undecoded value of the first "key=" match. For "x?title=Hi&imgId=3"
		// with key "title", i is the index of "title=", the value starts 6 characters later and
		// ends at the next "&", giving "Hi".
		if(url == null || url.equals("") || key == null || key.equals("")) {
			return null;
		}
		String value = null;
		int i = url.indexOf(key+"=");
		if(i != -1) {
			// A "key=" at the very end of the URL has nothing after it and gives null.
			if((key.length()+i+1) < url.length()) {
				int j = url.indexOf("&", i);
				if(j == -1) {
					value = url.substring((key.length()+i+1));
				}else{
					// An empty value such as "k=&y" starts exactly at the "&" and gives null
					// rather than "".
					if((key.length()+i+1) < j) {
						value = url.substring((key.length()+i+1), j);
					} else {
						value = null;
					}
				}
			} else {
				value = null;
			}
		} else{
			value = null;
		}
		return value;
	}

}
