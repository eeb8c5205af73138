/*
 * Drives the sign-in screens under Robolectric against the shared test backend, typing into fields
 * and tapping buttons as a user would. Helpers set and read text by view id, trigger a code send
 * and read the code back from the server's store, and look up user records by phone. Each test
 * checks what the screen shows (toasts, visibility, button text) and what ends up saved on the
 * device or on the server. The SMS test swaps RxJava's computation scheduler for a TestScheduler
 * so the countdown can be advanced without waiting.
 */
package com.zenvizo.homefix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.utils.LoginCheck;
import com.zenvizo.utils.MD5Help;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * Signing in: by password and by SMS code, the area code, registering and a forgotten password.
 */
public class LoginTest extends AppTestBase {

    /**
     * setText fires the field's text watchers, which the area-code search depends on.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the screen's "get code" button and waits until the server has sent a code. */
    public static String sendCode(Activity activity, String purpose, String tel) {
        // Taps the screen's own button, so the request is built by the app rather than by the
        // test.
        tap(activity, R.id.getverifycode);
        // The server stores each code under "purpose:tel", so the key appears once the request has
        // been handled.
        waitFor(() -> server.db.getAsJsonObject("codes").has(purpose + ":" + tel));
        // settle lets the screen finish handling the answer before the caller goes on.
        settle();
        return code(purpose, tel);
    }

