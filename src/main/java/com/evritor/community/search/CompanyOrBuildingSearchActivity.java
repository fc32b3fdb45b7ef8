package com.evritor.community.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

/**
 * The search box of the home page: the typed words are sent to the result list below
 * ({@link BuildingListFragment}), which searches the buildings and companies.
 */
public class CompanyOrBuildingSearchActivity extends BaseSwipBackAppCompatActivity {

    private EditText mEtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_or_building_search);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.img_back_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        if (savedInstanceState == null) {
            addFragment(R.id.fl_container, new BuildingListFragment());
        }
    }

    private void search() {
        String key = mEtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            EventBus.getDefault().post(new HomeRefreshEvent(key, "type_search_building_key"));
        }
    }
}
