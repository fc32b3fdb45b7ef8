/*
 * Searches companies by name one page at a time and shows the loaded results as a list of names.
 * search resets the shared state (term, page 1, empty list) and calls searchCompany. searchCompany
 * cancels what is pending for the shared element, sets its parameters and queues a request. Both
 * the success and the error answer end in loadComplete, which decides what the load view, the list
 * and the "more" button show. "More" advances pageIndex before asking, and a failed later page
 * steps it back, so pageIndex always names the last page that loaded.
 */
package com.evritor.community.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanySearchBean;
import com.evritor.community.download.CompanySearchElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the companies by name, ten a page; "more" asks for the next page while the last one was
 * full. A page that fails is asked for again by the next "more".
 */
public class CompanySearchActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Page length sent to the server; a page shorter than this is taken as the last one.
     */
    protected final int pageSize = 10;
    /**
     * One-based number of the page asked for last.
     */
    protected int pageIndex = 1;
    protected String mSearchVal;
    /**
     * Sent with every request; it is null when the intent carries no project id.
     */
    protected String mProjectId;
    /**
     * All rows loaded so far for mSearchVal, in page order. The list view shows their names in the
     * same order, so a list position indexes this list directly.
     */
    protected List<CompanySearchBean> mList = new ArrayList<>();

    private CompanySearchElement mCompanySearchElement;
    private EditText etSearch;
    private LoadStateView mLoadStateView;
    private ListView mListView;
    private Button btnMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search);
        mProjectId = getIntent().getStringExtra("key_project_id");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.passcode_search_company);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch = (EditText) findViewById(R.id.et_search);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mListView = (ListView) findViewById(R.id.list_company);
        btnMore = (Button) findViewById(R.id.btn_more);
        ViewUtil.gone(mLoadStateView);
        ViewUtil.gone(btnMore);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString().trim());
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances before asking. If this page fails, loadComplete steps pageIndex back,
                // so the next tap asks for the same page again.
                ++pageIndex;
                searchCompany();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a position outside the loaded rows, e.g. after a new search has cleared
                // mList but before a new adapter is set.
                if (position < mList.size()) {
                    onCompanyClick(mList.get(position));
                }
            }
        });
        // Created before the intent's term is searched, because searchCompany uses it at once.
        mCompanySearchElement = new CompanySearchElement();
        String key = getIntent().getStringExtra("key_search_val");
        if (!TextUtils.isEmpty(key)) {
            etSearch.setText(key);
            search(key);
        }
    }

    /**
     * Does nothing here; a subclass can override it to act on the tapped company.
     */
    protected void onCompanyClick(CompanySearchBean bean) {
    }

    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            ToastUtil.shwoBottomToast(this, R.string.passcode_search_hint);
            return;
        }
        // A new search always starts over at page 1 with no rows, so pages of an earlier term are
        // not mixed into the new list.
        mSearchVal = key;
        pageIndex = 1;
        mList.clear();
        mLoadStateView.loading();
        searchCompany();
    }

    private void searchCompany() {
        // Whatever is still pending for this element is cancelled before the new request is
        // queued, so only the newest request is meant to add to mList.
        MyApplication.getInstance().cancelPendingRequests(mCompanySearchElement);
        mCompanySearchElement.setParams(mSearchVal, pageIndex, pageSize, mProjectId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCompanySearchElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                List<CompanySearchBean> list = mCompanySearchElement.parseResponseData(s);
                // A null parse adds nothing and counts as zero rows. loadComplete then hides
                // "more", or shows the empty state if no rows were loaded before.
                if (list != null) {
                    mList.addAll(list);
                }
                loadComplete(true, list == null ? 0 : list.size());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadComplete(false, 0);
            }
        }));
    }

    /**
     * On failure at page 3, pageIndex steps back to 2 and a toast appears while the rows already
     * shown stay. On page 1 nothing has been shown yet, so the load view shows the failure
     * instead.
     */
    private void loadComplete(boolean success, int loadCount) {
        if (!success) {
            if (pageIndex > 1) {
                --pageIndex;
                ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
            } else {
                mLoadStateView.loadDataFail();
            }
            return;
        }
        if (mList.isEmpty()) {
            mLoadStateView.loadEmpty(R.string.search_empty_hint);
            ViewUtil.gone(btnMore);
            mListView.setAdapter(null);
            return;
        }
        ViewUtil.gone(mLoadStateView);
        // For example, a full page of 10 shows "more" and a page of 7 hides it. When the total is
        // an exact multiple of 10, the last tap returns 0 rows and hides the button then.
        if (loadCount < pageSize) {
            ViewUtil.gone(btnMore);
        } else {
            ViewUtil.visiable(btnMore);
        }
        // The adapter is rebuilt from the whole list every time, so after "more" the list shows
        // all pages from the top.
        List<String> names = new ArrayList<>();
        for (CompanySearchBean bean : mList) {
            names.add(bean.getEnterpriseName());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, R.layout.layout_list_item_text, names));
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so that no request of this screen stays pending once it is
        // gone.
        MyApplication.getInstance().cancelPendingRequests(mCompanySearchElement);
        super.onDestroy();
    }
}
