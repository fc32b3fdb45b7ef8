/*
 * Binds one company per row: the logo, or a fixed placeholder when the item has no logo URL, the
 * company name, and the unit number, which is hidden when empty. Each row view also carries its
 * item as a tag.
 */
package com.evritor.community.supero.elegant;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.GlideUtil;
import com.ixdatec.community.office.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ElegantCompanyAdapter extends BaseQuickAdapter<ElegantCompanyBean, BaseViewHolder>{

    private static final String TAG = "ElegantCompanyAdapter";
    public ElegantCompanyAdapter(@LayoutRes int layoutResId, @Nullable List<ElegantCompanyBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ElegantCompanyBean item) {
        ImageView ivCompanyLogo = (ImageView) helper.getView(R.id.iv_company_logo);

        if (!TextUtils.isEmpty(item.getLogo())) {
            GlideUtil.loadPic(mContext, item.getLogo(), ivCompanyLogo);
        }else{
            // Sets the placeholder explicitly because rows are recycled; otherwise a reused row
            // would keep another company's logo.
            ivCompanyLogo.setImageResource(R.drawable.pic_headplaceholder);
        }

        helper.setText(R.id.tv_company_name,item.getCompanyName());
        if (TextUtils.isEmpty(item.getUnitNumber())){
            // setGone with false hides the unit line entirely. The else branch must show it again,
            // because a recycled row may have been hidden.
            helper.setGone(R.id.tv_company_address,false);
        }else{
            helper.setVisible(R.id.tv_company_address,true);
            helper.setText(R.id.tv_company_address,item.getUnitNumber());
        }
        // Stores the item as the row's tag, so code holding only the view can reach its company.
        helper.getConvertView().setTag(item);
    }
    /**
     * Loads into the given view with corners of radius 5 on all sides, full disk caching, and the
     * given drawable as both placeholder and error image.
     */
    private void loadImage(BaseViewHolder baseViewHolder, String imagePath, int viewId, int defaultImage) {
        Glide.with(mContext)
                .load(imagePath)
                .crossFade()
                .bitmapTransform(new RoundedCornersTransformation(mContext, 5, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImage)
                .error(defaultImage)
                .into((ImageView) baseViewHolder.getView(viewId));

    }
}
