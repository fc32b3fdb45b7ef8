/*
 * Sends the sign-in screen's register and forgot-password actions to one helper, which opens
 * RegisterActivityMCT in the matching mode.
 */
package com.evritor.community.individuation.mct;

import android.content.Intent;

import com.evritor.community.individuation.ur.LoginActivityUR;
import com.evritor.community.utils.Utils;

/**
 * 登录 of the mct edition: the same sign-in screen, whose register and forgotten-password links
 * open the mct register screen.
 */
public class LoginActivityMCT extends LoginActivityUR {

    @Override
    public void goToRegister() {
        openRegister(true);
    }

    @Override
    public void forgetPassword() {
        openRegister(false);
    }

    /**
     * Ignores a second fast tap, clears the first-in flag and finishes this screen so that back
     * does not return to it; true means register and false means a password reset.
     */
    private void openRegister(boolean isRegister) {
        if (!Utils.isFastDoubleClick()) {
            Utils.setFirstIn(this, false);
            Intent intent = new Intent(this, RegisterActivityMCT.class);
            intent.putExtra("key_is_register", isRegister);
            startActivity(intent);
            finish();
        }
    }
}
