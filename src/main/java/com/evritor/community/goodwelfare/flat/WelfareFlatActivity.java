/*
 * Shows a paged list of flats under a filter bar of three panels: position, rent and more, all
 * opening their choices in one shared container. The filter options come from one request and are
 * stored in mFilter. Position and rent choices are kept in mRegion and mPrice, while the more
 * choices are kept as selected flags on mFilter's own beans. Every choice closes the panel and
 * reloads page 1 with all current filters, and pull up asks for the next page under the same
 * filters. Tapping a flat loads its details and opens its check-in, and a successful check-in
 * reloads the list.
 */
package com.evritor.community.goodwelfare.flat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.WelfareFlatDetailBean;
import com.evritor.community.data.WelfareFlatDetailFilterBean;
import com.evritor.community.data.WelfareFlatFilterAreaBean;
import com.evritor.community.data.WelfareFlatFilterBean;
import com.evritor.community.data.WelfareFlatFilterCityBean;
import com.evritor.community.data.WelfareFlatListBean;
import com.evritor.community.download.WelfareFlatDetailElement;
import com.evritor.community.download.WelfareFlatFilterElement;
import com.evritor.community.download.WelfareFlatListElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.upload.UploadAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利公寓: the flats, filtered by position (city), rent and more (house type, room type, area,
 * room equipment); the filter bar opens its choices in the filter container. A flat leads to its
 * check-in with its details (rooms).
 */
