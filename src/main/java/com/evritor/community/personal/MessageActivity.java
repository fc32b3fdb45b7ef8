/*
 * Loads the message list through Volley and shows it in a plain two-line ListView. One
 * MessageElement is built in onCreate and reused for the first load and for every retry; it is
 * also the key by which onDestroy cancels what is still queued. LoadStateView carries the loading,
 * empty and failed states, and the list appears only when there are rows.
 */
package com.evritor.community.personal;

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
import com.evritor.community.data.RetMessage;
import com.evritor.community.download.MessageElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.supero.invoice.CheckMsgNumEvent;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 消息: the user's messages, newest page first. Once they are shown the "my" page's red point
 * goes out.
 */
public class MessageActivity extends BaseSwipBackAppCompatActivity {

    private ListView mListView;
    private LoadStateView mLoadStateView;
    private MessageElement mMessageElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_list);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mListView = (ListView) findViewById(R.id.lv_personal_list);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.title_message);
        // Tapping the state view retries, but not while a load is running, so one tap cannot queue
        // a second request.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLoadStateView.isLoading()) {
                    loadMessages();
                }
            }
        });
        mMessageElement = new MessageElement();
        // Set once, so every retry asks with the same parameter.
        mMessageElement.setParams("1");
        loadMessages();
    }

    private void loadMessages() {
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mMessageElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                RetMessage ret;
                try {
                    // Any parse error ends in the failed state and posts no event.
                    ret = mMessageElement.parseListResponse(response);
                } catch (Exception e) {
                    mLoadStateView.loadDataFail();
                    return;
                }
                List<RetMessage.MessageInfo> list = ret.getList();
                if (list == null || list.isEmpty()) {
                    mLoadStateView.loadEmpty(R.string.personal_message_empty);
                } else {
                    // Each row maps the keys "title" and "content" to text1 and text2 of
                    // simple_list_item_2. Time "09:30" with content "Hello" gives "09:30  Hello",
                    // with two spaces between them.
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (RetMessage.MessageInfo info : list) {
                        Map<String, String> row = new HashMap<>();
                        row.put("title", info.getTitle());
                        row.put("content", info.getTime() + "  " + info.getContent());
                        rows.add(row);
                    }
                    // The state view is hidden and the list shown only here, so an empty answer
                    // leaves the list hidden.
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mListView);
                    mListView.setAdapter(new SimpleAdapter(MessageActivity.this, rows, android.R.layout.simple_list_item_2,
                            new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
                }
                // Posted after any parsed answer, empty or not; being sticky, it stays with
                // EventBus and also reaches subscribers that register later.
                EventBus.getDefault().postSticky(new CheckMsgNumEvent(false));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, MessageActivity.this);
                // A network or server error goes through the helper without a toast and leaves the
                // failed state, where a tap reloads.
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels what is still pending under this element, the same object that every load was
        // queued with.
        MyApplication.getInstance().cancelPendingRequests(mMessageElement);
    }
}
