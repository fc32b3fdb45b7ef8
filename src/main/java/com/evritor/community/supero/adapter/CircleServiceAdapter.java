/*
 * Binds a mixed list of community-service sections to a RecyclerView, choosing each row's layout
 * from the integer item type carried by its ServiceItemBean. The constructor maps every type to a
 * layout, and convert dispatches on that type. Section headers are filled inline, most content
 * rows go to ServiceItemHelper or to custom layout views, and forum-post rows get praise and
 * delete buttons that send Volley requests. Banner rows build an image list plus a parallel mList
 * that the banner click listener indexes by position, so clicks route to web activities or through
 * jumpService. Fragment-based navigation and forum rows need setFragmentt to have been called
 * first.
 */
package com.evritor.community.supero.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetOperatingInfo;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.PraiseOrStampElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.HomeDetailActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.supero.CircleFragment;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceAppForumPostsInfo;
import com.evritor.community.supero.data.ServiceBusinessInfo;
import com.evritor.community.supero.data.ServiceCircleActListInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.download.DeleteForumPost;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.home.view.BusinessServiceLayoutView;
import com.evritor.home.view.CircleActServiceLayoutView;
import com.ixdatec.community.office.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are chosen by ServiceItemBean.getItemType(), and convert casts each bean to the concrete
 * subclass expected for its type. A type that is bound without being registered in the constructor
 * falls to the default branch and is left unfilled.
 */
public class CircleServiceAdapter extends BaseMultiItemQuickAdapter<ServiceItemBean, BaseViewHolder> {

    /**
     * One click listener is shared by menu, message, headline, recommend, discount and forum rows
     * and by every header's "more" view. Header rows tag their "more" view with the row bean, so
     * that shared listener receives the section the tap came from.
     */
    private View.OnClickListener mListener;

    /**
     * Used by forum rows, by the news, group and shake jumps (for getActivity and startActivity),
     * and by jumpService, which also stores the pending module on it. It must be set before those
     * paths run.
     */
    private CircleFragment mFragment;