public class WelfareFlatActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Flats asked for per page; loadFlats sends it with every page index.
     */
    private static final int PAGE_SIZE = 10;
    private static final int REQUEST_CHECK_IN = 1;
    /**
     * Values of mOpenFilter that name the open panel; FILTER_NONE means the container is hidden.
     */
    private static final int FILTER_NONE = 0;
    private static final int FILTER_POSITION = 1;
    private static final int FILTER_PRICE = 2;
    private static final int FILTER_MORE = 3;

    ImageView mImgBackActionBarTop;
    TextView mTvTitleActionBarTop;
    ImageView mIvArrawPosition;
    ImageView mIvArrawRentalPrice;
    ImageView mIvArrawMoreFilter;
    TextView mTvPosition;
    TextView mTvRentalPrice;
    TextView mTvDetailFliter;
    LinearLayout mLlFilterContainer;
    LoadStateView mLayoutLoadingStatus;
    PullToRefreshRecyclerView mListviewPullToRefresh;
    RelativeLayout mLayoutUiContainer;

    private final WelfareFlatFilterElement mFilterElement = new WelfareFlatFilterElement();
    private final WelfareFlatListElement mListElement = new WelfareFlatListElement();
    private final WelfareFlatDetailElement mDetailElement = new WelfareFlatDetailElement();
    private final List<WelfareFlatListBean> mFlats = new ArrayList<>();
    private BaseQuickAdapter<WelfareFlatListBean, BaseViewHolder> mAdapter;
    /**
     * Null until loadFilter succeeds; until then the panels stay closed and the more filters are
     * sent as null.
     */
    private WelfareFlatFilterBean mFilter;
    /**
     * The chosen city as an area bean carrying only its id; null means any position.
     */
    private WelfareFlatFilterAreaBean mRegion;
    /**
     * One of mFilter's rent options, held by reference; null means any rent.
     */
    private WelfareFlatDetailFilterBean mPrice;
    /**
     * The last page that returned flats; pull up asks for the page after it.
     */
    private int mPageIndex = 1;
    private int mOpenFilter = FILTER_NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_flat);
        ButterKnife.bind(this);
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(R.string.title_welfare_flat);
        RecyclerView recyclerView = mListviewPullToRefresh.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<WelfareFlatListBean, BaseViewHolder>(R.layout.item_welfare_flat, mFlats) {
            @Override
            protected void convert(BaseViewHolder helper, final WelfareFlatListBean item) {
                helper.setText(R.id.tv_flat_name, item.getHouseName());
                helper.setText(R.id.tv_flat_room_type, item.getRoomType());
                helper.setText(R.id.tv_flat_desc, item.getHouseDesc());
                // A null split result falls back to an empty address, and the placeholder image is
                // also used when loading fails.
                String[] images = UploadAdapter.splitImage(item.getHouseImage());
                Glide.with(WelfareFlatActivity.this).load(images == null ? "" : images[0])
                        .placeholder(R.drawable.pic_smallpicplaceholder).error(R.drawable.pic_smallpicplaceholder)
                        .into((ImageView) helper.getView(R.id.iv_flat));
                // The listener is set on each bind, so it always holds the item now shown in the
                // reused row; fast repeated taps are ignored.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastDoubleClick()) {
                            checkIn(item.getId());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Both directions are enabled: pull down reloads page 1 and pull up loads the next page.
        mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mListviewPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadFlats(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadFlats(mPageIndex + 1);
            }
        });
        // The two requests run side by side, so the first page is loaded with no filters, since
        // mFilter, mRegion and mPrice are still null.
        loadFilter();
        loadFlats(1);
    }

    private void loadFilter() {
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<WelfareFlatFilterBean>(mFilterElement, WelfareFlatFilterBean.class,
                new Response.Listener<WelfareFlatFilterBean>() {
                    @Override
                    public void onResponse(WelfareFlatFilterBean filter) {
                        mFilter = filter;
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        VolleyErrorHelper.handleErrorWithoutToast(volleyError, WelfareFlatActivity.this);
                    }
                }));
    }

    /** Loads a page of the flats under the chosen filter; page 1 replaces the list. */
    private void loadFlats(final int pageIndex) {
        // Only a first page covers the list with the loading state; later pages show only the
        // pull-up indicator.
        if (pageIndex == 1) {
            ViewUtil.visiable(mLayoutLoadingStatus);
            mLayoutLoadingStatus.loading();
        }
        // The element is filled from the current filter state on every call, so a pull up keeps
        // the filters of the shown list. House type, room type and area send only their first
        // selected choice, while room equipment sends every selected choice.
        mListElement.setHouseRegion(mRegion);
        mListElement.setPrice(mPrice);
        mListElement.setHouseType(mFilter == null ? null : firstSelected(mFilter.getHouseTypeList()));
        mListElement.setRoomType(mFilter == null ? null : firstSelected(mFilter.getHouseHoldList()));
        mListElement.setArea(mFilter == null ? null : firstSelected(mFilter.getHouseAreaList()));
        mListElement.setRoomConfig(mFilter == null ? null : selected(mFilter.getRoomConfigList()));
        mListElement.setPageIndex(pageIndex);
        mListElement.setPageSize(PAGE_SIZE);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mListviewPullToRefresh.onRefreshComplete();
                List<WelfareFlatListBean> list = new Gson().fromJson(response, new TypeToken<List<WelfareFlatListBean>>() {
                }.getType());
                // Page 1 clears the old flats only once its answer arrives, so the list stays
                // shown while reloading.
                if (pageIndex == 1) {
                    mFlats.clear();
                }
                // mPageIndex moves only when the page had flats. Example: with pages 1 and 2
                // shown, an empty page 3 keeps mPageIndex at 2, so the next pull up asks for page
                // 3 again.
                if (list != null && !list.isEmpty()) {
                    mPageIndex = pageIndex;
                    mFlats.addAll(list);
                }
                if (mFlats.isEmpty()) {
                    mLayoutLoadingStatus.loadEmpty(R.string.empty_welfare_flat);
                } else {
                    ViewUtil.gone(mLayoutLoadingStatus);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mListviewPullToRefresh.onRefreshComplete();
                // With flats already shown, a failed page keeps them and hides the state view;
                // only an empty list shows the network failure.
                if (mFlats.isEmpty()) {
                    mLayoutLoadingStatus.loadNetWorkFail();
                } else {
                    ViewUtil.gone(mLayoutLoadingStatus);
                }
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, WelfareFlatActivity.this);
            }
        }));
    }

    /**
     * Returns null when nothing in the group is selected, so no value is sent for that filter.
     */
    private static WelfareFlatDetailFilterBean firstSelected(List<WelfareFlatDetailFilterBean> beans) {
        List<WelfareFlatDetailFilterBean> selected = selected(beans);
        return selected.isEmpty() ? null : selected.get(0);
    }

    /**
     * Keeps the group's order and returns an empty list for a null group.
     */
    private static List<WelfareFlatDetailFilterBean> selected(List<WelfareFlatDetailFilterBean> beans) {
        List<WelfareFlatDetailFilterBean> selected = new ArrayList<>();
        for (int i = 0; beans != null && i < beans.size(); i++) {
            if (beans.get(i).isSelect()) {
                selected.add(beans.get(i));
            }
        }
        return selected;
    }

    /** The flat's details (its rooms) open its check-in. */
    private void checkIn(String id) {
        // The shared element holds the flat's id, and the loading dialog stays up until the
        // details arrive or fail.
        mDetailElement.setId(id);
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<WelfareFlatDetailBean>(mDetailElement, WelfareFlatDetailBean.class,
                new Response.Listener<WelfareFlatDetailBean>() {
                    @Override
                    public void onResponse(WelfareFlatDetailBean detail) {
                        dissmissLoadingDialog();
                        Intent intent = new Intent(WelfareFlatActivity.this, WelfareFlatCheckInActivity.class);
                        intent.putExtra("key_welfare_flat_check_in", detail);
                        // Started for a result, so a check-in that reports RESULT_OK reloads the
                        // list in onActivityResult.
                        startActivityForResult(intent, REQUEST_CHECK_IN);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(volleyError, WelfareFlatActivity.this);
                    }
                }));
    }

    /**
     * Handles the action bar, the state view and the three filter bar items by view id; the state
     * view retries only when no load is running.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                if (!mLayoutLoadingStatus.isLoading()) {
                    loadFlats(1);
                }
                break;
            case R.id.rl_position:
                toggleFilter(FILTER_POSITION);
                break;
            case R.id.rl_rental_price:
                toggleFilter(FILTER_PRICE);
                break;
            case R.id.rl_detail_fliter:
                toggleFilter(FILTER_MORE);
                break;
        }
    }

    /** Opens the choices of a filter in the container, or closes them when that filter is open. */
    private void toggleFilter(int filter) {
        // All panels are cleared and every arrow unmarked first, so at most one panel is ever
        // open.
        mLlFilterContainer.removeAllViews();
        mIvArrawPosition.setSelected(false);
        mIvArrawRentalPrice.setSelected(false);
        mIvArrawMoreFilter.setSelected(false);
        // Tapping the open panel's item again closes it, for example position open and position
        // tapped. Until the filter options have loaded, every tap closes the container.
        if (filter == mOpenFilter || mFilter == null) {
            mOpenFilter = FILTER_NONE;
            ViewUtil.gone(mLlFilterContainer);
            return;
        }
        mOpenFilter = filter;
        if (filter == FILTER_POSITION) {
            mIvArrawPosition.setSelected(true);
            // The any choice is marked when no region is set, and it resets the region and the
            // default label.
            addChoice(getString(R.string.flat_filter_any), mRegion == null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRegion = null;
                    mTvPosition.setText(R.string.flat_filter_position);
                    applyFilter();
                }
            });
            for (final WelfareFlatFilterCityBean city : mFilter.getCityList()) {
                // The city is matched by id because mRegion is a new bean built on each choice,
                // not one of the city beans.
                addChoice(city.getRegionSort(), mRegion != null && city.getId().equals(mRegion.getId()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRegion = new WelfareFlatFilterAreaBean();
                        mRegion.setId(city.getId());
                        mTvPosition.setText(city.getRegionSort());
                        applyFilter();
                    }
                });
            }
        } else if (filter == FILTER_PRICE) {
            mIvArrawRentalPrice.setSelected(true);
            addChoice(getString(R.string.flat_filter_any), mPrice == null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPrice = null;
                    mTvRentalPrice.setText(R.string.flat_filter_price);
                    applyFilter();
                }
            });
            for (final WelfareFlatDetailFilterBean option : mFilter.getOptions()) {
                // The rent option is matched by reference, which works because mPrice always comes
                // from this same options list.
                addChoice(option.getVal(), option == mPrice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPrice = option;
                        mTvRentalPrice.setText(option.getVal());
                        applyFilter();
                    }
                });
            }
        } else {
            mIvArrawMoreFilter.setSelected(true);
            // House type, household and area allow one choice each; room equipment allows several.
            addGroup(mFilter.getHouseTypeList(), true);
            addGroup(mFilter.getHouseHoldList(), true);
            addGroup(mFilter.getHouseAreaList(), true);
            addGroup(mFilter.getRoomConfigList(), false);
        }
        ViewUtil.visiable(mLlFilterContainer);
    }

    /** A group of the more filter: a choice toggles; in a single group it clears the others. */
    private void addGroup(final List<WelfareFlatDetailFilterBean> group, final boolean single) {
        // A null group adds no choices.
        for (int i = 0; group != null && i < group.size(); i++) {
            final WelfareFlatDetailFilterBean bean = group.get(i);
            addChoice(bean.getVal(), bean.isSelect(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is read before the group is cleared, so tapping the selected
                    // choice of a single group leaves the group empty. Example: with "A" selected,
                    // tapping "A" clears all and sets "A" false, while tapping "B" clears "A" and
                    // selects "B".
                    boolean select = !bean.isSelect();
                    if (single) {
                        for (WelfareFlatDetailFilterBean other : group) {
                            other.setSelect(false);
                        }
                    }
                    bean.setSelect(select);
                    // The more label is marked while any choice in any of the four groups is
                    // selected.
                    mTvDetailFliter.setSelected(!selected(mFilter.getHouseTypeList()).isEmpty()
                            || !selected(mFilter.getHouseHoldList()).isEmpty()
                            || !selected(mFilter.getHouseAreaList()).isEmpty()
                            || !selected(mFilter.getRoomConfigList()).isEmpty());
                    // Each tap closes the panel and reloads, so choosing several room equipment
                    // items takes several openings of the panel.
                    applyFilter();
                }
            });
        }
    }

    private void addChoice(String text, boolean selected, View.OnClickListener listener) {
        // Inflating with the container as parent gives the choice its layout parameters, and
        // addView below attaches it.
        TextView choice = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flat_filter_choice, mLlFilterContainer, false);
        choice.setText(text);
        choice.setSelected(selected);
        choice.setOnClickListener(listener);
        mLlFilterContainer.addView(choice);
    }

    /**
     * Closes whatever panel is open and resets its state before the reload, so the next tap on a
     * filter item opens its panel again.
     */
    private void applyFilter() {
        mOpenFilter = FILTER_NONE;
        mLlFilterContainer.removeAllViews();
        ViewUtil.gone(mLlFilterContainer);
        mIvArrawPosition.setSelected(false);
        mIvArrawRentalPrice.setSelected(false);
        mIvArrawMoreFilter.setSelected(false);
        loadFlats(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful check-in reloads page 1; a cancelled one keeps the list as it was.
        if (requestCode == REQUEST_CHECK_IN && resultCode == RESULT_OK) {
            loadFlats(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three elements key their pending requests, so cancelling them stops answers meant
        // for this activity's views.
        MyApplication.getInstance().cancelPendingRequests(mFilterElement);
        MyApplication.getInstance().cancelPendingRequests(mListElement);
        MyApplication.getInstance().cancelPendingRequests(mDetailElement);
    }
}
