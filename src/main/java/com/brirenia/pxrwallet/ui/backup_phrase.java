package com.brirenia.pxrwallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brirenia.pxrwallet.R;

/**
 * Backup step shown after a new wallet's passcode is set; next goes on to the Dashboard.
 */
public class backup_phrase extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_phrase);
        findViewById(R.id.llnext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backup_phrase.this.startActivity(new Intent(backup_phrase.this, Dashboard.class));
                backup_phrase.this.finish();
            }
        });
    }
}
