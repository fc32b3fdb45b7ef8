/*
 * Stateless text helper; the bold is faked by the view's Paint, so the typeface itself stays
 * unchanged.
 */
package com.evritor.community.individuation.mct;

import android.widget.TextView;

public class MctUtils {

    /** Draws the text of the view in bold. */
    public static void intTextBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }
}
