/*
 * Runs the payment for a share-space reservation through Alipay or WeChat Pay for a host activity.
 * The caller sets the reservation with setPayBean, setOrdName and setSpaceKind, then calls
 * getPaymentInfo. That request fetches and decodes the payment configuration, then either pays
 * through Alipay or asks the server for a WeChat prepay order and hands it to the WeChat app. The
 * Alipay outcome arrives through the listener registered at construction. A loading dialog is
 * shown before each request and dismissed in both of its callbacks.
 */
package com.evritor.community.supero.sharespace;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.PaymentInfo;
import com.evritor.community.data.WechatPayReq;
import com.evritor.community.download.GetWechatPayElement;
import com.evritor.community.download.PaymentConfigElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CryptoUtils;
import com.evritor.community.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixdatec.community.office.R;

public class ShareSpacePayUtil {
    /**
     * Supplies the subscribe id, actual id and price; it must be set before getPaymentInfo, aliPay
     * or an Alipay result, since each dereferences it.
     */
    private ReserveDeskPayBean mReserveDeskPayBean;
    private PaymentConfigElement mPaymentConfigElement;
    private AlipayUtils alipayUtils;

    private BaseSwipBackAppCompatActivity activity;
    private GetWechatPayElement payElement;
    /**
     * Replaced by setWechatPay with the app id from the server configuration, so sendReq goes
     * through the instance registered last.
     */
    private IWXAPI api;

    private String orderName;

    /**
     * initPayData must run before initEvent, because initEvent registers its listener on the
     * alipayUtils instance that initPayData creates.
     */
    public ShareSpacePayUtil(BaseSwipBackAppCompatActivity activity) {
        this.activity = activity;
        initPayData();
        initEvent();
    }

    public void setPayBean(ReserveDeskPayBean reserveDeskPayBean) {
        this.mReserveDeskPayBean = reserveDeskPayBean;
    }

    public void setOrdName(String orderName) {
        this.orderName = orderName;
    }

    /** Lets a caller outside share space handle the Alipay outcome instead of the pages above. */
    public void setOnAlipayListener(AlipayUtils.OnAlipayListener listener) {
        alipayUtils.setOnAlipayListener(listener);
    }

