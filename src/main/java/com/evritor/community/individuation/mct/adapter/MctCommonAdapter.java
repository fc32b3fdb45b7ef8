/*
 * Binds a multi-type RecyclerView list of service items: convert picks the binding by item type,
 * using one layout registered per type in the constructor. The banner item shows its notice image
 * in a Banner, stores that notice in mList and hands the Banner to the fragment. A click on a
 * slide looks up mList by slide position to open notice details. Function tiles carry their item
 * as a view tag and share one external click listener. The private jump methods turn banner or
 * news data into activity starts, or route a service module through jumpService. setFragment must
 * be called before any banner item is bound, because both the banner binding and every jump use
 * mFragment.
 */
package com.evritor.community.individuation.mct.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetNotice;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.HomeDetailActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.individuation.mct.MctServiceFragment;
import com.evritor.community.individuation.mct.MctUtils;
import com.evritor.community.individuation.mct.data.MctBannerInfo;
import com.evritor.community.individuation.mct.data.MctFunctionModuleInfo;
import com.evritor.community.individuation.mct.data.RcyCommonItemBean;
import com.evritor.community.individuation.mct.data.SecondLevelTitleBean;
import com.evritor.community.notice.NoticeDetailsActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.AutoScaleTextView;
import com.ixdatec.community.office.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MctCommonAdapter extends BaseMultiItemQuickAdapter<RcyCommonItemBean, BaseViewHolder> {
    /**
     * Supplies the activity for intents, receives the bound Banner and stores click info for
     * deferred service jumps.
     */
    private MctServiceFragment mFragment;
    /**
     * Holds the items behind the banner slides in slide order, so the click listener can map a
     * slide position to its item.
     */
    private List<RcyCommonItemBean> mList = new ArrayList<>();
    /**
     * One listener instance is shared by every function tile; it tells tiles apart through the
     * item stored in the view tag.
     */
    private View.OnClickListener mOnClickListener;

    public MctCommonAdapter(List<RcyCommonItemBean> data) {
        super(data);
        addItemType(RcyCommonItemBean.ITEM_TYPE_BANNER, R.layout.layout_recycler_item_service_banner_new);
        addItemType(RcyCommonItemBean.ITEM_TYPE_FUNCTION_MODULE, R.layout.item_image_span_size_one);//服务小图标one次
        addItemType(RcyCommonItemBean.ITEM_TYPE_SECOND_LEVEL_TITLE, R.layout.item_text_span_size_four);//每个模块头标题four次
        addItemType(RcyCommonItemBean.ITEM_TYPE_BLANK, R.layout.layout_recycler_item_service_blank);//空格占位
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RcyCommonItemBean item) {
        // ITEM_TYPE_BLANK has no case, so its blank layout is inflated and shown with nothing
        // bound to it.
        switch (item.getItemType()) {
            case RcyCommonItemBean.ITEM_TYPE_BANNER:
                initServiceBannerItemNew(helper, item);
                break;
            case RcyCommonItemBean.ITEM_TYPE_FUNCTION_MODULE:
                // Items of this type are cast to MctFunctionModuleInfo; an item of another class
                // would throw ClassCastException here.
                final MctFunctionModuleInfo info = (MctFunctionModuleInfo) item;
                AutoScaleTextView tvContent = (AutoScaleTextView) helper.getView(R.id.tv_service_item);
                // Names that contain this fixed phrase get the smaller 12 size instead of 14.
                if (info.getName().contains("实景看房")){
                    tvContent.setTextSize(12);
                }else {
                    tvContent.setTextSize(14);
                }
                tvContent.setText(info.getName());
                Glide.with(mContext) // 加载 全路径
                        .load(info.getImg())
                        .crossFade() //渐变
                        .placeholder(R.drawable.pic_smallpicplaceholder)
                        .error(R.drawable.pic_smallpicplaceholder)
                        .into((ImageView) helper.getView(R.id.iv_service_item));
                // The tag lets the shared mOnClickListener read back the item of the tile that was
                // tapped.
                helper.getView(R.id.ll_serviceItem).setTag(item);
                helper.getView(R.id.ll_serviceItem).setOnClickListener(mOnClickListener);
                break;
            case RcyCommonItemBean.ITEM_TYPE_SECOND_LEVEL_TITLE:
                TextView tv_service_title = (TextView) helper.getView(R.id.tv_service_title);
                MctUtils.intTextBold(tv_service_title);
                SecondLevelTitleBean second = (SecondLevelTitleBean) item;
                tv_service_title.setText(second.getTitle());
                break;
        }
    }

    public void setFragment(MctServiceFragment fragment) {
        mFragment = fragment;
    }

    public void initServiceBannerItemNew(BaseViewHolder helper, final RcyCommonItemBean item) {
        List<String> imgs = new ArrayList<>();
        // The banner item must be a RetNotice.NoticeInfo, which is what the cast below assumes.
        RetNotice.NoticeInfo mInfo = (RetNotice.NoticeInfo) item;
        // mList is reset on every bind, so it holds only the notice of the banner just bound.
        mList.clear();
        mList.add(mInfo);
        // Exactly one image is added, so the banner has one slide and index 0 of mList matches it.
        imgs.add(mInfo.getImages());

        Banner banner = helper.getView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imgs);
        // Each slide stays for 3000 ms before the banner moves on.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);

        if (imgs.size() > 0) {
            banner.start();
        }

        // The listener reads mList, which now holds only the notice bound on this call.
        initBannerListener(banner);
        // Gives the fragment a reference to the Banner that was just bound.
        mFragment.setBanner(banner);
    }

    /**
     * Builds the image list for a MctBannerInfo and, in the same order, replaces mList with the
     * matching items, so slide i and mList entry i refer to the same item. When getIsEmpty is "1"
     * and news exists, each non-null news entry adds its cover; for 3 entries with one null, 2
     * covers and 2 items result. Otherwise only a non-empty static cover adds one image with the
     * info itself. If nothing was added, mList gets one plain RcyCommonItemBean while the returned
     * list stays empty.
     */
    public List<String> getImageList(MctBannerInfo mInfo) {
        List<String> imgs = new ArrayList<>();
        mList = new ArrayList<>();
        if (mInfo != null) {
            if ("1".equals(mInfo.getIsEmpty()) && mInfo.getNews() != null) {
                for (int i = 0; i < mInfo.getNews().size(); i++) {
                    MctBannerInfo.ServiceNewsInfo mNewsInfo = mInfo.getNews().get(i);
                    if (mNewsInfo != null) {
                        mNewsInfo.setItemType(6);
                        imgs.add(mNewsInfo.getNewsCover());//图片封面
                        mList.add(mNewsInfo);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mInfo.getStaticCover())) {
                    mInfo.setItemType(RcyCommonItemBean.ITEM_TYPE_BANNER);
                    imgs.add(mInfo.getStaticCover());
                    mList.add(mInfo);
                }
            }
        }
        // Keeps mList non-empty even when there is no image at all.
        if (mList.isEmpty()) {
            mList.add(new RcyCommonItemBean());
        }
        return imgs;
    }


    /**
     * A null info is ignored; otherwise its module name, bus code, module code and show type are
     * copied into a FunctionModuleInfo and passed to jumpService.
     */
    private void jumpAD(MctBannerInfo info) {
        if (info != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo model = new RetFunctionModuleNavigate.FunctionModuleInfo();
            model.setName(info.getModuleName());
            model.setBusCode(info.getBusCode());
            model.setCode(info.getModuleCode());
            model.setShowType(info.getShowType());
            jumpService(model);
        }
    }

    /**
     * The flags are tested in this order and only the first true one leads to a jump; if none of
     * them is true, nothing happens.
     */
    private void jumpAD(MctBannerInfo.ServiceNewsInfo info) {
        if (info != null) {
            if (info.isNews()) {//小区新闻
                jumpNews(info.getNewsUrl());
            } else if (info.isCrazyBuy()) {  //数字商城的疯狂抢购
                jumpCrazyBuy(info.getNewsUrl());
            } else if (info.isGroupon()) {  //数字商城的团购
                jumpGroupon(info.getNewsUrl());
            } else if (info.isShake()) { //数字商城的摇一摇
                jumpShakeAndLottery(info.getNewsUrl());
            } else if (info.isLottery()) {//数字商城的积分抽奖
                jumpShakeAndLottery(info.getNewsUrl());
            } else if (info.isSix()) {//小区六宫格通知
                jumpNews(info.getNewsUrl());
            } else if (info.isSeven()) //小区生活圈通知
            {
                jumpNews(info.getNewsUrl());
            } else if (info.isZero()) //业务通知
            {
                jumpZYYX(info);
            }

        }
    }

    //小区新闻跳转
    private void jumpNews(String url) {
        // An empty or null url opens nothing; otherwise the url is passed through
        // HtmlUtils.getHomeDetailUrl and the title bar is hidden.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(mFragment.getActivity(), HomeDetailActivity.class);
            intent.putExtra("key_home_detail_url", HtmlUtils.getHomeDetailUrl(url));
            intent.putExtra("key_html_show_action_bar", false);//隐藏标题栏
            mFragment.startActivity(intent);
        }
    }

    //疯狂抢购
    private void jumpCrazyBuy(String url) {
        // A null or empty url opens nothing.
        if (url == null || url.equals("")) {
            return;
        }
        Intent intent = new Intent(mFragment.getActivity(), CrazyBuyProductListWebActivity.class);
        intent.putExtra("key_home_detail_url", url);
        mFragment.startActivity(intent);

    }

    //团购web界面
    private void jumpGroupon(String url) {
        if (url == null || url.equals("")) {
            return;
        }
        Intent intent = new Intent(mFragment.getActivity(), GroupOnProductWebActivity.class);
        intent.putExtra("key_home_detail_url", url);
        mFragment.startActivity(intent);

    }

    //摇一摇和会员积分抽奖
    private void jumpShakeAndLottery(String url) {
        if (url == null || url.equals("")) {
            return;
        }
        Intent intent = new Intent(mFragment.getActivity(), ShakeAndLotteryWebActivity.class);
        intent.putExtra("key_home_detail_url", url);
        mFragment.startActivity(intent);

    }

    //业务通知
    private void jumpZYYX(MctBannerInfo.ServiceNewsInfo info) {
        // Builds a FunctionModuleInfo from the news entry's module fields, the same way as the
        // MctBannerInfo overload of jumpAD.
        if (info != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo model = new RetFunctionModuleNavigate.FunctionModuleInfo();
            model.setName(info.getModuleName());
            model.setBusCode(info.getBusCode());
            model.setCode(info.getModuleCode());
            model.setShowType(info.getShowType());
            jumpService(model);
        }
    }

    /**
     * 服务跳转
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo module) {
        // The checks run in order and the first match wins: a forbidden module shows a toast; an
        // unsupported Android version logs and opens the market detail page; an ignored module
        // jumps right away; any other module is stored on the fragment and a HomeRefreshEvent
        // asking for the latest status is posted instead of jumping.
        if (JumpUtils.isForbidden(mFragment.getActivity(), module.getIsForbidden())) {
            ToastUtil.shwoBottomToast(mFragment.getActivity(), Utils.getString(R.string.unauthorized));
        } else if (!JumpUtils.isSupportVersion(mFragment.getActivity(), module.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            JumpUtils.jumpMarketDetail(mFragment.getActivity());
        } else if (JumpUtils.isIgnore(module)) {
            JumpUtils.jumpto(mFragment, module);
        } else {
            mFragment.setClickInfo(module);
            EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
        }
    }

    /**
     * 点击事件
     */
    private void initBannerListener(Banner banner) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Fast repeated taps are dropped before any lookup.
                if (!Utils.isFastDoubleClick()) {
                    // The position is used directly as an index into mList, which relies on mList
                    // matching the slide order.
                    RcyCommonItemBean data = mList.get(position);
                    if (data != null) {
                        // An entry that is not a RetNotice.NoticeInfo raises ClassCastException,
                        // which is caught and printed, so nothing opens.
                        try {
                            // Only notices with a non-empty image open NoticeDetailsActivity,
                            // which receives the notice id.
                            if (!TextUtils.isEmpty(((RetNotice.NoticeInfo) data).getImages())) {
                                Intent intent = new Intent(mFragment.getContext(), NoticeDetailsActivity.class);
                                intent.putExtra("key_id_notice_detail", ((RetNotice.NoticeInfo) data).getId());
                                mFragment.getContext().startActivity(intent);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    // 采用glide框架加载轮播图片
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loads through the adapter's mContext rather than the context parameter, stretches
            // with FIT_XY, caches on disk with DiskCacheStrategy.ALL and uses the same default
            // drawable as both placeholder and error image.
            Glide.with(mContext).load(path).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.banner_default).error(R.drawable.banner_default).into(imageView);
        }
    }
}
