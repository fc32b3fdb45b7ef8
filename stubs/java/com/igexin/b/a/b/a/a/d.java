// Stand-in for the Getui push SDK internal owner that the first-commit piece
// com/igexin/b/a/b/a/a/g.java calls back into: no push connection exists here, so it holds a main
// thread handler that ignores its messages, and the calls do nothing.
package com.igexin.b.a.b.a.a;

import android.os.Handler;
import android.os.Looper;

class d {
    final Handler n = new Handler(Looper.getMainLooper());

    void b() {
    }

    static void access$6700(d owner, k k) {
    }
}
