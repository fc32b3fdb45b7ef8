/*
 * Turns a parsed push message into app actions: two readers for the sound flag and the news check,
 * and jumpto, which starts the matching screen from the given context. An H5 address outranks the
 * page code, so a message with both opens the web page.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evritor.community.ework.EWorkActivity;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.push.ParserPushData;

/**
 * Reads what a push message asks for: whether to play the message sound and whether it is a
 * news flash (its page is the news module).
 */
public class CommonJumpUtils {
    /**
     * The sound flag of the message: 1 plays the message sound, 0 (also when it is missing or
     * not a number) is silent.
     */
    public static int getPlaySound(ParserPushData.PushInfo info) {
        if (info == null || TextUtils.isEmpty(info.getSound())) {
            return 0;
        }
        try {
            // trim lets " 1 " count as 1; any other integer is returned as it is.
            return Integer.parseInt(info.getSound().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isNews(ParserPushData.PushInfo info) {
        return info != null && JumpUtils.CODE_NEWS.equals(info.getPage());
    }

    /**
     * Opens the screen a tapped push message names: its web page when it has one, else the native
     * module its page code names (as JumpUtils opens them); any other message only brings the app up.
     */
    public static void jumpto(Context context, ParserPushData.PushInfo info) {
        Intent intent;
        if (!TextUtils.isEmpty(info.getH5Url())) {
            intent = new Intent(context, HtmlActivity.class);
            // These are the same extra keys JumpUtils.jumpto uses for its web screen, and the
            // address gets the token and project id appended.
            intent.putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(info.getH5Url()));
            intent.putExtra("key_home_detail_title", info.getTitle());
        } else if (JumpUtils.CODE_EWORK.equals(info.getPage())) {
            intent = new Intent(context, EWorkActivity.class);
        } else if (JumpUtils.CODE_STATION.equals(info.getPage())) {
            intent = new Intent(context, StationActivity.class);
        } else {
            // No screen matches, so nothing is started.
            return;
        }
        context.startActivity(intent);
    }
}
