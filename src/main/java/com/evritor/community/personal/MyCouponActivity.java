/*
 * Sets up the title bar with a back arrow that closes the screen, and puts a ProductCouponFragment
 * into fl_my_coupon, where the coupon list itself lives.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.ViewUtil;
import com.ixdatec.community.office.R;

/**
 * 我的优惠券: holds the list of the user's product coupons.
 */
public class MyCouponActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_my_coupon);
        // Only on first creation: after a restore the fragment manager has already put the
        // fragment back, and adding it again would show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_my_coupon, new ProductCouponFragment())
                    .commit();
        }
    }
}
