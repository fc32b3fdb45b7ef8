package com.evritor.community.login;

import com.evritor.community.individuation.ur.LoginActivityUR;

/**
 * 登录 of the tf edition, opened from its guide: the same sign-in screen.
 */
public class LoginActivityTF extends LoginActivityUR {
}
