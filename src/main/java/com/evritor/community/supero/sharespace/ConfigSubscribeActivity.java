/*
 * Confirms a booking for either a desk card (kind "1") or a meeting room (any other kind, "2" in
 * practice). initData reads the intent extras and fixes the RMB price, the service-point price and
 * the charge type. initView then shows the matching layout and the allowed payment rows. For
 * rooms, loadTimes fills the hour picker, and each hour tap updates mChosenTimes, which drives
 * both the shown time text and the total. submit validates the form, derives the pay type from
 * what is visible and checked, and sends the desk or room element. It then hands RMB payment to
 * ShareSpacePayUtil or opens the success page, and the no-money error code opens the fail page.
 */
package com.evritor.community.supero.sharespace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.BaseElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 确认预订：工位（"key_code_share_space_kind" 为 "1"，带套餐卡与工位）或会议室（"2"，带会议室与日期，
 * 在这里选时段）。填联系人、选支付方式后提交：免费与服务点支付由服务端直接扣除，成功后进支付成功页，
 * 服务点不足进支付失败页；人民币支付交给 ShareSpacePayUtil 走支付宝或微信。
 */
public class ConfigSubscribeActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ConfigSubscribeActivity";
    /** 服务端：服务点余额不足 */
    public static final String CODE_NO_MONEY = "001";

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.ll_container_list)
    LinearLayout mLlContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.iv_conver)
    ImageView iv_conver;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_during_time)
    TextView tv_during_time;
    @BindView(R.id.ll_choose_time)
    LinearLayout mLlChooseTime;
    @BindView(R.id.time_rcy)
    RecyclerView time_rcy;
    @BindView(R.id.time_rcy_new)
    RecyclerView time_rcy_new;
    @BindView(R.id.tv_go_pay)
    Button tv_go_pay;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.ll_not_free)
    LinearLayout ll_not_free;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.meet_company)
    TextView meet_company;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_type_kind)
    TextView tv_pay_type_kind;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.btn_contants)
    Button btn_contants;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.meet_tip)
    TextView meet_tip;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.ll_fwp_pay)
    LinearLayout mLlFwpPay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout mLlWxPay;
    @BindView(R.id.ll_aliy_pay)
    LinearLayout mLlAliPay;
    @BindView(R.id.tv_reserve_desk_fwp)
    TextView mKindFwp;
    @BindView(R.id.tv_reserve_desk_rmb)
    TextView mKindRmb;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.cb_fwp_pay)
    CheckBox mCbFwpPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox mCbWxPay;
    @BindView(R.id.cb_aliy_pay)
    CheckBox mCbAliyPay;

    /**
     * The same yyyy-MM-dd format builds the desk start and end dates and the today check for the
     * room date, so mBookDate has to arrive in this format.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** "1" 工位，"2" 会议室 */
    private String mSpaceKind;
    /**
     * mCardBean and mDeskBean are set only for kind "1", and mRoomBean and mBookDate only
     * otherwise. Every method branches on mSpaceKind before touching them.
     */
    private ReserveDeskBean.CardBean mCardBean;
    private ReserveChooseDeskBean mDeskBean;
    private ReserveMeetRoomBean mRoomBean;
    private String mBookDate;
    /**
     * Used by desks only: the card's start date (today) and its end date, both sent in the desk
     * pay request.
     */
    private String mStartTime;
    private String mEndTime;
    /** 人民币单价与服务点单价（工位为一张卡的价格，会议室为每时段的价格） */
    private String mPrice;
    private String mCoin;
    /** 1：人民币 2：服务点 3：两者皆可，其余免费 */
    private String mChargeType;
    /**
     * The hour strings the user picked for a room, with no duplicates and kept sorted by
     * showChosenTimes. The same list is handed to the adapter, counted by showMoney and joined by
     * submit.
     */
    private List<String> mChosenTimes = new ArrayList<>();
    private ReserveMeetRoomeTimeAdapter mTimeAdapter;
    private ElementSlectTimes mElementSlectTimes;
    private ElementDeskPay mElementDeskPay;
    private ElementSubMeetRoom mElementSubMeetRoom;
    private ShareSpacePayUtil mShareSpacePayUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_config_subscribe);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // Only rooms load hours; desks have no time picker.
        if ("2".equals(mSpaceKind)) {
            loadTimes();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        mSpaceKind = intent.getStringExtra("key_code_share_space_kind");
        mShareSpacePayUtil = new ShareSpacePayUtil(this);
        mShareSpacePayUtil.setSpaceKind(mSpaceKind);
        if ("1".equals(mSpaceKind)) {
            mCardBean = (ReserveDeskBean.CardBean) intent.getSerializableExtra("key_code_reserve_desk");
            mDeskBean = (ReserveChooseDeskBean) intent.getSerializableExtra("key_code_choose_desk_bean");
            mElementDeskPay = new ElementDeskPay();
            // 套餐自今天起，按有效月数计到期日
            Date now = new Date();
            mStartTime = mDateFormat.format(now);
            // With useMonth "6", ShareSpaceUtils.formartTime receives 6 and Calendar.MONTH to
            // compute the end date from today.
            mEndTime = ShareSpaceUtils.formartTime(mDateFormat, now, Calendar.MONTH, Integer.parseInt(mCardBean.getUseMonth()));
            mPrice = mCardBean.getPayAmount();
            mCoin = mCardBean.getPayAmountFWP();
            // The card's payType string is used unchanged as the charge type code that initView
            // reads.
            mChargeType = mCardBean.getPayType();
        } else {
            mRoomBean = (ReserveMeetRoomBean) intent.getSerializableExtra("key_code_meet_room_bean");
            mBookDate = intent.getStringExtra("key_code_book_date");
            mElementSlectTimes = new ElementSlectTimes();
            mElementSubMeetRoom = new ElementSubMeetRoom();
            mPrice = mRoomBean.getPrice();
            mCoin = mRoomBean.getCoin();
            // Room valuation type "1" forces charge type "0", which initView treats as free.
            // Otherwise the room's own charge type applies.
            mChargeType = "1".equals(mRoomBean.getValuationType()) ? "0" : mRoomBean.getChargeType();
        }
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_config_subscribe));
        // time_rcy_new and the company row are hidden for both kinds.
        ViewUtil.gone(time_rcy_new);
        ViewUtil.gone(ll_company);
        if ("1".equals(mSpaceKind)) {
            // Desk details come complete from the intent, so the loading view, time picker and tip
            // are hidden and the content shows at once.
            ViewUtil.gone(mLoadingStatus);
            ViewUtil.gone(mLlChooseTime);
            ViewUtil.gone(ll_tip);
            iv_conver.setImageResource(R.drawable.pic_smallpicplaceholder_home);
            tv_name.setText(mCardBean.getTitle() + " " + mDeskBean.getName());
            tv_addr.setText(mDeskBean.getAddr());
            tv_during_time.setText(mStartTime + Utils.getString(R.string.reserve_to) + mEndTime);
            tv_pay_type_kind.setText(mCardBean.getUseMonth() + Utils.getString(R.string.valuation_type_month));
        } else {
            // Room content stays hidden until loadTimes succeeds and reveals it; on failure only
            // the load state view remains.
            ViewUtil.gone(mLlContainer);
            // The first cover image is used; a null or empty cover list falls back to the
            // placeholder.
            if (mRoomBean.getSpaceCover() != null && !mRoomBean.getSpaceCover().isEmpty()) {
                GlideUtil.loadPic(this, mRoomBean.getSpaceCover().get(0).getFullUrl(), iv_conver, R.drawable.pic_smallpicplaceholder_home);
            } else {
                iv_conver.setImageResource(R.drawable.pic_smallpicplaceholder_home);
            }
            tv_name.setText(mRoomBean.getSpaceName());
            tv_addr.setText(mRoomBean.getSpaceAddr());
            tv_during_time.setText(mBookDate);
            // Valuation type "3" is labelled per day; every other value, including "1", is
            // labelled per hour.
            tv_pay_type_kind.setText(Utils.getString("3".equals(mRoomBean.getValuationType()) ? R.string.valuation_type_day : R.string.valuation_type_hour));
            time_rcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mTimeAdapter = new ReserveMeetRoomeTimeAdapter(R.layout.time_item, new ArrayList<String>());
            mTimeAdapter.setChosenTimeList(mChosenTimes);
            // The adapter is told whether the booked date is today by comparing the two formatted
            // strings.
            mTimeAdapter.setIsToday(mDateFormat.format(new Date()).equals(mBookDate));
            time_rcy.setAdapter(mTimeAdapter);
        }
        // Charge type "1" offers RMB, "2" offers service points and "3" offers both. Anything
        // else, such as the forced "0", shows the free label and hides every payment row.
        boolean rmb = "1".equals(mChargeType) || "3".equals(mChargeType);
        boolean fwp = "2".equals(mChargeType) || "3".equals(mChargeType);
        if (!rmb && !fwp) {
            ViewUtil.visiable(tv_free);
            ViewUtil.gone(ll_not_free);
        } else {
            ViewUtil.gone(tv_free);
            ViewUtil.visiable(ll_not_free);
            mKindRmb.setVisibility(rmb ? View.VISIBLE : View.GONE);
            mKindFwp.setVisibility(fwp ? View.VISIBLE : View.GONE);
            mLlWxPay.setVisibility(rmb ? View.VISIBLE : View.GONE);
            mLlAliPay.setVisibility(rmb ? View.VISIBLE : View.GONE);
            mLlFwpPay.setVisibility(fwp ? View.VISIBLE : View.GONE);
            mKindRmb.setText(Utils.getString(R.string.type_rmb) + ShareSpaceUtils.formartMoney(mPrice));
            mKindFwp.setText(Utils.getString(R.string.type_fwp) + ShareSpaceUtils.formartMoney(mCoin));
            // Default choice is service points when they are offered, otherwise Alipay; this call
            // also draws the first total.
            checkPay(fwp ? mCbFwpPay : mCbAliyPay);
        }
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlFwpPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPay(mCbFwpPay);
            }
        });
        mLlWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPay(mCbWxPay);
            }
        });
        mLlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPay(mCbAliyPay);
            }
        });
        // 联系人默认填当前用户
        btn_contants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_contact_name.setText(CacheUtils.getLoginInfo().getUserName());
                et_contact_phone.setText(CacheUtils.getLoginInfo().getTel());
            }
        });
        if (mTimeAdapter != null) {
            mTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each hour comes from the tapped view's tag. Taps on untagged views, or on
                    // hours for which canBook returns false, change nothing.
                    String hour = (String) view.getTag();
                    if (hour == null || !mTimeAdapter.canBook(hour)) {
                        return;
                    }
                    // Tapping a chosen hour again deselects it, so the list never holds the same
                    // hour twice.
                    if (mChosenTimes.contains(hour)) {
                        mChosenTimes.remove(hour);
                    } else {
                        mChosenTimes.add(hour);
                    }
                    mTimeAdapter.notifyDataSetChanged();
                    showChosenTimes();
                }
            });
        }
        tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void checkPay(CheckBox checked) {
        // Exactly one of the three boxes ends up checked, and the total is recomputed for the new
        // choice.
        mCbFwpPay.setChecked(checked == mCbFwpPay);
        mCbWxPay.setChecked(checked == mCbWxPay);
        mCbAliyPay.setChecked(checked == mCbAliyPay);
        showMoney();
    }

    /** 应付：所选方式的单价乘以份数（会议室为所选时段数，工位为一份） */
    private void showMoney() {
        int count = "2".equals(mSpaceKind) ? mChosenTimes.size() : 1;
        // The service-point price is used only when that box is checked; WeChat and Alipay both
        // use the RMB price.
        String unit = mCbFwpPay.isChecked() ? mCoin : mPrice;
        // BigDecimal keeps prices exact: a unit price of "12.50" with three hours gives "37.50".
        // An empty unit price shows 0, and a room with no hours chosen also totals 0.
        String total = TextUtils.isEmpty(unit) ? "0" : new BigDecimal(unit).multiply(new BigDecimal(count)).toPlainString();
        mTvMoney.setText((mCbFwpPay.isChecked() ? Utils.getString(R.string.type_fwp) : Utils.getString(R.string.type_rmb))
                + ShareSpaceUtils.formartMoney(total));
    }

    private void showChosenTimes() {
        // Hours are compared as numbers, so "10" sorts after "9". The sorted order is also the
        // order submit sends.
        Collections.sort(mChosenTimes, new java.util.Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Integer.parseInt(a) - Integer.parseInt(b);
            }
        });
        StringBuilder sb = new StringBuilder();
        for (String hour : mChosenTimes) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            // Each hour h is shown as a one-hour slot, so "9" becomes 9:00-10:00. Slots are joined
            // by the Chinese list comma.
            sb.append(hour).append(":00-").append(Integer.parseInt(hour) + 1).append(":00");
        }
        tv_choose_time.setText(sb.toString());
        showMoney();
    }

    /**
     * 会议室当天的时段，已订的不可再选
     */
    private void loadTimes() {
        mLoadingStatus.loading();
        mElementSlectTimes.setParams(mRoomBean.getId(), mBookDate);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementSlectTimes, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each slot's start time is reduced to an hour by ShareSpaceUtils.parseHour. Slots
                // whose isBooked is "1" also go into the booked list.
                List<MeetRoomSelectTimesBean> times = new Gson().fromJson(response, new TypeToken<List<MeetRoomSelectTimesBean>>() {
                }.getType());
                List<String> hours = new ArrayList<>();
                List<String> booked = new ArrayList<>();
                for (MeetRoomSelectTimesBean time : times) {
                    String hour = String.valueOf(ShareSpaceUtils.parseHour(time.getStartTime()));
                    hours.add(hour);
                    if ("1".equals(time.getIsBooked())) {
                        booked.add(hour);
                    }
                }
                // Booked hours are set before setNewData, so the new hours are bound with them
                // already known.
                mTimeAdapter.setSelectedTimeList(booked);
                mTimeAdapter.setNewData(hours);
                ViewUtil.gone(mLoadingStatus);
                ViewUtil.visiable(mLlContainer);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // No toast is shown here; the load state view shows the failure instead, and the
                // room content stays hidden.
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, ConfigSubscribeActivity.this);
                mLoadingStatus.loadDataFail();
            }
        }));
    }

    private void submit() {
        String name = et_contact_name.getText().toString().trim();
        String phone = et_contact_phone.getText().toString().trim();
        // A room needs at least one hour, and both kinds need a contact name and phone.
        if ("2".equals(mSpaceKind) && mChosenTimes.isEmpty()) {
            ToastUtil.shwoBottomToast(this, Utils.getString(R.string.reserve_choose_time));
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            ToastUtil.shwoBottomToast(this, Utils.getString(R.string.reserve_contact_empty));
            return;
        }
        final String payType;
        // The pay type follows the screen: "0" when the paid section is hidden (free), "2" for
        // service points, and "1" for WeChat or Alipay.
        if (ll_not_free.getVisibility() != View.VISIBLE) {
            payType = "0";
        } else if (mCbFwpPay.isChecked()) {
            payType = "2";
        } else {
            payType = "1";
        }
        BaseElement element;
        if ("1".equals(mSpaceKind)) {
            // The desk request sends card id, desk id, start and end dates and pay type; the
            // contact fields are checked but not sent.
            mElementDeskPay.setParams(mCardBean.getId(), mDeskBean.getId(), mStartTime, mEndTime, payType);
            element = mElementDeskPay;
        } else {
            // The sorted hours are joined with commas, so 9 and 10 give "9,10".
            StringBuilder times = new StringBuilder();
            for (String hour : mChosenTimes) {
                times.append(times.length() > 0 ? "," : "").append(hour);
            }
            mElementSubMeetRoom.setParams(mRoomBean.getId(), times.toString(), et_message.getText().toString(), "15",
                    mBookDate, payType, "1", name, phone, null);
            element = mElementSubMeetRoom;
        }
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(element, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                // Both kinds parse the response as ReserveDeskPayBean. For RMB, the bean and the
                // shown name go to ShareSpacePayUtil, and the checked box picks Alipay or WeChat.
                ReserveDeskPayBean payBean = new Gson().fromJson(response, ReserveDeskPayBean.class);
                LogUtils.i(TAG, "预订" + payBean);
                if ("1".equals(payType)) {
                    mShareSpacePayUtil.setPayBean(payBean);
                    mShareSpacePayUtil.setOrdName(tv_name.getText().toString());
                    if (mCbAliyPay.isChecked()) {
                        mShareSpacePayUtil.getPaymentInfo();
                    } else {
                        mShareSpacePayUtil.wechatPayProduct();
                    }
                } else {
                    // Free and service-point bookings are settled by the server request itself.
                    // Success opens the result page with the subscribe id, sets RESULT_FIRST_USER
                    // and closes this screen.
                    Intent intent = new Intent(ConfigSubscribeActivity.this, PaymentResultSuccessActivity.class);
                    intent.putExtra("key_code_share_space_kind", mSpaceKind);
                    intent.putExtra("key_code_subscribeid", payBean.getSubscribeId());
                    startActivity(intent);
                    setResult(Activity.RESULT_FIRST_USER);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                // Only CODE_NO_MONEY opens the fail page with result "2"; this activity stays open
                // behind it.
                if (volleyError instanceof UnkonwStatusException
                        && CODE_NO_MONEY.equals(((UnkonwStatusException) volleyError).getCode())) {
                    Intent intent = new Intent(ConfigSubscribeActivity.this, PaymentResultFailActivity.class);
                    intent.putExtra("key_code_payment_result", "2");
                    startActivity(intent);
                } else {
                    VolleyErrorHelper.handleError(volleyError, ConfigSubscribeActivity.this, volleyError instanceof UnkonwStatusException
                            ? ((UnkonwStatusException) volleyError).getDescribe() : null);
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the hour request is cancelled. Its element exists only for rooms, which is why the
        // null check is needed.
        if (mElementSlectTimes != null) {
            MyApplication.getInstance().cancelPendingRequests(mElementSlectTimes);
        }
    }
}
