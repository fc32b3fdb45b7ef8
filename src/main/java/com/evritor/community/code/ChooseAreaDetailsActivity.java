/*
 * Shows the cached area tree as a flat list: the root node from CacheUtils, followed by its direct
 * children. onCreate binds the views, wires the title-bar buttons, creates the adapter, then
 * starts ConverListTask. The task builds mList off the UI thread and, when done, attaches the
 * adapter and swaps the loading view for the content container. The save button opens
 * ChosenAreaActivity with request code 1. When it returns, the list is rebuilt from the cache and
 * pushed into the existing adapter. init must run before the task starts, because onPostExecute
 * uses mListView and the adapter.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.AreaChosenListAdapter;
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaDetailsActivity extends BaseSwipBackAppCompatActivity {
    private ListView mListView;
    private AreaChosenListAdapter mAreaChosenListAdapter;
    /**
     * convert2List replaces this with a new list each time; both the task and onActivityResult
     * read it afterwards.
     */
    private List<AreaNode> mList;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.btn_back)
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_area_details);
        ButterKnife.bind(this);


        initTitleBar();
        init();
        ConverListTask mConverListTask = new ConverListTask();
        mConverListTask.execute();
    }

    private void initTitleBar() {
        // et_search is looked up but given no listener here.
        EditText et_search = (EditText) findViewById(R.id.et_search);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        Button btn_save = (Button) findViewById(R.id.btn_change_project);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the launch when isFastDoubleClick reports a rapid repeat tap, so two taps
                // do not open two ChosenAreaActivity screens.
                if (!Utils.isFastDoubleClick()) {
                    Intent intent = new Intent(ChooseAreaDetailsActivity.this, ChosenAreaActivity.class);
                    startActivityForResult(intent, 1);
                }

            }
        });

    }


    private void init() {
        mListView = (ListView) findViewById(R.id.list_area_details);
        mAreaChosenListAdapter = new AreaChosenListAdapter(this);


    }

    /**
     * Flattens only one level: a root with children A and B gives [root, A, B], and grandchildren
     * are left out. A null node gives an empty list, never null, so the adapter always receives a
     * list.
     */
    private void convert2List(AreaNode node) {
        mList = new ArrayList<AreaNode>();
        if (node != null) {
            mList.add(node);

            for (int i = 0; i < node.getChildren().size(); i++){
                mList.add(node.getChildren().get(i));

            }


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 refreshes the list; resultCode and data are not checked, so the
        // cache is re-read even when the user backed out.
        if (requestCode == 1) {
            convert2List(CacheUtils.getAreaNode());

            mAreaChosenListAdapter.setList(mList);
            mAreaChosenListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        if (mList != null) {
            mList.clear();
        }
        super.onDestroy();
    }

    private class ConverListTask extends AsyncTask<Void, Void, List<AreaNode>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<AreaNode> doInBackground(Void... params) {
            // Reads the cache and fills mList on the background thread; the value returned is that
            // same list.
            convert2List(CacheUtils.getAreaNode());
            return mList;
        }

        @Override
        protected void onPostExecute(List<AreaNode> areaNodes) {
            super.onPostExecute(areaNodes);
            // Passes mList rather than the areaNodes argument; both point to the list built in
            // doInBackground.
            mAreaChosenListAdapter.setList(mList);
            mListView.setAdapter(mAreaChosenListAdapter);

            // The loading view is hidden only after the adapter is attached, so the container
            // never appears without content.
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(mUiContainer);
        }
    }
}
