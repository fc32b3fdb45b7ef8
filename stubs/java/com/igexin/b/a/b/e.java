// Stand-in for a Getui push SDK internal type that the first-commit piece
// com/igexin/b/a/b/a/a/g.java receives: no push connection exists here, so it holds nothing.
package com.igexin.b.a.b;

public class e {
}
