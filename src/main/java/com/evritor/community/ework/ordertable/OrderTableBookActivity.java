/*
 * Takes the name and mobile number of whoever books a table and submits the booking with the table
 * id and the area, start time and tenancy received from the caller. The three filter values are
 * only displayed, not editable, and name and phone start with the logged-in user's cached values.
 * Submitting checks the name first and then the phone format before sending one request. On
 * success it toasts, returns RESULT_OK and closes; on failure it re-enables Submit and shows the
 * booking-failed text.
 */
package com.evritor.community.ework.ordertable;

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
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.ework.download.TableBookElement;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

/**
 * 预订办公桌：who books the table and how to reach them; the area, start and tenancy come from the
 * filter.
 */
public class OrderTableBookActivity extends BaseSwipBackAppCompatActivity {

    private String mTableId;
    private String mArea;
    private String mTenancy;
    private String mBeginTime;
    private EditText mEtName;
    private EditText mEtPhone;
    private Button mBtnSubmit;
    private TableBookElement mBookElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table_book);
        mTableId = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_TABLE_ID);
        mArea = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_CHOOSE_AREA);
        mTenancy = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TENANCY);
        // Read with getStringExtra, so the caller must put the start time as a String; any other
        // CharSequence arrives here as null.
        mBeginTime = getIntent().getStringExtra(EWorkConstantData.KEY_ORDER_CHOOSE_BEGIN_TIME);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.order_table);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_order_area)).setText(mArea);
        ((TextView) findViewById(R.id.tv_order_begin_time)).setText(mBeginTime);
        ((TextView) findViewById(R.id.tv_order_stay_time)).setText(mTenancy);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtName.setText(LoginCacheUtil.getLoginInfo().getUserName());
        mEtPhone.setText(LoginCacheUtil.getLoginInfo().getTel());
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mBookElement = new TableBookElement();
    }

    /**
     * Input is trimmed first, so a name of only spaces counts as empty. The name check runs before
     * the phone check, so only one message shows at a time.
     */
    private void submit() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shwoBottomToast(this, R.string.ework_input_name);
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            ToastUtil.shwoBottomToast(this, R.string.ework_input_right_phone);
            return;
        }
        // Disabled until the request ends; success does not enable it again because the screen
        // closes.
        mBtnSubmit.setEnabled(false);
        // Parameter order is table id, area, begin time, tenancy, name, phone.
        mBookElement.setParams(mTableId, mArea, mBeginTime, mTenancy, name, phone);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mBookElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ToastUtil.shwoBottomToast(OrderTableBookActivity.this, R.string.ework_book_success);
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mBtnSubmit.setEnabled(true);
                VolleyErrorHelper.handleError(volleyError, OrderTableBookActivity.this, R.string.ework_book_failed);
            }
        }));
    }
}
