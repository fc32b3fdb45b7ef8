/*
 * Dagger factory for PostExecutionThread held in a one-constant enum; get makes a new instance on
 * each call, and create returns the constant.
 */
package com.evritor.community.excutor;

import dagger.internal.Factory;

public enum PostExecutionThread_Factory implements Factory<PostExecutionThread> {
  INSTANCE;

  @Override
  public PostExecutionThread get() {
    return new PostExecutionThread();
  }

  public static Factory<PostExecutionThread> create() {
    return INSTANCE;
  }
}
