package com.ixdatec.community.office.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信SDK回调的Activity，注意import，按照SDK文档写
 */
public class WXEntryActivity extends WXCallbackActivity {

}
