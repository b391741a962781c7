package com.brirenia.pxrwallet.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brirenia.pxrwallet.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's screens from the intents that the app itself makes. */
class Screens {

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher activity that the manifest names, as a phone starts it. */
    static Activity launch() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses keypad keys: a digit, B for back, K for OK. */
    static void press(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            int id = key == 'B' ? R.id.numberB : key == 'K' ? R.id.numberOK : passcode.numbers[key - '0'];
            activity.findViewById(id).performClick();
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static boolean idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.call();
    }
}
