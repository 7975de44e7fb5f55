/*
 * Shows the sign-in and sign-up screens. The three ways of building its intent set extras that
 * onCreate reads to choose the first fragment and path. Later, NavigationEvents swap in other auth
 * fragments. The activity finishes on resume when already logged in, on a "skip" action, on a
 * FinishEvent, or when back empties the fragment back stack. Events are handled only between
 * onResume and onPause.
 */
package com.zenviren.fenrevio.activities;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.account.AccountSession;
import com.zenviren.fenrevio.events.FinishEvent;
import com.zenviren.fenrevio.events.NavigationEvent;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.AuthFragment;
import com.zenviren.fenrevio.fragments.AuthIntroFragment;
import com.zenviren.fenrevio.tracking.ActivityTracker;

import de.greenrobot.a.c_2;

public class AccountActivity extends FragmentActivity {

  /**
   * Kept as a field so later sign-in or sign-up navigation still uses "/access/" instead of the
   * usual path.
   */
  private boolean fromQsr;

  public static Intent newIntent(Context context, AccountAuthenticatorResponse response) {
    Intent intent = new Intent(context, AccountActivity.class);
    intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
    return intent;
  }

  public static void launch(Context context, boolean isNewAccount) {
    Intent intent = new Intent(context, AccountActivity.class);
    intent.putExtra("is_new_account", isNewAccount);
    context.startActivity(intent);
  }

  public static void launchFromQsr(Context context, boolean isNewAccount) {
    Intent intent = new Intent(context, AccountActivity.class);
    intent.putExtra("is_new_account", isNewAccount);
    intent.putExtra("from_qsr", true);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    AccountAuthenticatorResponse response = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
    if (response != null) {
      // The account manager's request is told it continues in this UI.
      response.onRequestContinued();
    }
    // The default true matters only when the extra is missing, and in that case the intro branch
    // below is taken instead.
    boolean isNewAccount = intent.getBooleanExtra("is_new_account", true);
    fromQsr = intent.getBooleanExtra("from_qsr", false);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_onboarding);
    // An intent from newIntent carries no "is_new_account" extra, so it opens the intro fragment.
    if (!intent.hasExtra("is_new_account")) {
      Bundle args = new Bundle();
      args.putString("view", "auth_intro");
      showFragment(new ShowFragmentEvent(AuthIntroFragment.newInstance()).withArguments(args));
    } else {
      // Path precedence is fromQsr, then sign-in, then sign-up; for example,
      // launchFromQsr(context, false) gives mode "signIn" with path "/access/".
      String path = "/signup/";
      if (fromQsr) {
        path = "/access/";
      } else if (!isNewAccount) {
        path = "/login/";
      }
      showFragment(new ShowFragmentEvent(AuthFragment.newInstance(isNewAccount ? "signUp" : "signIn", path)));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    ActivityTracker.activityResumed(this);
    // Finishes when a session already exists, for example when returning after sign-in completed
    // elsewhere.
    if (AccountSession.getInstance().isLoggedIn()) {
      finish();
    }
    c_2.a().a(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    ActivityTracker.activityPaused(this);
    c_2.a().c(this);
  }

  private void showFragment(ShowFragmentEvent event) {
    // Events without a fragment are ignored; each shown fragment is tagged with its own fragment
    // tag.
    if (event.fragment != null) {
      getSupportFragmentManager().beginTransaction()
          .b(R.id.content_container, event.fragment)
          .a(event.fragment.getFragmentTag())
          .a();
    }
  }

  public void onEventMainThread(ShowFragmentEvent event) {
    showFragment(event);
  }

  public void onEventMainThread(NavigationEvent event) {
    // Any action other than the three listed does nothing.
    switch (event.action) {
      case "signIn":
        showFragment(new ShowFragmentEvent(AuthFragment.newInstance("signIn", fromQsr ? "/access/" : "/login/")));
        break;
      case "signUp":
        showFragment(new ShowFragmentEvent(AuthFragment.newInstance("signUp", fromQsr ? "/access/" : "/signup/")));
        break;
      case "skip":
        finish();
        break;
    }
  }

  public void onEventMainThread(FinishEvent event) {
    finish();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Every fragment, including the first, goes through showFragment with its tag, so backing out
    // of the first one leaves zero entries and closes the activity.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      finish();
    }
  }
}
