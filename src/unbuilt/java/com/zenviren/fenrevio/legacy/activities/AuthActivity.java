/*
 * Runs one screen that either logs a user in or registers a new account, by email and password or
 * by a Facebook access token, and swaps among intro, form, status and registration-complete panels
 * with a cross-fade. The static launchers set intent extras (new-account flag, onboarding or QSR
 * origin, optional authenticator response), and onCreate reads them to pick titles, labels,
 * visibilities and analytics paths. Requests go to the AccountController singleton, and results
 * come back later as EventBus events handled on the main thread, so the bus is registered in
 * onCreate and unregistered in onDestroy. finish() passes the saved result bundle, or a cancel,
 * back to any authenticator response.
 */
package com.zenviren.fenrevio.legacy.activities;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.x;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.LoginButton;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.account.AccountController;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.analytics.ConversionTracker;
import com.zenviren.fenrevio.api.AccountApi;
import com.zenviren.fenrevio.events.LoginErrorEvent;
import com.zenviren.fenrevio.events.LoginEvent;
import com.zenviren.fenrevio.events.RegistrationEvent;
import com.zenviren.fenrevio.fragments.PrivacyPolicyFragment;
import com.zenviren.fenrevio.fragments.TermsOfUseFragment;
import com.zenviren.fenrevio.session.SessionManager;
import com.zenviren.fenrevio.util.AppLog;
import com.zenviren.fenrevio.util.TypefaceLoader;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

/**
 * Log in and registration screen. Can be launched by the account
 * authenticator, in which case the result is returned through the
 * {@link AccountAuthenticatorResponse} passed in the intent.
 */
public class AuthActivity extends FragmentActivity {

    /**
     * Tag passed to every AppLog call in this class.
     */
    private static final String TAG = "AccountAuthenticatorActivity";

    // UI references.
    EditText emailField;
    private EditText passwordField;
    private EditText passwordConfirmField;
    private CheckBox newsletterCheckBox;
    private Button forgotPasswordButton;
    private TextView statusMessageView;
    private View introView;
    private View formView;
    private View statusView;
    private View registrationCompleteView;
    /**
     * Panel that crossFadeTo treats as showing; it starts as introView, lets crossFadeTo skip a
     * fade to the panel already shown, and tells onBackPressed when the form is up.
     */
    private View currentView;

    /**
     * Read from the "is_new_account" extra; chooses between register and log in for titles,
     * visible controls, validation, analytics paths and the request sent.
     */
    boolean isNewAccount;
    /**
     * Set when a login error event is handled and cleared in onPause; while true, the Facebook
     * callback's login-failed branch shows no second error dialog on top of the one already shown.
     */
    boolean loginErrorShown = false;
    /**
     * Origin flags from the launch intent; fromQsr switches most analytics paths to "/access/",
     * and fromOnboarding adds extra onboarding click events.
     */
    boolean fromOnboarding;
    boolean fromQsr;

    // Account authenticator callback and the result to return to it.
    private AccountAuthenticatorResponse authenticatorResponse = null;
    /**
     * Filled from the LoginEvent's account data; finish() sends it to the authenticator, and while
     * it is still null a cancel is sent instead.
     */
    private Bundle resultBundle = null;

    // Values for email and password at the time of the login attempt.
    String email;
    /**
     * Captured from the fields by validateInput just before a request, so the request uses the
     * values checked, not later edits.
     */
    private String password;
    private String passwordConfirmation;

    /**
     * Facebook session helper; each lifecycle callback below forwards to it so the session can
     * open, survive recreation and finish its login activity.
     */
    private UiLifecycleHelper uiLifecycleHelper;

    /**
     * Starts the log-in mode; the response extra is added only when non-null, so onCreate reads
     * null and finish() skips the authenticator callback.
     */
    public static final void launchLogin(Activity parent, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        Intent i = new Intent(parent, AuthActivity.class);
        i.putExtra("is_new_account", false);
        if (accountAuthenticatorResponse != null)
            i.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
        parent.startActivity(i);
    }

