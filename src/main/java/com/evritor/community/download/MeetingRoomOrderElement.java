/*
 * Submits a meeting room booking. setParams collects the room, prices, date, time span, invoice
 * title, subject and reminder flag, and generateParams sends them with the cached token.
 * parseListResponse maps the JSON object reply into a new RetMeetingRoomOrder on each call.
 * Nothing parsed is kept in a field, so clear has nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMeetingRoomOrder;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MeetingRoomOrderElement extends BaseElement {
	private final String TAG = "MeetingRoomOrder";
	private String mUrl;
	// 获取action的方法，以"Action."+类名+系统时间戳"
	private String mAction = "Action.MeetingRoomOrder" + System.currentTimeMillis();
	
	private String boardroomName;// 会议室名称
	private String boardroomCode;// 会议室编号
	private String boardroomId;// 会议室ID
	private String totalCost;// 总价格
	private String price;// 单价
	private String maxNum;
	private String sDate;// 日期
	private String bTime;// 起始时间
	private String eTime;// 结束时间
	private String invoicetitle;// 发票抬头
	private String title;// 会议主题
	private String remind;// 是否提醒
	@Deprecated
	private String mToken;
	
	public MeetingRoomOrderElement() {

	}
	/**
	 * The token is stored but not sent; generateParams uses CacheUtils.getToken() instead.
	 */
	public void setFixedParams(String token) {
		this.mToken = token;
	}
	
	/**
	 * Every value is stored as given, with no checks, and a null goes into its pair unchanged.
	 * totalCost is taken from the caller and is not derived here from price and the time span.
	 */
	public void setParams(String boardroomName,String boardroomCode,String boardroomId,
			String totalCost,String price,String maxNum,String sDate,String bTime
			,String eTime,String invoicetitle,String title,String remind) {
		this.boardroomName = boardroomName;
		this.boardroomCode = boardroomCode;
		this.boardroomId = boardroomId;
		this.totalCost = totalCost;
		this.price = price;
		this.maxNum = maxNum;
		this.sDate = sDate;
		this.bTime = bTime;
		this.eTime = eTime;
		this.invoicetitle = invoicetitle;
		this.title = title;
		this.remind = remind;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/ework/subMeetingRoom";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The fields are named boardroom*, but the request keys are meetingroom*; the key strings,
		// not the field names, are what the endpoint receives.
		params.add(new BasicNameValuePair("meetingroomName", boardroomName));
		params.add(new BasicNameValuePair("meetingroomCode", boardroomCode));
		params.add(new BasicNameValuePair("meetingroomId", boardroomId));
		params.add(new BasicNameValuePair("totalCost", totalCost));
		params.add(new BasicNameValuePair("price", price));
		params.add(new BasicNameValuePair("maxNum", maxNum));
		params.add(new BasicNameValuePair("sDate", sDate));
		params.add(new BasicNameValuePair("bTime", bTime));
		params.add(new BasicNameValuePair("eTime", eTime));
		params.add(new BasicNameValuePair("invoicetitle", invoicetitle));
		params.add(new BasicNameValuePair("title", title));
		params.add(new BasicNameValuePair("remind", remind));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String response) {
		
	}
	
	/**
	 * 解析提交会议室预订返回的数据
	 * 
	 * @throws Exception
	 */
	public RetMeetingRoomOrder parseListResponse(String response) throws Exception {

		// The result is built fresh on each call and not stored, so only the caller holds it.
		RetMeetingRoomOrder detail = new RetMeetingRoomOrder();

		Gson gson = new Gson();
		// The reply must be a single JSON object. An empty string gives a null info, and malformed
		// text throws Gson's unchecked JsonSyntaxException.
		RetMeetingRoomOrder.OrderInfo info = gson.fromJson(response, RetMeetingRoomOrder.OrderInfo.class);
		detail.setInfo(info);
		return detail;

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}
}
