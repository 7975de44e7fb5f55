package com.briveto.sdk;

/**
 * Clear the window flags set when the activity was created
 */

class ScreenRunnable implements Runnable {
  final WebActivity activity;

  ScreenRunnable(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Best effort. Any exception while clearing the flags is swallowed.
    try {
      this.activity.handler_.removeCallbacks(this);

      this.activity.getWindow().clearFlags(WebActivity.WINDOW_FLAGS);
    } catch (Exception e) {
    }
  }
}
