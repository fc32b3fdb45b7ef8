/*
 * A single static string test.
 */
package foundation.helper;

import android.text.TextUtils;

/**
 * 通用小工具。
 */
public class Utils {

    /** null、空串或只有空白时为 true */
    public static boolean isEmpty(String text) {
        // TextUtils.isEmpty handles null first, so trim() never runs on null.
        return TextUtils.isEmpty(text) || text.trim().length() == 0;
    }
}
