/*
 * Routes three callbacks into the enclosing d: one forwards its argument through a static
 * accessor, one sends empty message 3 via field n, one logs the exception and calls b().
 */
package com.igexin.b.a.b.a.a;

import com.igexin.b.a.c.a;

class g
  implements com.igexin.b.a.b.a.a.a.c
{
  final d a_4;

  g(d outer)
  {
    this.a_4 = outer;
  }

  @Override
  public void a(k k)
  {
    d.access$6700(this.a_4, k);
  }

  @Override
  public void a(com.igexin.b.a.b.e e)
  {
    this.a_4.n.sendEmptyMessage(3);
  }

  @Override
  public void a(Exception e)
  {
    a.b("S-SM|w ex = " + e.toString());
    this.a_4.b();
  }
}
