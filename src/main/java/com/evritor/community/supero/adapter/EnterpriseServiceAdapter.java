/*
 * Binds a mixed list of service items into RecyclerView rows: an ad carousel, menu rows, a
 * featured-section header and a featured carousel. Some types have no binding and keep their
 * inflated layout as it is. convert dispatches on item type. The two carousel builders fill
 * Glide-backed banners and register click listeners that map a tapped slide back to its item. Ad
 * clicks either open a web activity chosen by the news kind or go through jumpService, which
 * checks the forbidden and version flags before opening a module or storing it on the fragment and
 * posting a refresh event. setFragmentt must be called before any banner row binds, because banner
 * binding and all navigation except feature detail dereference mFragment.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.HomeDetailActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.supero.EnterpriseServiceFragment;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseServiceAdapter extends BaseMultiItemQuickAdapter<ServiceItemBean, BaseViewHolder> {
    /**
     * Host fragment, used to start activities, keep banner references and hold pending click info.
     * It stays null until setFragmentt is called.
     */
    private EnterpriseServiceFragment mFragment;
    /**
     * Shared click handler for menu rows and the header's more button. It is handed on as-is, so
     * it may be null if setOnItemClickListener was never called.
     */
    private View.OnClickListener mListener;
    /**
     * Items behind the ad banner's slides, rebuilt on every getImageList call. Only the most
     * recently bound ad banner's items are held, and index i matches slide i of that banner.
     */
    private List<ServiceItemBean> mList;

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    public EnterpriseServiceAdapter(@Nullable List<ServiceItemBean> data) {
        super(data);
        // Types 6, 7 and 30 share the blank layout, and convert has no case for them, so their
        // rows show that layout unchanged.
        addItemType(1, R.layout.layout_recycler_item_service_banner_new);
        addItemType(2, R.layout.layout_recycler_item_service_menu);
        addItemType(22, R.layout.layout_recycler_item_service_category_head);
        addItemType(23, R.layout.layout_recycler_item_service_feature_new);
        addItemType(6, R.layout.layout_recycler_item_service_blank);
        addItemType(7, R.layout.layout_recycler_item_service_blank);
        addItemType(30, R.layout.layout_recycler_item_service_blank);
        addItemType(11, R.layout.layout_business_service);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServiceItemBean data) {
        switch (data.getItemType()) {
            case 1:
                initServiceBannerItemNew(baseViewHolder, data);
                break;

            case 2:
                ServiceItemHelper.initServiceMenuItem(mContext, mListener, baseViewHolder, data);
                break;
            case 11:
                initServiceBusiness(baseViewHolder, data);
                break;
            case 22:
                // Header row: bold title, and the more button is tagged with the bound item so
                // mListener can read which header was tapped.
                TextView tvName = baseViewHolder.getView(R.id.tv_name);
                tvName.setText(Utils.getString(R.string.service_feature));
                tvName.getPaint().setFakeBoldText(true);//加粗标题
                baseViewHolder.setOnClickListener(R.id.tv_more, mListener);
                baseViewHolder.getView(R.id.tv_more).setTag(data);
                break;
            case 23:
                initServiceFeatureItem(baseViewHolder, data);
                break;
        }
    }

    private void initServiceBusiness(BaseViewHolder baseViewHolder, ServiceItemBean data) {
    }

    public void setFragmentt(EnterpriseServiceFragment fragment) {
        this.mFragment = fragment;
    }

    //轮播banner
    public void initServiceBannerItemNew(BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // The cast assumes every type-1 item is a ServiceADInfo. The call also resets mList and
        // the item types used by the click listener.
        List<String> imageList = getImageList((ServiceADInfo) data);
        Banner banner = baseViewHolder.getView(R.id.banner);
        banner.setImageLoader(new EnterpriseServiceAdapter.GlideImageLoader());
        banner.setImages(imageList);
        //设置时间间隔
        banner.setDelayTime(3 * 1000);
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        if (imageList.size() > 0) {
            banner.start();
        }
        initBannerListener(banner);
        // The fragment keeps this banner reference, so it needs the same fragment that
        // setFragmentt supplied.
        mFragment.setBanner(banner);
    }

    /**
     * When isEmpty is "1" and news exist, each non-null news entry is retyped 13 and contributes
     * its cover. Otherwise the static cover alone is used, retyped 1, if it is non-empty. Example:
     * news [a, null, b] gives two cover URLs and mList [a, b]; the null entry is skipped in both
     * lists, so slide positions stay aligned.
     */
    public List<String> getImageList(ServiceADInfo mInfo) {
        List<String> imgs = new ArrayList<>();
        mList = new ArrayList<>();
        if (null != mInfo) {
            if ("1".equals(mInfo.getIsEmpty()) && mInfo.getNews() != null) {
                for (int i = 0; i < mInfo.getNews().size(); i++) {
                    ServiceADInfo.ServiceNewsInfo newsInfo = mInfo.getNews().get(i);
                    if (newsInfo != null) {
                        newsInfo.setItemType(13);
                        imgs.add(newsInfo.getNewsCover());
                        mList.add(newsInfo);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mInfo.getStaticCover())) {
                    mInfo.setItemType(1);
                    imgs.add(mInfo.getStaticCover());
                    mList.add(mInfo);
                }
            }
        }
        // If nothing was added, a type-0 placeholder keeps mList non-empty. The returned image
        // list is still empty, so the banner is not started, and a type-0 item matches neither
        // branch of the click listener.
        if (mList.isEmpty()) {
            mList.add(new ServiceItemBean(0));
        }
        return imgs;
    }

    private void initBannerListener(Banner banner) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mList, which was built in the same order as the image list, so
                // slide i resolves to item i.
                ServiceItemBean item = mList.get(position);
                if (item != null) {
                    if (item.getItemType() == 1) {
                        ServiceADInfo info = (ServiceADInfo) item;
                        jumpAD(info);
                    } else if (item.getItemType() == 13) {
                        ServiceADInfo.ServiceNewsInfo info = (ServiceADInfo.ServiceNewsInfo) item;
                        jumpAD(info);
                    }
                }
            }
        });
    }

    /**
     * Copies the ad's module name, codes and show type into a new FunctionModuleInfo. Fields not
     * copied here, such as the forbidden flag and Android version that jumpService reads, stay as
     * a freshly built info leaves them.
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
     * Kinds are tested in order and the first match wins. News, six and seven kinds open the
     * detail page; shake and lottery share one activity; zero goes through module navigation; any
     * other kind does nothing.
     */
    private void jumpAD(ServiceADInfo.ServiceNewsInfo info) {
        if (info != null) {
            if (info.isNews()) {
                jumpNews(info.getNewsUrl());
            } else if (info.isCrazyBuy()) {
                jumpCrazyBuy(info.getNewsUrl());
            } else if (info.isGroupon()) {
                jumpGroupon(info.getNewsUrl());
            } else if (info.isShake()) {
                jumpShakeAndLottery(info.getNewsUrl());
            } else if (info.isLottery()) {
                jumpShakeAndLottery(info.getNewsUrl());
            } else if (info.isSix()) {
                jumpNews(info.getNewsUrl());
            } else if (info.isSeven()) {
                jumpNews(info.getNewsUrl());
            } else if (info.isZero()) {
                jumpZYYX(info);
            }
        }
    }

    /**
     * The URL is rewritten by HtmlUtils.getHomeDetailUrl and the action bar is hidden. A null or
     * empty URL opens nothing.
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
     * Unlike jumpNews, the URL is passed unchanged and no action-bar flag is set. The same holds
     * for the groupon and shake/lottery jumps below.
     */
    private void jumpCrazyBuy(String url) {
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), CrazyBuyProductListWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

    private void jumpGroupon(String url) {
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), GroupOnProductWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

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
     * The checks run in order and each one can stop the jump. A forbidden module only shows a
     * toast. An unsupported version sends the user to the market detail page. Entries marked
     * ignorable open at once. Anything else is stored on the fragment before the refresh event is
     * posted, so the info is already in place when the event is handled.
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        //是否禁用
        if (JumpUtils.isForbidden(mFragment.getActivity(), info.getIsForbidden())) {
            ToastUtil.shwoBottomToast(mFragment.getActivity(), Utils.getString(R.string.unauthorized));
            return;
        }
        //判断当前版本是否支持
        if (!JumpUtils.isSupportVersion(mFragment.getActivity(), info.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            JumpUtils.jumpMarketDetail(mFragment.getActivity());
            return;
        }
        //可直接跳转的入口
        if (JumpUtils.isIgnore(info)) {
            JumpUtils.jumpto(mFragment, info);
            return;
        } else {
            //先获取最新状态再跳转
            mFragment.setClickInfo(info);
            EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
        }
    }

    /**
     * Each child must be a FirmFeatureInfo, and data.getList() must be non-null, or the for-each
     * throws. Photos are added in list order, so slide i maps to list item i.
     */
    private void initServiceFeatureItem(BaseViewHolder baseViewHolder, ServiceItemBean data) {
        List<String> imgs = new ArrayList<>();
        List<ServiceItemBean> list = data.getList();
        for (ServiceItemBean itemBean : list) {
            ServiceFeatureInfo.FirmFeatureInfo featureInfo = (ServiceFeatureInfo.FirmFeatureInfo) itemBean;
            imgs.add(featureInfo.getPhoto());
        }

        Banner banner = baseViewHolder.getView(R.id.banner);
        banner.setImageLoader(new EnterpriseServiceAdapter.GlideImageLoader());
        banner.setImages(imgs);
        //设置时间间隔
        banner.setDelayTime(3 * 1000);
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        if (imgs.size() > 0) {
            banner.start();
        }
        // The list is captured per banner, so unlike the ad banner, each feature banner resolves
        // clicks against its own items.
        initBannerListener(banner, list);
        mFragment.setBannerFeature(banner);
    }

    private void initBannerListener(Banner banner, final List<ServiceItemBean> list) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ServiceFeatureInfo.FirmFeatureInfo info = (ServiceFeatureInfo.FirmFeatureInfo) list.get(position);
                jumpFeatureDetail(info.getId());
            }
        });
    }

    /**
     * Uses the adapter's mContext rather than the fragment, so this jump works without
     * setFragmentt. An empty or null id opens nothing.
     */
    private void jumpFeatureDetail(String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(mContext, HtmlActivity.class);
            intent.putExtra("key_home_detail_url", HtmlUtils.getFeatureDetailUrl(id));
            intent.putExtra("key_html_show_action_bar", false);
            mContext.startActivity(intent);
        }
    }

    /**
     * Banner预览图加载
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path is handed straight to Glide; both banners here supply String URLs.
            Glide.with(context).load(path).into(imageView);
        }
    }
}
