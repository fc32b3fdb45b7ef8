/*
 * Binds a multi-type service home list in a RecyclerView. The constructor maps each integer item
 * type to a layout, and convert dispatches on the bean's type to fill the search bar, the top
 * banner, section headers and content rows, handing several row types to ServiceItemHelper with
 * the shared click listener. The top banner's image list is built by getImageList, which also
 * rebuilds mList, the index-aligned list of click targets that the banner listener reads at tap
 * time. Banner taps go through the jumpAD overloads either to a per-kind web activity or to
 * jumpService, and both paths use mFragment, so setFragmentt must be called before the banner can
 * be clicked.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.HomeDetailActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.search.CompanyOrBuildingSearchActivity;
import com.evritor.community.search.CompanySearchActivity;
import com.evritor.community.supero.PersonalServiceFragment;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceBusinessInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.home.view.BusinessServiceLayoutView;
import com.ixdatec.community.office.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PersonalServiceAdapter extends BaseMultiItemQuickAdapter<ServiceItemBean, BaseViewHolder> {


    /**
     * Shared listener handed to header "more" views and to the helper-bound rows; until
     * setOnItemClickListener is called it is null, so those views are bound with no click
     * handling.
     */
    private View.OnClickListener mListener;

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Type keys must match each bean's getItemType(). Types 6, 8, 10 and 21 reuse one header
     * layout and differ only in the title text that convert sets. Types 3, 5 and 30 have no case
     * in convert, so their layouts show exactly as inflated.
     */
    public PersonalServiceAdapter(List<ServiceItemBean> data) {
        super(data);
        addItemType(-1,R.layout.search_top_view);//搜索栏
        addItemType(1, R.layout.layout_recycler_item_service_banner_new);//头部广告

        addItemType(2, R.layout.layout_recycler_item_service_menu);//行业应用服务内容
        addItemType(3, R.layout.layout_recycler_item_menu_blank);//行业应用服务空白块

        addItemType(4, R.layout.layout_recycler_item_service_message);//热力话题内容导航布局
        addItemType(5, R.layout.layout_recycler_item_message_blank);//热力话题空白块

        addItemType(8, R.layout.layout_recycler_item_service_category_head);//服务活动头
        addItemType(9, R.layout.layout_recycler_item_service_activity_new);//能量活动内容

        addItemType(6, R.layout.layout_recycler_item_service_category_head);//头条标题
        addItemType(7, R.layout.recyclerview_item_top_line_content);//头条内容

        addItemType(21, R.layout.layout_recycler_item_service_category_head);//推荐标题
        addItemType(12, R.layout.layout_recycler_item_service_recommend_new);//推荐内容

        addItemType(30, R.layout.layout_recycler_item_service_blank);//空白条

        addItemType(10, R.layout.layout_recycler_item_service_category_head);//云管家服务
        addItemType(11, R.layout.layout_business_service);//云管家服务

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // Any type without a case here, such as the blank spacers, falls to default and is left
        // unbound.
        switch (data.getItemType()) {
            case -1: {
                TextView btn_search = (TextView) baseViewHolder.getView(R.id.search_top_view_title);
                if (btn_search != null) {
                    btn_search.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // A tap rejected by Utils.isFastDoubleClick is dropped, so a quick
                            // double tap cannot open the search screen twice.
                            if (!Utils.isFastDoubleClick()) {
                                // A configuration flag picks the search screen: combined
                                // building-and-company search when enabled, company-only search
                                // otherwise.
                                if (ConfigUtils.isBuildingSearchEnabled()) {
                                    // 启动搜索楼盘/企业
                                    Intent intent = new Intent(mContext, CompanyOrBuildingSearchActivity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    // 启动搜索企业
                                    Intent intent = new Intent(mContext, CompanySearchActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                }
            }
            break;
            case 1: {//头部广告
                initServiceBannerItemNew(baseViewHolder, data);
            }
            break;
            case 2: {//行业应用的服务内容
                ServiceItemHelper.initServiceMenuItem(mContext, mListener, baseViewHolder, data);
            }
            break;
            case 4://服务热点话题内容
                ServiceItemHelper.initServiceMessageItem(mContext, mListener, baseViewHolder, data);
                break;
            case 8: {//服务活动头
                // Section header pattern, repeated for types 6, 10 and 21: set the title, make it
                // bold through the paint's fake-bold flag, and tag the "more" view with the bean
                // so the shared listener can tell which section was tapped.
                TextView tvName = (TextView) baseViewHolder.getView(R.id.tv_name);
                tvName.setText(Utils.getString(R.string.service_activity));
                TextPaint tpCmplian = tvName.getPaint();
                tpCmplian.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
            }
            break;
            case 9://服务活动内容
                initServiceActivityItem(baseViewHolder, data);
                break;
            case 6: {//服务头条头
                TextView tvNameLine = (TextView) baseViewHolder.getView(R.id.tv_name);
                tvNameLine.setText(Utils.getString(R.string.new_dynamic));
                TextPaint tpCmplianLine = tvNameLine.getPaint();
                tpCmplianLine.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
            }
            break;
            case 7://服务头条内容
                ServiceItemHelper.initServiceHeadlineItem(mContext, mListener, baseViewHolder, data);
                break;
            case 21: {//推荐服务标题
                TextView tvName = (TextView) baseViewHolder.getView(R.id.tv_name);
                tvName.setText(Utils.getString(R.string.service_recommend));
                TextPaint tpCmplian = tvName.getPaint();
                tpCmplian.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
            }
            break;
            case 12://服务推荐内容
                ServiceItemHelper.initServiceRecommendItem(mContext, mListener, baseViewHolder, data);
                break;
            case 10: {//服务云管家标题
                TextView tvService = (TextView) baseViewHolder.getView(R.id.tv_name);
                tvService.setText(Utils.getString(R.string.service_dynamic));
                TextPaint serviceCmplianLine = tvService.getPaint();
                serviceCmplianLine.setFakeBoldText(true);
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
            }
            break;
            case 11://服务云管家内容
                initServiceBusiness(mContext, mListener, baseViewHolder, data);
                break;
            default:
                break;
        }
    }

    /**
     * 云管家列表
     *
     * @param context
     * @param listener
     * @param baseViewHolder
     * @param data
     */
    public static void initServiceBusiness(Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // The whole item view is cast, so the type-11 layout's root must be a
        // BusinessServiceLayoutView, and the bean must be a ServiceBusinessInfo or the cast throws
        // ClassCastException.
        BusinessServiceLayoutView view = (BusinessServiceLayoutView) baseViewHolder.itemView;
        ServiceBusinessInfo info = (ServiceBusinessInfo) data;
        view.bindData(info);
    }

    /**
     * Host fragment used to start activities and to hold a pending module click; the jump methods
     * dereference it without a null check.
     */
    private PersonalServiceFragment mFragment;

    public void setFragmentt(PersonalServiceFragment fragment) {
        mFragment = fragment;
    }

    /**
     * 轮播
     */
    public void initServiceBannerItemNew(BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // getImageList also replaces mList, so positions in this image list line up with the click
        // targets the banner listener looks up.
        List<String> images = getImageList((ServiceADInfo) data);
        Banner banner = baseViewHolder.getView(R.id.banner);
        // With no images the banner is hidden and never started, so it does not rotate an empty
        // list.
        banner.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        if (images.size() > 0) {
            banner.start();
        }

        // The listener reads mList when tapped, not now, so it acts on whichever list getImageList
        // built most recently.
        initBannerListener(banner);
    }

    /**
     * Banner click targets, index-aligned with the image list getImageList returns; replaced with
     * a new list on every call.
     */
    private List<ServiceItemBean> mList;

    /**
     * Uses the news list when isEmpty is "1" and news is non-null, otherwise the static cover when
     * it is non-empty. A null news entry adds nothing to either list, so indices stay aligned. For
     * example, news entries of types "0", "2", "0" yield three covers and mList [mInfo, second
     * news, mInfo]. If nothing was added, mList gets a type-0 placeholder, which the click
     * listener ignores because it handles only types 1 and 13.
     */
    public List<String> getImageList(ServiceADInfo mInfo) {
        List<String> imgs = new ArrayList<>();
        mList = new ArrayList<>();

        if (mInfo != null) {

            if ("1".equals(mInfo.getIsEmpty()) && mInfo.getNews() != null) {
                for (int i = 0; i < mInfo.getNews().size(); i++) {
                    ServiceADInfo.ServiceNewsInfo newsInfo = (ServiceADInfo.ServiceNewsInfo) mInfo.getNews().get(i);
                    if (newsInfo != null) {
                        // A news type of "0" does not add the news entry. Instead it rewrites the
                        // shared ServiceADInfo into a type-1 item with fixed module name and codes
                        // and adds that same object. As a result, every such cover navigates
                        // identically through jumpAD(ServiceADInfo).
                        if ("0".equals(newsInfo.getNewsType())) {//原生
                            mInfo.setItemType(1);
                            imgs.add(newsInfo.getNewsCover());
                            mInfo.setModuleName("卓越优选");
                            mInfo.setBusCode("BSC0001");
                            mInfo.setModuleCode("M020101");
                            mInfo.setShowType("1");
                            mList.add(mInfo);
                            LogUtils.i(TAG, "卓越优选...");
                        } else {//HTML
                            // Every other news type is retagged 13, so the click listener casts it
                            // to ServiceNewsInfo and sends it to the URL-based jumpAD overload.
                            newsInfo.setItemType(13);
                            imgs.add(newsInfo.getNewsCover());
                            mList.add(newsInfo);
                            LogUtils.i(TAG, "HTML...");
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(mInfo.getStaticCover())) {
                // Static-cover mode yields at most one image, whose target is the ServiceADInfo
                // itself as a type-1 item.
                mInfo.setItemType(1);
                imgs.add(mInfo.getStaticCover());
                mList.add(mInfo);
                LogUtils.i(TAG, "native...");
            }
        }

        if (mList.isEmpty()) {
            mList.add(new ServiceItemBean(0));
        }

        return imgs;
    }

    /**
     * Loads the top banner images center-cropped with all corners rounded at radius 20,
     * placeholder and error drawables set, memory cache skipped and disk caching on.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            MultiTransformation multiLeft = new MultiTransformation<>(
                    new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL));
            Glide.with(context).load(path).skipMemoryCache(true).placeholder(R.drawable.pic_smallpicplaceholder_home)
                    .error(R.drawable.pic_smallpicplaceholder_home)
                    .bitmapTransform(multiLeft)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * Copies the module name, bus code, module code and show type, which getImageList set for
     * native covers, into a FunctionModuleInfo and routes it through jumpService.
     */
    private void jumpAD(ServiceADInfo info) {
        if (info != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            moduleInfo.setName(info.getModuleName());
            moduleInfo.setBusCode(info.getBusCode());
            moduleInfo.setCode(info.getModuleCode());
            moduleInfo.setShowType(info.getShowType());
            jumpService(moduleInfo);

        }
    }

    /**
     * The predicates are checked in order and the first match wins. isNews, isSix and isSeven all
     * open the news detail page; shake and lottery share one screen; isZero goes through module
     * navigation. An entry matching none of them does nothing.
     */
    private void jumpAD(ServiceADInfo.ServiceNewsInfo info) {
        if (info != null) {
            if (info.isNews()) {//资讯
                jumpNews(info.getNewsUrl());
            } else if (info.isCrazyBuy()) {//疯狂抢购
                jumpCrazyBuy(info.getNewsUrl());
            } else if (info.isGroupon()) {//团购
                jumpGroupon(info.getNewsUrl());
            } else if (info.isShake()) {//摇一摇
                jumpShakeAndLottery(info.getNewsUrl());
            } else if (info.isLottery()) {//抽奖
                jumpShakeAndLottery(info.getNewsUrl());
            } else if (info.isSix()) {//活动
                jumpNews(info.getNewsUrl());
            } else if (info.isSeven()) {//万代广场资讯
                jumpNews(info.getNewsUrl());
            } else if (info.isZero()) {//卓越优选
                jumpZYYX(info);
            }
        }
    }

    /**
     * 跳资讯
     */
    private void jumpNews(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(mFragment.getActivity(), HomeDetailActivity.class);
            intent.putExtra("key_home_detail_url", HtmlUtils.getHomeDetailUrl(url));
            intent.putExtra("key_html_show_action_bar", false);
            mFragment.startActivity(intent);
        }
    }

    /**
     * 跳疯狂抢购
     */
    private void jumpCrazyBuy(String url) {
        // Unlike jumpNews, this method and the next two pass the raw URL to the web activity with
        // no HtmlUtils conversion.
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), CrazyBuyProductListWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

    /**
     * 跳转团购
     */
    private void jumpGroupon(String url) {
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), GroupOnProductWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

    /**
     * 跳摇一摇
     */
    private void jumpShakeAndLottery(String url) {
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), ShakeAndLotteryWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

    private void jumpZYYX(ServiceADInfo.ServiceNewsInfo info) {
        if (info != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            moduleInfo.setName(info.getModuleName());
            moduleInfo.setBusCode(info.getBusCode());
            moduleInfo.setCode(info.getModuleCode());
            moduleInfo.setShowType(info.getShowType());
            jumpService(moduleInfo);
        }
    }

    /**
     * Checks run in order. A forbidden module shows an unauthorized toast. An unsupported Android
     * version is logged and opens the market detail page. Otherwise, a module that
     * JumpUtils.isIgnore accepts is opened directly; any other module is stored on the fragment
     * and a HomeRefreshEvent asking for the latest status is posted instead of navigating here.
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        if (JumpUtils.isForbidden(mFragment.getActivity(), info.getIsForbidden())) {
            ToastUtil.shwoBottomToast(mFragment.getActivity(), Utils.getString(R.string.unauthorized));

        } else if (!JumpUtils.isSupportVersion(mFragment.getActivity(), info.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            JumpUtils.jumpMarketDetail(mFragment.getActivity());
        } else {
            if (JumpUtils.isIgnore(info)) {
                JumpUtils.jumpto(mFragment, info);
            } else {
                mFragment.setClickInfo(info);
                EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
            }
        }
    }

    /**
     * Flattens the child beans from data.getList() into five parallel lists, so index i in each
     * list describes the same activity. Every child must be an ActivityDetailInfo or the cast
     * throws.
     */
    private void initServiceActivityItem(BaseViewHolder baseViewHolder, ServiceItemBean data) {
        List<String> images = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> timesB = new ArrayList<>();
        List<String> timesE = new ArrayList<>();
        List<String> addrs = new ArrayList<>();
        List<ServiceItemBean> list = data.getList();

        for (ServiceItemBean serviceItemBean : list) {
            ServiceActivityInfo.ActivityDetailInfo itemBean = (ServiceActivityInfo.ActivityDetailInfo) serviceItemBean;
            images.add(itemBean.getConver());
            names.add(itemBean.getTitle());
            addrs.add(itemBean.getActAdd());
            timesB.add(itemBean.getActBtime());
            timesE.add(itemBean.getActEtime());
        }

        Banner banner = baseViewHolder.getView(R.id.banner);
        banner.setImageLoader(new GlideRoundImageLoader());
        banner.setImages(images);
        banner.setName(names);
        banner.setAddr(addrs);
        banner.setTimeB(timesB);
        banner.setTimeE(timesE);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        if (images.size() > 0) {
            banner.start();
        }

        // The listener captures this list, so a banner position maps back to the same child whose
        // image was shown at that index.
        initBannerListener(banner, list);
    }


    private void initBannerListener(Banner banner, List<ServiceItemBean> list) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ServiceActivityInfo.ActivityDetailInfo activityDetailInfo = (ServiceActivityInfo.ActivityDetailInfo) list.get(position);
                jumpActivity(activityDetailInfo);
            }
        });

    }

    /**
     * Only the first of two quick taps is handled. Type 1 targets take the module route and type
     * 13 targets take the URL route; the type-0 placeholder matches neither and is ignored.
     */
    private void initBannerListener(Banner banner) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!Utils.isFastDoubleClick()) {

                    ServiceItemBean item = mList.get(position);
                    LogUtils.i(TAG, "banner跳转...");

                    if (item != null) {
                        if (item.getItemType() == 1) {//native
                            ServiceADInfo info = (ServiceADInfo) item;
                            jumpAD(info);
                            LogUtils.i(TAG, "跳native.......");
                        } else if (item.getItemType() == 13) {//HTML
                            ServiceADInfo.ServiceNewsInfo info = (ServiceADInfo.ServiceNewsInfo) item;
                            jumpAD(info);
                            LogUtils.i(TAG, "跳HTML.......");
                        }

                    }
                }
            }
        });

    }

    /**
     * Builds the page URL from the activity id through HtmlUtils.getActUrl and starts it from
     * mContext rather than from mFragment.
     */
    private void jumpActivity(ServiceActivityInfo.ActivityDetailInfo info) {
        if (info != null) {
            Intent intent = new Intent(mContext, HomeDetailActivity.class);
            intent.putExtra("key_html_show_action_bar", false);
            intent.putExtra("key_home_detail_url", HtmlUtils.getActUrl(info.getId()));
            mContext.startActivity(intent);
        }
    }

    /**
     * Same loading setup as GlideImageLoader, but only the top corners are rounded, for the
     * activity card banner.
     */
    public class GlideRoundImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            MultiTransformation multiLeft = new MultiTransformation<>(
                    new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.TOP));
            Glide.with(context).load(path).skipMemoryCache(true).placeholder(R.drawable.pic_smallpicplaceholder_home)
                    .error(R.drawable.pic_smallpicplaceholder_home)
                    .bitmapTransform(multiLeft)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }
}
