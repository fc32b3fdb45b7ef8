/*
 * Requests the bound cards once in onCreate through the shared Volley queue, with a load state
 * view shown meanwhile. The JSON array of cards becomes a list of two-key maps that SimpleAdapter
 * puts into a two-line system row, card name over phone number. Parse and network failures both
 * leave the list hidden and switch the load view to its failed state; the request is cancelled
 * with the screen.
 */
package com.evritor.community.cardpack;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.GetBindCardListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的会员卡: the cards the user has bound, each with the phone number it is bound to.
 */
public class MyCardListActivity extends BaseSwipBackAppCompatActivity {

    private ListView mListView;
    private LoadStateView mLoadStateView;
    private GetBindCardListElement mGetBindCardListElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_list);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_my_card);
        mListView = (ListView) findViewById(R.id.lv_personal_list);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mGetBindCardListElement = new GetBindCardListElement();
        // Fixed values: this screen sends only this one request and asks for nothing more, so only
        // what that single answer holds is listed.
        mGetBindCardListElement.setParams("1", "20");
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetBindCardListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each map holds "name" and "tel"; these keys must match the from array of the
                // adapter below.
                List<Map<String, String>> rows = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject card = array.getJSONObject(i);
                        Map<String, String> row = new HashMap<>();
                        row.put("name", card.optString("cardName"));
                        // optString gives an empty string when tel is absent, so the second line
                        // is then blank.
                        row.put("tel", card.optString("tel"));
                        rows.add(row);
                    }
                } catch (JSONException e) {
                    // Rows parsed before the bad entry are dropped, since the adapter is never
                    // set.
                    mLoadStateView.loadDataFail();
                    return;
                }
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mListView);
                // "name" goes to text1 and "tel" to text2 of simple_list_item_2.
                mListView.setAdapter(new SimpleAdapter(MyCardListActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"name", "tel"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error goes to the helper without a toast, then the load view shows failure.
                VolleyErrorHelper.handleErrorWithoutToast(error, MyCardListActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the list request if it is pending, so no callback reaches a destroyed screen.
        MyApplication.getInstance().cancelPendingRequests(mGetBindCardListElement);
    }
}
