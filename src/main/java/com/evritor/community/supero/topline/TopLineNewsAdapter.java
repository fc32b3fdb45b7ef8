/*
 * Binds news entries into rows with a fixed layout. All drawing and click wiring is handed to
 * ServiceItemHelper's headline routine together with the listener given at construction, so news
 * rows look the same here as in the service lists.
 */
package com.evritor.community.supero.topline;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * The rows of a news list, drawn as the headlines of the service lists; a tap hands the news
 * (the row's tag) to the listener.
 */
public class TopLineNewsAdapter extends BaseQuickAdapter<TopLineContentListBean.ShowDataBean, BaseViewHolder> {

    private final View.OnClickListener mListener;

    public TopLineNewsAdapter(List<TopLineContentListBean.ShowDataBean> data, View.OnClickListener listener) {
        super(R.layout.recyclerview_item_top_line_content, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopLineContentListBean.ShowDataBean item) {
        // The same listener is passed for every row.
        ServiceItemHelper.initServiceHeadlineItem(mContext, mListener, helper, item);
    }
}
