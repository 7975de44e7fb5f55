package com.zenviren.fenrevio.activities;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.android.volley.VolleyError;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.LoginButton;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.zenviren.fenrevio.ActivityLifecycleTracker;
import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.Logger;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.account.SessionState2;
import com.zenviren.fenrevio.analytics.Analytics;
import com.zenviren.fenrevio.events.LoginErrorEvent;
import com.zenviren.fenrevio.events.LoginSuccessEvent;
import com.zenviren.fenrevio.events.RegistrationCompleteEvent;
import com.zenviren.util.KeyboardUtils;

import org.apache.http.HttpStatus;

import java.util.Arrays;

import de.greenrobot.event.EventBus;

/***
 * This class is always called to authorize or register accounts
 * New users register with email/password or Facebook
 * If the user has an account, they login to it using email/password or Facebook
 */
public class AuthActivity extends SherlockFragmentActivity {

    // Facebook UI Lifecycle Helper
    private UiLifecycleHelper uiLifecycleHelper;

    // AccountAuthenticator stuff
    private AccountAuthenticatorResponse accountAuthenticatorResponse = null;
    /**
     * Stays null until a LoginSuccessEvent arrives. finish() then reports the account request as
     * cancelled instead of passing a result.
     */
    private Bundle result = null;

    // Email/Password components
    private EditText emailField;
    private EditText passwordField;
    private EditText passwordConfirmField;
    private String email;
    private String password;
    private String passwordConfirmation;

    // Progress Status
    private TextView loginStatusMessage;

    // Views
    private View loginFormView;
    private View loginStatusView;
    private View registrationCompleteView;
    private View introView;
    private CheckBox newsletterCheckBox;

    // Are we authorizing a new account?
    boolean isNewAccount;

    // did we get here from the onboarding flow?
    boolean fromOnboarding;

    // States
    private View currentView;

    /***
     * Start the activity to login to a new account.
     * If it's started from the Android account screen the AccountAuthenticatorResponse will contain the response details
     *
     * @param activity An Activity
     */
    public static final void startLogin(Activity activity, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        // Setup the Authentication flow
        Intent intent = new Intent(activity, AuthActivity.class);
        // onCreate reads this flag with a default of false, so an intent without it opens the
        // log-in layout.
        intent.putExtra("is_new_account", false);

        // if we have an accountAuthenticatorResponse, let's use it.
        if (accountAuthenticatorResponse != null) {
            // Passed on so this activity, not the caller, answers the account manager when it
            // finishes.
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        }

        // Start the activity
        activity.startActivity(intent);
    }

    /***
     * Start the activity to sign up for a new account
     * If the activity is started from the Android Account screen, it will contain the AccountAuthenticatorResponse
     *
     * @param activity An Activity
     */
    public static final void startJoin(Activity activity, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        // Setup the Authorization Flow
        Intent intent = new Intent(activity, AuthActivity.class);
        // True switches onCreate to the join layout: confirm-password field, newsletter box, legal
        // text and the Facebook join button.
        intent.putExtra("is_new_account", true);

        // if we have an accountAuthenticatorResponse, let's use it.
        if (accountAuthenticatorResponse != null) {
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        }

        // Start the activity
        activity.startActivity(intent);
    }

    /***
     * Start the activity to login, with a bundle containing from_onboarding
     *
     * @param activity An Activity
     */
    public static final void startLoginFromOnboarding(Activity activity, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        // Setup the Authentication flow
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra("is_new_account", false);
        // Only changes which onboarding analytics events fire. The layout is the same as a normal
        // log-in.
        intent.putExtra("from_onboarding", true);

        // if we have an accountAuthenticatorResponse, let's use it.
        if (accountAuthenticatorResponse != null) {
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        }

        // Start the activity
        activity.startActivity(intent);
    }

