/*
 * Holds the remaining fields of a home-page recommendation module, together with its list of news
 * entries. Each entry classifies the page it opens by a string code in newsType. The outer print
 * logs the module fields and then calls print on each entry in list order, so one call dumps the
 * whole module. Both types extend ServiceItemBean and only store what they are given.
 */
package com.evritor.community.data;

import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 目前类在首页可接受的数据有推荐样式有几种
 * 
 * 剩余的数据在这个Bean中
 * 
 */
public class ServiceADInfo extends ServiceItemBean {

	/**
	 * Shared with the nested entry class, so module lines and entry lines are logged under the
	 * same tag.
	 */
	private final static String TAG = "ServiceADInfo";

	private String showType;

	private String busCode;
	private String moduleName;
	private String moduleCode;
	private String defaultTitle;
	/**
	 * Kept as a raw string; nothing in this class parses or tests its value.
	 */
	private String isEmpty;
	private String staticCover;
	private List<ServiceNewsInfo> news;

	public String getShowType() {
		return showType;
	}

	public void setShowType(String showType) {
		this.showType = showType;
	}

	public String getBusCode() {
		return busCode;
	}

	public void setBusCode(String busCode) {
		this.busCode = busCode;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getDefaultTitle() {
		return defaultTitle;
	}

	public void setDefaultTitle(String defaultTitle) {
		this.defaultTitle = defaultTitle;
	}

	public String getIsEmpty() {
		return isEmpty;
	}

	public void setIsEmpty(String isEmpty) {
		this.isEmpty = isEmpty;
	}

	public String getStaticCover() {
		return staticCover;
	}

	public void setStaticCover(String staticCover) {
		this.staticCover = staticCover;
	}

	public List<ServiceNewsInfo> getNews() {
		return news;
	}

	public void setNews(List<ServiceNewsInfo> news) {
		this.news = news;
	}

	@Override
	public void print() {
		LogUtils.d(TAG, "info:isEmpty=" + isEmpty);
		LogUtils.d(TAG, "    :staticCover=" + staticCover);
		LogUtils.d(TAG, "    :defaultTitle=" + defaultTitle);
		// A missing list is logged as "null" instead of a size, so print does not throw when news
		// was never set; an empty list logs size 0 and no entries.
		if (news == null) {
			LogUtils.d(TAG, "    :news=null");
		} else {
			LogUtils.d(TAG, "    :news size=" + news.size());

			for (int i = 0; i < news.size(); i++) {
				news.get(i).print();
			}
		}
	}

	/**
	 * One entry of the news list; the is* methods below turn newsType into yes/no checks for
	 * single codes.
	 */
	public static class ServiceNewsInfo extends ServiceItemBean {
		private String busCode;
		private String moduleName;
		private String moduleCode;
		private String id;
		private String title;
		private String newsCover;
		private String newsUrl;

		/**
		 * 标志某条新闻所代表的页面<br/>
		 * </br> 1-新闻列表，2-特卖列表，3-团购列表，4-摇一摇，5-抽奖</br>
		 */
		private String newsType;
		private String showType;

		public String getBusCode() {
			return busCode;
		}

		public void setBusCode(String busCode) {
			this.busCode = busCode;
		}

		public String getModuleName() {
			return moduleName;
		}

		public void setModuleName(String moduleName) {
			this.moduleName = moduleName;
		}

		public String getShowType() {
			return showType;
		}

		public void setShowType(String showType) {
			this.showType = showType;
		}

		public String getModuleCode() {
			return moduleCode;
		}

		public void setModuleCode(String moduleCode) {
			this.moduleCode = moduleCode;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getNewsCover() {
			return newsCover;
		}

		public void setNewsCover(String newsCover) {
			this.newsCover = newsCover;
		}

		public String getNewsUrl() {
			return newsUrl;
		}

		public void setNewsUrl(String newsUrl) {
			this.newsUrl = newsUrl;
		}

		public String getNewsType() {
			return newsType;
		}

		public void setNewsType(String newsType) {
			this.newsType = newsType;
		}

		@Override
		public void print() {
			// Uses the outer class's TAG, which a static nested class can read even though it is
			// private.
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :title=" + title);
			LogUtils.d(TAG, "    :newsCover=" + newsCover);
			LogUtils.d(TAG, "    :newsUrl=" + newsUrl);
			LogUtils.d(TAG, "    :newsType=" + newsType);
		}

		/**
		 * The literal is the receiver of equals, so a null newsType yields false instead of
		 * throwing; "1" gives true, while "01" or " 1" give false.
		 */
		public boolean isNews() {
			return "1".equals(newsType);
		}

		public boolean isCrazyBuy() {
			return "2".equals(newsType);
		}

		public boolean isGroupon() {
			return "3".equals(newsType);
		}

		public boolean isShake() {
			return "4".equals(newsType);
		}

		public boolean isLottery() {
			return "5".equals(newsType);
		}

		/**
		 * Codes 6, 7 and 0 are tested here although the field's comment lists only 1 to 5.
		 */
		public boolean isSix() {
			return "6".equals(newsType);
		}

		public boolean isSeven() {
			return "7".equals(newsType);
		}
		
		public boolean isZero(){
			return "0".equals(newsType);
		}
	}

}
