/*
 * Shows business service entries in a RecyclerView, one row per entry with logo, name and blurb,
 * and opens BusinessServiceActivity for the tapped entry. onCreateViewHolder inflates a row and
 * caches its three child views in MyViewHolder. onBindViewHolder fills those views from the list
 * item at the bound position. The adapter keeps the caller's list reference rather than a copy, so
 * item count and binding always read the list's current contents.
 */
package com.evritor.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.home.BusinessServiceActivity;
import com.evritor.community.supero.data.ServiceBusinessInfo;
import com.evritor.community.utils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdatec.community.office.R;

import foundation.helper.ImageLoaderUtils;
import foundation.helper.Utils;

import java.util.ArrayList;

public class BusinessServiceAdapter extends RecyclerView.Adapter<BusinessServiceAdapter.MyViewHolder> {
    private Context mContext;
    private int mWidth;
    public ArrayList<ServiceBusinessInfo.BusinessDetailInfo> list;
    private LayoutInflater inflater;

    public BusinessServiceAdapter(Context context, ArrayList<ServiceBusinessInfo.BusinessDetailInfo> list){
        mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the row's root layout_* attributes are not resolved
        // against the RecyclerView parent.
        View convertView = inflater.inflate(R.layout.business_service_item,null);
        MyViewHolder holder = new MyViewHolder(convertView);

        holder.mImage = (SimpleDraweeView) convertView.findViewById(R.id.business_service_item_image);
        holder.mTitle = (TextView) convertView.findViewById(R.id.business_service_item_name);
        holder.mDesc = (TextView) convertView.findViewById(R.id.business_service_item_detail);
        convertView.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ServiceBusinessInfo.BusinessDetailInfo product = list.get(position);

        // A null or empty name still sets an empty string, so a recycled row never keeps the
        // previous item's title.
        if (!Utils.isEmpty(product.getName())) {
            holder.mTitle.setText(product.getName());
        } else {
            holder.mTitle.setText("");
        }
        LogUtils.i("企业服务描述",product.getBlurb());
        holder.mDesc.setText(!Utils.isEmpty(product.getBlurb()) ? product.getBlurb() : "");


        // Only a null logo falls back to the default banner; an empty logo string is still handed
        // to the image loader.
        if (product.getLogo() != null) {
            ImageLoaderUtils.getInstance().setImage(holder.mImage, product.getLogo());
        } else {
            holder.mImage.setImageResource(R.drawable.banner_default);
            holder.mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The listener is re-attached on every bind so it captures this position's product; a row
        // recycled for item 3 then launches with item 3's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LogUtils.i("企业服务名称",product.getName());
                LogUtils.i("企业服务id",product.getId());
                Intent intent = new Intent(mContext,
                        BusinessServiceActivity.class);
                // The target activity reads the entry under the "businessId" extra key.
                intent.putExtra("businessId",product.getId());
                mContext.startActivity(intent);

            }
        });

    }

    /**
     * Ids are just positions, so they shift when items are inserted or removed above a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mImage;
        private TextView mTitle;
        private TextView mDesc;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }

}
