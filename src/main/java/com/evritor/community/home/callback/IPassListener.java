/*
 * Lets a caller react to the two outcomes of an identity check.
 */
package com.evritor.community.home.callback;

/**
 * 认证状态检查的结果回调：已认证，或认证审核中。
 */
public interface IPassListener {

    void onIdentityPass();

    void onIdentyAuditting();
}
