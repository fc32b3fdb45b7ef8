/*
 * Changes only where goToLogin leads: both the back link and a successful submit now open
 * LoginActivityMCT and finish this screen.
 */
package com.evritor.community.individuation.mct;

import android.content.Intent;

import com.evritor.community.individuation.ur.RegisterActivityUR;

/**
 * 注册 / 找回密码 of the mct edition: the same screen without the clear-number icon, returning to
 * the mct sign-in screen.
 */
public class RegisterActivityMCT extends RegisterActivityUR {

    @Override
    public void goToLogin() {
        startActivity(new Intent(this, LoginActivityMCT.class));
        finish();
    }
}
