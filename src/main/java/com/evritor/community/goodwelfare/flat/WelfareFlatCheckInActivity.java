/*
 * Shows a check-in application screen for one welfare flat. It reads the flat detail from the
 * intent, lists the flat's rooms in a four-column grid, and lets the user pick a room and submit a
 * name and phone number. onCreate must call initData, initView and initEvent in that order:
 * initView needs the room list and selectRoomBean, and initEvent needs the adapter that initView
 * creates. Two flags set by text watchers keep submit enabled only while both fields hold text.
 * submit queues a request built from mCheckInElement, the same object onDestroy passes when it
 * cancels pending requests.
 */
package com.evritor.community.goodwelfare.flat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.FlatCheckInRoomAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.WelfareFlatDetailBean;
import com.evritor.community.data.WelfareFlatRoomBean;
import com.evritor.community.download.WelfareFlatCheckInElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.ixdatec.community.office.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 申请入住页面
 */
public class WelfareFlatCheckInActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;//顶部标题栏左边的返回按钮
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;//顶部标题栏

    @BindView(R.id.iv_flat)
    ImageView mIvFlat;
    @BindView(R.id.tv_flat_name)
    TextView mTvFlatName;
    @BindView(R.id.tv_rental_price)
    TextView mTvRentalPrice;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.ed_user_name)
    EditText mEdUserName;
    @BindView(R.id.ed_user_phone)
    EditText mEdUserPhone;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Read from the intent extra "key_welfare_flat_check_in"; initData needs it to be present.
     */
    private WelfareFlatDetailBean mFlatDetailBean;

    /**
     * One element object is reused for every submit; onDestroy also passes it to
     * cancelPendingRequests.
     */
    private WelfareFlatCheckInElement mCheckInElement;

    private FlatCheckInRoomAdapter mAdapter;

    /**
     * A copy of the flat's rooms without the first and last entries; it is shared with the
     * adapter, so the select flags set here are what the grid draws.
     */
    private List<WelfareFlatRoomBean> mRoomBeanList;

    /**
     * The room whose name, price and image are shown in the header; null only when the trimmed
     * list is empty.
     */
    private WelfareFlatRoomBean selectRoomBean;

    /**
     * Both start true, so checkSubmit keeps submit disabled until each watcher has seen non-empty
     * text.
     */
    private boolean isEmptyName = true, isEmptyPhone = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfate_flat_check_in);
        ButterKnife.bind(this);

        initData(getIntent());
        initView();
        initEvent();
    }

    private void initData(Intent intent) {
        mCheckInElement = new WelfareFlatCheckInElement();
        mFlatDetailBean = (WelfareFlatDetailBean) intent.getParcelableExtra("key_welfare_flat_check_in");
        // Rooms are copied into a new list, so the removals below do not change the detail bean's
        // own list.
        mRoomBeanList = new ArrayList<>();
        mRoomBeanList.addAll(mFlatDetailBean.getRooms());
        //去掉首尾元素
        mRoomBeanList.remove(0);
        // Needs at least two rooms; for example, with five rooms indices 0 and 4 are removed,
        // which leaves three rooms for the grid.
        mRoomBeanList.remove(mRoomBeanList.size() - 1);
        // The first remaining room becomes the default, and all other flags are cleared so that
        // exactly one room is marked selected.
        if (!mRoomBeanList.isEmpty()) {
            selectRoomBean = mRoomBeanList.get(0);
            for (WelfareFlatRoomBean roomBean : mRoomBeanList) {
                roomBean.setSelect(false);
            }
            selectRoomBean.setSelect(true);
        }
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText("申请入住");
        // With no selected room, the header keeps whatever the layout shows.
        if (selectRoomBean != null) {
            mTvFlatName.setText(selectRoomBean.getRoomName());
            mTvRentalPrice.setText(selectRoomBean.getRoomPrice());
            String housImage = selectRoomBean.getRoomImage();
            if (!TextUtils.isEmpty(housImage)) {
                // splitImage can yield several paths; only the first is shown, with a placeholder
                // while it loads.
                GlideUtil.loadPic(this, UploadAdapter.splitImage(housImage)[0], mIvFlat,
                        R.drawable.pic_smallpicplaceholder);
            }
        }
        // Four columns, scrolling vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new FlatCheckInRoomAdapter(this, mRoomBeanList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void initEvent() {
        mEdUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty is true only for null or zero length, so whitespace-only input
                // counts as filled.
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyName = true;
                } else {
                    isEmptyName = false;
                }
                checkSubmit();
            }
        });
        mEdUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyPhone = true;
                } else {
                    isEmptyPhone = false;
                }
                checkSubmit();
            }
        });
        // The watchers are already attached, so these prefills from the cached login info run
        // checkSubmit and can enable submit right away.
        mEdUserName.setText(CacheUtils.getLoginInfo().getNickName());
        mEdUserPhone.setText(CacheUtils.getLoginInfo().getTel());

        // The adapter's click hands over the room via the view tag; only rooms whose isEmptyRoom
        // is true can be chosen, and clicks on other rooms are ignored.
        mAdapter.setRoomClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelfareFlatRoomBean roomBean = (WelfareFlatRoomBean) v.getTag();
                if (roomBean != null && roomBean.isEmptyRoom()) {
                    // The old room is cleared before the new one is flagged, which keeps a single
                    // selection; notifyDataSetChanged then redraws every cell.
                    selectRoomBean.setSelect(false);
                    roomBean.setSelect(true);
                    selectRoomBean = roomBean;
                    mAdapter.notifyDataSetChanged();

                    mTvFlatName.setText(selectRoomBean.getRoomName());
                    mTvRentalPrice.setText(selectRoomBean.getRoomPrice());
                    String housImage = selectRoomBean.getRoomImage();
                    if (!TextUtils.isEmpty(housImage)) {
                        String[] paths = UploadAdapter.splitImage(housImage);
                        GlideUtil.loadPic(WelfareFlatCheckInActivity.this, paths[0], mIvFlat, R.drawable.pic_smallpicplaceholder);
                    }
                }
            }
        });
    }

    private void checkSubmit() {
        // Enabled only when both flags are false, i.e. both fields hold text.
        if (!(isEmptyName || isEmptyPhone)) {
            mTvSubmit.setEnabled(true);
        } else {
            mTvSubmit.setEnabled(false);
        }
    }

    private void submit() {
        // Nothing is sent if no room was selected during initData.
        if (selectRoomBean == null) {
            return;
        }
        showLoadingDialog();

        // Values are read at submit time, so edits made after the prefill are what gets sent.
        mCheckInElement.setRoomId(selectRoomBean.getId());
        mCheckInElement.setUserName(mEdUserName.getText().toString());
        mCheckInElement.setUserPhone(mEdUserPhone.getText().toString());

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCheckInElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The loading dialog is dismissed on both the success path and the error path.
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, R.string.toast_flat_check_in_success);

                // Waits one second so the success toast shows before RESULT_OK is set and the
                // screen closes.
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                setResult(RESULT_OK);
                                WelfareFlatCheckInActivity.this.finish();
                            }
                        });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                // Server code 112 shows a phone-format message and 117 shows the room-checked-out
                // string; any other code, or any other error type, falls back to the generic
                // network error.
                if (volleyError instanceof UnkonwStatusException) {
                    UnkonwStatusException throwable = (UnkonwStatusException) volleyError;
                    if (throwable.getCode().equals("112")) {
                        ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, "手机号码格式错误");
                    } else if (throwable.getCode().equals("117")) {
                        ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, R.string.flat_room_is_check_out);
                    } else {
                        ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, R.string.error_network);
                    }
                } else {
                    ToastUtil.shwoBottomToast(WelfareFlatCheckInActivity.this, R.string.error_network);
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight for this element, so its callbacks are not delivered
        // to a destroyed activity.
        MyApplication.getInstance().cancelPendingRequests(mCheckInElement);
    }
}
