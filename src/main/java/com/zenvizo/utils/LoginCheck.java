package com.zenvizo.utils;

import com.zenvizo.data.SpfHelp;

/**
 * The same test as LoginActivity's: a saved name and a token other than "0".
 */
public class LoginCheck {
    public static boolean isLogin() {
        return !SpfHelp.getInstnce().getName().equals("") && !SpfHelp.getInstnce().getToken().equals("0");
    }
}
