/*
 * Lets the user book a shower slot for today or tomorrow, for men or women. The remark (price and
 * description) and the free time ranges are fetched when the screen opens. The ranges are fetched
 * again whenever either radio group changes or a booking fails. Each range's id is kept in
 * mTimeIds at the same index as its row in the list, so the checked row gives the id to book. All
 * three requests go through the application's shared queue, and their callbacks update the views
 * directly.
 */
package com.evritor.community.ework.ordershower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.datepicker.DateUtils;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.ework.data.BathRoomRemarkModel;
import com.evritor.community.ework.download.BathRoomRemarkElement;
import com.evritor.community.ework.download.BookBathRoomElement;
import com.evritor.community.ework.download.BookBathRoomTimeElement;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.google.gson.Gson;
import com.ixdatec.community.office.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约淋浴间：today or tomorrow, for men or women, one of the free time ranges; a booking made
 * returns its message to the e-work page.
 */
public class OrderShowerRoomActivity extends BaseSwipBackAppCompatActivity {

    private TextView mTvRemark;
    private RadioGroup mRgDate;
    private RadioGroup mRgSex;
    private ListView mLvTime;
    private Button mBtnSubmit;
    private BathRoomRemarkElement mRemarkElement;
    private BookBathRoomTimeElement mTimeElement;
    private BookBathRoomElement mBookElement;
    /**
     * Ids of the shown time ranges, index-aligned with the ListView rows; cleared and refilled by
     * every range request and read by book() with the checked position.
     */
    private final List<String> mTimeIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_shower_room);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.ework_order_shower_room);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SliderLayout sliderLayout = (SliderLayout) findViewById(R.id.slider_shower_room);
        // The banner images come from the caller's intent as a string list under
        // KEY_IMAGE_BATH_ROOM.
        SliderLayoutUtils.initTableSliderLayout(sliderLayout,
                getIntent().getStringArrayListExtra(EWorkConstantData.KEY_IMAGE_BATH_ROOM), this, null);
        mTvRemark = (TextView) findViewById(R.id.tv_remark);
        mRgDate = (RadioGroup) findViewById(R.id.rg_date);
        mRgSex = (RadioGroup) findViewById(R.id.rg_sex);
        mLvTime = (ListView) findViewById(R.id.lv_time_range);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mRemarkElement = new BathRoomRemarkElement();
        mTimeElement = new BookBathRoomTimeElement();
        mBookElement = new BookBathRoomElement();
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getTimeRanges();
            }
        };
        mRgDate.setOnCheckedChangeListener(listener);
        mRgSex.setOnCheckedChangeListener(listener);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                book();
            }
        });
        getRemark();
        getTimeRanges();
    }

    /**
     * Passes 1 to DateUtils when the tomorrow button is checked and 0 otherwise, so an unchecked
     * group means today; the result is formatted as "yyyy-MM-dd".
     */
    private String getDate() {
        return DateUtils.getDateString(System.currentTimeMillis(), mRgDate.getCheckedRadioButtonId() == R.id.rb_tomorrow ? 1 : 0, "yyyy-MM-dd");
    }

    /**
     * Any checked id other than rb_woman counts as male, including no check at all (-1).
     */
    private boolean isMan() {
        return mRgSex.getCheckedRadioButtonId() != R.id.rb_woman;
    }

    /**
     * If the reply does not parse, the exception is only printed and the remark keeps its layout
     * text; a network error is handled without a toast, since the remark is not essential to
     * booking.
     */
    private void getRemark() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRemarkElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    BathRoomRemarkModel model = new Gson().fromJson(s, BathRoomRemarkModel.class);
                    mTvRemark.setText(getString(R.string.ework_shower_room_remark, model.getPrice(), model.getDesc()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, OrderShowerRoomActivity.this);
            }
        }));
    }

    /**
     * The free time ranges of the chosen day and sex, each {"id","timeRange"}.
     */
    private void getTimeRanges() {
        // Ids and adapter are emptied before the request, so a tap on Submit while waiting finds
        // no valid position and asks the user to choose.
        mTimeIds.clear();
        mLvTime.setAdapter(null);
        // An earlier range request still in flight is cancelled, so only this answer fills the ids.
        MyApplication.getInstance().cancelPendingRequests(mTimeElement);
        mTimeElement.setSubDate(getDate());
        mTimeElement.setGender(isMan());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTimeElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // If parsing fails midway, rows read so far stay in both lists, and each id and
                // its label are added together, so they stay aligned.
                List<String> ranges = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(s);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        mTimeIds.add(item.optString("id"));
                        ranges.add(item.optString("timeRange"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mLvTime.setAdapter(new ArrayAdapter<>(OrderShowerRoomActivity.this,
                        android.R.layout.simple_list_item_single_choice, ranges));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, OrderShowerRoomActivity.this);
            }
        }));
    }

    /**
     * getCheckedItemPosition() gives -1 when nothing is checked, and the upper check guards a
     * position left over from a list that has since been cleared. Example: two ranges shown and
     * the second checked gives position 1, so mTimeIds.get(1) is sent.
     */
    private void book() {
        int position = mLvTime.getCheckedItemPosition();
        if (position < 0 || position >= mTimeIds.size()) {
            ToastUtil.shwoBottomToast(this, R.string.ework_choose_time_range);
            return;
        }
        // Disabled so that repeated taps cannot send duplicate bookings; both callbacks enable it
        // again.
        mBtnSubmit.setEnabled(false);
        mBookElement.setSubDate(getDate());
        mBookElement.setGender(isMan());
        mBookElement.setTimerangeId(mTimeIds.get(position));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mBookElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                mBtnSubmit.setEnabled(true);
                // A body that is not JSON still counts as success: the result then carries only
                // the generic success text and no subscribe id. A parsed reply missing a field
                // gets an empty string from optString.
                Intent data = new Intent();
                try {
                    JSONObject ret = new JSONObject(s);
                    data.putExtra("key_id_subscribe_detail", ret.optString("subscribeId"));
                    data.putExtra(EWorkConstantData.RESULT_BOOK_SUCCESS_MESSAGE, ret.optString("successMsg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    data.putExtra(EWorkConstantData.RESULT_BOOK_SUCCESS_MESSAGE, getString(R.string.ework_book_success));
                }
                setResult(RESULT_OK, data);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mBtnSubmit.setEnabled(true);
                // A server status error carries its own description, which is shown; any other
                // error shows the generic failure text.
                String notice = volleyError instanceof UnkonwStatusException
                        ? ((UnkonwStatusException) volleyError).getDescribe() : getString(R.string.error_failed);
                VolleyErrorHelper.handleError(volleyError, OrderShowerRoomActivity.this, notice);
                // The range list is reloaded after a failed booking, which also clears the user's
                // choice.
                getTimeRanges();
            }
        }));
    }
}
