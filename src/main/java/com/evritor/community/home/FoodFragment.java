/*
 * Shows the food section: a header titled 吃货 with a shopping-cart icon and count badge, plus a
 * three-page pager kept in step with a tab bar. The cart count comes from a Volley request whose
 * response is posted on EventBus as a HomeRefreshEvent. This fragment's own onEvent receives that
 * event and updates the badge. The response is also cached, so onResume can redraw the badge from
 * CacheUtils. EventBus registration happens in onCreate; onDestroyView removes it, unbinds the
 * views and cancels the pending cart request.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.adapter.FoodFragmentPagerAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.ShoppingTrolleyActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.DisableScrollViewPager;
import com.evritor.community.views.FoodTabView;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

@Deprecated
public class FoodFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
    FoodTabView.OnTabChoseListener {
  private static final String TAG = "FoodFragment";
  private DisableScrollViewPager mViewPager;
  private FoodFragmentPagerAdapter mPagerAdapter;
  private FoodTabView mTabView;
  private Unbinder mUnbinder;
  @BindView(R.id.img_shopping_trolley_action_bar_top)
  ImageView imgShoppingTrolley;
  @BindView(R.id.tv_number_trolley_action_bar_top)
  TextView tvShoppingTrolleyNum;
  @BindView(R.id.tv_title_action_bar_top)
  TextView tvTitle;

  private GetShoppingCartNumElement shoppingCartNumElement;

  public static FoodFragment newInstance(String title) {
    FoodFragment fragment = new FoodFragment();
    return fragment;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LogUtils.i(TAG, "onCreate()");
    shoppingCartNumElement = new GetShoppingCartNumElement();
    EventBus.getDefault().register(this);
  }

  /**
   * Opens ShoppingTrolleyActivity unless Utils.isFastDoubleClick() reports a rapid repeat tap;
   * this check comes on top of the debouncing listener bound to the icon.
   */
  @OnClick(R.id.img_shopping_trolley_action_bar_top) public void checkTrolley() {
    if (!Utils.isFastDoubleClick()) {
      Intent intent = new Intent(getActivity(), ShoppingTrolleyActivity.class);
      startActivity(intent);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LogUtils.i(TAG, "onCreateView()");
    View rootView = inflater.inflate(R.layout.fragment_food, container, false);
    // Binding must precede the view calls below, since imgShoppingTrolley and tvTitle stay null
    // until ButterKnife assigns them.
    mUnbinder = ButterKnife.bind(FoodFragment.this, rootView);
    ViewUtil.visiable(imgShoppingTrolley);
    tvTitle.setText("吃货");
    getShoppingCartNum();
    return rootView;
  }

  private void loadSavedData(Bundle savedInstanceState) {

  }

  /**
   * 获取购物车数量
   */
  private void getShoppingCartNum() {
    // The user id is set again on every call, so each fetch asks for the cart of the user
    // currently cached.
    shoppingCartNumElement.setUserId(CacheUtils.getUserId());
    ListStringRequest cartNumRequest =
        new ListStringRequest(shoppingCartNumElement, new Response.Listener<String>() {
          // The raw response body is both broadcast and cached; the badge text is the body itself,
          // so no parsing happens here.
          @Override public void onResponse(String respose) {
            EventBus.getDefault()
                .post(new HomeRefreshEvent(respose, "type_food_trolley_refresh"));
            CacheUtils.setTrolleyNumber(respose);
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError volleyError) {
            VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
          }
        });
    MyApplication.getInstance().addToRequestQueue(cartNumRequest);
  }

  // Called by EventBus when a HomeRefreshEvent is posted
  public void onEvent(HomeRefreshEvent setting) {
    if (setting.isTrolleyRefresh()) {
      if (tvShoppingTrolleyNum != null) {
        if (!TextUtils.isEmpty(setting.getEventData())) {
          ViewUtil.visiable(tvShoppingTrolleyNum);
        } else {
          ViewUtil.gone(tvShoppingTrolleyNum);
        }
        tvShoppingTrolleyNum.setText(setting.getEventData());
      }
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void initView() {
    // Relies on getView(), so this works only after onCreateView has returned the root view.
    mTabView = (FoodTabView) getView().findViewById(R.id.id_tab_food);
    mViewPager = (DisableScrollViewPager) getView().findViewById(R.id.id_viewpager_food);
    // Three pages; page index and tab index are treated as the same number in onPageSelected and
    // OnTabChose.
    mPagerAdapter =
        new FoodFragmentPagerAdapter(getChildFragmentManager(), 3);
    mViewPager.setAdapter(mPagerAdapter);
    mViewPager.addOnPageChangeListener(this);
    mTabView.setOnTabChoseListener(this);
  }

  @Override
  public void showView(int viewType) {

  }

  @Override
  public void resetView() {

  }

  private void initEvent() {
  }

  @Override public void onResume() {
    super.onResume();
    if (tvShoppingTrolleyNum != null) {
      // The badge is shown only for a cached count that is neither empty nor "0". For example, a
      // cached "3" shows 3, while a cached "0" hides the badge but still sets its text to 0.
      if (!TextUtils.isEmpty(CacheUtils.getTrolleyNumber()) && !CacheUtils.getTrolleyNumber()
          .equals("0")) {
        ViewUtil.visiable(tvShoppingTrolleyNum);
      } else {
        ViewUtil.gone(tvShoppingTrolleyNum);
      }
      tvShoppingTrolleyNum.setText(CacheUtils.getTrolleyNumber());
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    LogUtils.i(TAG, "onDestroy()");
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    LogUtils.i(TAG, "onDestroyView()");
    // mUnbinder stays null if onCreateView never ran.
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    EventBus.getDefault().unregister(this);
    // Cancels pending requests for shoppingCartNumElement, the same object the cart request was
    // built from.
    MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Keeps the tab bar in step when the user swipes between pages.
   */
  @Override public void onPageSelected(int selectedPosition) {
    LogUtils.i(TAG, "onPageSelected..." + selectedPosition);
    mTabView.setChecked(selectedPosition);
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void OnTabChose(int index) {
    LogUtils.i(TAG, "OnTabChose..." + index);
    // Smooth-scrolls the pager to the tapped tab's index.
    mViewPager.setCurrentItem(index, true);
  }
}
