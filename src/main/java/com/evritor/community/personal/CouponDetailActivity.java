/*
 * Shows one coupon handed over in the intent. It reads the serialized personal coupon model, takes
 * its card bean and fills five text views, with the date line formatted from the effective and
 * ineffective times in that order.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

/**
 * 优惠券详情 of the coupon "key_coupon_model_to_detail": title, amount, code, valid dates and
 * description.
 */
public class CouponDetailActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_coupon_detail);
        // The extra must hold a ProductCouponPersonalBaseModel, or the cast fails; a missing extra
        // gives null.
        ProductCouponPersonalBaseModel model = (ProductCouponPersonalBaseModel) getIntent().getSerializableExtra("key_coupon_model_to_detail");
        // The card bean is read only from a non-null model, and either null ends the fill at the
        // next check.
        CouponBaseModel coupon = model == null ? null : model.getCourtesyCardBean();
        // Without a bean only the title bar is set; below, the code comes from the outer model and
        // every other field from the bean.
        if (coupon == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_coupon_detail_title)).setText(coupon.getTitle());
        ((TextView) findViewById(R.id.tv_coupon_detail_amount)).setText(coupon.getDeductibleAmount());
        ((TextView) findViewById(R.id.tv_coupon_detail_code)).setText(model.getCourtesyCardCode());
        ((TextView) findViewById(R.id.tv_coupon_detail_date)).setText(
                getString(R.string.coupon_detail_date, coupon.getEffectiveTime(), coupon.getIneffectiveTime()));
        ((TextView) findViewById(R.id.tv_coupon_detail_describe)).setText(coupon.getDescribeContent());
    }
}
