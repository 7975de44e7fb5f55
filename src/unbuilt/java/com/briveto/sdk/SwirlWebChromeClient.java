/*
 * Holds its SDK WebView and overrides no WebChromeClient callbacks.
 */
package com.briveto.sdk;

import android.webkit.WebChromeClient;

class SwirlWebChromeClient extends WebChromeClient {

  final WebView webView;

  SwirlWebChromeClient(WebView w) {
    this.webView = w;
  }

}
