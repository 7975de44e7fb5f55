package com.zenviren.fenrevio.activities;

import android.webkit.WebViewClient;

/**
 * The privacy page's web view client: with it set, the links the page follows open in the same
 * web view (back walks them, see PrivacyActivity.onBackPressed) instead of leaving for a browser.
 */
public class PrivacyWebViewClient extends WebViewClient {
}
