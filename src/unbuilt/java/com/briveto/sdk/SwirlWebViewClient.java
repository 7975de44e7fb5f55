/*
 * Relays page events to the SDK WebView it was built for. Load and SSL errors go to handleError,
 * which reloads or reports failure. Page start and finish keep a shared count of loads in
 * progress, and the parent activity's overlays are hidden once that count returns to zero.
 * Navigations go to the JS bridge unless the view is disposed.
 */
package com.briveto.sdk;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

class SwirlWebViewClient extends WebViewClient {

  final WebView webView;

  SwirlWebViewClient(WebView w) {
    this.webView = w;
  }

  @Override
  public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
    Logger.d2("WebView", "%d onReceivedError %s", webView.hashCode(), description);
    this.webView.handleError(description);
  }

  @Override
  public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
    Logger.e("WebView", "%d onReceivedSslError %s", webView.hashCode(), error.toString());
    // Cancelling refuses the connection instead of proceeding past the certificate error; the
    // error text is then handled like any other load error.
    handler.cancel();
    this.webView.handleError(error.toString());
  }

  @Override
  public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
    Logger.d("WebView", "%d onPageStarted %d", webView.hashCode(), webView.mLoadCount);
    ++webView.mLoadCount;
  }

  @Override
  public void onPageFinished(android.webkit.WebView view, String url) {
    // Each onPageStarted adds one and loadUrl resets the count to zero. The spinner and button are
    // hidden only when every started load has finished: two starts then two finishes hide them on
    // the second finish.
    if (--webView.mLoadCount == 0) /* All started loads have finished */
    {
      if (webView.getParentActivity() != null) {
        webView.getParentActivity().hideSpinner();
        webView.getParentActivity().hideButton();
      }
    }
    Logger.d("WebView", "%d onPageFinished %d", webView.hashCode(), webView.mLoadCount);
  }

  @Override
  public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
    if (webView.mDisposed) {
      Logger.d2("WebView", "disposed, ignored: %d shouldOverrideUrlLoading %s", webView.hashCode(), url);
      return true; // Cancel, we're disposing WebView
    } else {
      Logger.d2("WebView", "%d shouldOverrideUrlLoading %s", webView.hashCode(), url);
      // The bridge's return value decides whether the WebView skips its own navigation to this
      // URL.
      return JSBridge.getInstance().dispatchNative(url, (WebView) view, this.webView.mMainHandler);
    }
  }

  @Override
  public void onLoadResource(android.webkit.WebView view, String url) {
    if (webView.mDisposed) {
      Logger.d2("WebView", "disposed, ignored: %d onLoadResource %s", webView.hashCode(), url);
    } else {
      Logger.d2("WebView", "%d onLoadResource %s", webView.hashCode(), url);
    }
  }

}
