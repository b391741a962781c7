/*
 * Receive screen that shows the address stored under SharedHelper.pxr_address.
 */
package com.brirenia.pxrwallet.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirenia.pxrwallet.R;
import com.brirenia.pxrwallet.utils.SharedHelper;

/**
 * Receive screen: shows the stored wallet address.
 */
public class receive_page1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_page1);
        TextView tv_pxr_address = findViewById(R.id.tv_pxr_address);
        // Read once in onCreate. With no stored address, the view shows an empty string.
        tv_pxr_address.setText(SharedHelper.getKey(this, SharedHelper.pxr_address));
    }
}
