/*
 * Loads the user's cart as a list of vendors and flattens it into one product list that the
 * adapter shows. Each row can raise, lower or delete its product on the server. Every change goes
 * through operate, which on success reloads the whole cart with load and refreshes the cart count;
 * the list is never changed locally. The three request elements are reused for every call and also
 * key the cancelling of pending requests when the activity is destroyed.
 */
package com.evritor.community.food;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.DeleteShoppingTrolleyProductModel;
import com.evritor.community.data.OperateShoppingTrolleyProductModel;
import com.evritor.community.data.ShoppingCartProductModel;
import com.evritor.community.data.ShoppingTrolleyModel;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.OperateShoppingTrolleyElment;
import com.evritor.community.download.ShoppingTrolleyInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 购物车, opened from the cart icon of the food tab: the products added to the cart under the
 * name of their vendor (ShoppingTrolleyInfoElement). A row's count is changed or the row deleted
 * on the server (OperateShoppingTrolleyElment); then the cart is loaded again and its count posted
 * as the food tab's badge refresh.
 */
public class ShoppingTrolleyActivity extends BaseSwipBackAppCompatActivity implements View.OnClickListener {

    /**
     * Shared with the adapter, which reads it directly; load clears and refills it in place and
     * then notifies the adapter.
     */
    private final List<ShoppingCartProductModel> mList = new ArrayList<>();
    private final ShoppingTrolleyInfoElement mInfoElement = new ShoppingTrolleyInfoElement();
    /**
     * Holds either a delete list or a count change at a time; the delete flag tells which one the
     * next operate call sends.
     */
    private final OperateShoppingTrolleyElment mOperateElement = new OperateShoppingTrolleyElment();
    private final GetShoppingCartNumElement mCartNumElement = new GetShoppingCartNumElement();
    private BaseQuickAdapter<ShoppingCartProductModel, BaseViewHolder> mAdapter;
    private LoadStateView mLoadStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_trolley);
        ImageView back = (ImageView) findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(back);
        back.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_shopping_trolley);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mLoadStateView.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcl_shopping_trolley);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row's minus, plus and delete views report their clicks through the item child click
        // listener below.
        mAdapter = new BaseQuickAdapter<ShoppingCartProductModel, BaseViewHolder>(R.layout.item_shopping_trolley, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ShoppingCartProductModel item) {
                // the vendor's name heads its first product
                helper.setGone(R.id.tv_trolley_company, item.isFirst());
                helper.setText(R.id.tv_trolley_company, item.getCompanyName());
                helper.setText(R.id.tv_trolley_product, item.getProductName());
                helper.setText(R.id.tv_trolley_spec, item.getSpecName());
                helper.setText(R.id.tv_trolley_price, getString(R.string.money_unit_rmb) + item.getPrice());
                helper.setText(R.id.tv_trolley_num, String.valueOf(item.getProductNum()));
                helper.addOnClickListener(R.id.btn_trolley_minus);
                helper.addOnClickListener(R.id.btn_trolley_plus);
                helper.addOnClickListener(R.id.tv_trolley_delete);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick repeated taps are dropped so that one tap sends one change.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // position indexes mList, the same list the adapter shows.
                ShoppingCartProductModel item = mList.get(position);
                if (view.getId() == R.id.tv_trolley_delete) {
                    mOperateElement.setDeleteProduct(true);
                    mOperateElement.setDeleteProductModelList(Collections.singletonList(
                            new DeleteShoppingTrolleyProductModel(item.getId())));
                } else {
                    // The new count is the shown count plus or minus one, so 3 becomes 4 on plus
                    // and 2 on minus; the server receives the absolute count, not the step.
                    int num = item.getProductNum() + (view.getId() == R.id.btn_trolley_plus ? 1 : -1);
                    mOperateElement.setDeleteProduct(false);
                    mOperateElement.setOperateProductModelList(Collections.singletonList(
                            new OperateShoppingTrolleyProductModel(item.getId(), num)));
                }
                // The request is sent with whichever list was just set, taking the place of the
                // previous request's contents in the shared element.
                operate();
            }
        });
        recyclerView.setAdapter(mAdapter);
        load();
    }

    /** The cart's vendors, flattened into their products. */
    private void load() {
        // The state view covers the list while loading and stays up for an empty cart, a parse
        // failure or a network error.
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        mInfoElement.setUserId(CacheUtils.getUserId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A response that does not parse leaves vendors null and shows the data failure
                // state, which is told apart from an empty cart below.
                List<ShoppingTrolleyModel> vendors = null;
                try {
                    vendors = new Gson().fromJson(response, new TypeToken<List<ShoppingTrolleyModel>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each product gets its vendor's name and a first flag that is set only for index
                // 0 within its vendor. Example: vendor A with two products and vendor B with one
                // give three rows, and the first and third rows show a vendor name.
                mList.clear();
                for (int i = 0; vendors != null && i < vendors.size(); i++) {
                    List<ShoppingCartProductModel> products = vendors.get(i).getShoppingCartProductAppBean();
                    for (int j = 0; products != null && j < products.size(); j++) {
                        products.get(j).setCompanyName(vendors.get(i).getCompanyName());
                        products.get(j).setisFirst(j == 0);
                        mList.add(products.get(j));
                    }
                }
                // A parsed list with no vendors, or with vendors holding no products, shows the
                // empty cart message instead.
                if (vendors == null) {
                    mLoadStateView.loadDataFail();
                } else if (mList.isEmpty()) {
                    mLoadStateView.loadEmpty(R.string.empty_trolley);
                } else {
                    ViewUtil.gone(mLoadStateView);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error shows its state without a toast, and the rows shown before are
                // kept.
                mLoadStateView.loadNetWorkFail();
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, ShoppingTrolleyActivity.this);
            }
        }));
    }

    /** Sends the change the element holds; the cart and its count follow the server. */
    private void operate() {
        // The dialog stays up until the server answers, whether with success or an error.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mOperateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                // The cart is read again from the server instead of patching mList, and the badge
                // count is requested with its own element so that request can be cancelled too.
                load();
                FoodListFragment.refreshCartNumber(ShoppingTrolleyActivity.this, mCartNumElement);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                // An unknown-status error passes the server's description to the handler; other
                // errors pass an empty message.
                VolleyErrorHelper.handleError(volleyError, ShoppingTrolleyActivity.this, volleyError instanceof UnkonwStatusException
                        ? ((UnkonwStatusException) volleyError).getDescribe() : "");
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                // A tap on the state view retries only when no load is running, so taps during
                // loading queue no more requests.
                if (!mLoadStateView.isLoading()) {
                    load();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three elements are cancelled, since a response for any of them would update this
        // activity's views.
        MyApplication.getInstance().cancelPendingRequests(mInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mOperateElement);
        MyApplication.getInstance().cancelPendingRequests(mCartNumElement);
    }
}
