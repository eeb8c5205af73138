/*
 * Tests the launch sequence from the package's launcher intent: the consent dialog in
 * SplashActivity, then the guide, then MainActivity. The consent and guide flags kept in SpfHelp
 * decide which steps a later launch skips. Each test reads the outcome from the latest dialog, the
 * activity started next and the stored flags.
 */
package com.zenvizo.homefix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.zenvizo.data.SpfHelp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The start: the launcher shows the consent until it is agreed, then the guide once, then the main
 * screen.
 */
public class StartTest extends AppTestBase {

    private SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails at once if the manifest's launcher entry points anywhere other than the splash.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return start(SplashActivity.class, intent);
    }

    @Test
    public void refusingTheConsentClosesTheApp() {
        SplashActivity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Refusing finishes the splash without starting anything and leaves the agree flag unset.
        tap(consent.findViewById(R.id.refuse));
        assertTrue(splash.isFinishing());
        assertNull(started(splash));
        assertFalse(SpfHelp.getInstnce().isAgreeLicense());
    }

    @Test
    public void consentThenGuideThenMainScreenAndASecondStartGoesStraightToMain() {
        SplashActivity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // With the appinfo box unticked, agree leaves the dialog up and starts nothing. Only after
        // ticking does the same tap close it, store the agreement and start the guide.
        tap(consent.findViewById(R.id.agree));
        assertTrue("the consent needs its box ticked", consent.isShowing());
        assertNull(started(splash));

        ((CheckBox) consent.findViewById(R.id.appinfo)).setChecked(true);
        tap(consent.findViewById(R.id.agree));
        assertFalse(consent.isShowing());
        assertTrue(SpfHelp.getInstnce().isAgreeLicense());
        assertEquals(GuideActivity.class.getName(), started(splash).getComponent().getClassName());

        GuideActivity guide = start(GuideActivity.class);
        tap(guide.findViewById(R.id.button));
        assertEquals(MainActivity.class.getName(), started(guide).getComponent().getClassName());

        // The second launch opens no dialog of its own, so the latest dialog is still the first
        // consent. It goes straight to MainActivity and finishes.
        SplashActivity second = launch();
        assertEquals(consent, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(second).getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void clearingTheSearchHistoryKeepsTheConsentAndTheGuide() {
        // Both flags are set and then the history is cleared. The clear must touch only the
        // history, so the launch shows no dialog and goes to MainActivity.
        SpfHelp.getInstnce().setAgreeLicense(true);
        SpfHelp.getInstnce().insertGuideIsShow(true);
        SpfHelp.getInstnce().insertSearchHistory("沙發");
        SpfHelp.getInstnce().clearSearchHistory();
        assertTrue(SpfHelp.getInstnce().getSearchHistory().isEmpty());
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void theSearchHistorySurvivesARestart() {
        SpfHelp.getInstnce().insertSearchHistory("沙發");
        // Calling the application's onCreate a second time re-runs its start-up. The stored
        // history must come back unchanged as a one-element list.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(Collections.singletonList("沙發"), SpfHelp.getInstnce().getSearchHistory());
    }
}
