/*
 * Checks that the manifest's launcher activity is MainActivity and that its two buttons start
 * PassCodeView with type "create" or "import".
 */
package com.brirenia.pxrwallet.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.brirenia.pxrwallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from the manifest's launcher, as a phone does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLockScreenToCreateOrImport() throws Exception {
        Activity main = Screens.launch();
        assertEquals(MainActivity.class, main.getClass());

        Intent create = Screens.click(main, R.id.createWallet);
        assertEquals(PassCodeView.class.getName(), create.getComponent().getClassName());
        assertEquals("create", create.getStringExtra("type"));

        // Both clicks come from the same activity. getNextStartedActivity takes each started
        // intent off in order, so each click yields its own intent.
        Intent importing = Screens.click(main, R.id.importWallet);
        assertEquals(PassCodeView.class.getName(), importing.getComponent().getClassName());
        assertEquals("import", importing.getStringExtra("type"));
    }
}
