/*
 * Shows one station for a given date and books a number of places on it. onCreate reads the
 * StationBean and date from the intent, fills the views, and asks the server for the price of the
 * current count. Every change of count requests the price again, and mAmount records the count
 * sent with that request. book() sends the same house, amount and date as an order, decodes the
 * reply as a payment bean and starts Alipay payment. The pay result goes back to the caller in
 * "result_pay_complete", and onDestroy cancels any pending price or order request by its element.
 */
package com.evritor.community.ework2.station;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.BookStationPriceElement;
import com.evritor.community.download.ConfirmStationOrderElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.Util;
import com.evritor.community.ework2.data.StationBean;
import com.evritor.community.ework2.data.StationPriceBean;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.supero.sharespace.ReserveDeskPayBean;
import com.evritor.community.supero.sharespace.ShareSpacePayUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;

/**
 * 工位详情: the station of the chosen day, how many places to book (at most the places left), the
 * price the server works out for them, and booking and paying for them.
 */
public class StationDetailActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.slider_layout)
    SliderLayout mSliderLayout;
    @BindView(R.id.tv_station_name)
    TextView mTvStationName;
    @BindView(R.id.tv_station_remain_number)
    TextView mTvStationRemainNumber;
    @BindView(R.id.tv_book_date)
    TextView mTvBookDate;
    @BindView(R.id.tv_delte_station)
    TextView mTvDelteStation;
    @BindView(R.id.et_station_book_number)
    EditText mEtStationBookNumber;
    @BindView(R.id.tv_add_station)
    TextView mTvAddStation;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_open_time)
    TextView mTvOpenTime;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMoreDetail;
    @BindView(R.id.tv_provide)
    TextView mTvProvide;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_book_now)
    TextView mTvBookNow;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;

    /**
     * Read from the "key_station_detail" extra; every view and request reads it, so the screen
     * needs that extra to be present.
     */
    private StationBean mStationBean;
    /**
     * The booking date string from "key_station_detail_date"; it is shown as given and sent as the
     * sDate of both requests.
     */
    private String mDate;
    /**
     * The count of places to book; it starts at 1, and only the two buttons change it, keeping it
     * between 1 and the station's places left.
     */
    private int mNumber = 1;
    private BookStationPriceElement mPriceElement;
    private ConfirmStationOrderElement mConfirmElement;
    /**
     * The count sent with the latest price request, as a string; book() sends this same value, so
     * the order matches the count the price was asked for.
     */
    private String mAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_detail);
        ButterKnife.bind(this);
        mStationBean = getIntent().getParcelableExtra("key_station_detail");
        mDate = getIntent().getStringExtra("key_station_detail_date");
        mPriceElement = new BookStationPriceElement();
        mConfirmElement = new ConfirmStationOrderElement();
        initView();
        // The price is fetched right away, so the loading overlay covers the screen until the
        // first reply.
        getPrice();
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(R.string.ework_station_detail);
        SliderLayoutUtils.initTableSliderLayout(mSliderLayout, Util.getImageList(mStationBean.getHouseImage()), this, null);
        mTvStationName.setText(mStationBean.getHouseName());
        mTvStationRemainNumber.setText(getString(R.string.ework_station_remain_number, mStationBean.getAmount()));
        mTvBookDate.setText(mDate);
        mTvAddress.setText(mStationBean.getHouseAddr());
        StationPriceBean priceBean = mStationBean.getCommonHouseBean();
        // Shows start and end time joined by "-", or an empty text when the station has no common
        // house bean.
        mTvOpenTime.setText(priceBean != null ? priceBean.getStartTime() + "-" + priceBean.getEntTime() : "");
        mTvProvide.setText(mStationBean.getHouseAllocation());
        if (mStationBean.hasMoreDetail()) {
            ViewUtil.visiable(mRlMoreDetail);
        } else {
            ViewUtil.gone(mRlMoreDetail);
        }
        // Shows the starting count of 1; the field only displays mNumber, and text typed into it
        // is not read by this class.
        mEtStationBookNumber.setText(String.valueOf(mNumber));
    }

    /**
     * Dispatches clicks by view id; ids not listed here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.tv_delte_station:
                // The count never drops below 1.
                if (mNumber > 1) {
                    setNumber(mNumber - 1);
                }
                break;
            case R.id.tv_add_station:
                // The count can only reach the station's places left; with 3 left, a tap at 3
                // shows the not-enough toast instead of going to 4.
                if (mNumber < mStationBean.getAmount()) {
                    setNumber(mNumber + 1);
                } else {
                    ToastUtil.shwoBottomToast(this, R.string.ework_station_not_enough);
                }
                break;
            case R.id.rl_more:
                new AlertDialog.Builder(this).setTitle(mStationBean.getHouseName())
                        .setMessage(mStationBean.getHouseDesc()).setPositiveButton(R.string.ework_confirm, null).show();
                break;
            case R.id.tv_book_now:
                book();
                break;
            case R.id.layout_loading_status:
                // Tapping the overlay after a failure retries the price; a tap while a request is
                // in flight is ignored, so it does not start a second one.
                if (!mLayoutLoadingStatus.isLoading()) {
                    getPrice();
                }
                break;
        }
    }

    /**
     * Each count change triggers a new price request, so the shown price and mAmount follow the
     * count.
     */
    private void setNumber(int number) {
        mNumber = number;
        mEtStationBookNumber.setText(String.valueOf(number));
        getPrice();
    }

    private void getPrice() {
        // The overlay is shown in its loading state; the content container becomes visible only
        // after a successful price reply.
        ViewUtil.visiable(mLayoutLoadingStatus);
        mLayoutLoadingStatus.loading();
        // mAmount is set here and not in setNumber, so it always holds the count of the latest
        // price request; with mNumber 2 it becomes "2".
        mAmount = String.valueOf(mNumber);
        mPriceElement.setHouseId(mStationBean.getId());
        mPriceElement.setAmount(mAmount);
        mPriceElement.setsDate(mDate);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPriceElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ViewUtil.gone(mLayoutLoadingStatus);
                ViewUtil.visiable(mLayoutUiContainer);
                // The server's reply is shown as the price after a yuen sign, so a reply of 60
                // shows "¥ 60".
                mTvPrice.setText("¥ " + s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, StationDetailActivity.this, getDescribe(volleyError));
                // Leaves the overlay in its failed state; tapping it retries through onClick.
                mLayoutLoadingStatus.loadDataFail();
            }
        }));
    }

    private String getDescribe(VolleyError volleyError) {
        // An UnkonwStatusException carries its own describe text; any other error uses the generic
        // error_failed string.
        return volleyError instanceof UnkonwStatusException
                ? ((UnkonwStatusException) volleyError).getDescribe() : getString(R.string.error_failed);
    }

    private void book() {
        // Without a date there is nothing to book, so the tap does nothing.
        if (TextUtils.isEmpty(mDate)) {
            return;
        }
        // The button stays disabled until either callback runs, so repeated taps cannot send a
        // second order while one is pending.
        mTvBookNow.setEnabled(false);
        mConfirmElement.setHouseId(mStationBean.getId());
        mConfirmElement.setAmount(mAmount);
        mConfirmElement.setsDate(mDate);
        // The order also carries the logged-in user's name and phone as contact.
        mConfirmElement.setBill("0");
        mConfirmElement.setContactName(LoginCacheUtil.getLoginInfo().getUserName());
        mConfirmElement.setContactTel(LoginCacheUtil.getLoginInfo().getTel());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mConfirmElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                mTvBookNow.setEnabled(true);
                ToastUtil.shwoBottomToast(StationDetailActivity.this, R.string.ework_book_success);
                // The booking is paid through Alipay; the list learns whether it was paid.
                ShareSpacePayUtil payUtil = new ShareSpacePayUtil(StationDetailActivity.this);
                // The order reply must be JSON that matches ReserveDeskPayBean; it is handed to
                // the pay helper together with the station name as the order name.
                payUtil.setPayBean(new Gson().fromJson(s, ReserveDeskPayBean.class));
                payUtil.setOrdName(mStationBean.getHouseName());
                payUtil.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
                    @Override
                    public void onCheckFinished(boolean isExist) {
                    }

                    @Override
                    public void onPayFinished(int code, String message) {
                        // The caller gets RESULT_OK for any finished payment; the boolean extra is
                        // true only when the pay code is 0.
                        Intent data = new Intent();
                        data.putExtra("result_pay_complete", code == 0);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
                // Starts the payment; this screen closes only when onPayFinished runs.
                payUtil.getPaymentInfo();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mTvBookNow.setEnabled(true);
                VolleyErrorHelper.handleError(volleyError, StationDetailActivity.this, getDescribe(volleyError));
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both elements are used as request tags, so pending price and order requests are
        // cancelled and do not call back into a destroyed activity.
        MyApplication.getInstance().cancelPendingRequests(mPriceElement);
        MyApplication.getInstance().cancelPendingRequests(mConfirmElement);
    }
}
