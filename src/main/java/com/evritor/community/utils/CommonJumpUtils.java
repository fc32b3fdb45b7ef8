package com.evritor.community.utils;

import android.text.TextUtils;

import com.evritor.community.push.ParserPushData;

/**
 * Reads what a push message asks for: whether to play the message sound and whether it is a
 * news flash (its page is the news module).
 */
public class CommonJumpUtils {
    /** The news module's code, as JumpUtils.CODE_NEWS. */
    private static final String PAGE_NEWS = "M0201";

    /**
     * The sound flag of the message: 1 plays the message sound, 0 (also when it is missing or
     * not a number) is silent.
     */
    public static int getPlaySound(ParserPushData.PushInfo info) {
        if (info == null || TextUtils.isEmpty(info.getSound())) {
            return 0;
        }
        try {
            return Integer.parseInt(info.getSound().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isNews(ParserPushData.PushInfo info) {
        return info != null && PAGE_NEWS.equals(info.getPage());
    }
}
