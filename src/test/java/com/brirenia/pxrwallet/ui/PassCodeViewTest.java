/*
 * Robolectric tests of the lock screen, reached the way a user reaches it: launch the app, tap
 * create or import on MainActivity, start the PassCodeView intent that tap sends, and type with
 * Screens.press. The tests check the saved Passcode, the tip text, the dot count, the "Wrong!!"
 * toast, and which screen opens next.
 */
package com.brirenia.pxrwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirenia.pxrwallet.R;
import com.brirenia.pxrwallet.utils.SharedHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassCodeViewTest {

    /**
     * Uses the intent that the start screen's button really sends, so the type extra is the one
     * MainActivity sets.
     */
    static Activity lockScreen(int button) throws Exception {
        return Screens.start(Screens.click(Screens.launch(), button));
    }

    /**
     * The next screen must have started and the current one must be finishing, so back does not
     * return to it.
     */
    static void assertOpens(Class<?> next, Activity from) {
        assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    static int marks(Activity lock) {
        return ((ViewGroup) lock.findViewById(R.id.layout_psd)).getChildCount();
    }

    static String tip(Activity lock) {
        return ((TextView) lock.findViewById(R.id.tv_input_tip)).getText().toString();
    }

    /** Sets a new passcode from the start screen's button and checks where the app goes next. */
    static void setPasscodeOpens(int button, String code, Class<?> next) throws Exception {
        Activity lock = lockScreen(button);
        // Each code is typed twice with OK after each, which is the set-up path when no passcode
        // is stored.
        Screens.press(lock, code + "K" + code + "K");
        assertEquals(code, SharedHelper.getKey(lock, SharedHelper.Passcode));
        assertOpens(next, lock);
    }

    @Test
    public void createSavesPasscodeThenOpensBackup() throws Exception {
        setPasscodeOpens(R.id.createWallet, "1234", backup_phrase.class);
    }

    @Test
    public void importSavesPasscodeThenOpensDashboard() throws Exception {
        setPasscodeOpens(R.id.importWallet, "5555", Dashboard.class);
    }

    @Test
    public void differentSecondEntryFailsAndStartsOver() throws Exception {
        Activity lock = lockScreen(R.id.createWallet);
        Screens.press(lock, "1234K");
        assertEquals(lock.getString(R.string.lock_input_again), tip(lock));
        Screens.press(lock, "5678K");
        assertEquals("Wrong!!", ShadowToast.getTextOfLatestToast());
        assertEquals(lock.getString(R.string.lock_input_not_match), tip(lock));
        // A mismatch saves nothing and keeps the screen open.
        assertEquals("", SharedHelper.getKey(lock, SharedHelper.Passcode));
        assertFalse(lock.isFinishing());

        // Both entries are needed again, because the mismatch cleared the first one.
        Screens.press(lock, "5678K5678K");
        assertEquals("5678", SharedHelper.getKey(lock, SharedHelper.Passcode));
    }

    @Test
    public void keypadTakesFourDigitsAndSubmitsOnlyAFullEntry() throws Exception {
        Activity lock = lockScreen(R.id.createWallet);
        // The fifth digit is dropped, leaving 4 marks. B then removes one, and K on 3 digits is
        // ignored, so the tip is unchanged.
        Screens.press(lock, "12345");
        assertEquals(4, marks(lock));
        Screens.press(lock, "BK");
        assertEquals(3, marks(lock));
        assertEquals(lock.getString(R.string.please_enter_passcode), tip(lock));
        // 9 completes 1239, and OK takes it as the first entry, clearing the marks. Typing 1239
        // again matches, and the code is saved.
        Screens.press(lock, "9K");
        assertEquals(0, marks(lock));
        Screens.press(lock, "1239K");
        assertEquals("1239", SharedHelper.getKey(lock, SharedHelper.Passcode));
    }

    @Test
    public void unlockOpensDashboardOnlyWithTheStoredCode() throws Exception {
        // Storing a passcode first puts the lock screen in unlock mode; the launched activity only
        // serves as a context.
        SharedHelper.putKey(Screens.launch(), SharedHelper.Passcode, "2468");
        Activity lock = lockScreen(R.id.importWallet);
        // A wrong code shows the toast, clears the dots and keeps the screen open.
        Screens.press(lock, "1357K");
        assertEquals("Wrong!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, marks(lock));
        assertFalse(lock.isFinishing());

        Screens.press(lock, "2468K");
        assertOpens(Dashboard.class, lock);
        // Unlocking leaves the stored code as it was.
        assertEquals("2468", SharedHelper.getKey(lock, SharedHelper.Passcode));
    }

    @Test
    public void backupNextOpensDashboard() throws Exception {
        Activity backup = Robolectric.buildActivity(backup_phrase.class, new Intent()).setup().get();
        backup.findViewById(R.id.llnext).performClick();
        assertOpens(Dashboard.class, backup);
    }
}
