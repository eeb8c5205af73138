/*
 * Checks the two ways the app drops the login. One is a password change followed by log-out from
 * SetActivity; the other is a token the server no longer accepts when the Mine tab loads. Both end
 * with LoginCheck.isLogin false, LoginActivity started and MainActivity finishing.
 */
package com.zenvizo.homefix.mine;

import static com.zenvizo.homefix.LoginTest.sendCode;
import static com.zenvizo.homefix.LoginTest.text;
import static com.zenvizo.homefix.LoginTest.type;
import static com.zenvizo.homefix.LoginTest.userField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.MainActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.LoginCheck;
import com.zenvizo.utils.MD5Help;

import org.junit.Test;

/**
 * Leaving the account: changing the password and logging out from the settings, and the forced
 * log-out when the server no longer knows the token.
 */
public class SetTest extends AppTestBase {

    @Test
    public void changePasswordThenLogOut() throws Exception {
        String tel = signIn();
        // The token is read before log-out so the test can check that the server removed it.
        String token = SpfHelp.getInstnce().getToken();
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.mine);
        tap(main, R.id.set);
        SetActivity set = follow(main);
        tap(set, R.id.modifypssd);
        ModifyPssdActivity modify = follow(set);
        assertEquals(tel, text(modify, R.id.tel));
        assertEquals("+852", text(modify, R.id.areacode));
        tap(modify, R.id.store);
        // Saving without a code only toasts, before any other field is checked.
        assertEquals("請輸入驗證碼", toast());
        type(modify, R.id.verifycode, sendCode(modify, "update_password", tel));
        type(modify, R.id.pssd, "newpssd1");
        type(modify, R.id.resetpssd, "newpssd1");
        tap(modify, R.id.store);
        waitFor(modify::isFinishing);
        // The server stores the new password as the MD5Help.Decode32 value of the typed text.
        assertEquals(MD5Help.Decode32("newpssd1"), userField(tel, "password"));

        tap(set, R.id.exitlogin);
        waitFor(() -> !LoginCheck.isLogin());
        // Log-out removes the token from the server's tokens map as well as ending the local
        // login.
        assertFalse(server.db.getAsJsonObject("tokens").has(token));
        assertEquals(LoginActivity.class.getName(), started(set).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anExpiredTokenLogsOutAndOpensTheLoginScreen() throws Exception {
        String tel = signIn();
        // The same user logs in on another device: this device's token stops working.
        String md5 = MD5Help.Decode32("pssd1234");
        post(HttpUrl.login, HttpParamsHelp.getInstance().paramsLogin(tel, "1", "", md5, "", "852"));
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.mine);
        // The refused token shows up only after the Mine tab is opened; the toast and
        // LoginActivity follow from that.
        waitFor(() -> !LoginCheck.isLogin());
        assertEquals("登入已失效，請重新登入", toast());
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
