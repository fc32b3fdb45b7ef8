/*
 * Builds and binds the rows of a service page. The add methods each append one section to a flat
 * list of ServiceItemBean entries, tagging each entry with a numeric item type. Most skip the
 * section when the list or its source data is null or empty. The init methods take one such entry
 * plus a BaseViewHolder and fill that holder's views: pager adapters, a marquee, images loaded
 * through Glide, text and visibility. Click handling is passed in as a single
 * View.OnClickListener, and the clicked data is usually stored as the view's tag. Nothing is
 * shared between calls: every method is static and works only on its arguments, so the list order
 * is simply the order in which a caller invokes the add methods.
 */
package com.evritor.community.supero.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.supero.adapter.ServiceActivityAdapater;
import com.evritor.community.supero.adapter.ServiceBannerAdapater;
import com.evritor.community.supero.adapter.ServiceFeatureAdapater;
import com.evritor.community.supero.adapter.ServiceMenuAdapater;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceAppForumPostsInfo;
import com.evritor.community.supero.data.ServiceBusinessInfo;
import com.evritor.community.supero.data.ServiceCircleActListInfo;
import com.evritor.community.supero.data.ServiceDiscountInfo;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceHeadlineInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
import com.evritor.community.supero.data.ServiceRecommendInfo;
import com.evritor.community.supero.topline.TopLineContentListBean;
import com.evritor.community.supero.view.viewpagerlayout.ViewPagerIndicator;
import com.evritor.community.supero.view.viewpagerlayout.ViewPagerLayout;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.home.CornerTransform;
import com.evritor.home.view.ComplexViewMF;
import com.gongwen.marqueen.MarqueeView;
import com.ixdatec.community.office.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemHelper {
    /**
     * Log tag used when the recommend binder logs the parsed label list.
     */
    private static final String TAG = "ServiceItemHelper";

    /**
     * 轮播
     */
    public static void addServiceBanner(List<ServiceItemBean> tmpList, ServiceADInfo info) {
        // A null info is replaced by an empty ServiceADInfo, so the banner slot is still added
        // whenever the target list exists.
        if (tmpList != null) {
            if (info == null)
                info = new ServiceADInfo();
            info.setItemType(1);
            tmpList.add(info);
        }
    }

    private static final int RECOMMEND_LINE_SIZE = 2;//推荐商品每行显示个数

    /**
     * 功能入口
     */
    public static void addServiceMenu(List<ServiceItemBean> tmpList, RetFunctionModuleNavigate.FunctionModuleInfo info, int pageSize) {
        // The modules are wrapped in one type-2 bean holding a sub-list, rather than being added
        // to tmpList one by one.
        if (tmpList != null) {
            List<ServiceItemBean> detailItemList = new ArrayList<>();
            if (info != null && info.getModules() != null) {
                // Null modules are skipped and do not count toward pageSize. For example, pageSize
                // 8 over 10 modules stops after the eighth non-null one, and pageSize 0 or below
                // means no limit.
                for (int i = 0; i < info.getModules().size(); i++) {
                    RetFunctionModuleNavigate.FunctionModuleInfo mInfo = info.getModules().get(i);
                    if (mInfo != null) {
                        mInfo.setItemType(2);
                        detailItemList.add(mInfo);
                        if(pageSize>0&&pageSize<=detailItemList.size()){
                            break;
                        }
                    }
                }
            }
            //最后一个为查看更多
            if (info == null || info.getHasModules() != 0) {
                RetFunctionModuleNavigate.FunctionModuleInfo mInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
                mInfo.setItemType(14);
                detailItemList.add(mInfo);
            }
            ServiceItemBean itemBean = new ServiceItemBean(2);
            itemBean.setList(detailItemList);
            tmpList.add(itemBean);
        }
    }

    /**
     * 消息
     */
    public static void addServiceMessage(List<ServiceItemBean> tmpList, ServiceMessageInfo info) {
        // Only a non-empty message list adds anything. The list is handed to the bean as is, not
        // copied.
        if (tmpList != null && info != null && info.getList() != null && info.getList().size() > 0) {
            ServiceItemBean itemBean = new ServiceItemBean(4);
            itemBean.setList(info.getList());
            tmpList.add(itemBean);
        }
    }

    /**
     * 活动
     */
    public static void addServiceActivity(List<ServiceItemBean> tmpList, ServiceActivityInfo info) {
        if (tmpList != null && info != null && info.getList() != null && info.getList().size() > 0) {
            //title
            ServiceItemBean itemHead = new ServiceItemBean(8);
            tmpList.add(itemHead);
            //content
            ServiceItemBean itemBean = new ServiceItemBean(9);
            itemBean.setList(info.getList());
            tmpList.add(itemBean);
        }
    }

    /**
     * 推荐商品
     */
    public static void addServiceRecommend(List<ServiceItemBean> tmpList, ServiceRecommendInfo info) {
        // Both null checks must pass and the product list must be non-empty; otherwise neither the
        // header nor any product is added.
        if (tmpList != null && info != null) {
            List<ServiceRecommendInfo.RecommendProductInfo> tmp = info.getRecommondProducts();
            if (tmp != null && tmp.size() > 0) {
                // The info object itself becomes the type-21 entry. Each non-null product then
                // follows as its own type-12 entry, so 3 products produce 4 list entries.
                info.setItemType(21);
                tmpList.add(info);
                for (int i = 0; i < tmp.size(); i++) {
                    ServiceRecommendInfo.RecommendProductInfo productInfo = tmp.get(i);
                    if (productInfo != null && tmpList != null) {
                        productInfo.setItemType(12);
                        tmpList.add(productInfo);
                    }

                }
            }
        }
    }

    /**
     * 商家
     */
    public static void addServiceBusiness(List<ServiceItemBean> tmpList, ServiceBusinessInfo info) {
        // Header type 10 is followed by the info itself as type 11. The business list stays inside
        // info instead of being flattened.
        if (tmpList != null && info != null && info.getBusinessList() != null && info.getBusinessList().size() > 0) {
            ServiceItemBean itemHead = new ServiceItemBean(10);
            tmpList.add(itemHead);
            info.setItemType(11);
            tmpList.add(info);
        }
    }


    /**
     * 功能栏
     */
    public static void addServiceFeature(List<ServiceItemBean> tmpList, ServiceFeatureInfo info) {
        if (tmpList != null && info != null && info.getList() != null && info.getList().size() > 0) {
            // Same header-plus-content pairing as the activity section, using types 22 and 23.
            ServiceItemBean itemHead = new ServiceItemBean(22);
            tmpList.add(itemHead);
            //content
            ServiceItemBean itemBean = new ServiceItemBean(23);
            itemBean.setList(info.getList());
            tmpList.add(itemBean);
        }
    }

    /**
     * Adds a type-6 header, then every headline element directly. The elements keep whatever item
     * type they already carry, since none is set here.
     */
    public static void addServiceHeadline(List<ServiceItemBean> tmpList, ServiceHeadlineInfo info) {
        if (tmpList != null && info != null && info.getList() != null && info.getList().size() > 0) {
            //title
            ServiceItemBean itemHead = new ServiceItemBean(6);
            tmpList.add(itemHead);
            //list
            for (int i = 0; i < info.getList().size(); i++) {
                tmpList.add(info.getList().get(i));
            }
        }
    }

    /**
     * 底部空白行
     */
    public static void addServiceBlank(List<ServiceItemBean> tmpList) {
        // Adds a type-30 bean with no data, used only as a spacer entry.
        if (tmpList != null) {
            ServiceItemBean itemBean = new ServiceItemBean(30);
            tmpList.add(itemBean);
        }
    }

    /**
     * 消息空白行
     */
    public static void addServiceBlankMessage(List<ServiceItemBean> tmpList) {
        // Type-5 spacer with no data.
        if (tmpList != null) {
            ServiceItemBean itemBean = new ServiceItemBean(5);
            tmpList.add(itemBean);
        }
    }

    /**
     * 功能入口空白行
     */
    public static void addServiceBlankMENU(List<ServiceItemBean> tmpList) {
        // Type-3 spacer with no data.
        if (tmpList != null) {
            ServiceItemBean itemBean = new ServiceItemBean(3);
            tmpList.add(itemBean);
        }
    }

    /**
     * Same module filtering, pageSize limit and trailing type-14 entry as addServiceMenu, but it
     * returns the type-2 bean instead of appending it. A null info still returns a bean whose list
     * holds only the type-14 entry.
     */
    public static ServiceItemBean getServiceMenuItem(RetFunctionModuleNavigate.FunctionModuleInfo info, int pageSize) {
        List<ServiceItemBean> tmp = new ArrayList<>();
        if (info != null && info.getModules() != null) {

            for (int i = 0; i < info.getModules().size(); i++) {
                RetFunctionModuleNavigate.FunctionModuleInfo mInfo = info.getModules().get(i);
                if (mInfo != null) {
                    mInfo.setItemType(2);
                    tmp.add(mInfo);
                    //限定显示个数
                    if (pageSize > 0 && pageSize <= tmp.size()) {
                        break;
                    }

                }
            }
        }
        //最后一个为查看更多
        if (info == null || info.getHasModules() != 0) {
            RetFunctionModuleNavigate.FunctionModuleInfo mInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            mInfo.setItemType(14);
            tmp.add(mInfo);
        }
        ServiceItemBean itemBean = new ServiceItemBean(2);
        itemBean.setList(tmp);
        return itemBean;
    }

    /**
     * 优惠
     */
    public static void addServiceDiscount(List<ServiceItemBean> tmpList, ServiceDiscountInfo info) {
        // Only a non-empty discount list produces the single type-31 bean. The binder later reads
        // just its first element.
        if (tmpList != null && info != null && info.getList() != null && info.getList().size() > 0) {
            ServiceItemBean itemBean = new ServiceItemBean(31);
            itemBean.setList(info.getList());
            tmpList.add(itemBean);
        }
    }

    public static void addServiceCircleActMessage(List<ServiceItemBean> tmpList, ServiceCircleActListInfo info) {
        // A type-32 header, then the info object itself as type 33, with the activity list left
        // inside it.
        if (tmpList != null && info != null && info.getCircleActList() != null && info.getCircleActList().size() > 0) {
            //title
            ServiceItemBean itemHead = new ServiceItemBean(32);
            tmpList.add(itemHead);
            //list
            info.setItemType(33);
            tmpList.add(info);

        }
    }


    public static void addServiceAppForumPostsHeader(List<ServiceItemBean> tmpList, ServiceAppForumPostsInfo info) {
        // The type-34 header is appended before the data check, so it is present even when there
        // are no posts. Each post is then appended as its own entry.
        ServiceItemBean itemHead = new ServiceItemBean(34);
        tmpList.add(itemHead);
        if (tmpList != null && info != null && info.getAppForumPostsInfoList() != null && info.getAppForumPostsInfoList().size() > 0) {

            for (int i = 0; i < info.getAppForumPostsInfoList().size(); i++) {
                tmpList.add(info.getAppForumPostsInfoList().get(i));
            }
        }
    }

    public static void addServiceAppForumPosts(List<ServiceItemBean> tmpList, ServiceAppForumPostsInfo info) {
        // Appends posts without the type-34 header, as their own entries. An empty or null post
        // list adds nothing.
        if (tmpList != null && info != null && info.getAppForumPostsInfoList() != null && info.getAppForumPostsInfoList().size() > 0) {

            for (int i = 0; i < info.getAppForumPostsInfoList().size(); i++) {
                tmpList.add(info.getAppForumPostsInfoList().get(i));
            }
        }
    }


    /**
     * 轮播
     */
    public static void initServiceBannerItem(Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // The holder's layout must contain a ViewPagerLayout under id_vpager; the cast fails
        // otherwise.
        ViewPagerLayout viewPager = (ViewPagerLayout) baseViewHolder.getView(R.id.id_vpager);

        viewPager.setIndicatorStyleResource(com.youth.banner.R.drawable.pic_lunbo1, com.youth.banner.R.drawable.pic_lunbo2);
        viewPager.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);


        ServiceBannerAdapater bannerAdapater = new ServiceBannerAdapater(context);
        bannerAdapater.setOnItemClickListener(listener);
        // The banner adapter receives the ServiceADInfo taken from data.getInfo(); the listener is
        // attached to its items.
        bannerAdapater.setInfo((ServiceADInfo) data.getInfo());

        viewPager.setAdapter(bannerAdapater);
    }

    /**
     * 功能入口
     */
    public static void initServiceMenuItem(Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // Binds the type-2 bean built by addServiceMenu or getServiceMenuItem: its sub-list,
        // including the trailing type-14 entry, goes to the menu pager adapter.
        ViewPagerLayout viewPager = (ViewPagerLayout) baseViewHolder.getView(R.id.id_vpager);
        viewPager.setIndicatorStyleResource(com.youth.banner.R.drawable.pic_lunbo1, com.youth.banner.R.drawable.pic_lunbo2);
        viewPager.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);


        ServiceMenuAdapater MenuAdapater = new ServiceMenuAdapater(context);
        MenuAdapater.setOnItemClickListener(listener);
        MenuAdapater.setList(data.getList());

        viewPager.setAdapter(MenuAdapater);
    }


    /**
     * 消息
     */
    public static void initServiceMessageItem(Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // The list is copied into a new ArrayList before it is handed to the marquee factory.
        List<ServiceItemBean> list = data.getList();
        ArrayList<ServiceItemBean> dataList = new ArrayList<>();
        dataList.addAll(list);
        MarqueeView marqueeView = (MarqueeView) baseViewHolder.getView(R.id.marqueeView);
        ComplexViewMF marqueeFactory = new ComplexViewMF(context);
        marqueeFactory.setOnClickListener(listener);
        marqueeFactory.setData(dataList);
        marqueeView.setMarqueeFactory(marqueeFactory);
        // Flipping starts only with two or more messages; a single message stays static.
        if (dataList.size() > 1) {
            marqueeView.startFlipping();
        }
    }


    /**
     * 活动
     */
    public static void initServiceActivityItem(Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // Binds the type-9 activity bean's list into a pager with the same indicator drawables as
        // the banner.
        ViewPagerLayout viewPager = (ViewPagerLayout) baseViewHolder.getView(R.id.id_vpager);
        viewPager.setIndicatorStyleResource(com.youth.banner.R.drawable.pic_lunbo1, com.youth.banner.R.drawable.pic_lunbo2);
        viewPager.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);


        ServiceActivityAdapater activityAdapater = new ServiceActivityAdapater(context);
        activityAdapater.setOnItemClickListener(listener);
        activityAdapater.setList(data.getList());

        viewPager.setAdapter(activityAdapater);
    }

    /**
     * 优惠消息
     */
    public static void initServiceDiscountItem(Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_result);
        TextView tvRemarks = (TextView) baseViewHolder.getView(R.id.tv_result2);

        LinearLayout discount_layout_1 = (LinearLayout) baseViewHolder.getView(R.id.discount_layout_1);
        // With an empty list the layout is made INVISIBLE, so it keeps its space. Only element 0
        // is ever shown.
        if (data.getList().size() < 1) {
            discount_layout_1.setVisibility(View.INVISIBLE);
        } else {

            ServiceDiscountInfo.MessageDiscountBean info = (ServiceDiscountInfo.MessageDiscountBean) data.getList().get(0);
            // The comma-separated remarks are joined with " | ". For example "a,b,c" becomes "a |
            // b | c", and an empty remarks string yields an empty text.
            String[] remarksList = info.getRemarks().split(",");
            String remarksStr = "";
            for (int i = 0; i < remarksList.length; i++) {
                String tagItem = remarksList[i];
                if (i == 0) {
                    remarksStr = remarksStr + tagItem;
                } else {
                    remarksStr = remarksStr + " | " + tagItem;
                }
            }
            tvTitle.setText(info.getTitle());
            tvTitle.getPaint().setFakeBoldText(true);
            tvRemarks.setText(remarksStr);

            // The icon is loaded only for a non-empty URL; otherwise the image view is left
            // untouched.
            if (info.getIconUrl().length() > 0) {
                CircleImageView imageView1 = (CircleImageView) baseViewHolder.getView(R.id.iv_item1);
                GlideUtil.loadPic(context, info.getIconUrl(), imageView1, R.drawable.pic_headplaceholder);
            }
            discount_layout_1.setOnClickListener(listener);
            // The discount bean is stored as the layout's tag, so a click handler receiving this
            // view can read it back.
            baseViewHolder.getView(R.id.discount_layout_1).setTag(info);


        }
    }

    /**
     * 推荐商品
     */
    public static void initServiceRecommendItem(Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // Here the entry itself is the product, as added by addServiceRecommend with type 12, not
        // a wrapper holding a list.
        ServiceRecommendInfo.RecommendProductInfo info = (ServiceRecommendInfo.RecommendProductInfo) data;
        baseViewHolder.getView(R.id.id_item1).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.id_item1).setOnClickListener(listener);
        baseViewHolder.getView(R.id.id_item1).setTag(info);
        Glide.with(context)
                .load(info.getCoverUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.pic_smallpicplaceholder_home)
                .error(R.drawable.pic_smallpicplaceholder_home)
                .into((ImageView) baseViewHolder.getView(R.id.iv_icon1));
        baseViewHolder.setText(R.id.tv_name1, info.getProductName());
        TextView tvName = (TextView) baseViewHolder.getView(R.id.tv_name1);
        tvName.getPaint().setFakeBoldText(true);

        TextView tvPrice = (TextView) baseViewHolder.getView(R.id.tv_price1);
        // The price text is the money-unit string resource with the price appended directly after
        // it.
        tvPrice.setText(context.getString(R.string.money_unit_rmb) + info.getPrice());
        tvPrice.getPaint().setFakeBoldText(true);
        // In the adapter library, setVisible(false) would only make a view INVISIBLE, whereas
        // setGone(false) sets GONE. So the new-goods tag takes no space unless isNew is "1".
        if ("1".equals(info.getIsNew())) {
            baseViewHolder.setVisible(R.id.tv_new_goods_tag, true);
        } else {
            baseViewHolder.setGone(R.id.tv_new_goods_tag, false);
        }

        final TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.id_flow_layout);

        /*
        标签:根据后台返回标签做显示
         */

        String systemLabel = info.getLabel();
        // Labels arrive as one string separated by "&&". For example, "hot&&sale" gives two tags.
        // An empty label hides the flow layout.
        if (!TextUtils.isEmpty(systemLabel)) {//标签有内容
            String[] split = systemLabel.split("&&");//隔开字符为&&
            List<String> labelList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                labelList.add(split[i]);
            }
            LogUtils.i(TAG, "标签:" + labelList.toString());
            // Trailing empty parts are dropped by split, so "a&&" gives one tag. A leading empty
            // part, as in "&&a", makes element 0 empty and hides the whole flow layout.
            if (!TextUtils.isEmpty(labelList.get(0))) {//第一个不为空字符,证明它有内容
                ViewUtil.visiable(tagFlowLayout);
                //标签布局
                tagFlowLayout.setAdapter(new TagAdapter<String>(labelList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag is inflated from tag_tv with attachToRoot false, since the flow
                        // layout adds the returned view itself.
                        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_tv, tagFlowLayout, false);
                        tv.setText(s);
                        tv.setBackgroundDrawable(parent.getContext().getResources().getDrawable(R.drawable.background_recent_tag_new_goods));
                        return tv;
                    }

                });

            } else {
                ViewUtil.invisible(tagFlowLayout);
            }


        } else {
            ViewUtil.invisible(tagFlowLayout);
        }
    }

    /**
     * 功能栏
     */
    public static void initServiceFeatureItem(Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        ViewPagerLayout viewPager = (ViewPagerLayout) baseViewHolder.getView(R.id.id_vpager);
        // Unlike the other pagers, this one also places its indicator at the center bottom before
        // the adapter is set.
        viewPager.setPresetIndicator(ViewPagerLayout.PresetIndicators.Center_Bottom);
        viewPager.setIndicatorStyleResource(com.youth.banner.R.drawable.pic_lunbo1, com.youth.banner.R.drawable.pic_lunbo2);
        viewPager.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);


        ServiceFeatureAdapater featureAdapater = new ServiceFeatureAdapater(context);
        featureAdapater.setOnItemClickListener(listener);
        featureAdapater.setList(data.getList());

        viewPager.setAdapter(featureAdapater);


    }


    /**
     * 头条新闻
     */
    public static void initServiceHeadlineItem(Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // The entry is cast to a headline bean, matching the elements addServiceHeadline appends
        // without a wrapper.
        TopLineContentListBean.ShowDataBean info = (TopLineContentListBean.ShowDataBean) data;
        if (info != null) {
            // Types "1" and "2" show the player icon; any other type removes it from the layout
            // with GONE.
            if (("1").equals(info.getType()) || ("2").equals(info.getType())) {
                //视屏/音视频
                baseViewHolder.setVisible(R.id.iv_player, true);
            } else {
                baseViewHolder.setGone(R.id.iv_player, false);
            }
            baseViewHolder.setText(R.id.tv_title, info.getTitle());
            baseViewHolder.setText(R.id.tv_news_type_Name, info.getNewsTypeName());
            // The publish time is passed through Utils.convertTime before display.
            baseViewHolder.setText(R.id.tv_publish_time, Utils.convertTime(info.getPublishTime()));

            //设置图片圆角角度
            CornerTransform transformation = new CornerTransform(context, CornerTransform.dip2px(context, 5));

            // The corner radius is 5 dp converted to pixels. The four flags passed to
            // setExceptCorner are given as true, false, true, false.
            transformation.setExceptCorner(true, false, true, false);
            // The cover skips Glide's memory cache but still uses the disk cache for all versions,
            // and the rounded-corner transform is applied to the bitmap.
            Glide.with(context)
                    .load(info.getConver())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.pic_smallpicplaceholder_home)
                    .error(R.drawable.pic_smallpicplaceholder_home)
                    .transform(transformation)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_news_logo));

            //整个item布局响应点击
            baseViewHolder.getConvertView().setOnClickListener(listener);
            // The whole row is clickable and carries the headline entry as its tag.
            baseViewHolder.getConvertView().setTag(data);
        }
    }

    public static void initServiceAppForumPostsItem(Fragment mFragment, Context context, View.OnClickListener listener, BaseViewHolder baseViewHolder, ServiceItemBean data) {
        // Each post entry is cast to AppForumPostsInfo, matching what the forum add methods append
        // one by one.
        ServiceAppForumPostsInfo.AppForumPostsInfo info = (ServiceAppForumPostsInfo.AppForumPostsInfo) data;
        if (info != null) {
            if (TextUtils.isEmpty(info.getBbsForumPostsReturnBean().getPhotoHead())) {
                GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getPhotoHead(), (ImageView) baseViewHolder.getView(R.id.image_app_forum_head), R.drawable.pic_headplaceholder, 90);

            } else {
                GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getPhotoHead(), (ImageView) baseViewHolder.getView(R.id.image_app_forum_head), R.drawable.pic_headplaceholder, 90);

            }
            baseViewHolder.setText(R.id.image_app_forum_name, info.getBbsForumPostsReturnBean().getUserName());

            // The title view is shown only for a non-null, non-empty title; otherwise it is set
            // GONE.
            if (info != null && info.getBbsForumPostsReturnBean() != null && info.getBbsForumPostsReturnBean().getTitle() != null && !info.getBbsForumPostsReturnBean().getTitle().isEmpty()) {
                baseViewHolder.setGone(R.id.image_app_forum_title, true);
                baseViewHolder.setText(R.id.image_app_forum_title, info.getBbsForumPostsReturnBean().getTitle());
            } else {
                baseViewHolder.setGone(R.id.image_app_forum_title, false);
            }

            // The goods description and the create time are each hidden with GONE when empty, and
            // shown with their text otherwise.
            if (info.getBbsForumPostsReturnBean().getGoodsDesc().isEmpty()) {
                baseViewHolder.setGone(R.id.image_app_forum_good_desc, false);

            } else {
                baseViewHolder.setGone(R.id.image_app_forum_good_desc, true);
                baseViewHolder.setText(R.id.image_app_forum_good_desc, info.getBbsForumPostsReturnBean().getGoodsDesc());

            }
            if (info.getBbsForumPostsReturnBean().getCreateTime().isEmpty()) {
                baseViewHolder.setGone(R.id.image_app_forum_time, false);

            } else {
                baseViewHolder.setGone(R.id.image_app_forum_time, true);
                baseViewHolder.setText(R.id.image_app_forum_time, info.getBbsForumPostsReturnBean().getCreateTime());

            }

            // The delete control is shown only when Is_can_delete is "1".
            if (info.getBbsForumPostsReturnBean().getIs_can_delete().equals("1")) {
                baseViewHolder.setVisible(R.id.image_app_forum_time_delete, true);
            } else {
                baseViewHolder.setGone(R.id.image_app_forum_time_delete, false);


            }
            baseViewHolder.setText(R.id.image_app_forum_commit_num, info.getBbsForumPostsReturnBean().getAppraisalNum());

            // UpStatus "2" shows the success view and removes the plain one; any other value does
            // the reverse.
            if (info.getBbsForumPostsReturnBean().getUpStatus().equals("2")) {
                baseViewHolder.setGone(R.id.image_app_forum_yes_success, true);
                baseViewHolder.setGone(R.id.image_app_forum_yes, false);
            } else {
                baseViewHolder.setGone(R.id.image_app_forum_yes_success, false);
                baseViewHolder.setGone(R.id.image_app_forum_yes, true);
            }
            // Up to nine images fill three rows of three. Row 1 appears from 1 image, row 2 from 4
            // and row 3 from 7, and images past index 8 are not shown.
            int imageSize = info.getBbsForumPostsReturnBean().getImageList().size();
            if (imageSize > 0) {
                baseViewHolder.setVisible(R.id.app_forum_post_image_layout_1, true);
                if (imageSize > 0) {
                    GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getImageList().get(0), (ImageView) baseViewHolder.getView(R.id.image_app_forum_1), R.drawable.pic_smallpicplaceholder_home, 40);
                }
                // Within a row only the second and third slots are toggled; a missing one is set
                // INVISIBLE, keeping its space. With 5 images, row 2 shows images 3 and 4 and
                // hides slot 6.
                if (imageSize > 1) {
                    GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getImageList().get(1), (ImageView) baseViewHolder.getView(R.id.image_app_forum_2), R.drawable.pic_smallpicplaceholder_home, 40);
                    baseViewHolder.setVisible(R.id.image_app_forum_2, true);
                } else {
                    baseViewHolder.setVisible(R.id.image_app_forum_2, false);
                }

                if (imageSize > 2) {
                    GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getImageList().get(2), (ImageView) baseViewHolder.getView(R.id.image_app_forum_3), R.drawable.pic_smallpicplaceholder_home, 40);
                    baseViewHolder.setVisible(R.id.image_app_forum_3, true);
                } else {
                    baseViewHolder.setVisible(R.id.image_app_forum_3, false);
                }
            } else {
                baseViewHolder.setGone(R.id.app_forum_post_image_layout_1, false);
            }

            // Row 2 is set GONE below 4 images, so it takes no height.
            if (imageSize > 3) {
                baseViewHolder.setVisible(R.id.app_forum_post_image_layout_2, true);

                if (imageSize > 3) {
                    GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getImageList().get(3), (ImageView) baseViewHolder.getView(R.id.image_app_forum_4), R.drawable.pic_smallpicplaceholder_home, 40);

                }
                if (imageSize > 4) {
                    GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getImageList().get(4), (ImageView) baseViewHolder.getView(R.id.image_app_forum_5), R.drawable.pic_smallpicplaceholder_home, 40);
                    baseViewHolder.setVisible(R.id.image_app_forum_5, true);
                } else {
                    baseViewHolder.setVisible(R.id.image_app_forum_5, false);
                }

                if (imageSize > 5) {
                    GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getImageList().get(5), (ImageView) baseViewHolder.getView(R.id.image_app_forum_6), R.drawable.pic_smallpicplaceholder_home, 40);
                    baseViewHolder.setVisible(R.id.image_app_forum_6, true);
                } else {
                    baseViewHolder.setVisible(R.id.image_app_forum_6, false);
                }
            } else {
                baseViewHolder.setGone(R.id.app_forum_post_image_layout_2, false);


            }

            // Row 3 follows the same rule, from 7 images.
            if (imageSize > 6) {
                baseViewHolder.setVisible(R.id.app_forum_post_image_layout_3, true);

                if (imageSize > 6) {
                    GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getImageList().get(6), (ImageView) baseViewHolder.getView(R.id.image_app_forum_7), R.drawable.pic_smallpicplaceholder_home, 40);

                }
                if (imageSize > 7) {
                    GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getImageList().get(7), (ImageView) baseViewHolder.getView(R.id.image_app_forum_8), R.drawable.pic_smallpicplaceholder_home, 40);
                    baseViewHolder.setVisible(R.id.image_app_forum_8, true);
                } else {
                    baseViewHolder.setVisible(R.id.image_app_forum_8, false);
                }

                if (imageSize > 8) {
                    GlideUtil.loadRoundPic(mFragment, info.getBbsForumPostsReturnBean().getImageList().get(8), (ImageView) baseViewHolder.getView(R.id.image_app_forum_9), R.drawable.pic_smallpicplaceholder_home, 40);

                    baseViewHolder.setVisible(R.id.image_app_forum_9, true);
                } else {
                    baseViewHolder.setVisible(R.id.image_app_forum_9, false);
                }

                //整个item布局响应点击
                baseViewHolder.getConvertView().setOnClickListener(listener);
                // Both branches attach the listener and tag, so the row is clickable whatever the
                // image count.
                baseViewHolder.getConvertView().setTag(data);
            } else {

                baseViewHolder.setGone(R.id.app_forum_post_image_layout_3, false);
                //整个item布局响应点击
                baseViewHolder.getConvertView().setOnClickListener(listener);
                baseViewHolder.getConvertView().setTag(data);
            }


        }

    }
}
