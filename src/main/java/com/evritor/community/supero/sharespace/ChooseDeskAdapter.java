/*
 * Renders the desk list with two kinds of row: desk rows that show name and address, and a footer
 * row that marks the end of the data. Each bean's item type picks both the layout and the way
 * convert fills it.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdatec.community.office.R;

import java.util.List;

public class ChooseDeskAdapter extends BaseMultiItemQuickAdapter<ReserveChooseDeskBean, BaseViewHolder>{

    /**
     * These values must match what ReserveChooseDeskBean.getItemType returns. ChooseDeskActivity
     * appends a TYPW_FOOT bean after the last page.
     */
    public static final int TYPE_ITEM = 0, TYPW_FOOT = 1;

    public ChooseDeskAdapter(List<ReserveChooseDeskBean> data) {
        super(data);
        addItemType(TYPE_ITEM, R.layout.item_choose_desk);//展示的实体类
        addItemType(TYPW_FOOT, R.layout.layout_foot_recyclerview);//没有更多了
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveChooseDeskBean item) {
        switch (item.getItemType()) {
            case TYPE_ITEM://普通实体类展示样式
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_addr, item.getAddr());
                // The bean is stored on the row view so that the activity's click handler can read
                // the desk back from the view.
                helper.getConvertView().setTag(item);
                break;
            // The footer layout is shown as it is and gets no tag, so clicks on it are ignored.
            case TYPW_FOOT://没有更多了
                break;
            default:
                break;
        }
    }
}
