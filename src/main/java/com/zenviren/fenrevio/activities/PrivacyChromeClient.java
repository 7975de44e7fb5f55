package com.zenviren.fenrevio.activities;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The privacy page's chrome client: the screen takes the title of the page it shows. */
public class PrivacyChromeClient extends WebChromeClient {

    private final Activity activity;

    public PrivacyChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }
}
