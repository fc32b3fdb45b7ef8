/*
 * Reads one search term and sends it two ways. The search button posts it on the EventBus as a
 * building search event for the building list added in onCreate. The company button starts
 * CompanySearchActivity with the term as an extra, so that screen searches at once. Both paths go
 * through searchKey, which trims the text and refuses an empty term with a toast.
 */
package com.evritor.community.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.ToastUtil;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

/**
 * One search box for buildings and companies: buildings are listed here by BuildingListFragment,
 * companies on the company search screen.
 */
public class CompanyOrBuildingSearchActivity extends BaseSwipBackAppCompatActivity {
    private EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_or_building_search);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.passcode_search_building);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch = (EditText) findViewById(R.id.et_search);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it and adding it again would stack a second list in the container.
        // commitNow runs the transaction at once, so the list is attached before any click can
        // post an event.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new BuildingListFragment()).commitNow();
        }
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = searchKey();
                if (key != null) {
                    EventBus.getDefault().post(new HomeRefreshEvent(key, "type_search_building_key"));
                }
            }
        });
        findViewById(R.id.btn_search_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = searchKey();
                if (key != null) {
                    Intent intent = new Intent(CompanyOrBuildingSearchActivity.this, CompanySearchActivity.class);
                    // CompanySearchActivity reads this same extra key in onCreate and searches at
                    // once when it is not empty.
                    intent.putExtra("key_search_val", key);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns the trimmed term or null. For example, "  " trims to "" and is refused with the hint
     * toast, so callers act only on a non-null result.
     */
    private String searchKey() {
        String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.shwoBottomToast(this, R.string.passcode_search_hint);
            return null;
        }
        return key;
    }
}
