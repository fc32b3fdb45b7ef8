/*
 * Turns a list of CardBean rows into RecyclerView items, choosing item_reserve_desk or a shared
 * footer layout by each bean's item type. For a content row, convert picks the background and the
 * payment panel from the mIsShow flag. It then shows the price labels that match the pay type code
 * and fills in the name, use-times and description text. The flag is set from outside through
 * setIsShow and is read on every bind.
 */
package com.evritor.community.supero.sharespace;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import java.util.List;

public class ReserveDeskAdapter extends BaseMultiItemQuickAdapter<ReserveDeskBean.CardBean, BaseViewHolder> {
    /**
     * When true, content rows show the payment panel on the card-group background. When false, the
     * panel is gone from the layout and the plain desk background is used.
     */
    private boolean mIsShow;

    public ReserveDeskAdapter(List<ReserveDeskBean.CardBean> data) {
        super(data);
        addItemType(ReserveDeskBean.CardBean.ITEM_TYPE_CONTENT, R.layout.item_reserve_desk);
        addItemType(ReserveDeskBean.CardBean.ITEM_TYPE_FOOT, R.layout.layout_foot_recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveDeskBean.CardBean item) {
        switch (item.getItemType()) {
            case ReserveDeskBean.CardBean.ITEM_TYPE_CONTENT:
                LinearLayout llBg=helper.getView(R.id.ll_reserve_desk_bg);
                // Both branches set the panel and the background, because a recycled view keeps
                // whatever the last row bound to it left behind.
                if (mIsShow) {
                    helper.setVisible(R.id.ll_payment, true);
                    llBg.setBackground(mContext.getResources().getDrawable(R.drawable.fwp_card_group));
                } else {
                    helper.setGone(R.id.ll_payment, false);
                    llBg.setBackground(mContext.getResources().getDrawable(R.drawable.reserve_desk_bg));
                }
                // A null or empty pay type hides both price labels, as does any code other than
                // "1", "2" or "3"; "0", for example, falls to the default case. With "3", both
                // labels show: the RMB one built from payAmount and the service-point one from
                // payAmountFWP, each prefixed by its type string and formatted by formartMoney.
                if (!TextUtils.isEmpty(item.getPayType())) {
                    switch (item.getPayType()) {
                        case "1"://人民币
                            helper.setGone(R.id.tv_reserve_desk_price_fwp, false);
                            helper.setVisible(R.id.tv_reserve_desk_price_rmb, true);
                            helper.setText(R.id.tv_reserve_desk_price_rmb, Utils.getString(R.string.type_rmb) + ShareSpaceUtils.formartMoney(item.getPayAmount()));
                            break;
                        case "2"://服务点
                            helper.setVisible(R.id.tv_reserve_desk_price_fwp, true);
                            helper.setGone(R.id.tv_reserve_desk_price_rmb, false);
                            helper.setText(R.id.tv_reserve_desk_price_fwp, Utils.getString(R.string.type_fwp) + ShareSpaceUtils.formartMoney(item.getPayAmountFWP()));
                            break;
                        case "3"://服务点和人民币
                            helper.setVisible(R.id.tv_reserve_desk_price_fwp, true);
                            helper.setVisible(R.id.tv_reserve_desk_price_rmb, true);
                            helper.setText(R.id.tv_reserve_desk_price_rmb, Utils.getString(R.string.type_rmb) + ShareSpaceUtils.formartMoney(item.getPayAmount()));
                            helper.setText(R.id.tv_reserve_desk_price_fwp, Utils.getString(R.string.type_fwp) + ShareSpaceUtils.formartMoney(item.getPayAmountFWP()));
                            break;
                        default:
                            helper.setGone(R.id.tv_reserve_desk_price_fwp, false);
                            helper.setGone(R.id.tv_reserve_desk_price_rmb, false);
                            break;
                    }
                } else {
                    helper.setGone(R.id.tv_reserve_desk_price_fwp, false);
                    helper.setGone(R.id.tv_reserve_desk_price_rmb, false);

                }
                helper.setText(R.id.tv_reserve_desk_name, item.getTitle());
                helper.setText(R.id.tv_reserve_desk_use_times, item.getIntroduction());
                helper.setText(R.id.tv_reserve_desk_kind_name, item.getDescription());
                // The bean is stored as the row view's tag so code handling a tap on the row can
                // read it back.
                helper.getConvertView().setTag(item);
                break;
        }
        // This sits after the switch, so it runs for every row type, not only content rows.
        helper.addOnClickListener(R.id.ll_how_to_use);

    }

    /**
     * Only stores the flag; rows already on screen keep their look until they are bound again.
     */
    public void setIsShow(boolean isShow) {
        mIsShow = isShow;
    }

}
