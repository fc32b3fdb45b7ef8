/*
 * Lifecycle contract for presenters, covering start, resume, pause and destroy calls.
 */
package com.evritor.community.individuation.ehouse.base;

/**
 * <p>
 * 类描述：P<br>
 */
public interface BasePresenter {

    void start();
    void resume();
    void pause();
    void destroy();

}
