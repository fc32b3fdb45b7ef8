/*
 * Binds BankNameBean rows, each showing a bank name and icon, through the quick adapter's
 * multi-item support. generateBankList builds the starting data.
 */
package com.evritor.community.wallet.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.wallet.bean.BankNameBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways to pay: one row per bank card, and the row that adds a new card.
 */
public class BankListAdapter extends BaseMultiItemQuickAdapter<BankNameBean, BaseViewHolder> {

    public BankListAdapter(List<BankNameBean> data) {
        super(data);
        // Both item types, 0 and 101, inflate the same row layout, so convert fills every row the
        // same way whatever its type.
        addItemType(0, R.layout.item_bank_name);
        addItemType(101, R.layout.item_bank_name);
    }

    /**
     * The banks offered (a new list each call, so the caller may add to it).
     */
    public static List<BankNameBean> generateBankList() {
        List<BankNameBean> list = new ArrayList<>();
        // Every entry shares the same card icon, and only the name differs.
        list.add(new BankNameBean(R.drawable.icon_bank_card, "工商银行"));
        list.add(new BankNameBean(R.drawable.icon_bank_card, "建设银行"));
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameBean item) {
        helper.setText(R.id.tv_bank_name, item.getBankName());
        ((android.widget.ImageView) helper.getView(R.id.iv_bank_icon)).setImageResource(item.getIconRes());
    }
}
