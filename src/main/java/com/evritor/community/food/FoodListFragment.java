/*
 * Lists up to 20 products of the current project in the order given by the sort type it is created
 * with. It shows a loading, empty or failed state, and a tap on that state retries. A tap on a
 * product opens its web page with the token added. The cart button loads the product detail,
 * remembers it in mSelectingProduct and opens a spec sheet. When the sheet's HomeRefreshEvent of
 * type "type_operate_product_in_web_detail" arrives, the chosen spec and count are added to the
 * cart. The cart count is then fetched again and posted as a "type_food_trolley_refresh" event.
 * The EventBus registration and the four request tags live from onCreateView to onDestroyView.
 */
package com.evritor.community.food;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ProductDetailModel;
import com.evritor.community.data.RetFoodList;
import com.evritor.community.download.FoodListElement;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.ProductDetailElement;
import com.evritor.community.download.TrolleyAddElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the food tab: the project's products in one order (the sort type it is made with);
 * a product opens its page; its cart button lets the user choose a spec and a count
 * (SelectSpecFragment) and adds them to the cart (TrolleyAddElement), then the cart count is
 * fetched again for the tab's badge.
 */
public class FoodListFragment extends Fragment {
    /**
     * Argument key for the sort type; when the key is missing, the sort type defaults to
     * FoodListElement.SORT_BY_PRICE.
     */
    private static final String KEY_SORT_TYPE = "key_sort_type";
    /**
     * Only one page of this size is ever requested, so at most 20 products are shown.
     */
    private static final String PAGE_SIZE = "20";

    /**
     * Backs the adapter directly, so it is cleared and refilled in place rather than replaced.
     */
    private final List<RetFoodList.FoodInfo> mList = new ArrayList<>();
    private BaseQuickAdapter<RetFoodList.FoodInfo, BaseViewHolder> mAdapter;
    private LoadStateView mLoadStateView;
    private FoodListElement mElement;
    /**
     * Each request element doubles as the tag that onDestroyView uses to cancel that kind of
     * request.
     */
    private final ProductDetailElement mDetailElement = new ProductDetailElement();
    private final TrolleyAddElement mTrolleyAddElement = new TrolleyAddElement();
    private final GetShoppingCartNumElement mCartNumElement = new GetShoppingCartNumElement();
    /** The product whose spec sheet this page opened, until the user confirms it. */
    private ProductDetailModel mSelectingProduct;

