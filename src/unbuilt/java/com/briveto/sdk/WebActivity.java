/*
 * Full-screen portrait activity that shows the service's web content, with loading overlays drawn
 * over it. onCreate builds the container and briefly sets the lock-screen and screen-on flags.
 * onStart binds the service, and onServiceConnected attaches the service's WebView, asking Swirl
 * to construct one if none exists. onStop detaches it and unbinds. A spinner, a button and an
 * error label are driven by the web view's "loading" options. Back, the button, a lost service and
 * a missing web view all lead to hideContentWithFailSafes, which disposes the view and finishes
 * the activity once.
 */
package com.briveto.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class WebActivity extends Activity implements ServiceConnection {
  // Window flags to show over the lock screen, turn the screen on and keep it on:
  public final static int WINDOW_FLAGS = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
      | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
      | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
      | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

  /**
   * The spinner and the label share this id, so the button's BELOW rule places it under whichever
   * of them is in the container.
   */
  public final static int PROGRESS_OR_LABEL_ID = View.generateViewId();
  public final static int BUTTON_ID = View.generateViewId();

  private static final String TAG = "WebActivity";

  private WebView webView_;
  private boolean finished_;
  private RelativeLayout container_;

  private ProgressBar progressBar_;
  private TextView button_;
  private TextView label_;

  /**
   * Main-looper handler created in onCreate; ScreenRunnable removes its own callback from it.
   */
  Platform.Handler handler_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    container_ = new RelativeLayout(this);
    setContentView(container_, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    this.hideActionBar();
    this.setOrientation();
    this.getWindow().addFlags(WINDOW_FLAGS);

    handler_ = new Platform.Handler(TAG, Looper.getMainLooper());

    // After 2000 ms ScreenRunnable clears WINDOW_FLAGS, so the lock-screen and screen-on behaviour
    // lasts only briefly after launch; failures there are swallowed.
    handler_.postDelayed(new ScreenRunnable(this), 2000);
  }

  @Override
  public void onStart() {
    super.onStart();

    Intent intent = new Intent(this, Swirl.SERVICE_CLASS);
    // BIND_AUTO_CREATE starts the service if needed; the WebView arrives later in
    // onServiceConnected.
    bindService(intent, this, Context.BIND_AUTO_CREATE);
  }

  @Override
  public void onStop() {
    super.onStop();

    // Detaching here frees the WebView so a later onServiceConnected can add it to a container
    // again.
    container_.removeView(webView_);

    unbindService(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    Logger.v("WebActivity", "back pressed");
    this.hideContentWithFailSafes();
  }

  /**
   * Safely finish the current activity
   */
  public void finishEtc() {
    // finished_ stops repeat calls: hideContentWithFailSafes can reach this both directly and
    // through disposeAndFinish.
    if (!finished_) {
      finished_ = true;
      // Captured before finish() and used afterwards to decide whether to relaunch the app.
      boolean isRootTask = this.isTaskRoot();
      Logger.d2("WebActivity", "finishing: task root? " + isRootTask
          + " activity count: " + Swirl.getInstance().getActivityCount());

      // call finish on this activity instance.
      this.finish();
      this.overridePendingTransition(0, android.R.anim.fade_out); // no enter
                                                                 // animation,
                                                                 // fade out

      // remove references to the WebView.
      Swirl.getInstance().setWebView(null);

      // If and only if this is the task root, launch the app's Activity
      // again to bring the user's app back up to the top of the task stack.
      if (isRootTask) {
        // If no launch intent is found, nothing is started and the activity just finishes.
        Intent launch = Util.getLaunchIntent(this.getApplicationContext());
        Logger.d("WebActivity", "launch intent: " + launch);

        if (launch != null) {
          launch.setAction(Intent.ACTION_MAIN);
          launch.addCategory(Intent.CATEGORY_LAUNCHER);

          this.getApplicationContext().startActivity(launch);
        }
      }
    }
  }

  /**
   * Display the progress spinner using the configuration if enabled
   */
  public void showSpinnerIfConfigured() {
    // The overlays only appear while the web view is not ready. A spinner made by an earlier call
    // is re-added even if the option is now off.
    if (webView_ != null && !webView_.isReady()) {
      JSONObject options = webView_.getOptions();

      // A missing "loading" object disables the spinner.
      boolean enabled = options.getJSONObject("loading") != null ? options.getJSONObject("loading").getBoolean("spinner",
          false) : false;
      if (enabled) {
        if (progressBar_ == null) {
          progressBar_ = new ProgressBar(this, null, (android.R.attr.progressBarStyleLarge));
          progressBar_.setIndeterminate(true);
          progressBar_.setId(WebActivity.PROGRESS_OR_LABEL_ID);
        }
      }

      // Removing before adding repositions the spinner instead of adding it twice. It starts
      // invisible and fades in after loading.delay seconds, e.g. a delay of 0.5 gives a 500 ms
      // start delay.
      if (progressBar_ != null) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container_.removeView(progressBar_);
        container_.addView(progressBar_, params);

        progressBar_.setAlpha(0);

        progressBar_.animate()
            .alpha(1.0f)
            .setStartDelay(
                (long) (options.getJSONObject("loading").getDouble("delay") * 1000));
      }
    }
  }

  /**
   * Hide the progress spinner
   */
  public void hideSpinner() {
    if (progressBar_ != null) {
      // Cancelling stops a pending delayed fade-in before the view leaves the container.
      progressBar_.animate().cancel();
      container_.removeView(progressBar_);
    }
  }

  /**
   * Display the cancel button using the configuration if enabled
   */
  public void showButtonIfConfigured() {
    if (webView_ != null && !webView_.isReady()) {
      JSONObject options = webView_.getOptions();

      // With no "loading" object the button is off and its text defaults to "Cancel".
      boolean enabled = options.getJSONObject("loading") != null ? options.getJSONObject("loading").getBoolean("button",
          false) : false;
      String text = options.getJSONObject("loading") != null ? options.getJSONObject("loading").getString("button_text",
          "Cancel") : "Cancel";
      if (enabled) {
        if (button_ == null) {
          button_ = new TextView(this);
          button_.setId(WebActivity.BUTTON_ID);

          button_.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          button_.setClickable(true);
          // The button closes the content the same way the back key does.
          button_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Logger.v("WebActivity", "close box clicked");
              hideContentWithFailSafes();
            }
          });
        }
      }

      if (button_ != null) {
        // The text is set on every call, so showLoadFailure must set its own title afterwards.
        button_.setText(text);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The button is placed under the spinner or the label, whichever currently holds
        // PROGRESS_OR_LABEL_ID.
        params.addRule(RelativeLayout.BELOW, WebActivity.PROGRESS_OR_LABEL_ID);
        container_.removeView(button_);
        container_.addView(button_, params);

        button_.setAlpha(0);

        button_.animate()
            .alpha(1.0f)
            .setStartDelay(
                (long) (options.getJSONObject("loading").getDouble("delay") * 1000));
      }
    }
  }

  /**
   * Set the cancel button text
   */
  public void setButtonTitle(String title) {
    // This does nothing when the button was never created because it is not configured.
    if (button_ != null) {
      button_.setText(title);
    }
  }

  /**
   * Hide the cancel button
   */
  public void hideButton() {
    if (button_ != null) {
      button_.animate().cancel();
      container_.removeView(button_);
    }
  }

  /**
   * Remove the connection issue label
   */
  public void hideLabel() {
    if (label_ != null) {
      label_.animate().cancel();
      container_.removeView(label_);
    }
  }

  /**
   * Display connection issue
   */
  public void showLoadFailure() {
    // The spinner is removed first so the label can take the shared PROGRESS_OR_LABEL_ID position.
    this.hideSpinner();

    if (webView_ != null) {
      JSONObject options = webView_.getOptions();

      String errorMessage = options.getJSONObject("loading") != null ? options.getJSONObject("loading").getString(
          "error_message", "The internet connection appears to be offline.")
          : "The internet connection appears to be offline.";
      // The label is created once and reused; only its text changes between failures.
      if (label_ == null) {
        label_ = new TextView(this);
        label_.setTextColor(Color.LTGRAY);
        label_.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        label_.setId(WebActivity.PROGRESS_OR_LABEL_ID);
      }

      if (label_ != null) {
        label_.setText(errorMessage);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.addRule(RelativeLayout.BELOW, WebActivity.PROGRESS_OR_LABEL_ID);
        container_.removeView(label_);
        container_.addView(label_, params);
      }

      // This adds the button only if the web view is still not ready and the button is configured.
      this.showButtonIfConfigured();

      // Runs after showButtonIfConfigured has set button_text, so the error title, default
      // "Close", is the one shown.
      this.setButtonTitle(options.getJSONObject("loading") != null ? options.getJSONObject("loading").getString(
          "error_button_text", "Close") : "Close");
    }
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    Logger.v(TAG, "Service connected");
    // The cast requires the binder to be SwirlService's own in-process binder.
    SwirlService.SwirlBinder binder = (SwirlService.SwirlBinder) service;
    SwirlService mService = binder.getService();

    webView_ = mService.getWebView();

    // No web view yet: recreate the web contents.
    if (webView_ == null) {
      Logger.w(TAG, "No web view available, attempt create");
      // Construction should store a new WebView in the service, so the reference is fetched again
      // right after.
      Swirl.getInstance().constructContentWebView(new JSONObject().put("reason", "show"));

      // Fetch reference again
      webView_ = mService.getWebView();
    }

    // If we got the webView_, attach it to the container and prompt the
    // content to redraw itself.
    if (webView_ != null) {
      if (webView_.getParent() != null) {
        Logger.w(TAG, "web view %d already had parent", webView_.hashCode());
      }
      // A view can have only one parent, and addView throws IllegalStateException otherwise.
      // Detaching first covers a WebView left in an earlier container.
      webView_.removeFromParentView();

      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);

      container_.addView(webView_, params);

      // redraw reapplies the ready state to the overlays and sends a synthetic tap that the
      // WebView's own touch listener swallows.
      webView_.redraw();
    } else {
      Logger.w(TAG, "No web view available, dismissing");
      // There is still no view after an attempt to construct one, so the activity closes.
      this.hideContentWithFailSafes();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName arg0) {
    Logger.v(TAG, "Service disconnected");

    // Without the service the content can't be kept, so the activity closes.
    this.hideContentWithFailSafes();
  }

  /**
   * Dispose of the web view, finish activity.
   */
  final void hideContentWithFailSafes() {
    // hide the content
    Swirl.getInstance().hideContent();

    // dispose of the web view as quickly as possible
    if (webView_ != null) {
      // disposeAndFinish already calls finishEtc when the view is attached to this activity. The
      // finishEtc call below covers a detached view, and finished_ stops a second finish.
      webView_.disposeAndFinish();
    }

    finishEtc();
  }

  @SuppressLint("NewApi")
  private void hideActionBar() {
    // Hide title bar for normal activity:
    if (this.getActionBar() != null) {
      this.getActionBar().hide();
    }
  }

  private void setOrientation() {
    // The content is always shown in portrait, whatever the device orientation.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }
}
