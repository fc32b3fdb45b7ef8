// Stand-in for the Getui push SDK internal callback that the first-commit piece
// com/igexin/b/a/b/a/a/g.java implements.
package com.igexin.b.a.b.a.a.a;

import com.igexin.b.a.b.a.a.k;
import com.igexin.b.a.b.e;

public interface c {
    void a(k k);

    void a(e e);

    void a(Exception e);
}
