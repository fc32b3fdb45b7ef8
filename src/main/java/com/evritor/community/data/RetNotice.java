/*
 * Carries a list of notices for display. RetNotice wraps a List of NoticeInfo, each a
 * RcyCommonItemBean subclass with title, images, link text, creation time, read count, type,
 * importance and module name. print logs the base part, the list size and each notice. clear
 * empties and then drops the list, so the list passed to setList must be mutable, and it is
 * emptied for anyone else holding it.
 */
package com.evritor.community.data;

import com.evritor.community.individuation.mct.data.RcyCommonItemBean;
import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetNotice extends RetBase {

	private static final String TAG = "Notice";
	private List<NoticeInfo> mList;
	
	public RetNotice() {
		super(TAG);
	}
	
	public void setList(List<NoticeInfo> list) {
		mList = list;
	}
	
	public List<NoticeInfo> getList() {
		return mList;
	}
	
	public void print() {
		super.print();
		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size=" + mList.size());
			for (int i=0; i<mList.size(); i++) {
				mList.get(i).print();
			}
		}
	}
	
	public void clear() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}	
	}
	
	public static class NoticeInfo extends RcyCommonItemBean {

		/**
		 * Same text as the outer TAG, so list-level and item-level lines share one tag.
		 */
		private final String TAG="Notice";
		public NoticeInfo() {
			super();
		}
		/**
		 * The explicit super() runs the RcyCommonItemBean constructor before dataType is set; the
		 * no-arg form leaves dataType at 0, and no setter changes it afterward.
		 */
		public NoticeInfo(int dataType) {
			super();
			this.dataType = dataType;
		}
	
		
		private int dataType;
		private String id;
		private String title;// 标题
		private String images;// 图片
		private String text;// 所要跳转的url
		private String createTime;// 创建时间
		private String reader;// 阅读量
		private String announcementType;// 区别是广告还是公告
		private String importantDegree;// 重要程度
		private String announcementName;// 所属模块
		
		public void setId(String id) {
			this.id = id;
		}
		
		public String getId() {
			return id;
		}
		
		public void setTitle(String title) {
			this.title = title;
		}
		
		public String getTitle() {
			return title;
		}
		
		public void setImages(String images) {
			this.images = images;
		}
		
		public String getImages() {
			return images;
		}
		
		public void setText(String text) {
			this.text = text;
		}
		
		public String getText() {
			return text;
		}
		
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		
		public String getCreateTime() {
			return createTime;
		}
		
		public void setReader(String reader) {
			this.reader = reader;
		}
		
		public String getReader() {
			return reader;
		}
		
		public void setAnnouncementType(String announcementType) {
			this.announcementType = announcementType;
		}
		
		public String getAnnouncementType() {
			return announcementType;
		}
		
		public void setImportantDegree(String importantDegree) {
			this.importantDegree = importantDegree;
		}
		
		public String getImportantDegree() {
			return importantDegree;
		}
		
		public void setAnnouncementName(String announcementName) {
			this.announcementName = announcementName;
		}
		
		public String getAnnouncementName() {
			// Wraps the module name in 【】 for display, so A becomes 【A】; a null name still yields
			// 【null】 through string concatenation, never null.
			return "【"+announcementName+"】";
		}
		
		public int getDataType() {
			return dataType;
		}
		
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :title=" + title);
			LogUtils.d(TAG, "    :images=" + images);
			LogUtils.d(TAG, "    :text=" + text);
			LogUtils.d(TAG, "    :createTime=" + createTime);
			LogUtils.d(TAG, "    :reader=" + reader);
			LogUtils.d(TAG, "    :announcementType=" + announcementType);
			LogUtils.d(TAG, "    :importantDegree=" + importantDegree);
			// Logs the raw announcementName, without the brackets that getAnnouncementName adds.
			LogUtils.d(TAG, "    :announcementName=" + announcementName);
		}
	}	
}
