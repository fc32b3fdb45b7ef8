package com.evritor.community.food;

import android.os.Bundle;

import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.HtmlUtils;
import com.ixdatec.community.office.R;

/**
 * The shopping cart page of the food shop, opened from the cart icon of the food tab.
 */
public class ShoppingTrolleyActivity extends HtmlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(ConfigUtils.SERVER_HTML + "/food/trolley.html"));
        getIntent().putExtra("key_home_detail_title", getString(R.string.title_shopping_trolley));
        super.onCreate(savedInstanceState);
    }
}
