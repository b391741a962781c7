/*
 * Gates entry with a passcode. If a passcode is already stored, the passcode view runs in check
 * mode against it; otherwise the user enters a new one, which is then stored. Success in either
 * mode starts the next screen and finishes this activity, so Back does not return here. The "type"
 * intent extra picks the next screen only when a new passcode is set: "create" leads to
 * backup_phrase and any other value to Dashboard.
 */
package com.brirenia.pxrwallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brirenia.pxrwallet.R;
import com.brirenia.pxrwallet.utils.SharedHelper;
import com.safedk.android.utils.Logger;

public class PassCodeView extends AppCompatActivity {
    passcode passcodeView;
    String passcode = "";
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code_view);
        // This is null if the caller sent no "type" extra. setPasscode would then throw when it
        // calls equals, so any caller that reaches the set flow has to supply the extra.
        this.type = getIntent().getStringExtra("type");
        this.passcodeView = findViewById(R.id.passcodeView);
        this.passcode = SharedHelper.getKey(this, SharedHelper.Passcode);
        if (!this.passcode.isEmpty()) {
            checkPasscode();
        } else {
            setPasscode();
        }
    }

    void checkPasscode() {
        // Check mode fixes the length at 4 and compares entries against the stored value; a wrong
        // entry only shows a toast and leaves the view waiting.
        this.passcodeView.setPasscodeLength(4).setLocalPasscode(this.passcode).setListener(new passcode.PasscodeViewListener() {
            @Override
            public void onFail(String wrongNumber) {
                Toast.makeText(PassCodeView.this.getApplication(), "Wrong!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String number) {
                Intent intent = new Intent(PassCodeView.this, Dashboard.class);
                safedk_PassCodeView_startActivity(PassCodeView.this, intent);
                PassCodeView.this.finish();
            }
        });
    }

    void setPasscode() {
        this.passcodeView.setListener(new passcode.PasscodeViewListener() {
            @Override
            public void onFail(String wrongNumber) {
                Toast.makeText(PassCodeView.this.getApplication(), "Wrong!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String number) {
                // Saved before navigating, so the next launch takes the checkPasscode branch.
                SharedHelper.putKey(PassCodeView.this, SharedHelper.Passcode, number);
                if (PassCodeView.this.type.equals("create")) {
                    Intent intent = new Intent(PassCodeView.this, backup_phrase.class);
                    safedk_PassCodeView_startActivity(PassCodeView.this, intent);
                    PassCodeView.this.finish();
                    return;
                }
                Intent intent = new Intent(PassCodeView.this, Dashboard.class);
                safedk_PassCodeView_startActivity(PassCodeView.this, intent);
                PassCodeView.this.finish();
            }
        });
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void safedk_PassCodeView_startActivity(PassCodeView activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/brirenia/pxrwallet/ui/PassCodeView;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
