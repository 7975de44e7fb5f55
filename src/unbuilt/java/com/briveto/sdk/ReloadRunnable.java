package com.briveto.sdk;

/**
 * A runnable task to reload the given web view.
 */

class ReloadRunnable implements Runnable {
  final WebView webView;

  ReloadRunnable(WebView webView) {
    this.webView = webView;
  }

  @Override
  public void run() {
    // Posted ready_timeout after each load. It only acts while the page is still not ready.
    webView.reloadIfNotReady();
  }
}
