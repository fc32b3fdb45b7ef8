/*
 * Builds an Alipay order string from the merchant fields set by setPaymentConfig and the caller's
 * item data, signs it with the merchant key, and hands the signed string to PayTask on a worker
 * thread. The raw result string is parsed back on the main thread through mHandler and reduced to
 * a code and a memo for OnAlipayListener. setPaymentConfig must run before pay, because
 * getOrderInfo and sign read the three stored fields at call time.
 */
package com.evritor.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝支付：用服务端下发的合作者身份、收款账号与商户私钥拼出订单并签名，交给支付宝 SDK 付款，
 * 结果回到主线程：0 支付成功（9000），1 结果确认中（8000），2 支付失败或取消（其余）。
 */
public class AlipayUtils {
    private static final String TAG = "AlipayUtils";

    /**
     * Callback for the caller; onPayFinished is always delivered on the main thread, and only if a
     * listener is set when the result arrives.
     */
    public interface OnAlipayListener {
        void onCheckFinished(boolean isExist);

        void onPayFinished(int code, String message);
    }

    private Activity mActivity;
    private OnAlipayListener mListener;
    private String mPartner;
    private String mSeller;
    private String mRsa;
    /**
     * Bound to the main looper when the object is built, so the worker thread can post the result
     * back no matter which thread created this object.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AlipayUtils(Activity activity) {
        mActivity = activity;
    }

    public void setOnAlipayListener(OnAlipayListener listener) {
        mListener = listener;
    }

    public void setPaymentConfig(String partner, String seller, String rsa) {
        mPartner = partner;
        mSeller = seller;
        mRsa = rsa;
    }

    /**
     * @param subject 商品名称
     * @param body    商品详情
     * @param price   金额（元）
     * @param orderId 支付单号
     */
    public void pay(String subject, String body, String price, String orderId) {
        String orderInfo = getOrderInfo(subject, body, price, orderId);
        String sign = sign(orderInfo);
        try {
            // The Base64 signature can contain '+', '/' and '=', so it is percent-encoded before
            // it goes inside the order string; if encoding fails, the raw signature is used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sign and sign_type fields are appended after signing, so the signature covers only
        // the fields built by getOrderInfo.
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow ends, which is why it runs here off
                // the main thread.
                final String result = new PayTask(mActivity).pay(payInfo, true);
                LogUtils.i(TAG, "result:" + result);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or empty result gives an empty status, which falls through to
                        // code 2.
                        String status = getValue(result, "resultStatus");
                        int code;
                        if ("9000".equals(status)) {
                            code = 0;
                        } else if ("8000".equals(status)) {
                            code = 1;
                        } else {
                            code = 2;
                        }
                        if (mListener != null) {
                            mListener.onPayFinished(code, getValue(result, "memo"));
                        }
                    }
                });
            }
        }).start();
    }

    private String getOrderInfo(String subject, String body, String price, String orderId) {
        // Every value is wrapped in double quotes and inserted as given; the price is passed as
        // text, for example "0.01".
        return "partner=\"" + mPartner + "\""
                + "&seller_id=\"" + mSeller + "\""
                + "&out_trade_no=\"" + orderId + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + ConfigUtils.SERVER_ALIPAY + "/alipay/notify\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
    }

    /** 以商户私钥（PKCS8，Base64）做 SHA1withRSA 签名，私钥不可用时返回空串 */
    private String sign(String content) {
        try {
            // The key string is Base64-decoded to PKCS8 bytes; a null or malformed key throws here
            // and lands in the catch.
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(mRsa, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 取 "key={value};" 形式结果里的 value */
    private static String getValue(String result, String key) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        String prefix = key + "={";
        // Example: for the result resultStatus={9000};memo={ok} and the key resultStatus, the
        // value starts right after the prefix and ends at the next closing brace, so 9000 is
        // returned; a missing key or brace gives an empty string.
        int start = result.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        int end = result.indexOf("}", start);
        return end < 0 ? "" : result.substring(start, end);
    }
}
