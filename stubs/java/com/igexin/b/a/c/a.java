// Stand-in for the Getui push SDK's internal log that the first-commit piece
// com/igexin/b/a/b/a/a/g.java writes to: it goes to android.util.Log.
package com.igexin.b.a.c;

public class a {

    public static void b(String msg) {
        android.util.Log.d("getui", msg);
    }
}
