/*
 * Shows a filter screen for meeting rooms. It fetches filter groups from the server and builds one
 * titled four-column label grid for each group that has labels. The capacity and cost grids allow
 * one choice and the facilities grid allows several. Each label's select flag holds the choice and
 * is shared by the grids, the reset button that clears it and the confirm button that reads it. On
 * confirm, the object codes selected in groups 0, 1 and 2 become search beans, posted as a sticky
 * StationEvent, and the screen closes.
 */
package com.evritor.community.supero.sharespace;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.ework2.station.StationEvent;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FiltrateMeetRoomActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "FiltrateMeetRoomActivity";

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.btn_confirm)
    Button mBtnComfirm;


    /**
     * The request description for the filter groups, created in initData and handed to the request
     * in loadContent.
     */
    private ElementFiltrateMeetRoom mElementFiltrateMeetRoom;
    /**
     * The filter groups parsed from the response. It stays null until a response arrives, which
     * the reset and confirm handlers check before using it.
     */
    private List<FiltrateMeetRoomBean> mFiltrateMeetRoomBeanList;
    /**
     * The label last chosen in the "容纳人数" grid. Single-select clicks compare against it to decide
     * whether to toggle it or switch to another label.
     */
    private FiltrateMeetRoomBean.LabelBean selectRentType;
    /**
     * Has the same role as selectRentType, for the "费用" grid.
     */
    private FiltrateMeetRoomBean.LabelBean selectRentType1;
    /**
     * The labels currently flagged in the "设施" grid, kept in step with their select flags. It is
     * created on the first click.
     */
    private List<FiltrateMeetRoomBean.LabelBean> selectRoomConfig;
    private SearchValJsonBean mSearchValJsonBean;
    /**
     * The adapters for the "容纳人数", "设施" and "费用" grids, in that order. Each stays null until a
     * group with exactly that name and at least one label arrives.
     */
    private FiltrateMeetRoomAdapter mFiltrateMeetRoomAdapter;
    private FiltrateMeetRoomAdapter mFiltrateMeetRoomAdapter1;
    private FiltrateMeetRoomAdapter mFiltrateMeetRoomAdapter2;
    /**
     * Search beans built on confirm. Items are only appended, and the screen finishes right after
     * the list is posted.
     */
    private List<SearchValJsonBean.SearchBean> mFiltrateList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_filtrate_meet_room);
        ButterKnife.bind(this);

        // initData must run before loadContent, which hands mElementFiltrateMeetRoom to the
        // request. All three steps rely on the views bound just above.
        initData();
        initView();
        initEvent();
        loadContent();

    }

    /**
     * 获取筛选列表
     */
    private void loadContent() {
        // The loading dialog is dismissed in both the success and the error callbacks.
        showLoadingDialog();
        ListStringRequest listStringRequest = new ListStringRequest(mElementFiltrateMeetRoom,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, "筛选数据:" + response);
                        Gson gson = new Gson();
                        // Gson maps the JSON array body onto a list of groups. If the result is
                        // null or empty, the container stays empty but the dialog still closes.
                        mFiltrateMeetRoomBeanList = gson.fromJson(response, new TypeToken<List<FiltrateMeetRoomBean>>() {
                        }.getType());
                        if (null != mFiltrateMeetRoomBeanList && !mFiltrateMeetRoomBeanList.isEmpty()){
                            fillContainer(mLlContainer,mFiltrateMeetRoomBeanList);
                        }
                        dissmissLoadingDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only a toast is shown and the group list stays null. Reset then does
                // nothing, and confirm posts an empty search list.
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.error_network));
                dissmissLoadingDialog();
            }
        });

        // The request is sent asynchronously through the app-wide Volley queue, which runs the
        // callbacks later on the main thread.
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    private void initData() {
        mSearchValJsonBean = new SearchValJsonBean();
        mElementFiltrateMeetRoom = new ElementFiltrateMeetRoom();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_filtrate));
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FiltrateMeetRoomActivity.this.finish();
            }
        });
        mBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until groups have loaded there is nothing to clear.
                if (null == mFiltrateMeetRoomBeanList || mFiltrateMeetRoomBeanList.isEmpty()) {
                    return;
                }
                // Clearing works by position and needs at least three groups. It then notifies all
                // three adapters, so each of the three named grids must have been built.
                List<FiltrateMeetRoomBean.LabelBean> labelList = mFiltrateMeetRoomBeanList.get(0).getLabelList();
                for (FiltrateMeetRoomBean.LabelBean labelBean : labelList){
                    if(labelBean.isSelect()){
                        labelBean.setSelect(false);
                    }
                }
                List<FiltrateMeetRoomBean.LabelBean> labelList1 = mFiltrateMeetRoomBeanList.get(1).getLabelList();
                for (FiltrateMeetRoomBean.LabelBean labelBean : labelList1){
                    if(labelBean.isSelect()){
                        labelBean.setSelect(false);
                    }
                }
                List<FiltrateMeetRoomBean.LabelBean> labelList2 = mFiltrateMeetRoomBeanList.get(2).getLabelList();
                for (FiltrateMeetRoomBean.LabelBean labelBean : labelList2){
                    if(labelBean.isSelect()){
                        labelBean.setSelect(false);
                    }
                }
                // selectRentType and selectRentType1 still point at their last labels. Tapping
                // such a label again turns it back on through the toggle branch.
                mFiltrateMeetRoomAdapter.notifyDataSetChanged();
                mFiltrateMeetRoomAdapter1.notifyDataSetChanged();
                mFiltrateMeetRoomAdapter2.notifyDataSetChanged();

            }
        });
        mBtnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Groups are read only after they have loaded; otherwise an empty search list is
                // still posted.
                if (null != mFiltrateMeetRoomBeanList && !mFiltrateMeetRoomBeanList.isEmpty()) {
                    addSearchBean1();
                    addSearchBean2();
                    addSearchBean3();
                }

                mSearchValJsonBean.setSearchBeanList(mFiltrateList);
                LogUtils.i(TAG, "筛选:" + mSearchValJsonBean);
                StationEvent stationEvent = new StationEvent(new Date());
                stationEvent.setSearchValJsonBean(mSearchValJsonBean);
                // A sticky post stays in EventBus, so a subscriber that registers after this
                // screen closes still receives the latest filter.
                EventBus.getDefault().postSticky(stationEvent);

                FiltrateMeetRoomActivity.this.finish();
            }
        });
    }

    /**
     * Builds the search bean for group 0 as a single choice. If several labels are flagged, the
     * last flagged one in list order wins. If none is flagged, the object code stays unset and no
     * bean is added.
     */
    private void addSearchBean1() {
        SearchValJsonBean.SearchBean searchBean = new SearchValJsonBean.SearchBean();
        String type = mFiltrateMeetRoomBeanList.get(0).getType();
        searchBean.setType(type);

        List<FiltrateMeetRoomBean.LabelBean> labelList = mFiltrateMeetRoomBeanList.get(0).getLabelList();
        for (FiltrateMeetRoomBean.LabelBean labelBean : labelList) {
            if (labelBean.isSelect()) {
                searchBean.setObjectCodes(labelBean.getObjectCode());
            }
        }
        if (!TextUtils.isEmpty(searchBean.getObjectCodes())) {
            mFiltrateList.add(searchBean);
        }
    }

    /**
     * Builds the bean for group 1 as a multiple choice, joining the flagged labels' object codes
     * with commas in list order. For codes "a", "b" and "c", the loop appends "a," then "b," then
     * "c" without a comma, giving "a,b,c". With none flagged the string stays empty and no bean is
     * added.
     */
    private void addSearchBean2() {
        SearchValJsonBean.SearchBean searchBean = new SearchValJsonBean.SearchBean();
        String type = mFiltrateMeetRoomBeanList.get(1).getType();
        searchBean.setType(type);

        List<FiltrateMeetRoomBean.LabelBean> labelList = mFiltrateMeetRoomBeanList.get(1).getLabelList();
        List<String> objectCodesList = new ArrayList<>();
        for (FiltrateMeetRoomBean.LabelBean labelBean : labelList) {
            if (labelBean.isSelect()) {
                objectCodesList.add(labelBean.getObjectCode());
            }
        }
        String objectCodes = "";
        for (int i = 0;i < objectCodesList.size();i++){
            if(i == objectCodesList.size()-1){
                objectCodes = objectCodes+objectCodesList.get(objectCodesList.size()-1);
            }else {
                objectCodes = objectCodes+objectCodesList.get(i);
                objectCodes = objectCodes+",";
            }

        }
        searchBean.setObjectCodes(objectCodes);
        if (!TextUtils.isEmpty(searchBean.getObjectCodes())) {
            mFiltrateList.add(searchBean);
        }
    }

    /**
     * Uses the same single-choice handling as addSearchBean1, applied to group 2.
     */
    private void addSearchBean3() {
        SearchValJsonBean.SearchBean searchBean = new SearchValJsonBean.SearchBean();
        String type = mFiltrateMeetRoomBeanList.get(2).getType();
        searchBean.setType(type);

        List<FiltrateMeetRoomBean.LabelBean> labelList = mFiltrateMeetRoomBeanList.get(2).getLabelList();
        for (FiltrateMeetRoomBean.LabelBean labelBean : labelList) {
            if (labelBean.isSelect()) {
                searchBean.setObjectCodes(labelBean.getObjectCode());
            }
        }
        if (!TextUtils.isEmpty(searchBean.getObjectCodes())) {
            mFiltrateList.add(searchBean);
        }
    }

    /**
     * 容器填充筛选数据
     *
     * @param mLlContainer
     * @param filtrateMeetRoomBeanList
     */
    private void fillContainer(LinearLayout mLlContainer, List<FiltrateMeetRoomBean> filtrateMeetRoomBeanList) {
        // 循环添加数据
        for (int i = 0; i < filtrateMeetRoomBeanList.size(); i++) {
            // Groups with an empty label list get no row, so the screen can show fewer rows than
            // the number of groups returned.
            List<FiltrateMeetRoomBean.LabelBean> peopleNumBeanList = filtrateMeetRoomBeanList.get(i).getLabelList();
            if (!peopleNumBeanList.isEmpty()) {
                mLlContainer.addView(createOptionLinearLayout(filtrateMeetRoomBeanList.get(i).getTypeName(), peopleNumBeanList
                ), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }


    }

    /**
     * 创建单个筛选项的布局
     *
     * @param optionName
     * @param peopleNumBeanList
     */

    private View createOptionLinearLayout(String optionName, List<FiltrateMeetRoomBean.LabelBean> peopleNumBeanList) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // 要筛选的属性
        TextView tvName = new TextView(this);
        tvName.setTextColor(this.getResources().getColor(R.color.theme_black));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tvName.setText(optionName);
        tvName.setPadding(0, Utils.getDip(15, this), 0, Utils.getDip(15, this));
        linearLayout.addView(tvName, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 属性对应的数据
        RecyclerView recyclerView = new RecyclerView(this);
        // Four columns, filled top to bottom.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // The grid's behaviour is chosen by an exact match on the group name from the server. A
        // name that matches none of the three branches gets a grid with no adapter, which shows no
        // labels.
        if (optionName.equals("容纳人数")) {
            mFiltrateMeetRoomAdapter = new FiltrateMeetRoomAdapter(this);
            mFiltrateMeetRoomAdapter.setDetailFilterList(peopleNumBeanList);
            recyclerView.setAdapter(mFiltrateMeetRoomAdapter);

            // recyclerView子项点击监听器（单选）
            mFiltrateMeetRoomAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each clicked view is expected to carry its LabelBean as the tag; a click on
                    // an untagged view is ignored.
                    FiltrateMeetRoomBean.LabelBean labelBean = (FiltrateMeetRoomBean.LabelBean) v.getTag();
                    if (null != labelBean) {
                        // Tapping the remembered label flips it on or off, and tapping any other
                        // label clears the remembered one and selects the new one. For example:
                        // tap A and A is on; tap B and A goes off while B goes on; tap B and B
                        // goes off; tap B again and B is on.
                        if (selectRentType != null && labelBean == selectRentType) {
                            selectRentType.setSelect(selectRentType.isSelect() ? false : true);
                        } else {
                            if (selectRentType != null) {
                                selectRentType.setSelect(false);
                            }
                            labelBean.setSelect(true);
                            selectRentType = labelBean;
                        }
                        mFiltrateMeetRoomAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (optionName.equals("设施")) {
            mFiltrateMeetRoomAdapter1 = new FiltrateMeetRoomAdapter(this);
            mFiltrateMeetRoomAdapter1.setDetailFilterList(peopleNumBeanList);
            recyclerView.setAdapter(mFiltrateMeetRoomAdapter1);

            // recyclerView子项点击设施监听器（多选）
            mFiltrateMeetRoomAdapter1.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FiltrateMeetRoomBean.LabelBean labelBean = (FiltrateMeetRoomBean.LabelBean) v.getTag();
                    // For multiple choice, each tap flips only that label, and selectRoomConfig
                    // gains or loses it to match. The contains checks keep the list free of
                    // duplicates.
                    if (selectRoomConfig == null) {
                        selectRoomConfig = new ArrayList<>();
                    }
                    if (null != labelBean) {
                        if (labelBean.isSelect()) {
                            labelBean.setSelect(false);
                            if (selectRoomConfig.contains(labelBean)) {
                                selectRoomConfig.remove(labelBean);
                            }
                        } else {
                            labelBean.setSelect(true);
                            if (!selectRoomConfig.contains(labelBean)) {
                                selectRoomConfig.add(labelBean);
                            }
                        }
                        mFiltrateMeetRoomAdapter1.notifyDataSetChanged();
                    }
                }
            });
        } else if (optionName.equals("费用")) {
            mFiltrateMeetRoomAdapter2 = new FiltrateMeetRoomAdapter(this);
            mFiltrateMeetRoomAdapter2.setDetailFilterList(peopleNumBeanList);
            recyclerView.setAdapter(mFiltrateMeetRoomAdapter2);

            // recyclerView子项点击监听器（单选）
            mFiltrateMeetRoomAdapter2.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FiltrateMeetRoomBean.LabelBean labelBean = (FiltrateMeetRoomBean.LabelBean) v.getTag();
                    if (null != labelBean) {
                        // Uses the same single-choice toggle as the capacity grid, tracked through
                        // selectRentType1.
                        if (selectRentType1 != null && labelBean == selectRentType1) {
                            selectRentType1.setSelect(selectRentType1.isSelect() ? false : true);
                        } else {
                            if (selectRentType1 != null) {
                                selectRentType1.setSelect(false);
                            }
                            labelBean.setSelect(true);
                            selectRentType1 = labelBean;
                        }
                        mFiltrateMeetRoomAdapter2.notifyDataSetChanged();
                    }
                }
            });
        }
        // The group title sits above its grid in this vertical row.
        linearLayout.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return linearLayout;
    }
}
