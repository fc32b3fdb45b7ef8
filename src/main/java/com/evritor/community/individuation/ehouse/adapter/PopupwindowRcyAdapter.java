/*
 * Lists unit names in a popup RecyclerView, taken from either a steward list or a payment list.
 * The steward list wins whenever it is non-empty, and getItemCount and onBindViewHolder apply the
 * same precedence, so a bound position always falls inside the list that was counted. Each row's
 * text view carries its position as a tag and gets the click listener supplied through
 * setSelctListener, which must be set before rows are created.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.bean.StewardBean;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 类描述：PopupwindowRcyAdapter <br>
 */

public class PopupwindowRcyAdapter extends RecyclerView.Adapter{


    List<StewardBean>  stewardBeanList;

    List<PaymentBean> paymentBeenList;

    private int lastPosition=0;


    public void setStewardBeanList(List<StewardBean> stewardBeanList){
        // Null becomes an empty list, which then lets the payment list take over in counting and
        // binding.
        this.stewardBeanList = (stewardBeanList == null) ? new ArrayList<StewardBean>() : stewardBeanList;
        notifyDataSetChanged();
    }
    public void setPaymentBeenList(List<PaymentBean> paymentBeenList){
        // Stored as given; a null list is handled by the null checks in counting and binding.
        this.paymentBeenList =paymentBeenList;
        notifyDataSetChanged();
    }

    public void setLastPosition( int lastPosition){
        this.lastPosition = lastPosition;
    }

    private View.OnClickListener selctListener;

    public void setSelctListener(View.OnClickListener selctListener) {
        this.selctListener = selctListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pop_adapter_item_steward, parent, false);
        // Replaces the inflated params so each row spans the parent's width and wraps its content
        // height.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PopAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopAdapterViewHolder mViewHolder = (PopAdapterViewHolder) holder;

        if (stewardBeanList!=null&&!stewardBeanList.isEmpty()){
            StewardBean stewardBean = stewardBeanList.get(position);

            mViewHolder.tvBusiness.setText(stewardBean.getUnitName());
        }else if (paymentBeenList!=null&&!paymentBeenList.isEmpty()){
            PaymentBean paymentBean = paymentBeenList.get(position);
            mViewHolder.tvBusiness.setText(paymentBean.getUnitName());
        }
        // The tag lets the shared click listener recover which row was tapped, for example tag 2
        // for the third row.
        mViewHolder.tvBusiness.setTag(position);
        }

    @Override
    public int getItemCount() {
        if(stewardBeanList!=null&&!stewardBeanList.isEmpty()){
            return stewardBeanList.size();
        }else if (paymentBeenList!=null&&!paymentBeenList.isEmpty()){
            return paymentBeenList.size();
        }else {
            return 0;
        }
    }

    class PopAdapterViewHolder extends BaseRecycleViewHolder{

        public TextView tvBusiness;
        public PopAdapterViewHolder(View itemView) {
            super(itemView);
            tvBusiness= itemView.findViewById(R.id.tv_custom_stl_food);
            // The listener is read once here, so calling setSelctListener after holders exist does
            // not reach those rows.
            tvBusiness.setOnClickListener(selctListener);
        }
    }

}
