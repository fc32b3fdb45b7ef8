/*
 * Renders each floor as a bold label inside a ChoiceItemLayout. Its checked state and text colour
 * follow the item's selected flag, which the activity changes before calling notifyDataSetChanged.
 */
package com.evritor.community.supero.elegant;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.supero.food.ChoiceItemLayout;
import com.ixdatec.community.office.R;

import java.util.List;

public class ElegantFloorAdapter extends BaseQuickAdapter<FloorFloorBean, BaseViewHolder>{

    private static final String TAG = "SortAdapter";
    public ElegantFloorAdapter(@LayoutRes int layoutResId, @Nullable List<FloorFloorBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FloorFloorBean item) {
        helper.setText(R.id.tv_sort, item.getFloor());
        // The cast requires the root of the row layout to be a ChoiceItemLayout.
        ChoiceItemLayout convertView = (ChoiceItemLayout) helper.getConvertView();
        convertView.setChecked(item.isSelect());
        final TextView tv_sort = helper.getView(R.id.tv_sort);
        tv_sort.getPaint().setFakeBoldText(true);
        // Both branches set a colour, so a recycled row never keeps another floor's highlight.
        if(item.isSelect()) {
            tv_sort.setTextColor(0xFFF95C3D);
        } else {
            tv_sort.setTextColor(0xFF000000);
        }
    }
}
