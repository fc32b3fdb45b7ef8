/*
 * Lists whatever area tree is already cached in CacheUtils as root, without loading anything,
 * using the same traversal and adapter as ChooseAreaActivity. A tap replaces the cached chosen
 * area and returns RESULT_OK, while backing out leaves the cached area unchanged. It needs a root
 * to have been cached beforehand, as ChooseAreaActivity's load does.
 */
package com.evritor.community.code;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.AreaChosenListAdapter;
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.AreaInfoUtil;
import com.evritor.community.utils.CacheUtils;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes the chosen area: lists the cities and districts of the tree kept in CacheUtils and keeps
 * the tapped one as the chosen area.
 */
public class ChosenAreaActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosen_area);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Final so the click listener can read it; the same list goes to the adapter, so positions
        // line up.
        final List<AreaNode> areas = new ArrayList<>();
        AreaInfoUtil.traverse(CacheUtils.getAreaRoot(), areas);
        AreaChosenListAdapter adapter = new AreaChosenListAdapter(this);
        adapter.setList(areas);
        ListView listView = (ListView) findViewById(R.id.list_area);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cached area changes; the result intent carries no data.
                CacheUtils.setAreaNode(areas.get(position));
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
