package com.briveto.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * The WebView component
 * Handles message marshalling between the web content and the platform.
 */

public class WebView extends android.webkit.WebView implements View.OnTouchListener {

  /**
   * Marks the synthetic taps from redraw(). onTouch consumes any event with exactly this meta
   * state, so the WebView's own touch handling never receives it.
   */
  private static final int META_STATE_FAKE = 0x7fffffff;
  private static final String TAG = "WebView";

  /**
   * Pages started minus pages finished since the last loadUrl. SwirlWebViewClient hides the
   * spinner and button when it drops to 0.
   */
  int mLoadCount;

  Platform.Handler mMainHandler;
  private ReloadRunnable mReloadRunnable;

  private String mURL;
  boolean mDisposed;

  private String mError;
  private int mReloadCount;

  private JSONObject mOptions;
  private boolean mReady;
  private CookieStore mCookieStore;

  public WebView(Context context) {
    super(context);

    // This constructor always throws. Only the four-argument one may be used.
    throw new IllegalAccessError("Illegal instantiation, use WebView(context, options, listener)");
  }

  public WebView(Context context, JSONObject optionsArg, CookieStore cookieStore, Platform.Handler handler) {
    super(context, null, 0);

    mCookieStore = cookieStore;
    mOptions = optionsArg;
    mReloadRunnable = new ReloadRunnable(this);
    mMainHandler = handler;

    setWebViewClient(new SwirlWebViewClient(this));
    setWebChromeClient(new SwirlWebChromeClient(this));

    WebSettings settings = getSettings();
    settings.setJavaScriptEnabled(true); /* Enable JS interop */
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);

    // The mixed content mode and whole-document draw settings require API 21.
    if (android.os.Build.VERSION.SDK_INT >= 21) {
      if (mOptions.has("mixed_content_mode")) {
        settings.setMixedContentMode(mOptions.getInt("mixed_content_mode"));
      }
      if (mOptions.getBoolean("slow_whole_doc_draw", false)) {
        enableSlowWholeDocumentDraw();
      }
    }

    if (this.isDebuggable()) {
      setWebContentsDebuggingEnabled(true);
    }

