/*
 * Drives PersonalSetActivity as it is opened from the Mine tab's avatar. Each edit is checked in
 * three places: on the screen, in the user record read by phone number through userField, and in
 * the values kept by SpfHelp. Dialogs are answered through ShadowDialog's latest dialog. The
 * avatar pick is completed by handing a LocalMedia to the picker config's static result listener,
 * and phone binding runs the code flow through sendCode. openFromMineTab keeps the MainActivity in
 * main, so a test can later pass results back to it.
 */
package com.zenvizo.homefix.mine;

import static com.zenvizo.homefix.LoginTest.sendCode;
import static com.zenvizo.homefix.LoginTest.text;
import static com.zenvizo.homefix.LoginTest.type;
import static com.zenvizo.homefix.LoginTest.userField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.MainActivity;
import com.zenvizo.homefix.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

/**
 * The personal settings, opened from the Mine tab's avatar: nickname, sex, birthday, avatar and
 * the bound phone number.
 */
public class PersonalSetTest extends AppTestBase {

    /**
     * Set by openFromMineTab; returnResult(main, set) and the later taps on main depend on it.
     */
    private MainActivity main;

    /** The phone number screen with +853 chosen from the area codes. */
    private static BindPhoneNumberActivity bindUnder853(PersonalSetActivity set) throws Exception {
        tap(set, R.id.phonenumber);
        BindPhoneNumberActivity bind = follow(set);
        tap(bind, R.id.areacode);
        pickAreaCode(bind, "853");
        return bind;
    }