    /**
     * The sort type goes in through the arguments, so the fragment can be recreated with the same
     * order.
     */
    public static FoodListFragment newInstance(int sortType) {
        FoodListFragment fragment = new FoodListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SORT_TYPE, sortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_food_list, container, false);
        mLoadStateView = (LoadStateView) root.findViewById(R.id.layout_loading_status);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rcl_food_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<RetFoodList.FoodInfo, BaseViewHolder>(R.layout.item_food_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final RetFoodList.FoodInfo item) {
                helper.setText(R.id.tv_food_name, item.getProductName());
                // The price shows after the RMB unit string, so price 12 becomes the unit followed
                // by "12"; the sales figure is formatted through the food_sales string.
                helper.setText(R.id.tv_food_price, getString(R.string.money_unit_rmb) + item.getPrice());
                helper.setText(R.id.tv_food_sales, getString(R.string.food_sales, item.getSales()));
                Glide.with(FoodListFragment.this).load(item.getProductImage())
                        .placeholder(R.drawable.pic_smallpicplaceholder)
                        .error(R.drawable.pic_smallpicplaceholder)
                        .into((ImageView) helper.getView(R.id.iv_food));
                helper.getView(R.id.iv_add_trolley).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both row listeners ignore a fast second tap, so one tap opens only one
                        // sheet or page.
                        if (!Utils.isFastDoubleClick()) {
                            selectSpec(item.getId());
                        }
                    }
                });
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastDoubleClick()) {
                            Intent intent = new Intent(getActivity(), HtmlActivity.class);
                            // The page address is the HTML server base plus the product id, passed
                            // through HtmlUtils.getTokenUrl before it goes into the intent.
                            intent.putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(
                                    ConfigUtils.SERVER_HTML + "/food/product.html?id=" + item.getId()));
                            intent.putExtra("key_home_detail_title", item.getProductName());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a load is in flight is ignored, so failed and empty states are the
                // ones that retry.
                if (!mLoadStateView.isLoading()) {
                    load();
                }
            }
        });
        // Registered here and unregistered in onDestroyView, so onEvent runs only while the view
        // exists.
        EventBus.getDefault().register(this);
        mElement = new FoodListElement();
        mElement.setSortType(getArguments().getInt(KEY_SORT_TYPE, FoodListElement.SORT_BY_PRICE));
        load();
        return root;
    }

    private void load() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // Token and project id are read again on every load, so a retry uses the current values.
        mElement.setFixedParams(CacheUtils.getToken(), CacheUtils.getProjectId());
        // Always asks for page "1", and a success replaces the whole list.
        mElement.setParams("1", PAGE_SIZE);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<RetFoodList.FoodInfo> list = null;
                        try {
                            // A parse exception leaves list null, which shows as a data failure
                            // and not as an empty list.
                            list = mElement.parseListResponse(response).getList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (list == null) {
                            mLoadStateView.loadDataFail();
                        } else if (list.isEmpty()) {
                            // An empty result keeps the state view visible with the empty_food
                            // message, and the old rows stay in mList.
                            mLoadStateView.loadEmpty(R.string.empty_food);
                        } else {
                            ViewUtil.gone(mLoadStateView);
                            mList.clear();
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network errors use a separate failed state from parse failures.
                        mLoadStateView.loadNetWorkFail();
                    }
                }));
    }

    /**
     * Loads the product's details and specs, then shows the spec sheet (a dialog before Lollipop).
     */
    private void selectSpec(String productId) {
        mDetailElement.setProductId(productId);
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<ProductDetailModel>(mDetailElement, ProductDetailModel.class,
                new Response.Listener<ProductDetailModel>() {
                    @Override
                    public void onResponse(ProductDetailModel detail) {
                        // The reply may arrive after the fragment is detached; then no sheet is
                        // opened and nothing is remembered.
                        if (getActivity() == null) {
                            return;
                        }
                        mSelectingProduct = detail;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(SelectSpecFragmentLowAPI.KEY_PRODUCT_DETAIL, detail);
                        bundle.putBoolean(SelectSpecFragmentLowAPI.KEY_IS_IN_FOOD_DETAIL, false);
                        // The first spec's lowest count is both the minimum and the starting
                        // count; with no specs both are 1, and a first spec with a lowest count of
                        // 3 opens the sheet at 3.
                        int lowest = detail.getSpec() == null || detail.getSpec().isEmpty() ? 1 : detail.getSpec().get(0).getLowestNum();
                        bundle.putInt(SelectSpecFragmentLowAPI.KEY_LOWEST_NUMBER, lowest);
                        bundle.putInt(SelectSpecFragmentLowAPI.KEY_BUY_NUMBER, lowest);
                        // Lollipop and later show SelectSpecFragment inside the bottom_sheet
                        // container, while older versions show SelectSpecFragmentLowAPI under its
                        // TAG; both get the same bundle.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            SelectSpecFragment fragment = new SelectSpecFragment();
                            fragment.setArguments(bundle);
                            fragment.show(getChildFragmentManager(), R.id.bottom_sheet);
                        } else {
                            SelectSpecFragmentLowAPI fragment = new SelectSpecFragmentLowAPI();
                            fragment.setArguments(bundle);
                            fragment.show(getChildFragmentManager(), SelectSpecFragmentLowAPI.TAG);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        VolleyErrorHelper.handleError(volleyError, getActivity());
                    }
                }));
    }

    // Called by EventBus when the spec sheet is confirmed
    public void onEvent(HomeRefreshEvent event) {
        // Other event types, including this class's own cart refresh, are ignored, and so is any
        // event when no sheet was opened from this page.
        if (mSelectingProduct == null || !"type_operate_product_in_web_detail".equals(event.getEventType())) {
            return;
        }
        ProductDetailModel detail = mSelectingProduct;
        // Cleared before the request is sent, so a repeated event cannot add the same product
        // twice.
        mSelectingProduct = null;
        mTrolleyAddElement.setUserId(CacheUtils.getUserId());
        mTrolleyAddElement.setProductName(detail.getProduct().getProductName());
        mTrolleyAddElement.setProductNum(event.getBuyNumber() + "");
        // A product without a company is sent with an empty company id.
        mTrolleyAddElement.setCompanyId(detail.getCompany() == null ? "" : detail.getCompany().getCompanyId());
        mTrolleyAddElement.setProductId(detail.getProduct().getId());
        mTrolleyAddElement.setProductPrice(detail.getProduct().getPrice() + "");
        // The spec is picked by the event's position in the detail's spec list, or null when the
        // product has no specs.
        mTrolleyAddElement.setSpecificationModel(detail.getSpec() == null || detail.getSpec().isEmpty()
                ? null : detail.getSpec().get(event.getSpecPosition()));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTrolleyAddElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.toast_trolley_add_success);
                // After a successful add, the cart count is fetched again so the badge follows.
                refreshCartNumber(getActivity(), mCartNumElement);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only an UnkonwStatusException passes its describe text; other errors pass an
                // empty message.
                VolleyErrorHelper.handleError(volleyError, getActivity(), volleyError instanceof UnkonwStatusException
                        ? ((UnkonwStatusException) volleyError).getDescribe() : "");
            }
        }));
    }

    /** The cart count, posted as the food tab's badge refresh (the cart screen's too). */
    static void refreshCartNumber(final Activity activity, GetShoppingCartNumElement cartNumElement) {
        // Static and package-visible, so other screens can reuse it with their own element as the
        // cancel tag.
        cartNumElement.setUserId(CacheUtils.getUserId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(cartNumElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response string is cached as the cart count and posted unchanged as the
                // event's payload.
                CacheUtils.setTrolleyNumber(response);
                EventBus.getDefault().post(new HomeRefreshEvent(response, "type_food_trolley_refresh"));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed count refresh shows no toast.
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, activity);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        // Cancels every request this fragment may have started, so none calls back after the view
        // is gone.
        MyApplication.getInstance().cancelPendingRequests(mElement);
        MyApplication.getInstance().cancelPendingRequests(mDetailElement);
        MyApplication.getInstance().cancelPendingRequests(mTrolleyAddElement);
        MyApplication.getInstance().cancelPendingRequests(mCartNumElement);
    }
}
