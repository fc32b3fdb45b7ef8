/*
 * Shows a screen with a bound-card count and two entries. Tapping the card row asks the server
 * which card screen to open and starts it. Tapping the gift row opens MyCouponActivity. onCreate
 * binds the views, builds the two request elements, wires the listeners and then fetches the
 * count, so both elements exist before either request is queued. Both requests go through the
 * application-wide Volley queue with an element attached, and onDestroy cancels by those same
 * elements. A result from any card screen started here triggers a fresh count request.
 */
package com.evritor.community.supero.cardbag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.cardpack.BindMoreCardActivity;
import com.evritor.community.cardpack.BindOneCardActivity;
import com.evritor.community.cardpack.MyCardListActivity;
import com.evritor.community.data.CardTypeOneBean;
import com.evritor.community.download.GetCardPackageListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import java.lang.reflect.Type;

/**
 * @content 卡包
 */
public class CardBagActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Log tag used for this screen's response lines.
     */
    private final String TAG = "CardBagActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.ll_vip_card)
    LinearLayout mLlVipCard;
    @BindView(R.id.tv_vip_card_num)
    TextView mTvVipCardNum;
    @BindView(R.id.ll_gift)
    LinearLayout mLlGift;

    /**
     * Request descriptor for the count, created once in initData. The same instance is later
     * passed to cancelPendingRequests, so it must not be replaced while a request is pending.
     */
    private CardBagElement mCardBagElement;
    /**
     * Request descriptor for the card-type lookup, also created once and reused for cancelling.
     */
    private GetCardPackageListElement mGetCardPackageListElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bag);
        // Binding must come before initView and initEvent, because both dereference the bound
        // fields, which are null until this call.
        ButterKnife.bind(this);
        initView();
        // Must run before getVipCardNum, which hands mCardBagElement to the request.
        initData();
        initEvent();
        getVipCardNum();
    }


    private void initView() {
        tvTitle.setText("卡包");
        ViewUtil.visiable(imgBack);
    }

    private void initData() {
        mCardBagElement = new CardBagElement();
        mGetCardPackageListElement = new GetCardPackageListElement();
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    private void initEvent() {
        mLlVipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCardType();
            }
        });
        mLlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with plain startActivity and no extras, so coming back from the coupon
                // screen does not reach onActivityResult or refresh the count.
                Intent mIntent = new Intent(CardBagActivity.this,MyCouponActivity.class);
                startActivity(mIntent);

            }
        });
    }

    /**
     * Shows a dialog, posts the card-type request and, on success, reads the body as a
     * CardTypeOneBean and picks the next screen by its type string. For example, a reply whose
     * type is "1" opens BindMoreCardActivity, while "3" or any other unlisted value opens nothing.
     * All three screens are started with request code 1.
     */
    private void getCardType() {
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetCardPackageListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "获取跳转类型" + response);
                // The dialog is closed first on every successful reply, whichever branch follows.
                dissmissLoadingDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<CardTypeOneBean>() {
                }.getType();
                CardTypeOneBean object = gson.fromJson(response, type);
                // Gson returns null for an empty or blank body, and a reply may lack its type, so
                // nothing opens in either case.
                if (object != null && object.getType() != null) {
                    switch (object.getType()) {
                        case "0"://单卡
                            Intent mIntent = new Intent(CardBagActivity.this, BindOneCardActivity.class);
                            // Only the single-card screen receives extras: a mode string and the
                            // package object taken from the reply.
                            mIntent.putExtra("key_code_bind_type", "bind");
                            mIntent.putExtra("key_code_card_type_one", object.getBusCardpackage());
                            startActivityForResult(mIntent, 1);
                            break;
                        case "1"://多卡
                            Intent mIntent2 = new Intent(CardBagActivity.this, BindMoreCardActivity.class);
                            startActivityForResult(mIntent2, 1);
                            break;
                        case "2":
                            Intent mIntent3 = new Intent(CardBagActivity.this, MyCardListActivity.class);
                            startActivityForResult(mIntent3, 1);
                            break;
                        default:
                            break;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any network or server error the dialog is closed and a generic failure toast
                // is shown, and no screen opens.
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(CardBagActivity.this, Utils.getString(R.string.error_failed));
            }
        }));
    }

    /**
     * Shows the loading view and requests the bound-card count. The raw response body is put as-is
     * into mTvVipCardNum, with no parsing or number check.
     */
    private void getVipCardNum() {
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCardBagElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body leaves the loading view showing and the count text unchanged.
                if (!TextUtils.isEmpty(response)) {
                    ViewUtil.gone(mLoadStateView);
                    mTvVipCardNum.setText(response);
                    LogUtils.i(TAG, response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the loading view is hidden and the count keeps whatever text it had
                // before.
                ViewUtil.gone(mLoadStateView);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returning child screen regardless of requestCode, resultCode or data, so
        // the count is re-read after any card screen closes.
        getVipCardNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels using the same element objects that getVipCardNum and getCardType queued their
        // requests with.
        MyApplication.getInstance().cancelPendingRequests(mCardBagElement);
        MyApplication.getInstance().cancelPendingRequests(mGetCardPackageListElement);
    }
}
