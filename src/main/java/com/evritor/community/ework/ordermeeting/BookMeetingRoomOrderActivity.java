/*
 * Drives the booking of one meeting room. onCreate reads the room id from the Intent and fetches
 * the detail; until that detail parses, the time picker and confirm button do nothing. Picking a
 * date clears any chosen span and loads that day's taken times into mCannotTimeList; picking a
 * span checks it against that list and prices it. Confirm validates the form, sets mWaitingConfirm
 * and shows a confirm fragment, whose answer comes back through EventBus to onEvent, the only
 * place that starts the booking request. A successful booking sets RESULT_OK and closes the
 * screen.
 */
package com.evritor.community.ework.ordermeeting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.commissary.view.DetailHeaderBannerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.datepicker.DateUtils;
import com.evritor.community.datepicker.WheelBaseDatePickerDialog;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.ework.Util;
import com.evritor.community.ework.data.BookMeetingRoomSuccessModel;
import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.ework.download.BookMeetingRoomElement;
import com.evritor.community.ework.download.MeetingRoomDetailElement;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.meetingroom.model.CannotTimeModel;
import com.evritor.meetingroom.model.MeetingRoomCannotTimeElement;
import com.evritor.meetingroom.view.WheelMeetingRoomTimePicker;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 预订会议室：the room's pictures, name and price; the user picks a date and a free time span,
 * names who signs in, agrees to the rental agreement and confirms the order in a sheet.
 */
public class BookMeetingRoomOrderActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Opening hours used when the room detail gives no range; they yield half-hour slots from
     * 08:00 to 22:00.
     */
    private static final String DEFAULT_RANGE_TIME = "08:00-22:00";

    @BindView(R.id.banner)
    DetailHeaderBannerView mBannerView;
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_name_meeting_room)
    TextView mTvNameMeetingRoom;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_person_name)
    TextView mEtSignInPersonName;
    @BindView(R.id.rl_person_name)
    RelativeLayout mRlSignInPersonName;
    @BindView(R.id.et_reservaion_extra_demand)
    EditText mEtReservaionExtraDemand;
    @BindView(R.id.cb_konw_agreement)
    CheckBox mCbKonwAgreement;
    @BindView(R.id.tv_agreement)
    TextView mTvAggrement;
    @BindView(R.id.tv_totle_money)
    TextView mTvTotleMoney;
    @BindView(R.id.id_order_date_text)
    TextView mOrdeDateTextView;
    @BindView(R.id.id_order_time_text)
    TextView mOrdeTimeTextView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Bound with an id from the banner library's R class rather than the app's, so this layout
     * must hold a view with that id; it shows the room's custom text.
     */
    @BindView(com.youth.banner.R.id.custom)
    TextView mCustomTextView;

    /**
     * Room id from the Intent, sent with both the detail request and the taken-times request.
     */
    private String mId;
    /**
     * Stays null until the detail response parses; while it is null, chooseTime and confirm return
     * without any message.
     */
    private MeetingRoomDetailModel mDetailModel;
    private MeetingRoomDetailElement mDetailElement;
    private MeetingRoomCannotTimeElement mCannotTimeElement;
    private BookMeetingRoomElement mBookElement;
    private WheelBaseDatePickerDialog mDateDialog;
    /**
     * Taken times for mDate, held as strings that toMinutes must be able to parse. The list is
     * cleared on each new date and filled when the response arrives, so it stays empty until then.
     */
    private List<String> mCannotTimeList = new ArrayList<>();
    /**
     * Null until a date is picked; chooseTime refuses to open before that.
     */
    private String mDate;
    /**
     * Both null until setTime accepts a span, and setDate resets them; confirm treats a null
     * mBeginTime as no span chosen.
     */
    private String mBeginTime;
    private String mEndTime;
    /**
     * Set only on Lollipop and later so onEvent can dismiss the sheet; it stays null when the
     * low-API fragment is shown.
     */
    private MeetingRoomConfirmBottomFragment mBottomFragment;
    /**
     * Set while this screen's confirm sheet is up; the sheet's answer goes to every screen
     * listening, and only the one that asked acts on it.
     */
    private boolean mWaitingConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_meeting_room_order);
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra(EWorkConstantData.KEY_ID_MEETING_ROOM_DETAIL);
        mDetailElement = new MeetingRoomDetailElement();
        mCannotTimeElement = new MeetingRoomCannotTimeElement();
        mBookElement = new BookMeetingRoomElement();
        ViewUtil.visiable(mImgBackActionBarTop);
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.ework_order_meeting_room);
        // Prefills the sign-in name with the logged-in user. confirm refuses an empty name, so
        // clearing the field blocks booking.
        mEtSignInPersonName.setText(LoginCacheUtil.getLoginInfo().getUserName());
        mDateDialog = new WheelBaseDatePickerDialog(this);
        mDateDialog.setVisibility(true, true, true, false, false);
        mDateDialog.setDelayInterval(0);
        // A picked date is formatted as yyyy-MM-dd, the form sent with the taken-times request.
        // When flag is false the date is not used; it only appears in a toast as the earliest
        // allowed date.
        mDateDialog.setOnDateTimePickListener(new WheelBaseDatePickerDialog.OnDateTimePickListener() {
            @Override
            public void onDateTimePick(boolean flag, long date) {
                if (flag) {
                    setDate(DateUtils.getDateString(date, 0, "yyyy-MM-dd"));
                } else {
                    ToastUtil.shwoBottomToast(BookMeetingRoomOrderActivity.this,
                            getString(R.string.ework_earliest_date, DateUtils.getDateString(date, 0, "yyyy-MM-dd")));
                }
            }
        });
        // EventBus 2 finds handlers by the method name onEvent, so renaming onEvent stops the
        // confirm answer from arriving. onDestroy undoes this registration first.
        EventBus.getDefault().register(this);
        getDetail();
    }

    /**
     * Every listed id lands here and is routed by the switch.
     */
    @OnClick({R.id.img_back_action_bar_top, R.id.rl_person_name, R.id.tv_agreement, R.id.btn_confirm,
            R.id.id_order_date, R.id.id_order_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.rl_person_name:
                mEtSignInPersonName.requestFocus();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, MeetingRoomAgreementActivity.class));
                break;
            case R.id.id_order_date:
                mDateDialog.show();
                break;
            case R.id.id_order_time:
                chooseTime();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    /**
     * Loads the room detail. A body that fails to parse is only printed and leaves mDetailModel
     * null, so setView never runs and the screen stays inert instead of failing.
     */
    private void getDetail() {
        mDetailElement.setId(mId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    mDetailModel = new Gson().fromJson(s, MeetingRoomDetailModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mDetailModel != null) {
                    setView();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors go to the shared helper with a generic failure text.
                VolleyErrorHelper.handleError(volleyError, BookMeetingRoomOrderActivity.this, getString(R.string.error_failed));
            }
        }));
    }

    /**
     * Runs only after a successful parse. A null image string gives an empty banner list through
     * Util.getImageList.
     */
    private void setView() {
        mBannerView.setImages(Util.getImageList(mDetailModel.getBoardroomImages()));
        mTvNameMeetingRoom.setText(mDetailModel.getName());
        mTvPrice.setText(mDetailModel.getPriceUnit());
        mCustomTextView.setText(mDetailModel.getCustom());
    }

    /**
     * A new date drops the chosen time and fetches the times already taken that day.
     */
    private void setDate(String date) {
        // Resetting the span and total here means a span picked for one date is never booked
        // against another.
        mDate = date;
        mBeginTime = null;
        mEndTime = null;
        mOrdeDateTextView.setText(date);
        mOrdeTimeTextView.setText("");
        mTvTotleMoney.setText("");
        // Clearing before queuing the request keeps the previous day's taken times from judging
        // the new day.
        mCannotTimeList.clear();
        mCannotTimeElement.setId(mId);
        mCannotTimeElement.setSubDate(date);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCannotTimeElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // A parse failure or a missing list leaves mCannotTimeList empty, and every
                    // span then passes isFree.
                    CannotTimeModel model = new Gson().fromJson(s, CannotTimeModel.class);
                    if (model != null && model.getCannotTimeList() != null) {
                        mCannotTimeList.addAll(model.getCannotTimeList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, BookMeetingRoomOrderActivity.this);
            }
        }));
    }

    /**
     * Half-hour steps between the room's opening hours; starts run to the last half hour, ends from
     * the first.
     */
    private void chooseTime() {
        if (mDetailModel == null) {
            return;
        }
        if (TextUtils.isEmpty(mDate)) {
            ToastUtil.shwoBottomToast(this, R.string.ework_choose_date_first);
            return;
        }
        // Falls back to DEFAULT_RANGE_TIME when the room gives no range. The bounds are split on
        // the dash and trimmed by toMinutes, so "08:00 - 22:00" works too.
        String range = TextUtils.isEmpty(mDetailModel.getRangeTime()) ? DEFAULT_RANGE_TIME : mDetailModel.getRangeTime();
        String[] bounds = range.split("-");
        List<String> slots = new ArrayList<>();
        // With the default range this steps from 480 to 1320 minutes by 30, giving 29 slots from
        // 08:00 to 22:00. Steps count from the opening time, so a range of 08:15-09:00 gives only
        // 08:15 and 08:45.
        for (int m = toMinutes(bounds[0]); m <= toMinutes(bounds[1]); m += 30) {
            slots.add(toTime(m));
        }
        final WheelMeetingRoomTimePicker picker = new WheelMeetingRoomTimePicker(this);
        // Starts take every slot but the last, and ends every slot but the first. With the default
        // range that is 28 starts from 08:00 to 21:30 and 28 ends from 08:30 to 22:00.
        picker.setData(slots.subList(0, slots.size() - 1).toArray(), slots.subList(1, slots.size()).toArray());
        new AlertDialog.Builder(this)
                .setTitle(R.string.ework_choose_meeting_time)
                .setView(picker)
                .setNegativeButton(R.string.ework_cancel, null)
                .setPositiveButton(R.string.ework_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The picker's two values go to setTime, which may still refuse them; the
                        // dialog closes either way.
                        setTime(picker.getStartTime(), picker.getEndTime());
                    }
                })
                .show();
    }

    /**
     * Refuses a span that ends before it starts or holds a half hour already taken.
     */
    private void setTime(String begin, String end) {
        // Equal times are refused too: 09:00-09:00 gives 540 >= 540.
        if (toMinutes(begin) >= toMinutes(end)) {
            ToastUtil.shwoBottomToast(this, R.string.ework_end_after_begin);
            return;
        }
        if (!isFree(mCannotTimeList, begin, end)) {
            ToastUtil.shwoBottomToast(this, R.string.ework_meeting_time_taken);
            return;
        }
        mBeginTime = begin;
        mEndTime = end;
        mOrdeTimeTextView.setText(begin + "-" + end);
        // Example: 09:00-10:30 is 630 - 540 = 90 minutes, or 1.5 hours; at a price of 100 the
        // total reads ¥150.00. The default locale picks the decimal separator, so some locales
        // show ¥150,00.
        float hours = (toMinutes(end) - toMinutes(begin)) / 60f;
        mTvTotleMoney.setText(String.format(Locale.getDefault(), "¥%.2f", hours * mDetailModel.getPrice()));
    }

    /**
     * Compares each taken time as a single point against the half-open range [begin, end). With
     * 09:00-10:30, a taken 09:30 (570) blocks the span, while 10:30 (630) and 08:30 (510) do not.
     */
    private static boolean isFree(List<String> cannotTimeList, String begin, String end) {
        int b = toMinutes(begin);
        int e = toMinutes(end);
        for (String taken : cannotTimeList) {
            int t = toMinutes(taken);
            if (t >= b && t < e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns minutes since midnight, so "09:30" gives 570. Surrounding spaces are trimmed. A
     * string without a colon or with non-digits throws, and nothing here catches that.
     */
    private static int toMinutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Inverse of toMinutes: 570 gives "09:30". Locale.US keeps the digits ASCII so the result
     * parses back.
     */
    private static String toTime(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * Checks the form in a fixed order (span, sign-in name, agreement) and toasts only the first
     * missing piece. The sheet opens only when all three pass.
     */
    private void confirm() {
        if (mDetailModel == null) {
            return;
        }
        if (mBeginTime == null) {
            ToastUtil.shwoBottomToast(this, R.string.ework_choose_meeting_time);
        } else if (TextUtils.isEmpty(mEtSignInPersonName.getText())) {
            ToastUtil.shwoBottomToast(this, R.string.ework_input_sign_in_person);
        } else if (!mCbKonwAgreement.isChecked()) {
            ToastUtil.shwoBottomToast(this, R.string.ework_agree_agreement_first);
        } else {
            // Set before the sheet shows so onEvent accepts the answer; onEvent clears it on the
            // first event.
            mWaitingConfirm = true;
            Bundle bundle = new Bundle();
            bundle.putSerializable(EWorkConstantData.KEY_MEETING_ROOM_DETAIL_INFO, mDetailModel);
            bundle.putBoolean(EWorkConstantData.KEY_SHOW_CONFIRM_FRAGMENT_IN_DETAIL, true);
            // Lollipop and later get the bottom sheet, kept in mBottomFragment. Older devices get
            // a fragment that is shown by tag and not kept, so onEvent cannot dismiss it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBottomFragment = new MeetingRoomConfirmBottomFragment();
                mBottomFragment.setArguments(bundle);
                mBottomFragment.show(getSupportFragmentManager(), R.id.bottom_sheet);
            } else {
                MeetingRoomConfirmLowAPIFragment fragment = new MeetingRoomConfirmLowAPIFragment();
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), MeetingRoomConfirmLowAPIFragment.TAG);
            }
        }
    }

    public void onEvent(MeetingRoomEvent event) {
        if (!mWaitingConfirm) {
            return;
        }
        // Clearing the flag before anything else means a second event for the same sheet cannot
        // book twice.
        mWaitingConfirm = false;
        if (mBottomFragment != null) {
            mBottomFragment.dismiss();
            mBottomFragment = null;
        }
        // Books only on a confirm from the detail-style sheet. A dismissal just closes the sheet
        // and leaves the form as it was.
        if (event.isInDetailActivity() && event.isConfirm()) {
            book();
        }
    }

    private void book() {
        // Disabled so another tap cannot send a second booking while this one is pending; both
        // listeners turn it back on.
        mBtnConfirm.setEnabled(false);
        mBookElement.setDetailModel(mDetailModel);
        mBookElement.setsDate(mDate);
        mBookElement.setbTime(mBeginTime);
        mBookElement.seteTime(mEndTime);
        mBookElement.setCustName(mEtSignInPersonName.getText().toString());
        // The contact phone comes from the login cache, not from the form.
        mBookElement.setCustTel(LoginCacheUtil.getLoginInfo().getTel());
        mBookElement.setLeaveMessage(mEtReservaionExtraDemand.getText().toString());
        mBookElement.setIsNeed(false);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mBookElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                mBtnConfirm.setEnabled(true);
                BookMeetingRoomSuccessModel model = null;
                try {
                    model = new Gson().fromJson(s, BookMeetingRoomSuccessModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A success body that fails to parse or has no message still counts as booked and
                // shows the default text.
                ToastUtil.shwoBottomToast(BookMeetingRoomOrderActivity.this,
                        model != null && !TextUtils.isEmpty(model.getSuccessMsg()) ? model.getSuccessMsg() : getString(R.string.ework_book_success));
                // RESULT_OK is set before finish so it reaches a caller that asked for a result.
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Re-enabled so the user can retry after a refusal or a network failure.
                mBtnConfirm.setEnabled(true);
                // A refused booking (a time taken meanwhile) tells why.
                String notice = volleyError instanceof UnkonwStatusException
                        ? ((UnkonwStatusException) volleyError).getDescribe() : getString(R.string.error_failed);
                VolleyErrorHelper.handleError(volleyError, BookMeetingRoomOrderActivity.this, notice);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching a screen that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The same element objects that built the requests are passed here. That is why they are
        // fields, created once in onCreate and reused for every request.
        MyApplication.getInstance().cancelPendingRequests(mDetailElement);
        MyApplication.getInstance().cancelPendingRequests(mCannotTimeElement);
        MyApplication.getInstance().cancelPendingRequests(mBookElement);
    }
}
