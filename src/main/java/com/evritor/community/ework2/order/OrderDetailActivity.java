/*
 * Shows the details of one booking. The id and type extras from OrderActivity are read, the
 * loading view is shown, and the details are requested through HouseBookDetailElement. A non-null
 * info object reveals the container and fills a title and a multi-line description chosen by type.
 * Errors, parse exceptions and null info all leave the state view showing a failure, and tapping
 * it retries unless a load is already running.
 */
package com.evritor.community.ework2.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.ework2.data.HouseBookDetailBean;
import com.evritor.community.ework2.download.HouseBookDetailElement;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

/**
 * 预约详情
 * */
public class OrderDetailActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    private HouseBookDetailElement mHouseBookDetailElement;
    private HouseBookDetailBean houseBookDetailBean;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * mId is the only value sent to the server. mType only selects the title and the description
     * layout.
     */
    private String mId;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        initData();
        initView();
        initEvent();
        // The container stays hidden until a response with details arrives.
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mUiContainer);
        loadBookingDetail();

    }

    private void initData() {
        mId = getIntent().getStringExtra("key_house_id");
        mType = getIntent().getStringExtra("key_house_type");
        mHouseBookDetailElement=new HouseBookDetailElement();

    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("预约详情");
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();

    }
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // A retry is ignored while a request is still loading.
        if(!mLoadStateView.isLoading()) {
            loadBookingDetail();
        }
    }

    private void initEvent() {


    }
    private void loadBookingDetail(){
        mLoadStateView.loading();
        // The element is reused, so each retry resends the same id; the id is null if the extra
        // was missing.
        mHouseBookDetailElement.setParams(mId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHouseBookDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    mHouseBookDetailElement.parseResponseData(s);
                    // A null info object takes the same failure path as an exception.
                    houseBookDetailBean = mHouseBookDetailElement.getRet().getInfo();
                    if(houseBookDetailBean!=null) {
                        ViewUtil.gone(mLoadStateView);
                        ViewUtil.visiable(mUiContainer);
                        setView();

                    } else {
                        mLoadStateView.loadDataFail();
                    }

                } catch (Exception e){
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLoadStateView.loadDataFail();
            }
        }));

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Asks the app queue to cancel requests registered under this element.
        MyApplication.getInstance().cancelPendingRequests(mHouseBookDetailElement);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void setView(){
         if(houseBookDetailBean!=null){
             // Type "3" gets a title, but getDesc appends nothing for it, so its description is
             // empty.
             tv_name.setText(getTitle(mType));
             tv_desc.setText(getDesc());

         }

    }
    private String getDesc(){
        StringBuilder stringBuilder=new StringBuilder();
        //详情内容
        /**
         * 场地预约详情：场地名称、场地地址、使用时间、场地用途、申请时间
         * 铺位预约详情：铺位名称、铺位地址、租期、用途、申请时间
         * */
        if("4".equals(mType)){
            // Only the address is replaced by an empty string when null; other values go straight
            // to StringBuilder, which writes null as the text "null".
            stringBuilder.append("场地名称：").append(houseBookDetailBean.getHouseName()).append("\n");
            stringBuilder.append("场地地址：").append(houseBookDetailBean.getHouseAddr()==null?"":houseBookDetailBean.getHouseAddr()).append("\n");
            stringBuilder.append("使用时间：").append(getUseTime(houseBookDetailBean.getStartTime(),houseBookDetailBean.getEndTime())).append("\n");
            stringBuilder.append("场地用途：").append(houseBookDetailBean.getUseFor()).append("\n");
            stringBuilder.append("申请时间：").append(Utils.formatTime(houseBookDetailBean.getCreateTime()));

        } else if ("5".equals(mType)){
            // Type "5" swaps the usage time for the lease term; any other type yields an empty
            // description.
            stringBuilder.append("铺位名称：").append(houseBookDetailBean.getHouseName()).append("\n");
            stringBuilder.append("铺位地址：").append(houseBookDetailBean.getHouseAddr()==null?"":houseBookDetailBean.getHouseAddr()).append("\n");
            stringBuilder.append("租期：").append(houseBookDetailBean.getLeaseTerm()).append("\n");
            stringBuilder.append("用途：").append(houseBookDetailBean.getUseFor()).append("\n");
            stringBuilder.append("申请时间：").append(Utils.formatTime(houseBookDetailBean.getCreateTime()));
        }
        return stringBuilder.toString();
    }

    private String getUseTime(String start,String end){
          String itemTime="";
          // Returns an empty string when either value is null or is not a whole number.
          if(start!=null&&end!=null){
              try {
                  long offLong=Long.parseLong(end)-Long.parseLong(start);

                  // The threshold is 86,400,000 ms, one day. Example: start 0 and end 3,600,000
                  // give an offset of 3,600,000, which is not greater, so the end is formatted
                  // with formatHMTime. A span of exactly one day also takes this short form
                  // because the comparison is strict.
                  if(offLong>24*3600*1000){
                      itemTime=Utils.formatTime(start)+"-"+Utils.formatTime(end);
                  } else {
                      itemTime=Utils.formatTime(start)+"-"+Utils.formatHMTime(end);
                  }

              } catch (NumberFormatException e) {
                  e.printStackTrace();
              }
          }
          return itemTime;

      }

    public String getTitle(String type){

        String title="";
        // Types other than "3", "4" and "5" get an empty title.
        if("3".equals(type)){
            title="工位预订";
        } else if ("4".equals(type)){
            title="场地预订";
        } else if("5".equals(type)){
            title="铺位预订";
        }
        return title;
    }

}