    /**
     * Injects the hosting fragment. Until it is called, mFragment is null for every path that
     * dereferences it.
     */
    public void setFragmentt(CircleFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * This takes a plain View.OnClickListener, so it overloads the base adapter's item-click
     * setter instead of replacing it. It only stores the listener, which later binds hand to child
     * views.
     */
    public void setOnItemClickListener(View.OnClickListener listener){
        this.mListener = listener;
    }

    /**
     * Types 8, 6, 21, 10 and 32 all share the same category-head layout and differ only in the
     * title convert writes. Type 13 is never registered here; getImageList uses it only to tag
     * HTML banner entries in mList.
     */
    public CircleServiceAdapter(List<ServiceItemBean> data) {
        super(data);
        addItemType(1, R.layout.layout_recycler_item_service_banner_new);
        addItemType(2, R.layout.layout_recycler_item_service_menu);
        addItemType(4, R.layout.layout_recycler_item_service_message);
        addItemType(8, R.layout.layout_recycler_item_service_category_head);
        addItemType(9, R.layout.layout_recycler_item_service_activity_new);

        addItemType(6, R.layout.layout_recycler_item_service_category_head);
        addItemType(7, R.layout.recyclerview_item_top_line_content);

        addItemType(21, R.layout.layout_recycler_item_service_category_head);
        addItemType(12, R.layout.layout_recycler_item_service_recommend_new);
        addItemType(30, R.layout.layout_recycler_item_service_blank);
        /*行政服务*/
        addItemType(10, R.layout.layout_recycler_item_service_category_head);
        addItemType(11, R.layout.layout_business_service);
        /*全推广*/
        addItemType(31, R.layout.layout_item_enterprise_spell);
        /*活动圈子*/
        addItemType(32, R.layout.layout_recycler_item_service_category_head);
        addItemType(33, R.layout.layout_circleact_service);
        /*同楼吧*/
        addItemType(34, R.layout.layout_item_enterprise_same_buliding_head);
        addItemType(35, R.layout.layout_item_enterprise_same_building_item);

    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ServiceItemBean data) {
        // The types are not in numeric order, and each case must match a type registered in the
        // constructor with a compatible layout, because the branches look up views such as
        // tv_name, tv_more or banner by id.
        switch (data.getItemType()) {
            case 1:
                initServiceBannerItemNew(baseViewHolder, data);
                break;
            case 2:
                ServiceItemHelper.initServiceMenuItem(mContext, mListener, baseViewHolder, data);
                break;
            case 4:
                ServiceItemHelper.initServiceMessageItem(mContext, mListener, baseViewHolder, data);
                break;
            case 8:
                // This header pattern repeats for types 6, 21, 10, 32 and 34. It sets the title,
                // bolds it through the TextPaint's fake-bold flag, and wires tv_more to the shared
                // listener with the header bean as its tag.
                TextView tvName = baseViewHolder.getView(R.id.tv_name);
                tvName.setText(Utils.getString(R.string.service_activity));
                TextPaint tpCmplian = tvName.getPaint();
                tpCmplian.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
                break;
            case 9:
                initServiceActivityItem(baseViewHolder, data);
                break;
            case 6:
                TextView tvNameLine = baseViewHolder.getView(R.id.tv_name);
                tvNameLine.setText(Utils.getString(R.string.new_dynamic));
                TextPaint tpCmplianLine = tvNameLine.getPaint();
                tpCmplianLine.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
                break;
            case 7:
                ServiceItemHelper.initServiceHeadlineItem(mContext, mListener, baseViewHolder, data);
                break;
            case 21:
                TextView tvServiceName = baseViewHolder.getView(R.id.tv_name);
                tvServiceName.setText(Utils.getString(R.string.service_recommend));
                TextPaint serviceCmplianLine = tvServiceName.getPaint();
                serviceCmplianLine.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
                break;
            case 12:
                ServiceItemHelper.initServiceRecommendItem(mContext, mListener, baseViewHolder, data);
                break;
            case 11:
                initServiceBusiness(mContext, mListener, baseViewHolder, data);
                break;
            case 10:
                TextView tvServiceDynamicName = baseViewHolder.getView(R.id.tv_name);
                tvServiceDynamicName.setText(Utils.getString(R.string.service_dynamic));
                TextPaint serviceDynamicCmplianLine = tvServiceDynamicName.getPaint();
                serviceDynamicCmplianLine.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
                break;
            case 31:
                ServiceItemHelper.initServiceDiscountItem(mContext, mListener, baseViewHolder, data);
                break;
            case 32:
                TextView tvServiceCircleHead = baseViewHolder.getView(R.id.tv_name);
                // This title and the one for type 34 are literal strings, while the other headers
                // read string resources through Utils.getString.
                tvServiceCircleHead.setText("活动圈子");
                TextPaint serviceCircleLine = tvServiceCircleHead.getPaint();
                serviceCircleLine.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
                break;
            case 33:
                initServiceCircleActList(mContext, mListener, baseViewHolder, data);
                break;
            case 34:
                TextView tvNameLinePost = baseViewHolder.getView(R.id.tv_name);
                tvNameLinePost.setText("同楼吧");
                TextPaint tpCmplianLinePost = tvNameLinePost.getPaint();
                tpCmplianLinePost.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
                break;
            case 35:

                // The helper fills the post row first, then this branch installs handlers on the
                // praise icons and the delete icon. Each handler casts the captured data, so a
                // type-35 bean must be a ServiceAppForumPostsInfo.AppForumPostsInfo.
                ServiceItemHelper.initServiceAppForumPostsItem(mFragment, mContext, mListener, baseViewHolder, data);
                // Both the plain and the already-praised icon call the same submit. The server
                // response, not the icon tapped, decides whether the result is a praise or a
                // cancel.
                baseViewHolder.setOnClickListener(R.id.image_app_forum_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceAppForumPostsInfo.AppForumPostsInfo appForumPostsInfo = (ServiceAppForumPostsInfo.AppForumPostsInfo) data;
                        PraiseOrStampSubmit(appForumPostsInfo, baseViewHolder);
                    }
                });

                baseViewHolder.setOnClickListener(R.id.image_app_forum_yes_success, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceAppForumPostsInfo.AppForumPostsInfo appForumPostsInfo = (ServiceAppForumPostsInfo.AppForumPostsInfo) data;
                        PraiseOrStampSubmit(appForumPostsInfo, baseViewHolder);

                    }
                });

                // Deleting asks for confirmation first. The request is sent only when the dialog
                // reports isConfirm true, and a cancel does nothing.
                baseViewHolder.setOnClickListener(R.id.image_app_forum_time_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseConfirmDialog confirmDialog = new BaseConfirmDialog(mContext);
                        confirmDialog.setConfirmTitle("提示");
                        confirmDialog.setConfirmInfo("确定要删除吗？");
                        confirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(boolean isConfirm) {
                                if (isConfirm) {
                                    ServiceAppForumPostsInfo.AppForumPostsInfo appForumPostsInfo = (ServiceAppForumPostsInfo.AppForumPostsInfo) data;
                                    DeleteFormPostSubmit(appForumPostsInfo);
                                }
                            }
                        });
                        confirmDialog.setConfirmButton("取消", "确认");
                        confirmDialog.show();
                    }
                });

                break;
            default:
                break;
        }
    }

    // 删除 动态
    public void DeleteFormPostSubmit(final ServiceAppForumPostsInfo.AppForumPostsInfo appForumPostsInfo) {
        // The request object carries the cached login token and the post's id from its BBS bean.
        // ListStringRequest is queued on the application-wide Volley queue, and the callbacks run
        // later.
        DeleteForumPost deleteForumPost = new DeleteForumPost();
        deleteForumPost.setmToken(CacheUtils.getToken());
        deleteForumPost.setObjectId(appForumPostsInfo.getBbsForumPostsReturnBean().getId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(deleteForumPost, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                // On success the exact bean instance is removed from the adapter's backing list
                // and the whole list is rebound. The response body is not inspected, so any
                // successful response counts as deleted.
                getData().remove(appForumPostsInfo);
                notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // An UnkonwStatusException with code "001" shows the server's own description, or
                // the network-error string if that description is empty. Every other error goes to
                // VolleyErrorHelper. That path casts mContext to Activity, so the adapter must be
                // created with an Activity context.
                if (volleyError instanceof UnkonwStatusException) {
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) volleyError;
                    if (unkonwStatusException.getCode().equals("001")) {
                        if (TextUtils.isEmpty(unkonwStatusException.getDescribe())) {
                            ToastUtil.shwoBottomToast(mContext, R.string.error_network);
                        } else {
                            ToastUtil.shwoBottomToast(mContext, unkonwStatusException.getDescribe());
                        }
                    } else {
                        VolleyErrorHelper.handleError(volleyError, (Activity) mContext, R.string.error_network);
                    }

                } else {
                    VolleyErrorHelper.handleError(volleyError, (Activity) mContext, R.string.error_network);
                }
            }
        }));
    }

    // 同楼吧帖子点赞
    public void PraiseOrStampSubmit(ServiceAppForumPostsInfo.AppForumPostsInfo appForumPostsInfo, final BaseViewHolder baseViewHolder) {
        // The element is final because the response callback reuses it to parse the reply.
        final PraiseOrStampElement praiseOrStampElement = new PraiseOrStampElement();
        praiseOrStampElement.setmToken(CacheUtils.getToken());
        // The flag is always true, so the request never asks for a stamp.
        praiseOrStampElement.setIsPraise(true);
        praiseOrStampElement.setObjectId(appForumPostsInfo.getBbsForumPostsReturnBean().getId());

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(praiseOrStampElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null parse result means nothing usable came back and gives the "unsupported"
                // toast. Otherwise the two setGone calls pass opposite flags, so exactly one of
                // the two praise icons stays visible.
                RetOperatingInfo.OperatingInfo operatingInfo = praiseOrStampElement.parseResponseData(response);
                if (operatingInfo != null) {
                    // Only the value "2" is taken as a new praise. Any other value is shown as a
                    // cancelled praise, and the icons are flipped the other way.
                    if (operatingInfo.getIsCancle().equals("2")) { // 成功
                        baseViewHolder.setGone(R.id.image_app_forum_yes_success, true);
                        baseViewHolder.setGone(R.id.image_app_forum_yes, false);
                        ToastUtil.shwoCenterToast(mContext, "点赞成功");
                    } else {
                        baseViewHolder.setGone(R.id.image_app_forum_yes_success, false);
                        baseViewHolder.setGone(R.id.image_app_forum_yes, true);
                        ToastUtil.shwoCenterToast(mContext, "取消点赞");
                    }
                } else {
                    ToastUtil.shwoCenterToast(mContext, "暂不支持该操作");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only an UnkonwStatusException with code "105" gives feedback. Every other
                // failure is dropped without a message.
                if (volleyError instanceof UnkonwStatusException) {
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) volleyError;
                    if (unkonwStatusException.getCode().equals("105")) {
                        ToastUtil.shwoCenterToast(mContext, "点赞失败");
                    }
                }
            }
        }));

    }

    /**
     * The banner is hidden when there are no images, and started only when there is at least one.
     * The listener is attached either way. getImageList has to run before the listener can be
     * used, because it rebuilds mList, which clicks index into.
     */
    public void initServiceBannerItemNew(BaseViewHolder baseViewHolder, ServiceItemBean data) {
        List<String> imgList = getImageList((ServiceADInfo) data);
        Banner banner = baseViewHolder.getView(R.id.banner);
        banner.setVisibility(imgList.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imgList);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        if (imgList.size() > 0) {
            banner.start();
        }
        initBannerListener(banner);
    }

    /**
     * Banner targets are kept in the same order as the images, so a banner position maps directly
     * to an entry. It is a single field, so each banner bind replaces it.
     */
    private ArrayList<ServiceItemBean> mList;

    /**
     * Builds two lists in step, and each image added to imgList gets exactly one entry in mList.
     * For example, news items of type "0" and then an HTML item give images [coverA, coverB] and
     * mList [mInfo, infoB]. A click at position 1 then finds type 13 and opens the HTML item.
     */
    public List<String> getImageList(ServiceADInfo mInfo) {
        ArrayList<String> imgList = new ArrayList<String>();
        mList = new ArrayList<ServiceItemBean>();
        if (mInfo != null) {
            // The news list is used only when isEmpty equals "1" and news is non-null. Otherwise
            // the code falls back to the single static cover, and with neither, both lists stay
            // empty.
            if ("1".equals(mInfo.getIsEmpty()) && mInfo.getNews() != null) {
                for (int i = 0; i < mInfo.getNews().size(); i++) {
                    ServiceADInfo.ServiceNewsInfo info = mInfo.getNews().get(i);
                    if (info != null) {
                        // For a type-"0" news item the container mInfo itself is added, not the
                        // news item. Its module name and codes are overwritten with fixed values,
                        // so clicking it goes through jumpAD(ServiceADInfo) and then jumpService.
                        if ("0".equals(info.getNewsType())) {
                            mInfo.setItemType(1);
                            imgList.add(info.getNewsCover());
                            mInfo.setModuleName("卓越优选");
                            mInfo.setBusCode("BSC0001");
                            mInfo.setModuleCode("M020101");
                            mInfo.setShowType("1");
                            mList.add(mInfo);
                            LogUtils.i(TAG, "卓越优选...");
                        } else {// HTML
                            // Any other news type is retagged 13 in place. initBannerListener
                            // later uses that tag to cast the entry back to ServiceNewsInfo.
                            info.setItemType(13);
                            imgList.add(info.getNewsCover());
                            mList.add(info);
                            LogUtils.i(TAG, "HTML...");
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(mInfo.getStaticCover())) { // native
                // This fallback adds exactly one image and one target, the container tagged type
                // 1.
                mInfo.setItemType(1);
                imgList.add(mInfo.getStaticCover());
                mList.add(mInfo);
                LogUtils.i(TAG, "native...");
            }
        }
        // A type-0 placeholder keeps mList non-empty. The image list is still empty in this case,
        // so the banner is hidden and no click can reach the placeholder.
        if (mList.isEmpty()) {
            mList.add(new ServiceItemBean(0));
        }
        return imgList;
    }

    /**
     * Double taps are filtered by Utils.isFastDoubleClick. A type-1 entry is treated as
     * ServiceADInfo and a type-13 entry as ServiceNewsInfo, and any other type, such as the
     * placeholder, is ignored.
     */
    private void initBannerListener(final Banner banner) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!Utils.isFastDoubleClick()) {
                    ServiceItemBean serviceItemBean = mList.get(position);
                    LogUtils.i(TAG, "banner跳转...");
                    if (serviceItemBean != null) {
                        if (serviceItemBean.getItemType() == 1) {
                            ServiceADInfo info = (ServiceADInfo) serviceItemBean;
                            jumpAD(info);
                            LogUtils.i(TAG, "跳native.......");
                        } else if (serviceItemBean.getItemType() == 13) {
                            ServiceADInfo.ServiceNewsInfo info = (ServiceADInfo.ServiceNewsInfo) serviceItemBean;
                            jumpAD(info);
                            LogUtils.i(TAG, "跳HTML.......");
                        }
                    }
                }

            }
        });
    }

    /**
     * Opens the activity detail page using mContext rather than the fragment, with the action bar
     * hidden and a URL built from the activity id.
     */
    private void jumpActivity(ServiceActivityInfo.ActivityDetailInfo info) {
        if (info != null) {
            Intent i = new Intent(mContext, HomeDetailActivity.class);
            i.putExtra("key_html_show_action_bar", false);
            i.putExtra("key_home_detail_url", HtmlUtils.getActUrl((info.getId())));
            mContext.startActivity(i);
        }
    }

    /**
     * Checks run in order and the first predicate that matches wins. Shake and lottery share one
     * web activity, and the six, seven and news kinds all open through jumpNews. A news item
     * matching none of them does nothing.
     */
    private void jumpAD(ServiceADInfo.ServiceNewsInfo info) {
        if (info != null) {
            if (info.isNews()) {
                jumpNews(info.getNewsUrl());/*资讯*/
            } else if (info.isCrazyBuy()) {
                jumpCrazyBuy(info.getNewsUrl());/*抢购*/
            } else if (info.isGroupon()) {
                jumpGroupon(info.getNewsUrl());/*团购*/
            } else if (info.isShake()) {
                jumpShakeAndLottery(info.getNewsUrl());/*摇一摇 和有奖摇一摇*/
            } else if (info.isLottery()) {
                jumpShakeAndLottery(info.getNewsUrl());/*摇一摇 和有奖摇一摇*/
            } else if (info.isSix()) {
                jumpNews(info.getNewsUrl());/*纯H5*/
            } else if (info.isSeven()) {
                jumpNews(info.getNewsUrl());/*带标题的URL*/
            } else if (info.isZero()) {
                jumpZYYX(info);/*卓越优选*/
            }
        }
    }

    /**
     * Converts the module fields that getImageList wrote onto the container into a
     * FunctionModuleInfo. This lets a native banner share jumpService's checks with the menu-style
     * navigation.
     */
    private void jumpAD(ServiceADInfo info) {
        if (info != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            functionModuleInfo.setName(info.getModuleName());
            functionModuleInfo.setBusCode(info.getBusCode());
            functionModuleInfo.setCode(info.getModuleCode());
            functionModuleInfo.setShowType(info.getShowType());
            jumpService(functionModuleInfo);
        }
    }

    /**
     * This overload is for activity banners. Positions index the list passed in, whose elements
     * must be ServiceActivityInfo.ActivityDetailInfo.
     */
    private void initBannerListener(final Banner banner, final List<ServiceItemBean> list) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ServiceActivityInfo.ActivityDetailInfo info = (ServiceActivityInfo.ActivityDetailInfo) list.get(position);
                jumpActivity(info);
            }
        });
    }


    /**
     * An empty or null URL is ignored. Otherwise HtmlUtils wraps it into a detail URL and it opens
     * without an action bar, started from the fragment.
     */
    private void jumpNews(String newsurl) {
        if (!TextUtils.isEmpty(newsurl)) {
            Intent i = new Intent(mFragment.getActivity(), HomeDetailActivity.class);
            i.putExtra("key_home_detail_url", HtmlUtils.getHomeDetailUrl(newsurl));
            i.putExtra("key_html_show_action_bar", false);
            mFragment.startActivity(i);
        }
    }

    /**
     * Unlike jumpNews, the raw URL is passed through unchanged. The group and shake jumps below
     * follow the same pattern.
     */
    private void jumpCrazyBuy(String newsurl) {
        if (newsurl != null && !newsurl.equals("")) {
            Intent i = new Intent(mFragment.getActivity(), CrazyBuyProductListWebActivity.class);
            i.putExtra("key_home_detail_url", newsurl);
            mFragment.startActivity(i);
        }
    }

    private void jumpGroupon(String newsurl) {
        if (newsurl != null && !newsurl.equals("")) {
            Intent i = new Intent(mFragment.getActivity(), GroupOnProductWebActivity.class);
            i.putExtra("key_home_detail_url", newsurl);
            mFragment.startActivity(i);
        }
    }

    private void jumpShakeAndLottery(String newsurl) {
        if (newsurl != null && !newsurl.equals("")) {
            Intent i = new Intent(mFragment.getActivity(), ShakeAndLotteryWebActivity.class);
            i.putExtra("key_home_detail_url", newsurl);
            mFragment.startActivity(i);
        }
    }

    /**
     * Builds the module descriptor from the news item's own module fields, whereas
     * jumpAD(ServiceADInfo) uses the container's fixed values.
     */
    private void jumpZYYX(ServiceADInfo.ServiceNewsInfo info) {
        if (info != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            functionModuleInfo.setName(info.getModuleName());
            functionModuleInfo.setBusCode(info.getBusCode());
            functionModuleInfo.setCode(info.getModuleCode());
            functionModuleInfo.setShowType(info.getShowType());
            jumpService(functionModuleInfo);
        }
    }

    /**
     * The checks are ordered: a forbidden module only shows a toast, and an unsupported version
     * sends the user to the market page. An ignored module jumps straight away. Anything else is
     * stored on the fragment as the pending click, and a HomeRefreshEvent tagged with TAG is
     * posted; the jump is left to whatever handles that event.
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        if (JumpUtils.isForbidden(mFragment.getActivity(), info.getIsForbidden())) {
            ToastUtil.shwoBottomToast(mFragment.getActivity(), Utils.getString(R.string.unauthorized));
        } else if (!JumpUtils.isSupportVersion(mFragment.getActivity(), info.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            JumpUtils.jumpMarketDetail(mFragment.getActivity());
        } else if (JumpUtils.isIgnore(info)) {
            JumpUtils.jumpto(mFragment, info);
        } else {
            mFragment.setClickInfo(info);
            EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
        }

    }

    /**
     * Five parallel lists are filled in the order of data.getList(), so image i, title i, address
     * i and both times i all describe the same activity. The list must be non-null, and every
     * element must be an ActivityDetailInfo.
     */
    private void initServiceActivityItem(BaseViewHolder baseViewHolder, ServiceItemBean data) {
        List<String> listImage = new ArrayList<String>();
        List<String> listName = new ArrayList<String>();
        List<String> listTimeB = new ArrayList<String>();
        List<String> listTimeE = new ArrayList<String>();
        List<String> listAddr = new ArrayList<String>();
        final List<ServiceItemBean> list = data.getList();
        for (ServiceItemBean serviceItemBean : list) {
            ServiceActivityInfo.ActivityDetailInfo itemBean = (ServiceActivityInfo.ActivityDetailInfo) serviceItemBean;
            listImage.add(itemBean.getConver());
            listName.add(itemBean.getTitle());
            listAddr.add(itemBean.getActAdd());
            listTimeB.add(itemBean.getActBtime());
            listTimeE.add(itemBean.getActEtime());
        }
        // The names, addresses and start and end times are passed with the images so the banner
        // can show them for each page. The banner starts only if there is at least one image.
        Banner banner = baseViewHolder.getView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(listImage);
        banner.setName(listName);
        banner.setAddr(listAddr);
        banner.setTimeB(listTimeB);
        banner.setTimeE(listTimeE);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        if (listImage.size() > 0) {
            banner.start();
        }
        // The same list is captured by the click listener, so a click position maps back to the
        // activity that produced that page.
        initBannerListener(banner, list);
    }

    /**
     * The row's root view is cast to BusinessServiceLayoutView, so the type-11 layout must use
     * that view as its root. The bean must be a ServiceBusinessInfo, and the view binds itself.
     */
    public static void initServiceBusiness(Context context, View.OnClickListener mListener, final BaseViewHolder baseViewHolder, ServiceItemBean data) {
        BusinessServiceLayoutView businessServiceLayoutView = (BusinessServiceLayoutView) baseViewHolder.itemView;
        ServiceBusinessInfo info = (ServiceBusinessInfo) data;
        businessServiceLayoutView.bindData(info);
    }

    /**
     * Same pattern as initServiceBusiness for type 33: the root must be a
     * CircleActServiceLayoutView, and the bean must be a ServiceCircleActListInfo.
     */
    public static void initServiceCircleActList(Context context, View.OnClickListener mListener, final BaseViewHolder baseViewHolder, ServiceItemBean data) {
        CircleActServiceLayoutView circleActServiceLayoutView = (CircleActServiceLayoutView) baseViewHolder.itemView;
        ServiceCircleActListInfo circleActListInfo = (ServiceCircleActListInfo) data;
        circleActServiceLayoutView.bindData(circleActListInfo);
    }

    /**
     * The banner hands each image entry to this loader as path, and Glide loads it into the page's
     * ImageView using the context the banner supplies.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

}
