package com.zenviren.fenrevio.activities;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.actionbarsherlock.app.SherlockActivity;
import com.zenviren.fenrevio.ActivityLifecycleTracker;
import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.account.SessionState2;
import com.zenviren.fenrevio.analytics.Analytics;

/***
 * Lets the user choose between joining and logging in.
 */
public class AuthIntroActivity extends SherlockActivity {

    // AccountAuthenticator stuff
    AccountAuthenticatorResponse accountAuthenticatorResponse = null;

    /***
     * Create the intent to start this activity
     *
     * @param context The context
     * @return an Intent
     */
    public static final Intent createIntent(Context context, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        // Start the Intent
        Intent intent = new Intent(context, AuthIntroActivity.class);
        // Added even when null. onCreate then reads null and skips onRequestContinued.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and the no-title feature must both be set before super.onCreate and
        // setContentView, or they do not take effect.
        setTheme(R.style.Theme_Rmn);
        // Sherlock's long overload
        requestWindowFeature((long) Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Are we coming from the Android Account manager?
        Intent intent = getIntent();
        accountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountAuthenticatorResponse != null) {
            // This activity only forwards the response. It never answers it, so AuthActivity must.
            accountAuthenticatorResponse.onRequestContinued();
        }

        setContentView(R.layout.activity_login_select);

        // UI-- Log in/Sign up buttons
        findViewById(R.id.join_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // track
                Analytics.trackJoinClicked();

                // The response is forwarded unchanged, so the activity started here answers the
                // account manager.
                AuthActivity.startJoin(AuthIntroActivity.this, accountAuthenticatorResponse);
            }
        });

        // Start the login activity
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // track
                Analytics.trackLogInClicked();

                AuthActivity.startLogin(AuthIntroActivity.this, accountAuthenticatorResponse);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityLifecycleTracker.onActivityResumed();
        GeoManager.getInstance().onResume(this);


        // if we're already logged in, don't proceed
        SessionState2 ss2 = SessionState2.getInstance();
        // Runs on every resume, so returning here after a successful login closes this screen too.
        if (ss2.isLoggedIn()) {
            finish();
        }

        // track
        else {
            Analytics.trackScreen(getScreenPath(), "/intro/");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityLifecycleTracker.onActivityPaused();
        GeoManager.getInstance().onPause(this);
    }

    /***
     * Gets the screen path
     *
     * @return The root screen path
     */
    private String getScreenPath() {
        return "/loginintro";
    }


}
