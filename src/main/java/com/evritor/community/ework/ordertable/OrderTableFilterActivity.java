/*
 * Collects three booking filters (an area, a begin date and a stay time, held as tenancy) and
 * opens OrderTableActivity with them once all three are set. Area and stay time come back from
 * OrderChooseActivity through onActivityResult, told apart by request code. The date comes from a
 * WheelBaseDatePickerDialog through onDateTimePick. mFlag records which filters are set, and
 * checkButton turns it into the submit button's enabled state after each change. When the table
 * screen returns RESULT_OK, this screen finishes too.
 */
package com.evritor.community.ework.ordertable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.datepicker.DateUtils;
import com.evritor.community.datepicker.WheelBaseDatePickerDialog;
import com.evritor.community.ework.EWorkConstantData;
import com.evritor.community.ework.data.RetTableSearch;
import com.evritor.community.utils.ToastUtil;
import com.ixdatec.community.office.R;

public class OrderTableFilterActivity extends BaseSwipBackAppCompatActivity implements WheelBaseDatePickerDialog.OnDateTimePickListener {
    @BindView(R.id.tv_order_area)
    TextView tv_order_area;
    @BindView(R.id.tv_order_begin_time)
    TextView tv_order_begin_time;
    @BindView(R.id.tv_order_stay_time)
    TextView tv_order_stay_time;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Built once in initView and reused for every tap on the begin-time row.
     */
    private WheelBaseDatePickerDialog mDateTimeDialog;//时间控件
    /**
     * mArea and mTenancy hold the chosen entries' getVal text and stay null until chosen; submit
     * sends them as they are.
     */
    private String mArea;
    private String mTenancy;
    //selected state of area, begin time and stay time
    private boolean mFlag[] = new boolean[]{
            false, false, false
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table_filter);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.order_table);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        tv_order_area.setText("");
        tv_order_stay_time.setText("");
        // The begin date starts as today in yyyy-MM-dd form, so its flag is set here and only area
        // and stay time are left for the user; checkButton then leaves submit disabled.
        tv_order_begin_time.setText(DateUtils.getDateString(System.currentTimeMillis(), 0, "yyyy-MM-dd"));
        mFlag[1] = true;
        checkButton();
    }

    private void initView() {
        mDateTimeDialog = new WheelBaseDatePickerDialog(OrderTableFilterActivity.this);
        // Registering this activity as the listener routes every pick to onDateTimePick.
        mDateTimeDialog.setOnDateTimePickListener(this);
        mDateTimeDialog.setVisibility(true, true, true, false, false);
        mDateTimeDialog.setDelayInterval(0);
    }

    @OnClick(R.id.id_order_area)
    public void orderArea() {
        Intent intent = new Intent(this, OrderChooseActivity.class);
        // Area and stay time both use OrderChooseActivity; only the choose-type extra and the
        // request code differ, and onActivityResult uses the request code to tell the results
        // apart.
        intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TYPE, EWorkConstantData.ORDER_CHOOSE_TYPE_AREA);
        startActivityForResult(intent, EWorkConstantData.REQUEST_CHOOSE_AREA);
    }

    @OnClick(R.id.id_order_begin_time)
    public void orderBeginTime() {
        mDateTimeDialog.show();
    }

    @OnClick(R.id.id_order_stay_time)
    public void orderStayTime() {
        Intent intent = new Intent(this, OrderChooseActivity.class);
        intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TYPE, EWorkConstantData.ORDER_CHOOSE_TYPE_TIME);
        startActivityForResult(intent, EWorkConstantData.REQUEST_CHOOSE_TENANCY);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        Intent intent = new Intent(this, OrderTableActivity.class);
        intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_AREA, mArea);
        // The date is sent as the TextView's current text, so it is whatever initData or
        // onDateTimePick last wrote there.
        intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_BEGIN_TIME, tv_order_begin_time.getText());
        intent.putExtra(EWorkConstantData.KEY_ORDER_CHOOSE_TENANCY, mTenancy);
        // A successful order down the chain finishes this screen as well.
        startActivityForResult(intent, EWorkConstantData.REQUEST_ORDER_TABLE);
    }

    private void initEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //区域
        if (requestCode == EWorkConstantData.REQUEST_CHOOSE_AREA && resultCode == RESULT_OK) {
            // A RESULT_OK without data is ignored and leaves the flag as it was; choosing again
            // just overwrites the text and mArea.
            if (data != null) {
                RetTableSearch.TableSearchInfo info = (RetTableSearch.TableSearchInfo) data.getSerializableExtra(EWorkConstantData.KEY_ORDER_CHOOSE_RESULT);
                tv_order_area.setText(info.getVal());
                mArea = info.getVal();
                mFlag[0] = true;
                checkButton();
            }
        } else if (requestCode == EWorkConstantData.REQUEST_CHOOSE_TENANCY && resultCode == RESULT_OK) {
            if (data != null) {
                RetTableSearch.TableSearchInfo info = (RetTableSearch.TableSearchInfo) data.getSerializableExtra(EWorkConstantData.KEY_ORDER_CHOOSE_RESULT);
                tv_order_stay_time.setText(info.getVal());
                mTenancy = info.getVal();
                mFlag[2] = true;
                checkButton();
            }
        } else if (requestCode == EWorkConstantData.REQUEST_ORDER_TABLE && resultCode == RESULT_OK) {
            // Reached only on RESULT_OK from the table screen; a back press there returns a
            // different result and keeps these filters for another search.
            finish();
        }
    }

    private void checkButton() {
        // Stops at the first unset flag: with mFlag {true, true, false}, index 2 disables the
        // button, and only {true, true, true} reaches the enable below.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }


    @Override
    public void onDateTimePick(boolean flag, long date) {
        // A false flag means the picked time was rejected; date then carries the earliest allowed
        // day, which the toast shows, and the field keeps its previous value.
        if (flag) {
            tv_order_begin_time.setText(DateUtils.getDateString(date, 0, "yyyy-MM-dd"));
        } else {
            ToastUtil.shwoBottomToast(OrderTableFilterActivity.this, "可选日期最早为：" + DateUtils.getDateString(date, 0, "yyyy-MM-dd"));
        }
    }
}
