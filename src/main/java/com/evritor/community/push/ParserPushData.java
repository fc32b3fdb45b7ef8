/*
 * Turns a push payload JSON string into a PushInfo that the notification, receiver and sound code
 * pass around. parseData fills the plain fields with optString. It copies product and activity
 * fields only for the SNAPUP_REMIND type, and maps appPageParams with Gson. PushInfo is
 * Serializable so it can travel in Intent extras and PendingIntents from PushNotification to
 * NotificationReceiver.
 */
package com.evritor.community.push;

import android.text.TextUtils;

import com.evritor.community.data.PushAppPageParams;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

public class ParserPushData {
    /**
     * Holds one parsed push message. Once parseData fills a field through optString it is never
     * null, since optString gives an empty string for a missing key; fields left unset stay null.
     */
    public static class PushInfo implements Serializable{
        /**
         * A fixed serialVersionUID keeps serialized instances readable while the field layout
         * stays compatible.
         */
        private static final long serialVersionUID = -516988541478864399L;
        private final String TAG = "PUSH";
        private String mSound;
        private String mPage;
        private String mTitle;
        private String mContent;
        private String mH5Url;
        private String subId;
        private String type;
        private String productId;
        private String proInterface;
        private String actType;
        private String actId;
        private PushAppPageParams appPageParams;

        public PushInfo() {
        }

        public void setSound(String sound){
            mSound = sound;
        }

        public String getSound(){
            return mSound;
        }

        public void setPage(String page){
            mPage = page;
        }

        public String getPage(){
            return mPage;
        }

        public void setTitle(String title){
            mTitle = title;
        }

        public String getTitle(){
            return mTitle;
        }

        public void setContent(String content){
            mContent = content;
        }

        public String getContent(){
            return mContent;
        }

        public void setH5Url(String h5Url){
            mH5Url = h5Url;
        }

        public String getH5Url(){
            return mH5Url;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getProInterface() {
            return proInterface;
        }

        public void setProInterface(String proInterface) {
            this.proInterface = proInterface;
        }


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProductId() {
            // These three getters return an empty string instead of null, so callers can compare
            // or concatenate them without a null check.
            return TextUtils.isEmpty(productId)?"":productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getActType() {
            return TextUtils.isEmpty(actType)?"":actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getActId() {
            return TextUtils.isEmpty(actId)?"":actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public PushAppPageParams getAppPageParams() {
            return appPageParams;
        }

        public void setAppPageParams(PushAppPageParams appPageParams) {
            this.appPageParams = appPageParams;
        }

        public void print(){
            LogUtils.d(TAG, "info:sound="+mSound);
            LogUtils.d(TAG, "    :page="+mPage);
            LogUtils.d(TAG, "    :title="+mTitle);
            LogUtils.d(TAG, "    :content="+mContent);
            LogUtils.d(TAG, "    :h5Url="+mH5Url);
            LogUtils.d(TAG, "    :subId="+subId);
            LogUtils.d(TAG, "    :proInterface="+proInterface);
        }
    }

    public static PushInfo parseData(String data){
        PushInfo info = new PushInfo();
        try {
            // A payload that is not a JSON object throws here and skips every setter; the catch
            // then returns a PushInfo whose fields are all null.
            JSONObject ret = new JSONObject(data);
            info.setSound(ret.optString("sound"));
            info.setPage(ret.optString("page"));
            info.setTitle(ret.optString("title"));
            // The content is read from the key "context", not "content".
            info.setContent(ret.optString("context"));
            info.setH5Url(ret.optString("h5Url"));
            info.setSubId(ret.optString("subId"));

            String prointerface=ret.optString("proInterface");
            info.setProInterface(prointerface);

            String type = ret.optString("type");
            // Product and activity ids are copied only for this type. For any other type they stay
            // null, and their getters return empty strings; for example, type "X" leaves
            // getProductId() returning "".
            if (!TextUtils.isEmpty(type)&&type.equals("SNAPUP_REMIND")) {
                info.setType("SNAPUP_REMIND");
                info.setProductId(ret.optString("productId"));
                info.setActId(ret.optString("actId"));
                info.setActType(ret.optString("actType"));
            }
            // optString turns a nested JSON object into its JSON text, so appPageParams may arrive
            // as an object or as a string, and Gson then maps it onto PushAppPageParams.
            String appParams = ret.optString("appPageParams");
            if (!TextUtils.isEmpty(appParams)) {
                Gson gson = new Gson();
                PushAppPageParams pushAppPageParams = gson.fromJson(appParams, PushAppPageParams.class);
                // Gson can yield null, for instance for the text "null", and then the field stays
                // unset.
                if (pushAppPageParams!=null) {
                    info.setAppPageParams(pushAppPageParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.print();
        return info;
    }
}
