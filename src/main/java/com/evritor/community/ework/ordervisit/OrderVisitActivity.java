/*
 * Books a visit: number of visitors, visit date and time, and a contact name and mobile number.
 * The time is picked in a wheel dialog and kept in mVisitTime as milliseconds. Submit checks that
 * everything is filled in and the phone is valid, then sends the date and the time of day as two
 * separate strings in one request. Success toasts and closes without setting a result.
 */
package com.evritor.community.ework.ordervisit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.datepicker.DateUtils;
import com.evritor.community.datepicker.WheelBaseDatePickerDialog;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.download.VisitBookElement;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

/**
 * 预约参观：how many visitors come when, and who to reach.
 */
public class OrderVisitActivity extends BaseSwipBackAppCompatActivity {

    private EditText mEtNumber;
    private TextView mTvVisitTime;
    private EditText mEtName;
    private EditText mEtPhone;
    private Button mBtnSubmit;
    private WheelBaseDatePickerDialog mDateTimeDialog;
    private VisitBookElement mVisitElement;
    /**
     * Milliseconds of the picked visit time; 0 means nothing has been picked yet, which submit()
     * treats as incomplete.
     */
    private long mVisitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_visit);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.ework_order_visit);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtNumber = (EditText) findViewById(R.id.et_visitor_number);
        mTvVisitTime = (TextView) findViewById(R.id.tv_visit_time);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mEtName.setText(LoginCacheUtil.getLoginInfo().getUserName());
        mEtPhone.setText(LoginCacheUtil.getLoginInfo().getTel());
        mDateTimeDialog = new WheelBaseDatePickerDialog(this);
        mDateTimeDialog.setVisibility(true, true, true, true, true);
        mDateTimeDialog.setDelayInterval(30);
        mDateTimeDialog.setOnDateTimePickListener(new WheelBaseDatePickerDialog.OnDateTimePickListener() {
            @Override
            public void onDateTimePick(boolean flag, long date) {
                // The dialog reports either an accepted pick (flag true), which is stored and
                // shown, or a rejected one, in which case the date it passes is shown as the
                // earliest allowed time and nothing is stored.
                if (flag) {
                    mVisitTime = date;
                    mTvVisitTime.setText(DateUtils.getDateString(date, 0, "yyyy-MM-dd HH:mm"));
                } else {
                    ToastUtil.shwoBottomToast(OrderVisitActivity.this,
                            getString(R.string.ework_earliest_date, DateUtils.getDateString(date, 0, "yyyy-MM-dd HH:mm")));
                }
            }
        });
        findViewById(R.id.id_visit_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateTimeDialog.show();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mVisitElement = new VisitBookElement();
    }

    private void submit() {
        // The visitor count is only checked for being non-empty here; its content is sent as
        // typed.
        String number = mEtNumber.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(number) || mVisitTime == 0 || TextUtils.isEmpty(name)) {
            ToastUtil.shwoBottomToast(this, R.string.ework_complete_visit_info);
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            ToastUtil.shwoBottomToast(this, R.string.ework_input_right_phone);
            return;
        }
        mBtnSubmit.setEnabled(false);
        // Both strings come from the same millis. Example: a pick shown as "2024-05-06 14:30" is
        // sent as date "2024-05-06" and time "14:30".
        mVisitElement.setParams(number, DateUtils.getDateString(mVisitTime, 0, "yyyy-MM-dd"),
                DateUtils.getDateString(mVisitTime, 0, "HH:mm"), name, phone);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mVisitElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ToastUtil.shwoBottomToast(OrderVisitActivity.this, R.string.ework_book_success);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Re-enabled only on failure, so the user can correct the input and resend; on
                // success the screen closes.
                mBtnSubmit.setEnabled(true);
                VolleyErrorHelper.handleError(volleyError, OrderVisitActivity.this, R.string.ework_book_failed);
            }
        }));
    }
}
