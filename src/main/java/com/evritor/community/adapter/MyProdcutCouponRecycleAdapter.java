/*
 * Shows a user's coupons as rows plus a trailing footer, all from one list of
 * ProductCouponPersonalBaseModel. The caller sets the list and the listeners. delete removes a
 * coupon from that same list, animates its removal, and then reports through
 * OnDeleteCompleteListener whether any coupon rows remain.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's product coupons: one row per coupon (its model as the row's tag; a click opens it, a
 * long click asks to delete it) and, last, the footer model (data type 1) saying there are no more.
 */
public class MyProdcutCouponRecycleAdapter extends RecyclerView.Adapter<MyProdcutCouponRecycleAdapter.CouponHolder> {

    /**
     * View types: the footer keeps data type 1, and every other data type maps to TYPE_COUPON.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_COUPON = 2;

    private final Fragment mFragment;
    private List<ProductCouponPersonalBaseModel> mList = new ArrayList<>();
    private View.OnClickListener mCheckCouponListener;
    private View.OnLongClickListener mDeleteListener;
    private OnDeleteCompleteListener mOnDeleteCompleteListener;

    public MyProdcutCouponRecycleAdapter(Fragment fragment) {
        mFragment = fragment;
    }

    public void setList(List<ProductCouponPersonalBaseModel> list) {
        // The caller's list is kept by reference and delete removes items from it, so the caller's
        // list shrinks too; a null list shows nothing.
        mList = list;
        notifyDataSetChanged();
    }

    public void setCheckCouponListener(View.OnClickListener listener) {
        mCheckCouponListener = listener;
    }

    public void setDeleteListener(View.OnLongClickListener listener) {
        mDeleteListener = listener;
    }

    public void setOnDeleteCompleteListener(OnDeleteCompleteListener listener) {
        mOnDeleteCompleteListener = listener;
    }

    /**
     * Takes the coupon out of the list; when only the footer is left the list counts as empty.
     */
    public void delete(ProductCouponPersonalBaseModel model) {
        // indexOf matches by the model's equals; a model that is not in the list leaves it
        // unchanged and reports nothing.
        int position = mList.indexOf(model);
        if (position < 0) {
            return;
        }
        mList.remove(position);
        // notifyItemRemoved animates just this row instead of rebinding the whole list.
        notifyItemRemoved(position);
        boolean isEmpty = true;
        // Example: deleting the only coupon from [coupon, footer] leaves [footer], so isEmpty
        // stays true; an empty list also counts as empty.
        for (ProductCouponPersonalBaseModel item : mList) {
            if (item.getDataType() != TYPE_FOOTER) {
                isEmpty = false;
            }
        }
        if (mOnDeleteCompleteListener != null) {
            mOnDeleteCompleteListener.onDeleteCompleted(isEmpty);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDataType() == TYPE_FOOTER ? TYPE_FOOTER : TYPE_COUPON;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mFragment.getContext());
        if (viewType == TYPE_FOOTER) {
            return new CouponHolder(inflater.inflate(R.layout.item_coupon_footer, parent, false));
        }
        return new CouponHolder(inflater.inflate(R.layout.item_my_product_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        ProductCouponPersonalBaseModel model = mList.get(position);
        // The footer binds nothing and gets no tag or listeners, so clicks on it never reach the
        // coupon listeners.
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        CouponBaseModel coupon = model.getCourtesyCardBean();
        // Without a coupon bean, the three text views are not set; only the status is.
        if (coupon != null) {
            holder.title.setText(coupon.getTitle());
            holder.amount.setText(coupon.getDeductibleAmount());
            holder.date.setText(coupon.getIneffectiveTime());
        }
        holder.status.setText(statusText(model.getUseStatus()));
        // The model as the tag lets the shared click and long-click listeners find which coupon
        // was touched.
        holder.itemView.setTag(model);
        holder.itemView.setOnClickListener(mCheckCouponListener);
        holder.itemView.setOnLongClickListener(mDeleteListener);
    }

    private int statusText(int useStatus) {
        // Used and expired coupons map to their own texts; any other status shows as usable.
        if (useStatus == CouponBaseModel.STATUS_USED) {
            return R.string.coupon_status_used;
        } else if (useStatus == CouponBaseModel.STATUS_OUT_DATE) {
            return R.string.coupon_status_out_date;
        }
        return R.string.coupon_status_useable;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView amount;
        TextView date;
        TextView status;

        CouponHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_coupon_title);
            amount = (TextView) itemView.findViewById(R.id.tv_coupon_amount);
            date = (TextView) itemView.findViewById(R.id.tv_coupon_date);
            status = (TextView) itemView.findViewById(R.id.tv_coupon_status);
        }
    }

    public interface OnDeleteCompleteListener {
        void onDeleteCompleted(boolean isEmpty);
    }
}