    // Hardware or software layer as configured
    if (this.shouldUseHardwareAcceleration()) {
      setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);
    } else {
      setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
    }

    // Nearly transparent background
    setBackgroundColor(Color.argb(1, 0, 0, 0));

    setOnTouchListener(this);
  }

  @Override
  public boolean isShown() {
    // Here "shown" means attached to a WebActivity. handleFailure uses it to choose between an
    // error message and disposal.
    return getParentActivity() != null;
  }

  public boolean isReady() {
    return mReady;
  }

  public void removeFromParentView() {
    if (this.getParent() != null) {
      ((ViewGroup) this.getParent()).removeView(this);
    }
  }

  public boolean isDebuggable() {
    // Web contents debugging needs API 19.
    return mOptions.getBoolean("debug_webview", false) && android.os.Build.VERSION.SDK_INT >= 19;
  }

  public WebActivity getParentActivity() {
    // Null when detached or when the parent's context is not a WebActivity.
    return this.getParent() != null && ((View) this.getParent()).getContext() instanceof WebActivity ? (WebActivity) ((View) this
        .getParent()).getContext() : null;
  }

  /**
   * Set the window.location.hash value in the Swirl web environment.
   */
  public void setLocationHash(String hash) {
    if (mDisposed) {
      Logger.d(TAG, "disposed, ignored (%d) setLocationHash: %s", this.hashCode(), hash);
    } else {
      Logger.d(TAG, "(%d) setLocationHash: %s", this.hashCode(), hash);
      // escape the value so it stays inside the JS string literal
      String escaped = hash == null ? null : hash.replace("\\", "\\\\").replace("\"", "\\\"")
          .replace("\n", "\\n").replace("\r", "\\r");
      evaluateJavascript("window.location.hash=\"" + escaped + "\"");
    }
  }

  /**
   * A separate method for only JS injection. No-op if disposed.
   */
  protected void evaluateJavascript(String string) {
    if (mDisposed) {
      Logger.d(TAG, "disposed, ignored: %d javascript: %s", this.hashCode(), string);
    } else {
      // Goes through super.loadUrl so script injection skips the reload timeout and cookie
      // handling of the override. The wrapper gives the script its own function scope.
      super.loadUrl("javascript:(function(){" + string + "})()");
    }
  }

  /**
   * Dispose of the web view. Intended for use when elements of the web view go
   * out of scope / are no longer required.
   */
  public void disposeAndFinish() {
    if (!mDisposed) {
      // Set first, so later loads, scripts and link handling are ignored and repeated calls do
      // nothing.
      mDisposed = true;

      Logger.d2(TAG, "disposing");
      stopLoading();

      WebActivity activity = this.getParentActivity();
      if (activity != null) {
        activity.finishEtc();
      } else {
        Logger.w(TAG, "%d can't finish, no parent activity", this.hashCode());
      }

      Swirl.getInstance().setWebView(null);
    }
  }

  protected JSONObject getOptions() {
    return mOptions;
  }

  /**
   * Handle error
   * 
   * @param description
   *          error description
   */
  final void handleError(String description) {
    // The pending timeout reload is cancelled because the error triggers the retry now. loadUrl
    // then posts a fresh timeout.
    mMainHandler.removeCallbacks(mReloadRunnable);
    mError = description;

    this.reloadIfNotReady();
  }

  /**
   * Set ready and perform and UI updates if needed.
   * 
   * @param ready
   *          toggle ready state
   */
  public void setReady(boolean ready) {
    mReady = ready;

    WebActivity activity = this.getParentActivity();
    if (activity != null) {
      if (ready) {
        activity.hideSpinner();
        activity.hideButton();
        activity.hideLabel();
      } else {
        // Show the progress spinner and cancel button if configured
        activity.hideLabel();
        activity.showSpinnerIfConfigured();
        activity.showButtonIfConfigured();
      }
    }
  }

  public void redraw() {
    // Reapplies the current state so a newly attached parent activity gets matching spinner,
    // button and label.
    this.setReady(mReady);

    long now = SystemClock.uptimeMillis();
    // Synthetic tap at the horizontal centre of the top edge, tagged with META_STATE_FAKE.
    int x = this.getWidth() / 2;
    MotionEvent downEvt = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 0, META_STATE_FAKE);
    MotionEvent upEvt = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 0, META_STATE_FAKE);
    this.dispatchTouchEvent(downEvt);
    this.dispatchTouchEvent(upEvt);
  }

  private void handleFailure() {
    boolean shown = this.isShown();

    Logger.w(TAG, "%d load failure after %d retries, shown %b", this.hashCode(), mReloadCount, shown);

    if (shown) {
      // Don't finish the web view, present the user with a connection
      // problem message and a close button
      if (this.getParentActivity() != null) {
        this.getParentActivity().showLoadFailure();
      }
    } else {
      // If not displayed finish the web view
      this.disposeAndFinish();
    }
  }

  /**
   * Reload the page if it is not ready yet, up to the configured maximum;
   * report a load failure after that.
   */
  final void reloadIfNotReady() {
    // With either value at zero every call made while not ready reports a failure.
    if (!mReady && (mOptions.getInt("ready_reload_max") == 0 || mOptions.getDouble("ready_timeout") == 0)) {
      // When reload is disabled or the timeout is zero state is always failed
      handleFailure();
    } else {
      if (!mReady) {
        // E.g. ready_reload_max 3: calls at counts 0, 1 and 2 reload, and the fourth call while
        // not ready fails.
        if (mReloadCount < mOptions.getInt("ready_reload_max")) {
          if (mError != null)
            Logger.w(TAG, "%d error while loading (%s), forcing reload (%d)", this.hashCode(), mError, mReloadCount);
          else
            Logger.w(TAG, "%d not ready after %.3f seconds, forcing reload (%d)", this.hashCode(),
                mOptions.getDouble("ready_timeout"), mReloadCount);
          // Same URL, so loadUrl keeps mReloadCount and posts a new timeout, continuing the retry
          // chain.
          loadUrl(mURL);

          ++mReloadCount;
        } else {
          handleFailure();
        }
      }
    }
  }

  private void syncCookies() {
    CookieSyncManager manager = CookieSyncManager.getInstance();
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    if (android.os.Build.VERSION.SDK_INT >= 21) {
      if (mOptions.has("third_party_cookies")) {
        cookieManager.setAcceptThirdPartyCookies(this, mOptions.getBoolean("third_party_cookies"));
      }
    }
    // Only name=value is passed, keyed by the cookie's domain. Other cookie attributes are not
    // copied.
    for (Cookie cookie : mCookieStore.getCookies()) {
      String cookieString = cookie.getName() + "=" + cookie.getValue();
      cookieManager.setCookie(cookie.getDomain(), cookieString);
    }
    manager.sync();
  }

  @Override
  public void loadUrl(String url) {
    if (mDisposed) {
      Logger.d(TAG, "disposed, ignored: %d loadRequest: %s", this.hashCode(), url);
    } else {
      Logger.d(TAG, "%d loadRequest: %s", this.hashCode(), url);

      String userAgent = mOptions.getString("user_agent");
      if (!TextUtils.isEmpty(userAgent)) {
        this.getSettings().setUserAgentString(userAgent);
      }

      mError = null;
      mLoadCount = 0; /* Reset load count for the states */

      WebActivity activity = this.getParentActivity();
      if (activity != null) {
        activity.hideLabel();
        activity.showSpinnerIfConfigured();
        activity.showButtonIfConfigured();
      }

      // E.g. ready_timeout 2.5 schedules the reload check 2500 ms later. The retry count restarts
      // only for a different URL.
      if (mOptions.getDouble("ready_timeout") > 0) {
        // setup reload if timeout > 0
        if (mURL == null || !mURL.equals(url)) {
          mReloadCount = 0;
        }
        mMainHandler.removeCallbacks(mReloadRunnable);
        mMainHandler.postDelayed(mReloadRunnable, (long) (mOptions.getDouble("ready_timeout") * 1000));
      }

      // Stored after the comparison above, which needs the previous URL.
      mURL = url; // Keep the URL

      // Cookies are in the WebView's manager before the request starts.
      this.syncCookies();

      super.loadUrl(url); // Propagate
    }
  }

  private boolean shouldUseHardwareAcceleration() {
    return mOptions.getBoolean("use_hardware_acceleration");
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Swallow the synthetic touch events dispatched by redraw()
    int metaState = motionEvent.getMetaState();
    return metaState == META_STATE_FAKE;
  }

}
