/*
 * Fills the page from two independent requests that reLoad sends together. The advert list feeds
 * the slider and never touches the load state. The score array decides whether the loading view
 * hides or turns into a failure. initView starts the first load, showView and resetView start and
 * stop the slider's cycling, and the four goto methods open HtmlActivity on a chart page. Both
 * requests are tagged by element objects made once in onCreate, so onDestroyView can cancel them.
 * Setting mUnbinder to null there tells late score responses that the views are gone.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetHomeAd;
import com.evritor.community.download.HomeAdElement;
import com.evritor.community.download.HomeChartElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.wave.WaveView;
import com.ixdatec.community.office.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 物业: the property adverts over four wave balls, the park's safety, cleaning, device and service
 * scores in percent; a ball opens the page of its score. Loads when first shown; a failed load is
 * retried by a tap.
 */
public class NewWaveBallFragment extends BaseFragment {
    private static final String TAG = "NewWaveBallFragment";
    /** Ad slot of the property adverts. */
    private static final String AD_POSITION_PROPERTY = "ADP004";

    PercentLinearLayout uiContainer;
    SliderLayout sliderLayout;
    LoadStateView mLoadStateView;
    WaveView waveSafety;
    TextView tvPercrntSafety;
    WaveView waveClean;
    TextView tvPercrntClean;
    WaveView waveDevice;
    TextView tvPercrntDevice;
    WaveView waveService;
    TextView tvPercrntService;

    private Unbinder mUnbinder;
    private HomeAdElement mHomeAdElement;
    private HomeChartElement mHomeChartElement;

    public static NewWaveBallFragment newInstance(String title) {
        return new NewWaveBallFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment, not per view, so the same objects serve as request tags for
        // every reload and for the cancel.
        mHomeAdElement = new HomeAdElement();
        mHomeChartElement = new HomeChartElement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    /** The page's layout; it holds the views the page's binding looks up. */
    protected int getLayoutId() {
        return R.layout.fragment_new_wave_ball;
    }

    @Override
    public void initView() {
        reLoad();
    }

    @Override
    public void resetView() {
        sliderLayout.stopAutoCycle();
    }

    @Override
    public void showView(int status) {
        // With no advert or a single one, the slider is left still.
        if (sliderLayout.getSliderCount() > 1) {
            sliderLayout.startAutoCycle();
        }
    }

    /** Loads the adverts and the scores; the balls show once the scores are in. */
    public void reLoad() {
        // A call that overlaps a running load is dropped while the load view still shows loading.
        if (mLoadStateView.isLoading()) {
            return;
        }
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // The advert slot is fixed. The project is read from the cache on each call, so a project
        // change shows up on the next reload.
        mHomeAdElement.setParams(CacheUtils.getProjectId(), AD_POSITION_PROPERTY);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeAdElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<String> images = new ArrayList<>();
                        // A bad advert response is only logged. Whatever was collected before the
                        // failure, possibly nothing, is still handed to the slider.
                        try {
                            RetHomeAd ads = mHomeAdElement.parseListResponse(response);
                            for (RetHomeAd.AdvInfo info : ads.getList()) {
                                images.add(info.getAdvertisingImg());
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "adverts: " + e);
                        }
                        if (sliderLayout != null) {
                            SliderLayoutUtils.initTableSliderLayout(sliderLayout, images, getActivity(), null);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Advert failures never change the load view; only the scores decide it.
                        LogUtils.e(TAG, "adverts: " + volleyError);
                    }
                }));
        mHomeChartElement.setParams(CacheUtils.getProjectId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeChartElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Null after onDestroyView, which means the views are unbound and must not
                        // be touched.
                        if (mUnbinder == null) {
                            return;
                        }
                        try {
                            // Expects an array in the order safety, clean, device, service, and a
                            // missing entry reads as "0". For example, ["87.6","92"] shows 88%,
                            // 92%, 0% and 0%.
                            JSONArray scores = new JSONArray(response);
                            showScore(waveSafety, tvPercrntSafety, scores.optString(0, "0"));
                            showScore(waveClean, tvPercrntClean, scores.optString(1, "0"));
                            showScore(waveDevice, tvPercrntDevice, scores.optString(2, "0"));
                            showScore(waveService, tvPercrntService, scores.optString(3, "0"));
                            ViewUtil.gone(mLoadStateView);
                        } catch (JSONException e) {
                            // Only a response that is not a JSON array counts as a failure; odd
                            // entries fall back to 0 in showScore.
                            mLoadStateView.loadDataFail();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (mUnbinder != null) {
                            mLoadStateView.loadDataFail();
                        }
                    }
                }));
    }

    /** A score that is no number shows as 0. */
    private static void showScore(WaveView wave, TextView text, String score) {
        int percent;
        try {
            // Rounds to the nearest whole percent: "66.5" gives 67, and "-3" stays -3 because no
            // range is applied here.
            percent = Math.round(Float.parseFloat(score));
        } catch (NumberFormatException e) {
            percent = 0;
        }
        wave.setProgress(percent);
        text.setText(percent + "%");
    }

    public void gotoSafetyDetail() {
        gotoDetail("safety", R.string.property_safety);
    }

    public void gotoCleanDetail() {
        gotoDetail("clean", R.string.property_clean);
    }

    public void gotoDeviceDetail() {
        gotoDetail("device", R.string.property_device);
    }

    public void gotoServiceDetail() {
        gotoDetail("service", R.string.property_service);
    }

    private void gotoDetail(String kind, int title) {
        Intent intent = new Intent(getActivity(), HtmlActivity.class);
        // The address is SERVER_HTML followed by "/chart/<kind>.html", for example
        // ".../chart/clean.html". HtmlUtils.getTokenUrl wraps it before it goes into the extra.
        intent.putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(ConfigUtils.SERVER_HTML + "/chart/" + kind + ".html"));
        intent.putExtra("key_home_detail_title", getString(title));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by the element tags so no response lands on views being unbound. The null mark
        // below covers any score response that still arrives.
        MyApplication.getInstance().cancelPendingRequests(mHomeAdElement);
        MyApplication.getInstance().cancelPendingRequests(mHomeChartElement);
        mUnbinder.unbind();
        mUnbinder = null;
    }
}
