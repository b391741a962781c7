package com.brirenia.pxrwallet.utils;

/**
 * Links opened from the home screen. Placeholders: set them to the app's real pages.
 */
public class constant {
    public static final String twitter_link = "https://example.com/twitter";
    public static final String privacy_link = "https://example.com/privacy";
}