    private void initEvent() {
        alipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
            @Override
            public void onCheckFinished(boolean isExist) {

            }

            @Override
            public void onPayFinished(int code, String message) {
                // Codes other than 0 and 2 only close the loading dialog and leave the user on the
                // current page.
                activity.dissmissLoadingDialog();
                if (code == 0) {//成功
                    goToPaySuccessActivity(mReserveDeskPayBean.getSubscribeId());
                } else if (code == 2) {//失败
                    // On failure the reservation details for this subscribe id are opened, and the
                    // current activity stays open.
                    Intent intent = new Intent(activity, SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", mReserveDeskPayBean.getSubscribeId());
                    activity.startActivity(intent);
                }
            }
        });
    }


    /**
     * Forwards mSpaceKind, so setSpaceKind should be called before a payment can succeed, or the
     * extra is null. The result code tells the launching activity that payment went through before
     * this one closes.
     */
    private void goToPaySuccessActivity(String subscribid) {
        Intent intent = new Intent(activity, PaymentResultSuccessActivity.class);
        intent.putExtra("key_code_share_space_kind", mSpaceKind);
        intent.putExtra("key_code_subscribeid", subscribid);
        activity.startActivity(intent);
        activity.setResult(Activity.RESULT_FIRST_USER);
        activity.finish();
    }

    private void initPayData() {
        alipayUtils = new AlipayUtils(activity);
        payElement = new GetWechatPayElement();
        mPaymentConfigElement = new PaymentConfigElement();
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The server returns an encrypted payload with its key and a type. Type 0 configures Alipay
     * and pays at once, and type 1 registers the WeChat app id and starts a WeChat order. A null
     * payInfo, empty decoded text, an unparsable payload or any other type all fall through to the
     * failure toast.
     */
    public void getPaymentInfo() {
        activity.showLoadingDialog();
        mPaymentConfigElement.setParams(0, mReserveDeskPayBean.getActualId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPaymentConfigElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PaymentInfo payInfo = mPaymentConfigElement.parseResponseData(response);
                activity.dissmissLoadingDialog();
                if (payInfo != null) {
                    String text = CryptoUtils.decode(activity, payInfo.getKey(), payInfo.getText());

                    if (!TextUtils.isEmpty(text)) {
                        if (payInfo.getType() == 0) // 支付宝支付
                        {
                            PaymentInfo.AlipayInfo alipayInfo = PaymentInfo.parseAlipayInfo(text);
                            if (alipayInfo != null) {
                                alipayInfo.print();
                                alipayUtils.setPaymentConfig(alipayInfo.getPartner(), alipayInfo.getAccountNo(), alipayInfo.getRsa());
                                alipayUtils.pay(orderName, orderName, mReserveDeskPayBean.getActualPrice(), mReserveDeskPayBean.getActualId());
                                // Returning skips the failure toast at the end of the listener.
                                return;
                            }
                        } else if (payInfo.getType() == 1) // 微信支付
                        {
                            PaymentInfo.WXPayInfo WXPayInfo = PaymentInfo.parseWXPayInfo(text);
                            if (WXPayInfo != null) {
                                WXPayInfo.print();
                                setWechatPay(WXPayInfo.getAppId());
                                wechatPayProduct();
                                return;
                            }
                        }
                    }
                }
                ToastUtil.shwoBottomToast(activity, "获取支付信息失败");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, activity);
            }
        }));
    }


    /**
     * Uses whatever partner, account and key alipayUtils already holds, so it relies on an earlier
     * getPaymentInfo having configured Alipay.
     */
    public void aliPay() {
        alipayUtils.pay(orderName, orderName, mReserveDeskPayBean.getActualPrice(), mReserveDeskPayBean.getActualId());
    }

    private void setWechatPay(String appid) {
        api = WXAPIFactory.createWXAPI(activity, appid);
        api.registerApp(appid);
    }

    /**
     * Shows a toast instead of requesting an order when the installed client reports an API level
     * below the threshold. Called directly, it checks the api built in the constructor.
     */
    public void wechatPayProduct() {
        // 微信客户端支持支付的最低 API 版本
        if (api.getWXAppSupportAPI() >= 570425345)
            getWechatPayInfo();
        else
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), activity.getString(R.string.not_support_wechat_pay));

    }

    private void getWechatPayInfo() {
        activity.showLoadingDialog();
        payElement.setPayId(mReserveDeskPayBean.getActualId());
        payElement.setSubscribeName(orderName);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(payElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog closes before parsing, so malformed JSON only prints a stack trace
                // and a null result sends nothing, neither with a message to the user.
                activity.dissmissLoadingDialog();
                try {
                    Gson mGson = new Gson();
                    WechatPayReq wechatPayReq = mGson.fromJson(response, WechatPayReq.class);

                    if (wechatPayReq != null) {
                        PayReq payReq = getPayReq(wechatPayReq);
                        // Only hands the request to the WeChat app; the payment outcome is not
                        // delivered back to this class.
                        api.sendReq(payReq);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, activity);
            }
        }));
    }


    /**
     * Every field but packageValue comes from the server response, including the signature, so
     * nothing is signed on the device.
     */
    private PayReq getPayReq(WechatPayReq wechatPayReq) {
        PayReq payReq = new PayReq();
        payReq.appId = wechatPayReq.getAppid();
        payReq.packageValue = "Sign=WXPay";
        payReq.partnerId = wechatPayReq.getPartnerid();
        payReq.prepayId = wechatPayReq.getPrepayid();
        payReq.nonceStr = wechatPayReq.getNoncestr();
        payReq.timeStamp = wechatPayReq.getTimestamp();
        payReq.sign = wechatPayReq.getSign();
        return payReq;
    }

    /**
     * Sent to the success page as an extra; null until setSpaceKind is called.
     */
    private String mSpaceKind;

    public void setSpaceKind(String mSpaceKind) {
        this.mSpaceKind = mSpaceKind;
    }
}
