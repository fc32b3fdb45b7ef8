package com.evritor.community.di;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of the objects that live as long as one screen's component.
 */
@Scope
@Retention(RUNTIME)
public @interface PerActivity {
}
