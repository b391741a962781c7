/*
 * Send screen that only sets its layout; none of its views is wired to an action.
 */
package com.brirenia.pxrwallet.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brirenia.pxrwallet.R;

/**
 * Send screen.
 */
public class send_page1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_page1);
    }
}