    /***
     * Start the activity to sign up for a new account from the onboarding flow
     * If the activity is started from the Android Account screen, it will contain the AccountAuthenticatorResponse
     *
     * @param activity An Activity
     */
    public static final void startJoinFromOnboarding(Activity activity, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        // Setup the Authorization Flow
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra("is_new_account", true);
        intent.putExtra("from_onboarding", true);

        // if we have an accountAuthenticatorResponse, let's use it.
        if (accountAuthenticatorResponse != null) {
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        }

        // Start the activity
        activity.startActivity(intent);
    }


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before any views are inflated, or the
        // views keep the default theme.
        setTheme(R.style.Theme_Rmn);
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paired with unregister in onDestroy. Login results from SessionState2 reach this
        // activity only through the onEventMainThread handlers below.
        EventBus.getDefault().register(this);

        // Are we coming from the Android Account manager?
        Intent intent = getIntent();
        accountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountAuthenticatorResponse != null) {
            // Tells the account manager the request is still being handled in this UI. It gets a
            // final answer only in finish().
            accountAuthenticatorResponse.onRequestContinued();
        }

        // Set up ActionBar
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Inflate the UI
        setContentView(R.layout.activity_login);

        // Every mode-dependent choice below branches on this one flag, read once here.
        isNewAccount = intent.getBooleanExtra("is_new_account", false);
        fromOnboarding = intent.getBooleanExtra("from_onboarding", false);

        // Set up for new account
        final int title;
        final int formValueRes;
        final int signupRes;
        final int registerLegalVisibility;
        final int passwordConfirmVisibility;
        final int newsletterVisibility;
        final int actionRes;

        // All resources that differ between join and log-in are picked here, so the two modes
        // cannot end up half mixed.
        if (isNewAccount) {

            title = R.string.title_activity_join;
            formValueRes = R.string.msg_join_value;
            signupRes = R.string.action_join_with_email;

            registerLegalVisibility = View.VISIBLE;
            passwordConfirmVisibility = View.VISIBLE;
            newsletterVisibility = View.VISIBLE;
            actionRes = R.string.action_join;

        } else {
            title = R.string.title_activity_log_in;
            formValueRes = R.string.msg_log_in_value;
            signupRes = R.string.action_log_in_with_email;

            registerLegalVisibility = View.GONE;
            passwordConfirmVisibility = View.GONE;
            newsletterVisibility = View.GONE;
            actionRes = R.string.action_log_in;
        }
        setTitle(title);

        // Find views
        introView = findViewById(R.id.login_intro);
        ((TextView) findViewById(R.id.text_login_value)).setText(formValueRes);

        // Facebook session
        uiLifecycleHelper = new UiLifecycleHelper(this, new Session.StatusCallback() {
            // One callback covers analytics, login and errors. OPENING only counts the attempt,
            // and only an opened session triggers loginWithToken.
            @Override
            public void call(Session session, SessionState state, Exception exception) {

                // Analytics
                if (state.equals(SessionState.OPENING)) {

                    //
                    // Track
                    //

                    if (isNewAccount) {
                        // The general event always fires. The onboarding event fires in addition,
                        // not instead.
                        Analytics.trackFacebookJoinStarted();
                        if (fromOnboarding) {
                            Analytics.trackOnboardingFacebookJoinStarted();
                        }
                    } else {
                        Analytics.trackFacebookLogInStarted();
                        if (fromOnboarding) {
                            Analytics.trackOnboardingFacebookLogInStarted();
                        }
                    }

                } else if (state.equals(SessionState.CLOSED_LOGIN_FAILED)) {

                    //
                    // Track!
                    //

                    // The Facebook login failed or was cancelled
                    Analytics.trackFacebookLogInFailed(isNewAccount);
                }

                // Login via this chosen account
                if (state.isOpened()) {
                    // Log in: force authentication flow
                    loginWithToken(session.getAccessToken());
                }

                // Handle Facebook Errors
                if (exception != null) {
                    Logger.error("AccountAuthenticatorActivity", "Facebook error", exception);

                    StringBuilder msg = new StringBuilder();
                    msg.append(getString(R.string.error_log_in_facebook));

                    // The user sees only the generic Facebook message. The exception itself goes
                    // to the log.
                    ErrorDialogFragment.show(getSupportFragmentManager(), msg.toString());
                }
            }
        });

        // setup lifecycle helper
        uiLifecycleHelper.onCreate(savedInstanceState);

        // Facebook
        LoginButton facebookJoinButton = (LoginButton) findViewById(R.id.facebook_join_button);
        // The email read permission is requested on both buttons.
        facebookJoinButton.setReadPermissions(Arrays.asList("email"));
        facebookJoinButton.setText(R.string.action_join_with_facebook);
        facebookJoinButton.setBackgroundResource(R.drawable.btn_facebook_blue);
        // Exactly one Facebook button is visible in each mode, and it is the opposite of the
        // log-in button's visibility.
        facebookJoinButton.setVisibility(isNewAccount ? View.VISIBLE : View.GONE);

        LoginButton facebookLogInButton = (LoginButton) findViewById(R.id.facebook_log_in_button);
        facebookLogInButton.setReadPermissions(Arrays.asList("email"));
        facebookLogInButton.setText(R.string.action_log_in_with_facebook);
        facebookLogInButton.setBackgroundResource(R.drawable.btn_facebook_blue);
        facebookLogInButton.setVisibility(isNewAccount ? View.GONE : View.VISIBLE);

        // Email
        Button emailLoginButton = (Button) findViewById(R.id.email_login_button);
        emailLoginButton.setText(signupRes);
        emailLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True means a user-started open, which is counted in analytics. The error handler
                // passes false so returning to the form is not counted again.
                showLoginForm(true);
            }
        });

        findViewById(R.id.register_legal).setVisibility(registerLegalVisibility);


        // Set up the login form.
        loginFormView = findViewById(R.id.login_form);
        emailField = (EditText) findViewById(R.id.email);
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // IME_NULL covers the hardware Enter key. In join mode this returns false, so the
                // keyboard's default action still applies and input moves on toward the confirm
                // field.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    if (!isNewAccount) {
                        attemptLogin();
                        return true;
                    }
                }
                return false;
            }
        });

        // Confirm Password
        passwordConfirmField = (EditText) findViewById(R.id.password_confirm);
        passwordConfirmField.setVisibility(passwordConfirmVisibility);
        passwordConfirmField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent keyEvent) {
                // Only the confirm field submits a registration. It is hidden in log-in mode,
                // where this branch returns false.
                if (actionId == R.id.register || actionId == EditorInfo.IME_NULL) {
                    if (isNewAccount) {
                        attemptRegister();
                        return true;
                    }
                }
                return false;
            }
        });

        // Newsletter signup
        newsletterCheckBox = (CheckBox) findViewById(R.id.newsletter_signup);
        newsletterCheckBox.setVisibility(newsletterVisibility);

        // Login Status
        loginStatusView = findViewById(R.id.login_status);
        loginStatusMessage = (TextView) findViewById(R.id.login_status_message);

        // Action Button
        final Button actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(actionRes);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNewAccount) {
                    attemptRegister();
                } else {
                    attemptLogin();
                }
            }
        });

        // Registration complete
        registrationCompleteView = findViewById(R.id.registration_complete);

        // Hide all views and show intro
        introView.setVisibility(View.VISIBLE);
        loginFormView.setVisibility(View.GONE);
        loginStatusView.setVisibility(View.GONE);
        registrationCompleteView.setVisibility(View.GONE);

        // hide keyboard and focus on intro
        KeyboardUtils.hideKeyboard(loginFormView);
        introView.requestFocus();
        // From here on currentView is never null. onBackPressed dereferences it without a check.
        currentView = introView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the Facebook helper after EventBus unregistration, so no late login event
        // reaches a destroyed UI.
        uiLifecycleHelper.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityLifecycleTracker.onActivityResumed();
        GeoManager.getInstance().onResume(this);

        uiLifecycleHelper.onResume();

        //
        // Track screen
        //

        Analytics.trackScreen(getScreenPath(), isNewAccount ? "/signup/" : "/login/");
    }

    /***
     * Gets the screen path based on authentication state.
     *
     * @return Root path
     */
    private String getScreenPath() {
        return isNewAccount ? "/signup" : "/login";
    }

    /***
     * Pause lifecycle listeners
     */
    @Override
    public void onPause() {
        super.onPause();
        ActivityLifecycleTracker.onActivityPaused();
        GeoManager.getInstance().onPause(this);

        uiLifecycleHelper.onPause();
    }

    /***
     * Forwards activity results to the Facebook lifecycle helper
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Needed for the Facebook login screen to hand its result back to the session callback
        // above.
        uiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
    }

    /***
     * Save the Facebook session state
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Lets the Facebook helper save its session state with the activity state.
        uiLifecycleHelper.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Inflated every time, but onPrepareOptionsMenu hides the item until registration
        // completes.
        getSupportMenuInflater().inflate(R.menu.registration_complete, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        // Assumes the done item is the first item of the inflated menu. showRegistrationComplete
        // invalidates the menu so this check runs again.
        menu.getItem(0).setVisible(registrationCompleteView.getVisibility() == View.VISIBLE);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, com.actionbarsherlock.view.MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // With an empty back stack, Up closes the activity. finish() then answers any
                // pending account request.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                } else {
                    handled = super.onOptionsItemSelected(item);
                }
                break;

            case R.id.action_done: {
                // Goes through finish(), so a stored login result is delivered and otherwise the
                // request is cancelled.
                finish();
                break;
            }

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /***
     * Handles back pressed
     * If the login form is showing, go back to the intro, otherwise go back.
     */
    @Override
    public void onBackPressed() {
        // Only the form steps back to the intro. Back from the intro, progress or
        // registration-complete view closes the activity.
        if (currentView.getId() == loginFormView.getId()) {
            Analytics.trackLoginFormClosed(isNewAccount);
            showIntro();
        } else {
            // Finish the Activity
            super.onBackPressed();
        }
    }

    /***
     * Override to send the auth stuff to the AccountAuthenticatorResponse
     */
    @Override
    public void finish() {
        // The response is only answered once.
        if (accountAuthenticatorResponse != null) {
            // result is only set by a login success, so leaving any other way counts as cancelled.
            if (result != null) {
                accountAuthenticatorResponse.onResult(result);
            } else {
                accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so the account manager is answered at most once, even if finish runs twice.
            accountAuthenticatorResponse = null;
        }

        super.finish();
    }

    //
    // Start log in operations
    //

    /***
     * Attempts to log in against the server with an email/password.
     * If errors occur, they are presented and no actual login attempt is made.
     */
    public void attemptLogin() {
        SessionState2 ss = SessionState2.getInstance();
        // Ignores taps while a request is in flight, so repeated taps never send duplicate logins.
        if (ss.isBusy()) {
            return;
        }

        // The email is only validated once the password is valid;
        // each validation shows its own error and focuses its field.
        if (!validatePassword() || !validateEmail()) {
            return;
        }

        // Login
        showStatusMessage(R.string.log_in_progress_logging_in);

        // Make request
        ss.login(email, password);
    }


    /***
     * Attempts to register for a new account against the server with an email/password.
     * If errors occur, they are presented and no actual login attempt is made.
     */
    public void attemptRegister() {

        SessionState2 ss = SessionState2.getInstance();

        if (ss.isBusy()) {
            return;
        }

        // The email is only validated once the password is valid;
        // each validation shows its own error and focuses its field.
        if (!validatePassword() || !validateEmail()) {
            return;
        }

        // Register
        showStatusMessage(R.string.log_in_progress_registering);

        // Make request
        ss.register(email, password, passwordConfirmation, newsletterCheckBox.isChecked());
    }

    /***
     * login with OAuth Token
     *
     * @param token access token from Facebook
     */
    public void loginWithToken(String token) {
        SessionState2 ss = SessionState2.getInstance();

        // we're already logging in or registering
        // wait until it's completed to attempt again
        if (ss.isBusy()) {
            return;
        }

        // hide login screen
        if (isNewAccount) {
            // The same Facebook token call serves both modes. Only the progress text differs.
            showStatusMessage(R.string.log_in_progress_registering);
        } else {
            showStatusMessage(R.string.log_in_progress_logging_in);
        }

        // start login process
        ss.loginWithToken(token);
    }

    //
    // UI Methods
    //

    /***
     * Shows a progress status overlay while we work.
     */
    private void showStatusMessage(int id) {
        // The form view is used for every keyboard call, whichever view is currently showing.
        KeyboardUtils.hideKeyboard(loginFormView);
        loginStatusMessage.setText(id);
        showView(loginStatusView);
    }

    /***
     * Show the intro
     */
    private void showIntro() {
        KeyboardUtils.hideKeyboard(loginFormView);
        showView(introView);
    }

    /***
     * Shows the login form with an animation, tracking it when requested
     */
    private void showLoginForm(boolean requestFocus) {

        if (requestFocus) {
            if (isNewAccount) {
                Analytics.trackEmailJoinStarted();
                if (fromOnboarding) {
                    Analytics.trackOnboardingEmailJoinStarted();
                }
            } else {
                Analytics.trackEmailLogInStarted();
                if (fromOnboarding) {
                    Analytics.trackOnboardingEmailLogInStarted();
                }
            }
        }

        // Also the way back after a login error. The user lands on the form with the keyboard up.
        KeyboardUtils.showKeyboard(loginFormView);
        showView(loginFormView);
        emailField.requestFocus();
    }

    /***
     * Shows registration complete
     */
    private void showRegistrationComplete() {

        KeyboardUtils.hideKeyboard(loginFormView);
        showView(registrationCompleteView);

        supportInvalidateOptionsMenu();
    }

    /***
     * Shows a view with an Animation
     *
     * @param showView View to show
     */
    private void showView(final View showView) {

        // Showing the current view again is a no-op. Otherwise it would fade itself out and in.
        if (showView == null || showView.equals(currentView))
            return;

        final int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Made visible before the fade so it is drawn while alpha rises toward 1.
        showView.setVisibility(View.VISIBLE);

        ViewPropertyAnimator.animate(showView)
                .setDuration(duration)
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Visibility is set again at the end, and focus moves to the view once it
                        // is fully shown.
                        showView.setVisibility(View.VISIBLE);
                        showView.requestFocus();
                    }
                });

        // The outgoing view is captured now because currentView is replaced below, before the
        // animations end.
        final View hideView = currentView;

        if (hideView != null) {
            ViewPropertyAnimator.animate(hideView)
                    .setDuration(duration)
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // GONE rather than just transparent, so the hidden view takes no space
                            // and cannot take taps or focus.
                            hideView.setVisibility(View.GONE);
                        }
                    });
        }

        // Updated right away, not when the animation ends. A second call during the fade compares
        // against the new target.
        currentView = showView;
    }

    //
    // Validations
    //

    /***
     * Validates Email is OK.
     *
     * @return false if it failed
     */
    private boolean validateEmail() {

        boolean result = false;

        // Reset errors.
        email = emailField.getText().toString();
        // Clears the previous error so a corrected field does not keep an old message.
        emailField.setError(null);

        // is it empty?
        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.error_field_required));
            emailField.requestFocus();

            // Track
            Analytics.trackFieldRequiredError();
        }

        // does it look like an email?
        else if (!email.contains("@")) {
            emailField.setError(getString(R.string.error_invalid_email));
            emailField.requestFocus();

            // Track
            Analytics.trackInvalidEmailError();
        } else {
            result = true;
        }

        return result;
    }

    /***
     * Validates our password
     *
     * @return false if it failed
     */
    private boolean validatePassword() {
        boolean result = false;

        // Reset errors.
        password = passwordField.getText().toString();
        // The confirmation is read in both modes but compared only when joining. In log-in mode
        // its field is hidden.
        passwordConfirmation = passwordConfirmField.getText().toString();
        passwordField.setError(null);
        passwordConfirmField.setError(null);

        // Is the password valid?
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            passwordField.requestFocus();

            // Track
            Analytics.trackFieldRequiredError();
        }

        // Is it too short?
        else if (password.length() < 4) {
            passwordField.setError(getString(R.string.error_invalid_password));
            passwordField.requestFocus();
        }

        // do the passwords match?
        else if (isNewAccount && !password.equals(passwordConfirmation)) {
            passwordConfirmField.setError(getString(R.string.error_password_confirmation_mismatch));
            passwordConfirmField.requestFocus();

            // Track
            Analytics.trackPasswordMismatchError();
        } else {
            result = true;
        }

        return result;
    }

    //
    // EventBus Methods
    //

    public void onEventMainThread(LoginSuccessEvent event) {
        // Kept so a later finish() can hand it to the account manager, even when keepOpen delays
        // closing.
        result = event.result;
        setResult(RESULT_OK);

        // log in type
        if (event.isNewAccount) {
            Analytics.trackJoinSucceeded();
        } else {
            Analytics.trackLogInSucceeded();
        }

        // With keepOpen the activity stays up. The stored result is still delivered when it
        // finishes later.
        if (event.keepOpen)
            return;

        // The toast names the account taken from the result bundle's account name.
        Toast.makeText(this, getString(R.string.log_in_confirmation_format, event.result.getString(AccountManager.KEY_ACCOUNT_NAME)), Toast.LENGTH_LONG).show();
        finish();
    }

    public void onEventMainThread(RegistrationCompleteEvent event) {
        Analytics.trackRegistrationComplete();

        // Update the registration message
        //
        if (!TextUtils.isEmpty(event.email)) {
            ((TextView) registrationCompleteView.findViewById(R.id.registration_message)).setText(getString(R.string.email_confirmation_format, event.email));
        }

        // Show registration is complete
        //
        showRegistrationComplete();

    }

    /***
     * Handles Authorization Errors
     *
     * @param event ErrorEvent
     */
    public void onEventMainThread(LoginErrorEvent event) {
        // False keeps this return to the form out of the start analytics.
        showLoginForm(false);

        // Make sure Facebook is logged out
        Session session = Session.getActiveSession();
        if (session != null) {
            // Drops the Facebook token so the next Facebook attempt starts a fresh session.
            session.closeAndClearTokenInformation();
        }

        final Exception error = event.error;
        Logger.error("AccountAuthenticatorActivity", "Login error: " + error);

        // Error
        final String errorMessage;

        // Network error:
        if (error instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) error;
            int errorResId = R.string.error_log_in_networking_error;
            String debugString = null;
            if (volleyError.networkResponse != null) {

                // Only 401 gets the invalid-credentials text. Every other status keeps the
                // networking message.
                if (volleyError.networkResponse.statusCode == HttpStatus.SC_UNAUTHORIZED) {
                    errorResId = R.string.error_log_in_invalid_credentials;
                }
                if (volleyError.networkResponse.data != null) {
                    // The body is decoded with the platform default charset.
                    debugString = new String(volleyError.networkResponse.data);
                }
            }

            // build debug string
            final StringBuilder msg = new StringBuilder();

            msg.append(getString(errorResId));
            // With a body the message reads, for example, "<networking error>:\nDEBUG REASON:
            // <body>". Without one, only the first part is shown.
            msg.append(debugString == null ? "" : ":\nDEBUG REASON: " + debugString);

            // Show the error
            errorMessage = msg.toString();

        }

        // Other errors
        else {

            // check it the error was actually a bad authorization error or something else
            String code = error.getLocalizedMessage();
            // A null result leaves the exception's own localized message as the text shown.
            AuthError parseError = AuthError.fromMessage(error.getLocalizedMessage());
            if (parseError != null) {
                code = getResources().getString(parseError.getMessageResId());

                // We got an easily identifiable Auth Error
                // Analytics
                if (parseError.equals(AuthError.PASSWORD_INCORRECT)) {
                    // Only these two recognised errors are tracked. Other recognised errors just
                    // change the text.
                    Analytics.trackPasswordIncorrectError();
                } else if (parseError.equals(AuthError.EMAIL_INVALID)) {
                    Analytics.trackInvalidEmailError();
                }

            }

            errorMessage = code;

        }

        // show it
        ErrorDialogFragment.show(getSupportFragmentManager(), errorMessage);
    }

}