    /** Picks 1 January of that year as the birthday and waits until it is saved. */
    private static void pickBirthYear(PersonalSetActivity set, int year) {
        tap(set, R.id.birthday);
        // The date dialog is walked by position. The content's first child is the picker layout;
        // its second child holds the year NumberPicker as its first child, and the third child of
        // its first child is the button that takes the date. A change to that layout breaks these
        // indexes.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(year);
        tap(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        // The wait ends once SpfHelp holds a non-empty birthday.
        waitFor(() -> !SpfHelp.getInstnce().getBirthday().isEmpty());
    }

    private PersonalSetActivity openFromMineTab() throws Exception {
        main = start(MainActivity.class);
        tap(main, R.id.mine);
        tap(main, R.id.usericon);
        return follow(main);
    }

    /**
     * Each field is edited in turn, and each result is checked on the server, in SpfHelp and on
     * the screen. The test ends with the Mine tab showing the new nickname after the back press.
     */
    @Test
    public void nicknameSexBirthdayAndAvatarAreSavedShownAndTheMineTabRefreshes() throws Exception {
        String tel = signIn();
        PersonalSetActivity set = openFromMineTab();

        tap(set, R.id.nickname);
        NickNameEditActivity edit = follow(set);
        type(edit, R.id.nicknameedit, "小明");
        tap(edit, R.id.confirm);
        // The nickname confirm opens a second dialog, and its right button must be tapped before
        // the result is passed back.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        returnResult(set, edit);
        waitFor(() -> "小明".equals(userField(tel, "name")));
        assertEquals("小明", text(set, R.id.nickname));

        tap(set, R.id.sex);
        // Confirming the sex dialog without changing anything saves sex 1, which the screen shows
        // as 男.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor(() -> "1".equals(userField(tel, "sex")));
        waitFor(() -> text(set, R.id.sex).equals("男"));

        pickBirthYear(set, 2000);
        // SpfHelp and the server hold the same raw birthday value, while the screen formats it as
        // 2000-01-01.
        assertEquals(SpfHelp.getInstnce().getBirthday(), userField(tel, "birthday"));
        assertEquals("2000-01-01", text(set, R.id.birthday));

        // Storage permissions are granted first; the refusal test below shows that a missing
        // permission ends in a toast and starts no screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(set, R.id.avatarlay);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.fromalbum));
        assertEquals(PictureSelectorActivity.class.getName(), started(set).getComponent().getClassName());
        // The decoded bytes go into a temp file with a .png suffix, and the picker result points
        // at that file.
        File picked = File.createTempFile("avatar", ".png");
        Files.write(picked.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4ceEOAATYAnX1SOYcAAAAAElFTkSuQmCC"));
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(picked.getPath());
        // Calling the static listener delivers the pick as the picker's result would, and the
        // upload follows from it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitFor(() -> toast().equals("上傳成功"));
        // The server keeps an image path containing /files/, and SpfHelp holds exactly the same
        // value.
        assertTrue(userField(tel, "image").contains("/files/"));
        assertEquals(userField(tel, "image"), SpfHelp.getInstnce().getImage());

        // Going back hands a result to main, whose tab then shows the new nickname.
        set.onBackPressed();
        returnResult(main, set);
        waitFor(() -> text(main, R.id.username).equals("小明"));
    }

    @Test
    public void aBirthdayBefore1970ShowsAsADateWhenTheScreenOpensAgain() throws Exception {
        signIn();
        PersonalSetActivity set = openFromMineTab();
        pickBirthYear(set, 1960);
        assertTrue(SpfHelp.getInstnce().getBirthday().startsWith("-"));
        set.onBackPressed();
        returnResult(main, set);
        // main is still on the Mine tab, so usericon can be tapped without tapping the tab again.
        tap(main, R.id.usericon);
        assertEquals("1960-01-01", text(follow(main), R.id.birthday));
    }

    @Test
    public void theAlbumThatTheAvatarOpensIsDeclared() {
        Application app = RuntimeEnvironment.getApplication();
        // resolveActivity returns null unless the manifest declares the picker activity.
        assertNotNull(app.getPackageManager().resolveActivity(new Intent(app, PictureSelectorActivity.class), 0));
    }

    @Test
    public void avatarWithoutPermissionAndEmptyNicknameAreRefused() throws Exception {
        signIn();
        PersonalSetActivity set = openFromMineTab();
        tap(set, R.id.avatarlay);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.takephoto));
        assertEquals("請允許所需的權限", toast());
        // With no permission granted, choosing the camera only toasts and starts nothing.
        assertNull(started(set));

        tap(set, R.id.nickname);
        NickNameEditActivity edit = follow(set);
        // Two spaces count as an empty nickname: the screen toasts and stays open.
        type(edit, R.id.nicknameedit, "  ");
        tap(edit, R.id.confirm);
        assertEquals("請輸入暱稱", toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void bindAPhoneWithItsAreaCodeAndTheNewNumberShows() throws Exception {
        String tel = signIn();
        PersonalSetActivity set = openFromMineTab();
        BindPhoneNumberActivity bind = bindUnder853(set);
        assertEquals("+853", text(bind, R.id.areacode));

        String newTel = newPhone();
        type(bind, R.id.phonenumber, newTel);
        String code = sendCode(bind, "bind", newTel);
        // The wrong code is chosen so that it always differs from the real one: 111111 if the real
        // code is 000000, otherwise 000000.
        type(bind, R.id.verifycode, "000000".equals(code) ? "111111" : "000000");
        tap(bind, R.id.confirm);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        waitFor(() -> toast().equals("驗證碼錯誤"));
        // A wrong code leaves the bind screen open.
        assertFalse(bind.isFinishing());

        type(bind, R.id.verifycode, code);
        tap(bind, R.id.confirm);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        waitFor(bind::isFinishing);
        returnResult(set, bind);
        assertEquals(newTel, text(set, R.id.phonenumber));
        assertEquals("853", userField(newTel, "areacode"));
        // After binding, the new number's record has area code 853, and no record answers to the
        // old number any more.
        assertNull(userField(tel, "id"));
    }

    @Test
    public void theChangePasswordScreenTakesTheBoundNumbersAreaCode() throws Exception {
        signIn();
        PersonalSetActivity set = openFromMineTab();
        BindPhoneNumberActivity bind = bindUnder853(set);
        String newTel = newPhone();
        type(bind, R.id.phonenumber, newTel);
        type(bind, R.id.verifycode, sendCode(bind, "bind", newTel));
        tap(bind, R.id.confirm);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        waitFor(bind::isFinishing);
        // main is still on the Mine tab, so its set button opens the settings.
        tap(main, R.id.set);
        SetActivity settings = follow(main);
        tap(settings, R.id.modifypssd);
        ModifyPssdActivity modify = follow(settings);
        assertEquals(newTel, text(modify, R.id.tel));
        assertEquals("+853", text(modify, R.id.areacode));
    }
}
