/*
 * Loads the card list once in onCreate through the shared Volley queue, showing the load state
 * view until it answers. The JSON array is split into two parallel lists: card ids kept in a field
 * and names shown by a plain ArrayAdapter, so a row's position indexes its id. A tap opens
 * BindOneCardActivity for that id; when it returns RESULT_OK, the result is passed on and this
 * screen finishes. The request is cancelled by its element when the screen is destroyed.
 */
package com.evritor.community.cardpack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.GetAllCardListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择会员卡: the project's membership cards; choosing one opens its binding, and once bound this
 * screen closes with RESULT_OK too.
 */
public class BindMoreCardActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Marks the bind screen's result in onActivityResult.
     */
    private static final int REQUEST_BIND = 1;

    private ListView mListView;
    private LoadStateView mLoadStateView;
    private GetAllCardListElement mGetAllCardListElement;
    /**
     * Index i holds the id of the card shown at row i; it is filled from one response only.
     */
    private final List<String> mCardIds = new ArrayList<>();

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
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_choose_card);
        mListView = (ListView) findViewById(R.id.lv_personal_list);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BindMoreCardActivity.this, BindOneCardActivity.class);
                // Mode and card id extras; BindOneCardActivity reads only the card id.
                intent.putExtra("key_code_bind_type", "bind");
                intent.putExtra("key_code_card_type_one", mCardIds.get(position));
                startActivityForResult(intent, REQUEST_BIND);
            }
        });
        mGetAllCardListElement = new GetAllCardListElement();
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetAllCardListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<String> names = new ArrayList<>();
                try {
                    // The response must be a top-level JSON array of card objects; anything else
                    // lands in the catch.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject card = array.getJSONObject(i);
                        // optString gives an empty string for a missing field, so such a card
                        // still gets a row.
                        mCardIds.add(card.optString("id"));
                        names.add(card.optString("cardName"));
                    }
                } catch (JSONException e) {
                    // The list stays hidden; ids added before the bad entry remain but no row can
                    // reach them.
                    mLoadStateView.loadDataFail();
                    return;
                }
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mListView);
                mListView.setAdapter(new ArrayAdapter<>(BindMoreCardActivity.this, android.R.layout.simple_list_item_1, names));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handled without a toast; the fail state of the load view shows the user instead.
                VolleyErrorHelper.handleErrorWithoutToast(error, BindMoreCardActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            // Passes the bind result on so the caller sees success without a second hop.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the list request if it is still pending, so Volley delivers no callback to a
        // destroyed screen.
        MyApplication.getInstance().cancelPendingRequests(mGetAllCardListElement);
    }
}