    /**
     * Same as launchLogin but sets the new-account flag, so the screen opens in join mode.
     */
    public static final void launchJoin(Activity parent, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        Intent i = new Intent(parent, AuthActivity.class);
        i.putExtra("is_new_account", true);
        if (accountAuthenticatorResponse != null)
            i.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
        parent.startActivity(i);
    }

    /**
     * Log-in mode with the onboarding flag, which adds the onboarding click events to analytics.
     */
    public static final void launchLoginFromOnboarding(Activity parent, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        Intent i = new Intent(parent, AuthActivity.class);
        i.putExtra("is_new_account", false);
        i.putExtra("from_onboarding", true);
        if (accountAuthenticatorResponse != null)
            i.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
        parent.startActivity(i);
    }

    /**
     * Join mode with the onboarding flag set.
     */
    public static final void launchJoinFromOnboarding(Activity parent, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        Intent i = new Intent(parent, AuthActivity.class);
        i.putExtra("is_new_account", true);
        i.putExtra("from_onboarding", true);
        if (accountAuthenticatorResponse != null)
            i.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
        parent.startActivity(i);
    }

    /**
     * Log-in mode with the QSR flag, which reports clicks and logins under "/access/".
     */
    public static final void launchLoginFromQsr(Activity parent, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        Intent i = new Intent(parent, AuthActivity.class);
        i.putExtra("is_new_account", false);
        i.putExtra("from_qsr", true);
        if (accountAuthenticatorResponse != null)
            i.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
        parent.startActivity(i);
    }

    /**
     * Join mode with the QSR flag set.
     */
    public static final void launchJoinFromQsr(Activity parent, AccountAuthenticatorResponse accountAuthenticatorResponse) {
        Intent i = new Intent(parent, AuthActivity.class);
        i.putExtra("is_new_account", true);
        i.putExtra("from_qsr", true);
        if (accountAuthenticatorResponse != null)
            i.putExtra("accountAuthenticatorResponse", accountAuthenticatorResponse);
        parent.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so it applies when the layout
        // is inflated.
        setTheme(R.style.ThemeNoBackground);
        super.onCreate(savedInstanceState);
        // Registered before any request can start, so LoginEvent, RegistrationEvent and
        // LoginErrorEvent posted for this screen reach the onEventMainThread handlers.
        EventBus.getDefault().register(this);

        // find account authenticator response
        Intent intent = getIntent();
        authenticatorResponse = intent.getParcelableExtra("accountAuthenticatorResponse");
        if (authenticatorResponse != null) {
            // Tells the waiting authenticator request that this screen is now handling it; the
            // final answer is sent once, from finish().
            authenticatorResponse.onRequestContinued();
        }

        // configure action bar
        {
            // Home-as-up sends the Up tap to onMenuItemSelected, which pops a shown fragment or
            // finishes.
            ActionBar actionBar = getActionBar();
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setContentView(R.layout.legacy_activity_login);

        isNewAccount = intent.getBooleanExtra("is_new_account", false);
        fromOnboarding = intent.getBooleanExtra("from_onboarding", false);
        fromQsr = intent.getBooleanExtra("from_qsr", false);

        // Defaults are the join texts and visible join-only controls; the block below swaps in
        // log-in texts and hides those controls when not registering.
        int title = R.string.title_activity_join;
        int backupAction = R.string.action_join;
        int emailAction = R.string.action_join_with_email;
        int registerLegalVisible = View.VISIBLE;
        int passwordConfirmVisible = View.VISIBLE;
        int newsletterVisible = View.VISIBLE;
        int introValue = R.string.msg_join_value;

        if (!isNewAccount) {
            title = R.string.title_activity_log_in;
            backupAction = R.string.action_log_in;
            emailAction = R.string.action_log_in_with_email;
            registerLegalVisible = View.GONE;
            passwordConfirmVisible = View.GONE;
            newsletterVisible = View.GONE;
            introValue = R.string.msg_log_in_value;
        }

        setTitle(title);

        // setup the intro elements
        introView = findViewById(R.id.login_intro);
        TextView introText = (TextView) findViewById(R.id.text_login_value);
        introText.setText(introValue);

        // Facebook session state changes arrive here; the OPENING state only records a click, a
        // failed login shows an error, and an opened session starts the server login with its
        // token.
        uiLifecycleHelper = new UiLifecycleHelper(this, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState sessionState, java.lang.Exception e) {
                // Click analytics path: "/access/" when from QSR, else "/signup/" for joining or
                // "/login/" for logging in.
                if (sessionState.equals(SessionState.OPENING)) {
                    // track login attempt
                    if(isNewAccount) {
                        if (fromQsr == true) {
                            AnalyticsTracker.trackFacebookSignupClick("/access/");
                        } else {
                            AnalyticsTracker.trackFacebookSignupClick("/signup/");
                        }
                        if(fromOnboarding) {
                            AnalyticsTracker.trackOnboardingFacebookSignupClick();
                        }
                    } else {
                        if (fromQsr == true) {
                            AnalyticsTracker.trackFacebookLoginClick("/access/");
                        } else {
                            AnalyticsTracker.trackFacebookLoginClick("/login/");
                        }
                        if(fromOnboarding) {
                            AnalyticsTracker.trackOnboardingFacebookLoginClick();
                        }
                    }
                } else if(sessionState.equals(SessionState.CLOSED_LOGIN_FAILED) && e != null && !loginErrorShown) {
                    // report the error to the user
                    AppLog.error(TAG, "Facebook error", e);
                    // The message starts empty and gets the string resource appended, giving the
                    // text that ErrorDialog shows.
                    String msg = "";
                    msg += getString(R.string.error_log_in_facebook);
                    ErrorDialog.showMessage(getSupportFragmentManager(), msg);

                    // track error
                    if (e instanceof FacebookOperationCanceledException) {
                        // A canceled Facebook login is tracked apart from other failures; only the
                        // other failures log the exception message as a warning.
                        AnalyticsTracker.trackFacebookLoginCanceled(isNewAccount);
                    } else {
                        AnalyticsTracker.trackFacebookLoginError(isNewAccount);
                        AppLog.warn(TAG, e.getLocalizedMessage());
                    }
                }
                // Checked on its own, not as part of the chain above; loginWithToken returns early
                // while a request is pending, so repeated opened states do not start a second
                // login.
                if (sessionState.isOpened()) {
                   loginWithToken(session.getAccessToken());
                }
            }
        });
        // Must run after the helper is built, with the saved state, so the helper can restore a
        // session across recreation.
        uiLifecycleHelper.onCreate(savedInstanceState);

