package com.evritor.community.food;

import com.evritor.community.home.HtmlActivity;

/**
 * The group-buy product page of an advert. The address comes in "key_home_detail_url".
 */
public class GroupOnProductWebActivity extends HtmlActivity {
}
