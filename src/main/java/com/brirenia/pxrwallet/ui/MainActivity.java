/*
 * Start screen whose two buttons both open the PassCodeView lock screen, differing only in the
 * "type" extra. PassCodeViewTest expects "create" to lead on to backup_phrase and "import" to lead
 * on to Dashboard.
 */
package com.brirenia.pxrwallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brirenia.pxrwallet.R;

/**
 * Start screen: create a new wallet or import one, both through the lock screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.createWallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.openPassCode("create");
            }
        });
        findViewById(R.id.importWallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.openPassCode("import");
            }
        });
    }

    /**
     * The activity does not call finish here, so it stays on the back stack under the lock screen.
     * StartTest checks the exact extra values.
     */
    void openPassCode(String type) {
        Intent intent = new Intent(this, PassCodeView.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
