package com.evritor.community.home;

/**
 * A news or activity page, opened from the home lists. The address comes in "key_home_detail_url".
 */
public class HomeDetailActivity extends HtmlActivity {
}