    public static String userField(String tel, String key) {
        // Linear scan of the server's users by phone; returns null if none matches, and otherwise
        // the field as a string.
        for (JsonElement u : server.db.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("tel").getAsString().equals(tel)) return u.getAsJsonObject().get(key).getAsString();
        }
        return null;
    }

    /** A registered user who is not signed in on this device. */
    private static String registered() throws Exception {
        String tel = signIn();
        // signIn saved the login on the device, so clearing it leaves the account only on the
        // server.
        SpfHelp.getInstnce().clearUserInfoSpf();
        return tel;
    }

    private static LoginActivity loginFromMineTab(MainActivity main) throws Exception {
        // With no one signed in, the Mine tab starts the login screen, which follow then opens.
        tap(main, R.id.mine);
        return follow(main);
    }

    @Test
    public void passwordLoginSavesTheUserAndTheMineTabShowsTheName() throws Exception {
        String tel = registered();
        MainActivity main = start(MainActivity.class);
        LoginActivity login = loginFromMineTab(main);
        type(login, R.id.tel, tel);
        type(login, R.id.pssd, "wrong");
        tap(login, R.id.login);
        // A wrong password gets the message from the answer, the screen stays open, and nothing is
        // saved.
        waitFor(() -> toast().equals("密碼錯誤"));
        assertFalse(login.isFinishing());
        assertFalse(LoginCheck.isLogin());

        type(login, R.id.pssd, "pssd1234");
        tap(login, R.id.login);
        // A successful sign-in finishes the screen once the answer has been handled.
        waitFor(login::isFinishing);
        assertEquals(tel, SpfHelp.getInstnce().getTel());
        assertTrue(LoginCheck.isLogin());

        // Tapping the tab again makes it show the signed-in user, whose name must match the
        // server's record.
        tap(main, R.id.mine);
        waitFor(() -> text(main, R.id.username).equals(userField(tel, "name")));
    }

    @Test
    public void smsCodeLoginCountsDownSixtySecondsAndSignsIn() throws Exception {
        String tel = registered();
        LoginActivity login = loginFromMineTab(start(MainActivity.class));
        // Despite its id, this switches to code mode: the code field appears and the password
        // field is hidden.
        tap(login, R.id.usepssdlogin);
        assertEquals(View.VISIBLE, login.findViewById(R.id.verifycode).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.pssd).getVisibility());
        TestScheduler clock = new TestScheduler();
        // Installed before the code is sent, so the countdown created then runs on virtual time;
        // it is undone in the finally block so later tests get the real schedulers.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            type(login, R.id.tel, tel);
            String code = sendCode(login, "login", tel);
            TextView button = login.findViewById(R.id.getverifycode);
            waitFor(() -> {
                // triggerActions runs whatever is due at the current virtual time, which includes
                // the first tick showing 60 s.
                clock.triggerActions();
                return button.getText().toString().equals("重新獲取(60s)");
            });
            assertFalse(button.isEnabled());
            // 30 virtual seconds leave 30 s on the button.
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            waitFor(() -> button.getText().toString().equals("重新獲取(30s)"));
            // Another 30 s end the countdown, so the button gets its original label back and is
            // enabled again.
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            waitFor(() -> button.getText().toString().equals("獲取驗證碼"));
            assertTrue(button.isEnabled());

            type(login, R.id.verifycode, code);
            tap(login, R.id.login);
            waitFor(login::isFinishing);
            assertEquals(tel, SpfHelp.getInstnce().getTel());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void areaCodeListSearchAndTheChoiceShownWithPlus() throws Exception {
        LoginActivity login = loginFromMineTab(start(MainActivity.class));
        tap(login, R.id.areacode);
        AreaCodeActivity area = follow(login);
        RecyclerView list = area.findViewById(R.id.recycleview);
        // The list is complete once it holds as many rows as the backend's area_codes array.
        waitFor(() -> list.getAdapter().getItemCount() == server.db.getAsJsonArray("area_codes").size());
        // With the backend's data, this search matches exactly one entry.
        type(area, R.id.edit, "澳");
        assertEquals(1, list.getAdapter().getItemCount());
        // Cancel clears the search and restores the full list.
        tap(area, R.id.cancel);
        assertEquals(server.db.getAsJsonArray("area_codes").size(), list.getAdapter().getItemCount());
        type(area, R.id.edit, "86");
        // Searching "86" leaves two rows, the second of which is 886, so the search does not match
        // whole codes only.
        assertEquals(2, list.getAdapter().getItemCount());
        // Advancing the clock lets the RecyclerView lay out its rows, so the view holder exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("886", ((TextView) row.findViewById(R.id.areaCode)).getText().toString());
        tap(row);
        returnResult(login, area);
        // The chosen code comes back to the login screen and is shown with a leading plus.
        assertEquals("+886", text(login, R.id.areacode));
    }

    @Test
    public void registerSignsTheNewUserInAndOpensTheMainScreen() throws Exception {
        LoginActivity login = loginFromMineTab(start(MainActivity.class));
        tap(login, R.id.register);
        RegisterActivity register = follow(login);
        String tel = newPhone();
        type(register, R.id.tel, tel);
        tap(register, R.id.register);
        // A missing code is caught before any request goes out, so the toast can be read at once.
        assertEquals("請輸入驗證碼", toast());
        type(register, R.id.verifycode, sendCode(register, "register", tel));
        type(register, R.id.pssd, "abc12345");
        // A confirmation that differs by one character must be rejected, and the screen must stay
        // open.
        type(register, R.id.confirmpssd, "abc12346");
        tap(register, R.id.register);
        waitFor(() -> toast().equals("兩次輸入的密碼不一致"));
        assertFalse(register.isFinishing());

        type(register, R.id.confirmpssd, "abc12345");
        tap(register, R.id.register);
        waitFor(register::isFinishing);
        // Once registration has finished, the login screen gets the result, opens the main screen
        // and finishes itself.
        returnResult(login, register);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(LoginCheck.isLogin());
        assertEquals(tel, SpfHelp.getInstnce().getTel());
        // The server stores the MD5 hex of the password, not the password itself.
        assertEquals(MD5Help.Decode32("abc12345"), userField(tel, "password"));
    }

    @Test
    public void forgottenPasswordIsResetAndFilledInOnTheLoginScreen() throws Exception {
        String tel = registered();
        LoginActivity login = loginFromMineTab(start(MainActivity.class));
        tap(login, R.id.forgetpssd);
        ForgetPssdActivity forget = follow(login);
        type(forget, R.id.tel, tel);
        type(forget, R.id.verifycode, sendCode(forget, "reset", tel));
        type(forget, R.id.pssd, "newpssd1");
        tap(forget, R.id.storemodify);
        // An empty second password is rejected before any request goes out.
        assertEquals("請再次輸入密碼", toast());
        type(forget, R.id.resetpssd, "newpssd1");
        tap(forget, R.id.storemodify);
        waitFor(forget::isFinishing);
        returnResult(login, forget);
        // The result fills the login screen with the phone number, the new password and the +852
        // area code.
        assertEquals(tel, text(login, R.id.tel));
        assertEquals("newpssd1", text(login, R.id.pssd));
        assertEquals("+852", text(login, R.id.areacode));

        // Signing in with the filled-in values works, which proves the reset reached the server.
        tap(login, R.id.login);
        waitFor(login::isFinishing);
        assertTrue(LoginCheck.isLogin());
    }

    @Test
    public void loginChecksItsFieldsAndBackLeavesCodeMode() throws Exception {
        LoginActivity login = loginFromMineTab(start(MainActivity.class));
        // The checks run in order: empty phone, then bad format (five digits are too few), then a
        // missing password.
        tap(login, R.id.login);
        assertEquals("請輸入手機號碼", toast());
        type(login, R.id.tel, "12345");
        tap(login, R.id.login);
        assertEquals("手機號碼格式不正確", toast());
        type(login, R.id.tel, newPhone());
        tap(login, R.id.login);
        assertEquals("請輸入密碼", toast());
        tap(login, R.id.usepssdlogin);
        // In code mode, a missing code is reported instead of a missing password.
        tap(login, R.id.login);
        assertEquals("請輸入驗證碼", toast());
        // The first back press in code mode returns to password mode instead of closing the
        // screen; the second one closes it.
        login.onBackPressed();
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.pssd).getVisibility());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void aSignedInUserPassesStraightToTheMainScreen() throws Exception {
        signIn();
        // The login saved on the device makes the screen start the main screen as soon as it
        // opens, and then finish itself.
        LoginActivity login = start(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
