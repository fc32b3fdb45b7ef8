/*
 * Builds one ViewPager page per PaymentBean, inflating the payment layout and filling it according
 * to the bean's numeric data type. The list is held by reference from the constructor, and the
 * second constructor argument is not stored. Each page view is its own key object: instantiateItem
 * adds and returns it, isViewFromObject compares by identity, and destroyItem removes that same
 * view from the container.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * <p>
 * 类描述：支付Adapter <br>
 */

public class PaymentAdapter extends PagerAdapter {

    private List<PaymentBean> mList;

    public PaymentAdapter(List<PaymentBean> paymentBeenList, PaymentDetailsCase paymentDetailsCase) {
        this.mList = paymentBeenList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false, so the page only enters the pager through the explicit
        // addView below.
        View view=LayoutInflater.from(container.getContext()).inflate(R.layout.view_pager_payment,container, false);
        TextView tvPaymentState = view.findViewById(R.id.tv_payment_state);
        TextView tvTotalPrice = view.findViewById(R.id.tv_payment_total_price);
        TextView tvHouseName = view.findViewById(R.id.tv_payment_house_name);

        TextView tvHouseState = view.findViewById(R.id.tv_house_state);
        TextView houseName =view.findViewById(R.id.tv_house_name);

        PaymentBean paymentBean = mList.get(position);
        // getDataType must hold a decimal integer; null or non-numeric text makes parseInt throw
        // NumberFormatException. Case 1 keeps the layout's default section visibility, case 2
        // shows only ll_state_2 with the settled label, case 3 shows only ll_state_3 and hides the
        // state text, and any other value leaves the page as inflated.
        switch (Integer.parseInt(paymentBean.getDataType())) {
            case 1:
                //未结清用户费用
                tvPaymentState.setText("未缴费用合计");
                tvTotalPrice.setText(paymentBean.getNoPayTotalAmount());

                tvHouseName.setText(paymentBean.getUnitName());
                break;
            case 2:
                view.findViewById(R.id.ll_state_1).setVisibility(View.GONE);
                view.findViewById(R.id.ll_state_2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_state_3).setVisibility(View.GONE);
                tvHouseState.setText("已结清");
                houseName.setText(paymentBean.getUnitName());
                //无未结清用户费用
                break;
            case 3:
                //无费用及账单数据
                view.findViewById(R.id.ll_state_1).setVisibility(View.GONE);
                view.findViewById(R.id.ll_state_2).setVisibility(View.GONE);
                view.findViewById(R.id.ll_state_3).setVisibility(View.VISIBLE);
                tvPaymentState.setVisibility(View.GONE);
                houseName.setText(paymentBean.getUnitName());
                break;
            default:
                break;
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
