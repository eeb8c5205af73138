/*
 * Drives the main screen under Robolectric. The first test walks the four bottom tabs, and after
 * each tap shown checks that exactly one tab fragment is visible and that only its tab looks
 * selected. It also checks that the mine tab starts a login while signed out. The version tests
 * edit the server's app_version object in place before starting the activity and read the update
 * dialog through versionDialog. The before and after hooks restore that object so the next test
 * sees the original.
 */
package com.zenvizo.homefix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.category.FragmentCategory;
import com.zenvizo.homefix.customerview.DialogVersionUpdate;
import com.zenvizo.homefix.mainpage.FragMainPage;
import com.zenvizo.homefix.mine.FragMine;
import com.zenvizo.homefix.service.FragService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The main screen: the four bottom tabs, and the version check at most once a day.
 */
public class MainActivityTest extends AppTestBase {

    /** The one tab fragment shown, after all four have been checked for their text colour and icon. */
    private static Class<?> shown(MainActivity main) {
        // Stays null when none of the four fragments is visible; the loop below then requires
        // every tab to look unselected.
        Class<?> shown = null;
        // Icons and fragments are listed in the tab order of the loop below, so index i pairs a
        // tab with its fragment and its selected icon.
        int[] icons = {R.mipmap.home_icon_home02, R.mipmap.home_icon_decoration02, R.mipmap.home_icon_store02, R.mipmap.home_icon_my02};
        Class<?>[] frags = {FragMainPage.class, FragService.class, FragmentCategory.class, FragMine.class};
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments of other classes are ignored; among the four, a second visible one fails
            // the assertion below.
            if (Arrays.asList(frags).contains(f.getClass()) && !f.isHidden()) {
                assertTrue("one tab at a time", shown == null);
                shown = f.getClass();
            }
        }
        for (int i = 0; i < 4; i++) {
            TextView tab = new TextView[]{main.mainpage, main.service, main.store, main.mine}[i];
            boolean selected = frags[i] == shown;
            // Both checks run for every tab. The shown tab must have the accent text colour and,
            // at index 1 of the compound drawables (the top one), its selected icon; every other
            // tab must have neither.
            assertEquals(selected, tab.getCurrentTextColor() == main.getColor(R.color.colorAccent));
            assertEquals(selected, shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId() == icons[i]);
        }
        return shown;
    }

    @Test
    public void theTabsShowOneAtATimeAndMineAsksForALoginFirst() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertEquals(FragMainPage.class, shown(main));
        tap(main.service);
        assertEquals(FragService.class, shown(main));
        tap(main.store);
        assertEquals(FragmentCategory.class, shown(main));

        // While signed out, the mine tab starts the login screen with the tag extra and leaves the
        // store tab's fragment showing.
        tap(main.mine);
        Intent login = started(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("otherPage", login.getStringExtra("tag"));
        assertEquals(FragmentCategory.class, shown(main));

        // After signing in, the same tap switches fragments instead of starting an activity.
        signIn();
        tap(main.mine);
        assertEquals(FragMine.class, shown(main));
        tap(main.mainpage);
        assertEquals(FragMainPage.class, shown(main));
    }

    /** The server's app version, which the version tests change; put back after each test. */
    private JsonObject version;
    /**
     * Deep copy taken before the test edits version; the after hook puts it back whole.
     */
    private JsonObject seed;

    @Before
    public void keepTheVersion() {
        // version is the very object held in server.db, so addProperty calls change what the
        // server serves. deepCopy is needed because a plain reference would carry those edits into
        // seed too.
        version = server.db.getAsJsonObject("app_version");
        seed = version.deepCopy();
    }

    @After
    public void putBackTheVersion() {
        server.db.add("app_version", seed);
    }

    private DialogVersionUpdate versionDialog() {
        // Waits until the latest dialog Robolectric recorded is an update dialog, then returns
        // that same dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogVersionUpdate);
        return (DialogVersionUpdate) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionShowsItsTextAndCancelKeepsTheDay() throws Exception {
        // A server version above the app's, so the dialog appears and shows the update content
        // text.
        version.addProperty("user", "1.2.0");
        version.addProperty("user_update_content", "修正錯誤");
        start(MainActivity.class);
        Dialog dialog = versionDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修正錯誤", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        tap(dialog.findViewById(R.id.cancelbtn));
        assertFalse(dialog.isShowing());
        // Cancelling records the request time, which must lie within the last minute (60000 ms).
        assertTrue(System.currentTimeMillis() - SpfHelp.getInstnce().getRequestVersionTime() < 60000);

        // A second start on the same day: after the wait and a drained main looper, the latest
        // dialog must still be the one from the first start, so no new dialog opened.
        start(MainActivity.class);
        Thread.sleep(6000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no second check that day", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTwoDigitMinorVersionCountsAsNewer() throws Exception {
        // Compared as numbers, minor part 10 exceeds 1, so 1.10.0 must count as newer than 1.1.4.
        version.addProperty("user", "1.10.0");
        start(MainActivity.class);
        assertTrue("1.10.0 is newer than the app's 1.1.4", versionDialog().isShowing());
    }

    @Test
    public void aForcedUpdateHidesCancelAndUpdateOpensTheLink() throws Exception {
        version.addProperty("user", "1.1.5");
        // A force flag of 1 hides cancel. The update tap leaves the dialog open while it starts a
        // view intent for the download link.
        version.addProperty("user_is_force_update", 1);
        version.addProperty("user_download_link", "https://example.com/app.apk");
        MainActivity main = start(MainActivity.class);
        Dialog dialog = versionDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelbtn).getVisibility());
        tap(dialog.findViewById(R.id.updatebtn));
        assertTrue(dialog.isShowing());
        Intent view = started(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app.apk", view.getDataString());
    }
}
