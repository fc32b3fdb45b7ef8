/*
 * Fills month rows from PaymentMonthBean for a BaseQuickAdapter list; the same adapter serves row
 * layouts with and without a selection icon.
 */
package com.evritor.community.individuation.ehouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.individuation.ehouse.bean.PaymentMonthBean;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * One row a month of bills: the month and its total; in the unpaid list the row's check box is a
 * child view whose clicks select the month.
 */
public class PaiedAdapter extends BaseQuickAdapter<PaymentMonthBean, BaseViewHolder> {

    public PaiedAdapter(int layoutResId, List<PaymentMonthBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentMonthBean item) {
        helper.setText(R.id.tv_payment_month, item.getPaymentMonth());
        helper.setText(R.id.tv_payment_amount, item.getTotalAmount());
        // getView finds nothing when the row layout has no iv_select, so only layouts with the
        // icon register it as a child click target for the adapter's child-click listener.
        if (helper.getView(R.id.iv_select) != null) {
            helper.addOnClickListener(R.id.iv_select);
        }
    }
}
