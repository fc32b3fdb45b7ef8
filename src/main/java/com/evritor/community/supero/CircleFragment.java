/*
 * Circle tab. Four parts are requested together through the base class: the circle advert slot,
 * the promotion, the circle activities and the first page of forum posts. Each answer is stored in
 * its own field, and buildList turns the fields into rows in a fixed order with a blank row last.
 * The adapter gets this fragment and has it set as its item click listener.
 */
package com.evritor.community.supero;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.download.ServiceADElement;
import com.evritor.community.supero.adapter.CircleServiceAdapter;
import com.evritor.community.supero.data.ServiceAppForumPostsInfo;
import com.evritor.community.supero.data.ServiceCircleActListInfo;
import com.evritor.community.supero.data.ServiceDiscountInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.download.ServiceAppForumPostsElement;
import com.evritor.community.supero.download.ServiceCircleActElement;
import com.evritor.community.supero.download.ServiceDiscountElement;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.utils.CacheUtils;

import java.util.List;

/**
 * 圈子: the circle adverts, the promotion, the circle activities and the posts of the building's
 * forum, which can be praised (again to take it back) or deleted by their writer.
 */
public class CircleFragment extends BaseServiceListFragment {
    /** Ad slot of the circle banner. */
    public static final String AD_TYPE_CIRCLE = "ADP003";
    /**
     * The posts part always asks for page "1" of this size.
     */
    private static final int POSTS_PAGE_SIZE = 10;

    /**
     * The elements are final and reused on every load; requestParts sets their parameters again
     * before each send.
     */
    private final ServiceADElement mServiceADElement = new ServiceADElement();
    private final ServiceDiscountElement mDiscountElement = new ServiceDiscountElement();
    private final ServiceCircleActElement mCircleActElement = new ServiceCircleActElement();
    private final ServiceAppForumPostsElement mPostsElement = new ServiceAppForumPostsElement();

    /**
     * Last parsed answer of each part. A part that fails keeps its earlier value, and the field is
     * null until the first success.
     */
    private ServiceADInfo mADInfo;
    private ServiceDiscountInfo mDiscountInfo;
    private ServiceCircleActListInfo mCircleActInfo;
    private ServiceAppForumPostsInfo mPostsInfo;

    public static CircleFragment newInstance(String title) {
        return new CircleFragment();
    }

    @Override
    protected BaseQuickAdapter<ServiceItemBean, ?> createAdapter(List<ServiceItemBean> list) {
        CircleServiceAdapter adapter = new CircleServiceAdapter(list);
        adapter.setFragmentt(this);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void requestParts() {
        // The project id is read again at each load, so a pull asks for the current project.
        mServiceADElement.setParams(CacheUtils.getProjectId(), AD_TYPE_CIRCLE);
        request(mServiceADElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mADInfo = mServiceADElement.parseResponseData(response);
            }
        });
        // No parameters are set on this element here.
        request(mDiscountElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mDiscountInfo = mDiscountElement.parseResponseData(response);
            }
        });
        mCircleActElement.setParams(CacheUtils.getProjectId());
        request(mCircleActElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mCircleActInfo = mCircleActElement.parseResponseData(response);
            }
        });
        // Page and size go as strings, so this tab asks for at most ten posts.
        mPostsElement.setParams("1", String.valueOf(POSTS_PAGE_SIZE));
        request(mPostsElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mPostsInfo = mPostsElement.parseResponseData(response);
            }
        });
    }

    @Override
    protected void buildList(List<ServiceItemBean> tmp) {
        // The order of these calls is the order of the rows. Each helper gets its field as it is,
        // null included, so ServiceItemHelper decides how a missing part shows.
        ServiceItemHelper.addServiceBanner(tmp, mADInfo);
        ServiceItemHelper.addServiceDiscount(tmp, mDiscountInfo);
        ServiceItemHelper.addServiceCircleActMessage(tmp, mCircleActInfo);
        ServiceItemHelper.addServiceAppForumPostsHeader(tmp, mPostsInfo);
        ServiceItemHelper.addServiceBlank(tmp);
    }
}
