package com.evritor.community.food;

import com.evritor.community.home.HtmlActivity;

/**
 * The crazy-buy product list page of an advert. The address comes in "key_home_detail_url".
 */
public class CrazyBuyProductListWebActivity extends HtmlActivity {
}
