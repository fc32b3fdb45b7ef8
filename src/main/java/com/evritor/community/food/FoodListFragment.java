package com.evritor.community.food;

import android.content.Intent;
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
import com.evritor.community.data.RetFoodList;
import com.evritor.community.download.FoodListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the food tab: the project's products in one order (the sort type it is made with);
 * a product opens its page.
 */
public class FoodListFragment extends Fragment {
    private static final String KEY_SORT_TYPE = "key_sort_type";
    private static final String PAGE_SIZE = "20";

    private final List<RetFoodList.FoodInfo> mList = new ArrayList<>();
    private BaseQuickAdapter<RetFoodList.FoodInfo, BaseViewHolder> mAdapter;
    private LoadStateView mLoadStateView;
    private FoodListElement mElement;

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
                helper.setText(R.id.tv_food_price, getString(R.string.money_unit_rmb) + item.getPrice());
                helper.setText(R.id.tv_food_sales, getString(R.string.food_sales, item.getSales()));
                Glide.with(FoodListFragment.this).load(item.getProductImage())
                        .placeholder(R.drawable.pic_smallpicplaceholder)
                        .error(R.drawable.pic_smallpicplaceholder)
                        .into((ImageView) helper.getView(R.id.iv_food));
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastDoubleClick()) {
                            Intent intent = new Intent(getActivity(), HtmlActivity.class);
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
                if (!mLoadStateView.isLoading()) {
                    load();
                }
            }
        });
        mElement = new FoodListElement();
        mElement.setSortType(getArguments().getInt(KEY_SORT_TYPE, FoodListElement.SORT_BY_PRICE));
        load();
        return root;
    }

    private void load() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        mElement.setFixedParams(CacheUtils.getToken(), CacheUtils.getProjectId());
        mElement.setParams("1", PAGE_SIZE);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<RetFoodList.FoodInfo> list = null;
                        try {
                            list = mElement.parseListResponse(response).getList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (list == null) {
                            mLoadStateView.loadDataFail();
                        } else if (list.isEmpty()) {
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
                        mLoadStateView.loadNetWorkFail();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getInstance().cancelPendingRequests(mElement);
    }
}
