/*
 * Sends a room reservation with deposit details and reads back the payment and subscription ids.
 * Unlike the other elements here, setFixedParams supplies a value that is sent: the userId.
 * generateParams sends that userId next to the token, roomId, phone, deposit, image and system
 * values. parseResponseData expects plain text rather than JSON and splits it into the two ids
 * kept in a RetFlatReserve.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatReserve;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 业务：房屋【预约】元件
 */
public class FlatReserveElement extends BaseElement {

    @Deprecated
    private String mToken;
    private String mUrl;

    private RetFlatReserve mRetFlatReserve;

    private final String TAG = "FlatReserve";

    /**
     * Set only by setFixedParams; if that is never called, the userId pair carries null.
     */
    private String userId;

    /**
     * 用于区分回调
     */
    private String mAction = "Action.FlatReserve" + System.currentTimeMillis();

    public FlatReserveElement() {
    }

    /**
     * The access key goes into mToken, but the request takes its token from CacheUtils.getToken.
     */
    public void setFixedParams(String userIdIn, String accessKeyIn) { // 账号
        this.userId = userIdIn;
        mToken = accessKeyIn;
    }

    /**
     * roomId comes first here but is assigned after userPhone; only the names link each argument
     * to its field.
     */
    public void setParams(String roomId,
                          String userPhone,
                          String deposit,
                          String image,
                          String system) {
        this.userPhone = userPhone;
        this.roomId = roomId;
        this.deposit = deposit;
        this.image = image;
        this.system = system;
    }

    public RetFlatReserve getRet() {
        return mRetFlatReserve;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/review";
        return mUrl;
    }

    private String userPhone;
    private String roomId;
    private String deposit;
    private String image;
    private String system;

    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("roomId", roomId));
        params.add(new BasicNameValuePair("userPhone", userPhone));//用户电话
        params.add(new BasicNameValuePair("deposit", deposit));//订金金额
        params.add(new BasicNameValuePair("image", image));//房屋图片
        params.add(new BasicNameValuePair("system", system));
        CacheUtils.addStatParams(params);

        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl,params));
        return params;
    }

    @Override
    public void parseResponse(String responseIn) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

    public void parseResponseData(String responseIn) {
        LogUtils.d(TAG, "response:" + responseIn);
        try {
            mRetFlatReserve = new RetFlatReserve();
            // 响应格式为 "payId,subscribeId"
            String data = responseIn;
            if (data != null && !data.equals("")){
                // Splits at the first comma only: "12,34" gives payId 12 and subscribeId 34, while
                // "12,34,56" gives subscribeId 34,56.
                int index = data.indexOf(",");
                // Without a comma neither id is set, and an empty or null reply skips splitting,
                // so getRet returns a RetFlatReserve with no ids; a trailing comma, as in "12,",
                // yields an empty subscribeId.
                if(index != -1){
                    String payId = data.substring(0,index);
                    String subscribeId = data.substring(index + 1);
                    mRetFlatReserve.setPayId(payId);
                    mRetFlatReserve.setSubscribeId(subscribeId);
                }
            }
            mRetFlatReserve.print();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
