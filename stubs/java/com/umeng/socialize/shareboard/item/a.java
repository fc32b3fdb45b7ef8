// Stand-in for the part of the UMeng share SDK's own share board that the first-commit piece b.java
// (the click handler of one board cell) reaches: the board's context, its window and the step that
// shares. No share platform exists here, so that step does nothing.
package com.umeng.socialize.shareboard.item;

import android.content.Context;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

class a {
    Context b;
    PopupWindow c;

    static void access$7400(a board, SnsPlatform platform, SHARE_MEDIA media) {
    }
}
