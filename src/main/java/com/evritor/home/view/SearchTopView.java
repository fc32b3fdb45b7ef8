/*
 * Title bar layout that finds its title, search icon and background frame once inflation finishes.
 * bindData sets the visible title and stores a search type. The view registers itself as the
 * search icon's click listener.
 */
package com.evritor.home.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdatec.community.office.R;

public class SearchTopView extends LinearLayout implements View.OnClickListener {

    private int mSearchType;

    /**
     * The context is kept from whichever constructor ran.
     */
    private Context mContext;
    private TextView mTitle;
    private ImageView mSearch;
    private FrameLayout mNavgation;

    public SearchTopView(Context context) {
        super(context);
        mContext = context;
    }

    public SearchTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SearchTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups are skipped in the layout editor preview, so the child fields stay null
        // there.
        if (!isInEditMode()) {
            init();
        }
    }

    /**
     * Must be called after onFinishInflate has run init, since mTitle is only assigned there.
     */
    public void bindData(String title, int type) {
        this.mSearchType = type;
        mTitle.setText(title);
    }

    private void init() {
        mNavgation = (FrameLayout) findViewById(R.id.top_bg);
        mTitle = (TextView) findViewById(R.id.search_top_view_title);
        mSearch = (ImageView) findViewById(R.id.search_top_view_search);
        mSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