        // Two Facebook buttons share one layout and ask for the "email" read permission; only the
        // one for the current mode is visible.
        final LoginButton loginButtonAccountRegistration = (LoginButton) findViewById(R.id.facebook_join_button);
        loginButtonAccountRegistration.setReadPermissions(Arrays.asList("email"));
        loginButtonAccountRegistration.setText(R.string.action_join_with_facebook);
        loginButtonAccountRegistration.setBackgroundResource(R.drawable.legacy_btn_facebook_blue);
        //noinspection ResourceType
        loginButtonAccountRegistration.setVisibility((isNewAccount) ? View.VISIBLE : View.GONE);

        final LoginButton loginButtonAccountLogin = (LoginButton) findViewById(R.id.facebook_log_in_button);
        loginButtonAccountLogin.setReadPermissions(Arrays.asList("email"));
        loginButtonAccountLogin.setText(R.string.action_log_in_with_facebook);
        loginButtonAccountLogin.setBackgroundResource(R.drawable.legacy_btn_facebook_blue);
        //noinspection ResourceType
        loginButtonAccountLogin.setVisibility((isNewAccount) ? View.GONE : View.VISIBLE);

        // setup log in with email button
        Button emailLoginButton = (Button)findViewById(R.id.email_login_button);
        // The label comes from emailAction, chosen above for join or log-in mode.
        emailLoginButton.setText(emailAction);
        emailLoginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // true records the email click; the login-error path reopens the form with false
                // so no click is counted.
                showFormAndTrack(true);
            }
        });

        // configure the register legal text area
        TextView registerLegal = (TextView) findViewById(R.id.register_legal);
        registerLegal.setVisibility(registerLegalVisible);
        Spannable s = Spannable.Factory.getInstance().newSpannable(getResources().getString(R.string.msg_registration_legal));
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivacyPolicy();
            }
        };
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showTermsOfUse();
            }
        };

        // The spans use fixed character offsets into the msg_registration_legal text, so they must
        // change when that text changes; offsets past the string's end make setSpan throw
        // IndexOutOfBoundsException.
        s.setSpan(clickableSpanPrivacy, 42, 56, Spannable.SPAN_INTERMEDIATE);
        s.setSpan(clickableSpanTerms, 61, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerLegal.setText(s);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans.
        registerLegal.setMovementMethod(LinkMovementMethod.getInstance());

        formView = findViewById(R.id.login_form);

        // Set up the login or register form.
        emailField = (EditText) findViewById(R.id.email);
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Submits on the custom R.id.login action or on IME_NULL, which is what the enter
                // key reports; other actions return false for default handling.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        passwordConfirmField = (EditText) findViewById(R.id.password_confirm);
        passwordConfirmField.setVisibility(passwordConfirmVisible);
        passwordConfirmField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Same submit rule for the confirmation field, keyed on R.id.register; it is
                // hidden, so unused, in log-in mode.
                if (id == R.id.register || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        newsletterCheckBox = (CheckBox) findViewById(R.id.newsletter_signup);
        newsletterCheckBox.setVisibility(newsletterVisible);
        // The newsletter label comes from App, and the checkbox state is read only when a
        // registration is sent.
        newsletterCheckBox.setText(App.getInstance().getNewsletterSignupLabel());


        forgotPasswordButton = (Button) findViewById(R.id.forgot_password_button);
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // request a password reset if email is populated
                email = emailField.getText().toString();
                // Stores the typed email in the email field (used later by the dialogs) and asks
                // for a reset only when it is non-empty; an empty field does nothing, with no
                // message.
                if (!TextUtils.isEmpty(email)) {
                    AccountApi.requestPasswordReset(email, new ForgotPasswordListener(AuthActivity.this));
                }
            }
        });
        // Password reset is offered only in log-in mode.
        forgotPasswordButton.setVisibility((isNewAccount) ? View.GONE : View.VISIBLE);

        // privacy policy button
        View privacyPolicyButton = findViewById(R.id.privacy_policy_button);
        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivacyPolicy();
            }
        });

        // terms of use button
        View termsButton = findViewById(R.id.terms_of_use_button);
        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTermsOfUse();
            }
        });

        // restore the title once the back stack is empty
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The title is set again each time the back stack empties, e.g. after the last
                // privacy or terms fragment is popped.
                if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    setTitle((isNewAccount) ? R.string.title_activity_join : R.string.title_activity_log_in);
                }
            }
        });

        // setup status views
        statusView = findViewById(R.id.login_status);
        statusMessageView = (TextView) findViewById(R.id.login_status_message);
        Button actionButton = (Button) findViewById(R.id.action_button);
        // The status panel's button uses the mode's main action label and calls attemptLogin
        // again.
        actionButton.setText(backupAction);
        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });

        // registration complete details
        registrationCompleteView = findViewById(R.id.registration_complete);

        // set default visibilities
        introView.setVisibility(View.VISIBLE);
        // Only the intro starts visible, matching currentView below, so the first crossFadeTo
        // fades the intro out.
        formView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        registrationCompleteView.setVisibility(View.GONE);

        // Paired with onViewShown in showFormAndTrack; every path that leaves the form calls
        // onViewHidden.
        TypefaceLoader.onViewHidden(formView);
        introView.requestFocus();
        currentView = introView;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The bus is unregistered so no event handler runs on a destroyed activity.
        uiLifecycleHelper.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.onActivityResumed(this);
        // Activity resume and pause are reported to both trackers and to the Facebook helper, in
        // matching order with onPause.
        SessionManager.getInstance().onActivityResumed(this);
        uiLifecycleHelper.onResume();
        // The page view path follows the mode: "/signup" or "/login", with a trailing-slash
        // variant as the second argument.
        AnalyticsTracker.trackPageView(getAnalyticsPath(), (isNewAccount) ? "/signup/" : "/login/");
    }

    private String getAnalyticsPath() {
        return (isNewAccount) ? "/signup" : "/login";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that after the user leaves and returns, a new Facebook failure can show its
        // dialog again.
        loginErrorShown = false;
        AnalyticsTracker.onActivityPaused(this);
        SessionManager.getInstance().onActivityPaused(this);
        uiLifecycleHelper.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login activity returns here; without forwarding, the session would never
        // leave its opening state.
        uiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiLifecycleHelper.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The inflated menu's first item is the done action that onPrepareOptionsMenu shows or
        // hides.
        getMenuInflater().inflate(R.menu.legacy_registration_complete, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // getItem(0) assumes the done item is first; it is shown only while the
        // registration-complete panel is visible, and showRegistrationComplete calls
        // invalidateOptionsMenu so this runs again.
        MenuItem item = menu.getItem(0);
        if (registrationCompleteView.getVisibility() == View.VISIBLE) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean handled = true;
        // Home pops one fragment if any are stacked, else finishes; done always finishes, which
        // passes resultBundle to any authenticator.
        switch(item.getItemId()) {
            case android.R.id.home:
                {
                    // walk the back stack or finish if empty
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm.getBackStackEntryCount() == 0) {
                        finish();
                    } else {
                        fm.popBackStack();
                    }
                }
                break;
            case R.id.action_done:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Back first pops a privacy or terms fragment, then goes from the form back to the intro,
        // and only from another panel leaves the screen (which reaches the finish() override).
        if (fm.getBackStackEntryCount() != 0) {
            fm.popBackStack();
        } else {
            if (currentView.getId() == formView.getId()) {
                AnalyticsTracker.trackBackFromForm(isNewAccount);
                showIntro();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void finish() {
        // Sends exactly one answer: the saved result after a login event, or ERROR_CODE_CANCELED
        // otherwise; the field is then nulled so another finish() call sends nothing more.
        if (authenticatorResponse != null) {
            if (resultBundle != null) {
                authenticatorResponse.onResult(resultBundle);
            } else {
                authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            authenticatorResponse = null;
        }
        super.finish();
    }

    final void showPrivacyPolicy() {
        // Adds the fragment over the whole content view and puts it on the back stack under its
        // tag, so Back and Up pop it and the title listener runs.
        FragmentManager fm = AuthActivity.this.getSupportFragmentManager();
        final String privacyFragTag = "privacy_frag";
        FragmentTransaction ft = fm.beginTransaction();
        Fragment privacyFrag = PrivacyPolicyFragment.newInstance((isNewAccount) ? "/signup/" : "/login/");
        ft.add(android.R.id.content, privacyFrag, privacyFragTag).addToBackStack(privacyFragTag).commit();
    }

    final void showTermsOfUse() {
        // Same as showPrivacyPolicy but for the terms fragment; each call adds a new fragment, so
        // two taps stack two entries.
        FragmentManager fm = AuthActivity.this.getSupportFragmentManager();
        final String termsFragTag = "terms_frag";
        FragmentTransaction ft = fm.beginTransaction();
        Fragment termsFrag = TermsOfUseFragment.newInstance((isNewAccount) ? "/signup/" : "/login/");
        ft.add(android.R.id.content, termsFrag, termsFragTag).addToBackStack(termsFragTag).commit();
    }

    /**
     * Attempts to sign in or register the account specified by the login form.
     * If there are form errors (missing or too short password, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    public void attemptLogin() {

        // if a task is already running, skip
        AccountController l = AccountController.getInstance();
        // Stops a second request while one is in flight, e.g. a double tap on the action button
        // during the status panel.
        if (l.isRequestPending())
            return;

        // Validate the form
        if (validateInput()) {

            if (isNewAccount) {

                // start log in with registration
                showStatusMessage(R.string.log_in_progress_registering);
                // The newsletter choice is sent only with a registration; a log-in sends email and
                // password only.
                l.register(email, password, passwordConfirmation, newsletterCheckBox.isChecked());

            } else {

                // start log in
                showStatusMessage(R.string.log_in_progress_logging_in);
                l.login(email, password);

            }
        }
    }

    /**
     * Starts the server login with a Facebook access token, without form checks; the status text
     * still follows the join or log-in mode.
     */
    public void loginWithToken(String token) {
        AccountController l = AccountController.getInstance();
        if (l.isRequestPending())
            return;
        showStatusMessage((isNewAccount) ? R.string.log_in_progress_registering : R.string.log_in_progress_logging_in);
        l.loginWithFacebook(token);
    }

    /**
     * Shows the loading screen.
     */
    private void showStatusMessage(int statusResId) {
        // Replaces the form with the status panel, whose text is the given string resource.
        TypefaceLoader.onViewHidden(formView);
        statusMessageView.setText(statusResId);
        crossFadeTo(statusView);
    }

    /**
     * Shows the intro view.
     */
    private void showIntro() {
        // Used only by onBackPressed when the form is the current panel.
        TypefaceLoader.onViewHidden(formView);
        crossFadeTo(introView);
    }

    /**
     * Shows the form view (for entering in email and password)
     */
    private void showFormAndTrack(boolean trackReferral) {
        // track login attempt
        if (trackReferral) {
            if(isNewAccount) {
                if (fromQsr == true) {
                    AnalyticsTracker.trackEmailSignupClick("/access/");
                } else {
                    AnalyticsTracker.trackEmailSignupClick("/signup/");
                }
                if(fromOnboarding) {
                    AnalyticsTracker.trackOnboardingEmailSignupClick();
                }
            } else {
                if (fromQsr == true) {
                    AnalyticsTracker.trackEmailLoginClick("/access/");
                } else {
                    AnalyticsTracker.trackEmailLoginClick("/login/");
                }
                if(fromOnboarding) {
                    AnalyticsTracker.trackOnboardingEmailLoginClick();
                }
            }
        }

        // The form is the only panel that gets onViewShown; email then takes focus, though the
        // fade's end listener later moves focus to the form view.
        TypefaceLoader.onViewShown(formView);
        crossFadeTo(formView);
        emailField.requestFocus();
    }

    private void showRegistrationComplete() {
        // Reached only from RegistrationEvent; invalidating the menu lets onPrepareOptionsMenu
        // show the done action, since the panel is made visible at once, not when the fade ends.
        TypefaceLoader.onViewHidden(formView);
        crossFadeTo(registrationCompleteView);

        // redraw the menu
        invalidateOptionsMenu();
    }

    /**
     * Fades nextView in to full alpha while the old panel fades out and is set GONE at the end;
     * for example intro to form makes the form VISIBLE, animates form alpha to 1 and intro alpha
     * to 0, then hides the intro and sets currentView to the form.
     */
    private void crossFadeTo(final View nextView) {

        // if there is no next view or it is already shown, return
        if (nextView == null || nextView.equals(currentView)) {
            return;
        }

        // animate next view
        int animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The view is made visible before the animation; a panel faded out earlier still has alpha
        // 0, and the alpha(1f) animation brings it back.
        nextView.setVisibility(View.VISIBLE);
        nextView.animate()
                .setDuration(animationDuration)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        nextView.setVisibility(View.VISIBLE);
                        nextView.requestFocus();
                    }
                });

        // animate current view
        final View previousView = currentView;
        // currentView is set to introView in onCreate, so this null check passes on every call
        // made after that.
        if (previousView != null) {
            previousView.animate()
                    .setDuration(animationDuration)
                    .alpha(0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            previousView.setVisibility(View.GONE);
                        }
                    });
        }

        // update the current visible view
        currentView = nextView;
    }

    /**
     * Validate the user text input
     * @return true if the input is okay to submit, false otherwise
     */
    private boolean validateInput() {

        // Stays false unless a branch below passes; every failing branch also sets focusView, so
        // the later requestFocus always has a view.
        boolean validated = false;

        // Store values at the time of the login attempt.
        email = emailField.getText().toString();
        password = passwordField.getText().toString();
        passwordConfirmation = passwordConfirmField.getText().toString();

        // Reset errors.
        passwordField.setError(null);
        passwordConfirmField.setError(null);

        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            // An empty password gets the required error and is tracked as missing.
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            AnalyticsTracker.trackPasswordMissing(isNewAccount);
        } else if (password.length() < 6) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
        } else if (isNewAccount) {
            // The confirmation must match exactly only when registering; in log-in mode the
            // confirmation field is ignored.
            if (!password.equals(passwordConfirmation)) {
                passwordConfirmField.setError(getString(R.string.error_password_confirmation_mismatch));
                focusView = passwordConfirmField;
                AnalyticsTracker.trackPasswordConfirmationMismatch(isNewAccount);
            } else {
                validated = true;
            }
        } else {
            validated = true;
        }

        if (!validated) {
            // show error and move focus
            focusView.requestFocus();
        }

        return validated;
    }


    public void showForgotPasswordDialog() {
        // Uses the email from the last validateInput or forgot-password tap, shows the dialog,
        // then calls AccountApi.sendPasswordReset for that email.
        ForgotPasswordDialog.newInstance(email).show(getSupportFragmentManager(), "forgot_password_dialog");
        AccountApi.sendPasswordReset(email);
    }

    public void showUnverifiedDialog() {
        // Shows the unverified-account dialog and calls AccountApi.resendVerification with the
        // same stored email.
        UnverifiedDialog.newInstance(email).show(getSupportFragmentManager(), "unverified_dialog");
        AccountApi.resendVerification(email);
    }

    /*
     * LOGIN WORKER CALLBACKS
     */
    /**
     * Handles a successful login or registration.
     */
    public void onEventMainThread(LoginEvent loginEvent) {

        // save the result data to return to the account authenticator
        resultBundle = loginEvent.accountData;

        // return the login result to the account authenticator
        setResult(RESULT_OK);

        // track event
        if (loginEvent.viaFacebook) {


            // Facebook sign-ups are tracked as a sign-up plus an account conversion; every
            // Facebook success, new or not, is then also tracked as a Facebook login.
            if (loginEvent.newAccount) {
                if (fromQsr == true) {
                    AnalyticsTracker.trackFacebookSignup("/access/");
                } else {
                    AnalyticsTracker.trackFacebookSignup("/signup/");
                }
                ConversionTracker.trackConversion("Account");
            }

            // Email successes are tracked as email logins only; email sign-ups are tracked in the
            // RegistrationEvent handler.
            if (fromQsr == true) {
                AnalyticsTracker.trackFacebookLogin("/access/");
            } else {
                AnalyticsTracker.trackFacebookLogin("/login/");
            }

        } else {

            if (fromQsr == true) {
                AnalyticsTracker.trackEmailLogin("/access/");
            } else {
                AnalyticsTracker.trackEmailLogin("/login/");
            }

        }

        // Finishes for an existing account or any Facebook login; an email registration stays open
        // so the registration-complete panel can show, and the done action finishes later.
        if (!loginEvent.newAccount || loginEvent.viaFacebook) {

            // show toast confirming log in
            Toast.makeText(this, getString(R.string.log_in_confirmation_format, loginEvent.accountData
                    .getString(AccountManager.KEY_ACCOUNT_NAME)), Toast.LENGTH_LONG)
                    .show();

            // finish login activity
            finish();

        }
    }

    /**
     * Records the email sign-up, a conversion and the registration details, all under "/access/"
     * when from QSR, else "/signup/".
     */
    public void onEventMainThread(RegistrationEvent registrationEvent) {

        if (fromQsr == true) {
            AnalyticsTracker.trackEmailSignup("/access/");
        } else {
            AnalyticsTracker.trackEmailSignup("/signup/");
        }
        ConversionTracker.trackConversion("Account");
        AnalyticsTracker.trackRegistration((fromQsr ? "/access/" : "/signup/"), registrationEvent.details);

        // set email confirmation text
        if (!TextUtils.isEmpty(registrationEvent.email)) {
            // The confirmation text is replaced only when the event carries an email; otherwise
            // the layout's text stays.
            TextView registrationTextView = (TextView) registrationCompleteView.findViewById(R.id.registration_message);
            registrationTextView.setText(getString(R.string.email_confirmation_format, registrationEvent.email));
        }

        // The done action in this panel finishes the screen, returning the resultBundle set by a
        // LoginEvent, if one has come, to the authenticator.
        showRegistrationComplete();
    }

    /**
     * Any failed request returns the user to the form and shows one message, or one of two dialogs
     * for specific replies.
     */
    public void onEventMainThread(LoginErrorEvent loginErrorEvent) {

        // Show the main form.
        loginErrorShown = true;
        // false keeps this return to the form out of the click analytics.
        showFormAndTrack(false);

        // reset Facebook session
        Session session = Session.getActiveSession();
        if (session != null) {
            // Closes the Facebook session and clears its token, so the next Facebook tap starts a
            // fresh login instead of reusing the failed session.
            session.closeAndClearTokenInformation();
        }

        // retrieve original exception
        Exception exception = loginErrorEvent.error;

        // log the error and report it to the user
        AppLog.error(TAG, "Login error: " + exception);
        // Only an exception of type x leads to a message; any other exception is only logged.
        if(exception instanceof x) {

            x error = (x) exception;

            String responseData = null;
            // The a.b bytes, when present, become text with the platform default charset, so the
            // reply's content can be searched below.
            if (error.a.b != null) {
                responseData = new String(error.a.b);
            }

            String msg = "";
            boolean showDialogInstead = false;
            // Default message: kept when the reply text is empty, when requestType is neither 0
            // nor 1, or when a.a matches no branch.
            int errorString = R.string.error_log_in_networking_error;

            if (!TextUtils.isEmpty(responseData)) {
                // process log in errors
                if (loginErrorEvent.requestType == 0) { // log in

                    // incorrect password
                    if (error.a.a == 401) {
                        // Both branches pick the same message; only the "Password incorrect" reply
                        // is also tracked as a password error.
                        if (responseData.contains("Password incorrect")) {
                            errorString = R.string.error_log_in_invalid_credentials;
                            AnalyticsTracker.trackPasswordError(isNewAccount);
                        } else {
                            errorString = R.string.error_log_in_invalid_credentials;
                        }
                    }

                    // user not registered or not verified
                    else if (error.a.a == 403) {
                        // A 403 with neither marker text leaves the default networking message;
                        // each marker opens its dialog and suppresses the error dialog.
                        if(responseData.contains("Email belongs to legacy user")) {
                            showForgotPasswordDialog();
                            showDialogInstead = true;
                        } else if (responseData.contains("User pending verification with token")) {
                            showUnverifiedDialog();
                            showDialogInstead = true;
                        }
                    }

                    // unprocessable request, e.g. malformed email address
                    else if (error.a.a == 422) {
                        // The message is the same either way; only an "Email invalid" reply is
                        // also tracked.
                        if (responseData.contains("Email invalid")) {
                            AnalyticsTracker.trackInvalidEmail(isNewAccount);
                            errorString = R.string.error_log_in_invalid_credentials;
                        } else {
                            errorString = R.string.error_log_in_invalid_credentials;
                        }
                    }
                } else if (loginErrorEvent.requestType == 1) { // register

                    // email invalid or conflicting registration
                    if (error.a.a == 422) {
                        // Registration replies are checked in order, email then password strength
                        // then mismatch, so a reply naming both email and password shows the email
                        // error.
                        if (responseData.contains("Email invalid")) {
                            AnalyticsTracker.trackInvalidEmail(isNewAccount);
                            errorString = R.string.error_invalid_email;
                        } else if (responseData.contains("Password insufficient")) {
                            errorString = R.string.error_password_insufficient;
                        } else if (responseData.contains("Password mismatch")) {
                            AnalyticsTracker.trackPasswordError(isNewAccount);
                            errorString = R.string.error_password_confirmation_mismatch;
                        } else {
                            errorString = R.string.error_log_in_networking_error;
                        }
                    }

                    // email exists
                    else if (error.a.a == 409) {
                        // Any 409 on registration maps to the email-exists message, whatever the
                        // reply text says.
                        errorString = R.string.error_email_exists;
                    }
                }
            }
            // A forgot-password or unverified dialog replaces the error dialog, so the user sees
            // one dialog, not two.
            if (!showDialogInstead) {
                msg += getString(errorString);
                ErrorDialog.showMessage(getSupportFragmentManager(), msg);
            }
        }
    }
}
