/*
 * Dagger factory for ThreadExecutor held in a one-constant enum; get builds a new pool on each
 * call, and create returns the constant.
 */
package com.evritor.community.excutor;

import dagger.internal.Factory;

public enum ThreadExecutor_Factory implements Factory<ThreadExecutor> {
  INSTANCE;

  @Override
  public ThreadExecutor get() {
    return new ThreadExecutor();
  }

  public static Factory<ThreadExecutor> create() {
    return INSTANCE;
  }
}
