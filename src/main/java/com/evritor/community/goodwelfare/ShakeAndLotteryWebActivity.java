package com.evritor.community.goodwelfare;

import com.evritor.community.home.HtmlActivity;

/**
 * The shake and lottery page of an advert. The address comes in "key_home_detail_url".
 */
public class ShakeAndLotteryWebActivity extends HtmlActivity {
}
