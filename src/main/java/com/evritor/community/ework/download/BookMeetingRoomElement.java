/*
 * Builds the addSubBoardRoom request that books a meeting room. The room's name, code, id and
 * capacity are read from a MeetingRoomDetailModel given through setDetailModel. The date, start
 * and end times, contact name and phone, message, invoice title and isNeed flag come from separate
 * setters. generateParams puts all of them, with the cached token and statistics fields, into one
 * form list. No response is parsed and clear releases nothing.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预定会议室
 */
public class BookMeetingRoomElement extends BaseElement {
    
    private final String TAG = "BookMeetingRoomElement";
    private String mAction;
    private String mUrl;
    
    /**
     * Must be set before generateParams runs, which reads it without a null check and would throw
     * NullPointerException.
     */
    private MeetingRoomDetailModel mDetailModel;
    
    private String sDate;
    private String bTime;
    private String eTime;
    private String custName;
    private String custTel;
    private String leaveMessage;
    private String invoicetitle;
    private String isNeed;
    
    
    
    public BookMeetingRoomElement(){
        // The millisecond suffix gives each instance its own action string unless two are built in
        // the same millisecond.
        mAction = "Action.BookMeetingRoomElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/addSubBoardRoom";
        return mUrl;
    }

    public void setDetailModel(MeetingRoomDetailModel detailModel) {
        this.mDetailModel = detailModel;
    }
    
    
    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public void setbTime(String bTime) {
        this.bTime = bTime;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public void setInvoicetitle(String invoicetitle) {
        this.invoicetitle = invoicetitle;
    }

    /**
     * true becomes "1" and false "0", the reverse of the bathroom elements' gender setters, which
     * send "0" for true. Until this is called, isNeed stays null and is sent as a null value.
     */
    public void setIsNeed(boolean isNeed) {
        if(isNeed){
            this.isNeed = "1";
        }else{
            this.isNeed = "0";
        }
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustTel(String custTel) {
        this.custTel = custTel;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The four room fields are read from the model at this moment, so changes made to the
        // model after setDetailModel still show up here.
        listParams.add(new BasicNameValuePair("boardroomName", mDetailModel.getName()));
        listParams.add(new BasicNameValuePair("boardroomCode", mDetailModel.getCode()));
        listParams.add(new BasicNameValuePair("boardroomId", mDetailModel.getId()));
        // Concatenating with "" turns whatever getMaxNum returns into text, e.g. 12 becomes "12".
        listParams.add(new BasicNameValuePair("maxNum", mDetailModel.getMaxNum() + ""));
        // The remaining fields are sent exactly as set; unset ones go out as null values, and none
        // is checked here.
        listParams.add(new BasicNameValuePair("custName", custName));
        listParams.add(new BasicNameValuePair("custTel", custTel));
        listParams.add(new BasicNameValuePair("leaveMessage", leaveMessage));
        listParams.add(new BasicNameValuePair("sDate", sDate));
        listParams.add(new BasicNameValuePair("bTime", bTime));
        listParams.add(new BasicNameValuePair("eTime", eTime));
        listParams.add(new BasicNameValuePair("isNeed", isNeed));
        listParams.add(new BasicNameValuePair("invoicetitle", invoicetitle));

        
        CacheUtils.addStatParams(listParams);
        return listParams;
    }

    @Override
    public void parseResponse(String response) {
       
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        
    }

}
