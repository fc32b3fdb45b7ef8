/*
 * Shows the office-services home screen: a slider of advertisement images, an air-quality (PM)
 * line and a service phone button, plus entries that open the table, meeting room, shower room and
 * visit booking screens. initData starts two network requests at once, one for the ad images and
 * one for PM and service data, and each callback records its status. Only the callback that
 * finishes second calls initViewPage, which swaps the loading view for the content. A
 * HomeRefreshEvent after a reconnect login re-runs only the request that has not succeeded. A
 * successful shower booking result is re-posted on EventBus and closes this screen.
 */
package com.evritor.community.ework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetHomeAd;
import com.evritor.community.download.HomeAdElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.ework.download.TablePMServiceElement;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomActivity;
import com.evritor.community.ework.ordershower.OrderShowerRoomActivity;
import com.evritor.community.ework.ordertable.OrderTableFilterActivity;
import com.evritor.community.ework.ordervisit.OrderVisitActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.ixdatec.community.office.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class EWorkActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.btn_change_project)
    Button btn_service;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.layout_ui_container)
    PercentRelativeLayout container;

    @BindView(R.id.slider_ework)
    SliderLayout sliderLayout;

    private ArrayList<String> imagePaths = new ArrayList<>();

    // load status: 0 = not loaded yet, 1 = success, 2 = error
    private int mLoadAdStatus = 0;

    /**
     * Uses the same 0/1/2 encoding as mLoadAdStatus, for the PM and service request. Each callback
     * checks the other status for non-zero, so the page is built once both requests have answered,
     * whatever the order or outcome.
     */
    private int mLoadPMStatus = 0;

    @BindView(R.id.id_pm)
    View v_pm;

    @BindView(R.id.tv_pm)
    TextView tv_pm;

    /**
     * Request descriptor for the ad list; setParams is called on it before every send, so a reload
     * reuses the same object.
     */
    private HomeAdElement mHomeAdElement;

    private TablePMServiceElement mTablePMServiceElement;

    private BaseSliderView.OnSliderClickListener sliderClickListener;

    /**
     * The next three fields stay null until the PM request succeeds; setService and setPM then
     * hide their views.
     */
    private String mPmOutdoor;
    private String mPMIndoor;
    private String mServiceTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ework);
        ButterKnife.bind(this);
        initTitleBar();
        // initEvent creates sliderClickListener here, before initData starts the requests whose
        // callbacks pass it to the slider.
        initView();
        initEvent();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initTitleBar() {
        tv_title.setText(R.string.ework_title);
        btn_service.setText(R.string.service);
        btn_service.setEnabled(true);
    }

    private void initData() {
        mHomeAdElement = new HomeAdElement();
        mTablePMServiceElement = new TablePMServiceElement();
        // The content container stays hidden behind the loading view until initViewPage runs.
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(container);
        mLoadStateView.loading();
        loadPropetyData();
        getPMService();
    }

    private void initView() {
    }

    /**
     * Only reloads after a login caused by a network reconnect, and only requests not yet at
     * status 1. For example, with ad = 2 and PM = 1 only the ad request is sent again, and its
     * callback builds the page at once because the PM status is non-zero. With both already at 1
     * nothing happens. A reset status goes back to 0 so the other callback waits for the fresh
     * answer.
     */
    public void onEvent(HomeRefreshEvent event) {
        if (event.isLoginSuccessByNetwokrReconnect()) {
            if (mLoadAdStatus!= 1){
                if (mLoadPMStatus!= 1){
                    mLoadAdStatus = 0;
                    mLoadPMStatus = 0;
                    loadPropetyData();
                    getPMService();
                }else {
                    mLoadAdStatus = 0;
                    loadPropetyData();
                }
            }else {
                if (mLoadPMStatus!=1){
                    mLoadPMStatus = 0;
                    getPMService();
                }
            }

        }
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_change_project)
    public void service() {
        // mServiceTel is null until the PM request succeeds, but setService hides this button when
        // the number is empty.
        Utils.callUp(this,mServiceTel);
    }

    @OnClick(R.id.id_order_table)
    public void orderTable() {
        if (!Utils.isFastDoubleClick()) {
            Intent intent = new Intent(EWorkActivity.this, OrderTableFilterActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.id_order_meeting_room)
    public void orderMeetingRoom() {
        if (!Utils.isFastDoubleClick()) {
            Intent intent = new Intent(EWorkActivity.this, OrderMeetingRoomActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.id_order_shower_room)
    public void orderShowerRoom() {
        if (!Utils.isFastDoubleClick()) {
            Intent intent = new Intent(EWorkActivity.this, OrderShowerRoomActivity.class);
            // Hands over the ad image paths as the shower room images; the list is empty if the ad
            // request failed or has not answered.
            intent.putExtra(EWorkConstantData.KEY_IMAGE_BATH_ROOM, imagePaths);
            // Request code 0 is not checked in onActivityResult; there only the result code and
            // the extra matter.
            startActivityForResult(intent, 0);
        }
    }

    @OnClick(R.id.id_order_visit)
    public void orderVisit() {
        if (!Utils.isFastDoubleClick()) {
            Intent intent = new Intent(EWorkActivity.this, OrderVisitActivity.class);
            startActivity(intent);
        }
    }

    private void initEvent() {
        sliderClickListener = new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                // The slider view's bundle supplies the tapped image index (defaulting to 0) and
                // the paths string, which are passed on unchanged to the picture viewer.
                Bundle bundle = slider.getBundle();
                int index = bundle.getInt("key_image_index", 0);
                String paths = bundle.getString("key_image_paths");
                Intent intent = new Intent(EWorkActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", paths);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        };
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs a non-null result, RESULT_OK and the success-message extra. Then the order id and
        // message travel as a HomeRefreshEvent, and this screen closes.
        if ((null != data) && (Activity.RESULT_OK == resultCode) && data.hasExtra(EWorkConstantData.RESULT_BOOK_SUCCESS_MESSAGE)) {
            String orderId = data.getStringExtra("key_id_subscribe_detail");
            String messageBookSuccess = data.getStringExtra(EWorkConstantData.RESULT_BOOK_SUCCESS_MESSAGE);
            HomeRefreshEvent event = new HomeRefreshEvent(orderId, "type_book_bath_room_success");
            event.setMessageBookSuccess(messageBookSuccess);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * Called from whichever request callback finishes last. Service and PM views are set from the
     * fields as they stand, so on a failed PM request both end up hidden.
     */
    private void initViewPage(ArrayList<String> paths) {
        ViewUtil.gone(mLoadStateView);
        ViewUtil.visiable(container);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        SliderLayoutUtils.initTableSliderLayout(sliderLayout, paths, this, sliderClickListener);
        setService();
        setPM();
    }


    //获取物业广告
    private void loadPropetyData() {
        // Asks for the current project's ads under the fixed position code given as the second
        // argument.
        mHomeAdElement.setParams(CacheUtils.getProjectId(), "ADP004");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeAdElement,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        // Set before parsing, so a response that fails to parse still counts as
                        // loaded and the page is shown with the old image list.
                        mLoadAdStatus = 1;
                        try {
                            RetHomeAd retHomeAd = mHomeAdElement.parseListResponse(s);
                            // An empty list keeps any previous paths; only a non-empty list
                            // replaces them.
                            if (!retHomeAd.getList().isEmpty()) {
                                if (!imagePaths.isEmpty()) {
                                    imagePaths.clear();
                                }
                                int size = retHomeAd.getList().size();
                                for (int i = 0; i < size; i++) {
                                    String imgPath = retHomeAd.getList().get(i).getAdvertisingImg();
                                    imagePaths.add(imgPath);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mLoadPMStatus!=0) {
                            initViewPage(imagePaths);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLoadAdStatus = 2;
                if (mLoadPMStatus!=0) {
                    initViewPage(imagePaths);
                }
            }
        }));
    }

    private void getPMService() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTablePMServiceElement,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        mTablePMServiceElement.parseResponseData(s);
                        // The three values are read from the parsed result of the shared element;
                        // the status becomes 1 only after they are stored.
                        mPMIndoor = mTablePMServiceElement.getRet().getIndoor();
                        mPmOutdoor = mTablePMServiceElement.getRet().getOutdoor();
                        mServiceTel = mTablePMServiceElement.getRet().getServicetel();
                        mLoadPMStatus = 1;
                        if (mLoadAdStatus != 0){
                            initViewPage(imagePaths);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLoadPMStatus = 2;
                if (mLoadAdStatus != 0){
                    initViewPage(imagePaths);
                }
            }
        }));
    }

    private void setService() {
        // The button shows only for a non-null, non-empty number.
        if (mServiceTel != null && !mServiceTel.equals("")) {
            ViewUtil.visiable(btn_service);
        } else {
            ViewUtil.gone(btn_service);
        }
    }

    private void setPM() {
        // Both readings must be non-empty; the format string gets outdoor first, then indoor.
        if (mPMIndoor != null && !mPMIndoor.equals("") && mPmOutdoor!=null && !mPmOutdoor.equals("")) {
            ViewUtil.visiable(v_pm);
            tv_pm.setText(String.format(getString(R.string.pm_str), mPmOutdoor, mPMIndoor));
        } else {
            ViewUtil.gone(v_pm);
        }
    }


}
