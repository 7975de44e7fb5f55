package com.zenviren.fenrevio.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.zenviren.fenrevio.ActivityLifecycleTracker;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.AppPreferences;
import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.LocationProvider;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.analytics.Analytics;
import com.zenviren.fenrevio.events.NavigationEvent;

import de.greenrobot.event.EventBus;

/**
 * 	This class is the reusable activity prompt for location permissions.
 * 	It should be started with the {@link #start(Activity)} or 
 * 	{@link #startRequired(Activity, boolean)} method.
 * 	
 * 	If you need an event returned after a prompt is presented, you should
 *  start it with {@link #startWithOptions(Activity, boolean, boolean, Class, boolean)} 
 *  passing the calling activity class as an argument. A {@link NavigationEvent}
 *  carrying that class is posted when the prompt is dismissed.
 */
public class LocationPromptActivity extends Activity implements OnClickListener
{
	/**
	 * Set only when location_prompt_shown is still 0, which means the prompt has never been shown
	 * before. It picks the first-time analytics labels in onBackPressed and onClick.
	 */
	private boolean firstTime = false;
	private boolean locationRequired = false;
	private boolean resetMenuToHomeOnCancel = false;
	private boolean isOnboarding = false;
	
	/**
	 * 	when an event is returned, resultTarget specifies where in the app to
	 * 	return using this class.
	 */
	private Class<?> promptResultTarget;
	
	/**
	 * Read once in onCreate. It is not refreshed if location is turned on while the prompt stays
	 * open, for example from the settings screen.
	 */
	private boolean locationAvailable;
	
	private Button enableLocationButton;
	private Button remindLaterButton;
	private Button neverShowAgainButton;
	private Button privacyPolicyButton;
	
	/**
	 * 	Start Location Prompt Activity with default arguments
	 * 	@param callingActivity calling activity
	 */
	public static void start(Activity callingActivity)
	{
		// start and startRequired both pass locationRequired=false and
		// resetMenuToHomeOnCancel=true, so remind-later and never-again send 1 as the first
		// NavigationEvent value.
		startWithOptions(callingActivity, false, true, null, false);
	}
	
	public static void startRequired(Activity callingActivity, boolean isOnboarding)
	{
		startWithOptions(callingActivity, false, true, null, isOnboarding);
	}
	
	/**
	 * 	Start the Activity with options
	 * 	@param callingActivity activity that calls this prompt
	 * 	@param locationRequired flag indicating whether whether location check must be successful for user to continue using app
	 * 	@param resetMenuToHomeOnCancel flag indicating whether the app should return to home after canceling prompt
	 * 	@param resultTarget optional class carried by the posted {@link NavigationEvent}
	 * 	@param isOnboarding flag indicating whether this prompt is the onboarding activity
	 */
	public static void startWithOptions(Activity callingActivity, boolean locationRequired, boolean resetMenuToHomeOnCancel, Class<?> resultTarget, boolean isOnboarding)
	{
		Intent intent = new Intent(callingActivity, LocationPromptActivity.class);
		intent.putExtra("location_required", locationRequired);
		intent.putExtra("reset_menu_to_home_on_cancel", resetMenuToHomeOnCancel);
		intent.putExtra("is_onboarding", isOnboarding);
		// A null target leaves the extra out, so onCreate leaves promptResultTarget null and every
		// NavigationEvent carries null. The canonical name is passed to Class.forName in onCreate.
		// It matches the binary name only for top-level classes, so a nested class would fail to
		// load there.
		if(resultTarget != null)
			intent.putExtra("prompt_result_target", resultTarget.getCanonicalName());
		callingActivity.startActivity(intent);
	}
	
	/**
	 *	Determine using app preferences whether this prompt should be presented.
	 * 	@return true if a sufficient amount of time has passed since the last 
	 * 	prompt and the user has not selected the "never show again" option in
	 * 	a prior prompt.
	 */
	public static boolean shouldShow()
	{
		// The interval int is widened to long in the sum, so it cannot overflow. For example, with
		// interval 86400000 and lastShown 1000, the prompt shows again only once the clock passes
		// 86401000. With lastShown 0 (never shown), it shows at once.
		final int interval = App.getContext().getResources().getInteger(R.integer.location_permission_request_interval_in_ms);
		final long lastShown = AppPreferences.getPreferences().getLong("location_prompt_shown", 0);
		boolean shouldShowByTime = interval + lastShown < System.currentTimeMillis();
		// Set only by the never-show-again button. Once true, this method returns false whatever
		// the time.
		boolean alwaysShow = AppPreferences.getPreferences().getBoolean("location_prompt_forbidden", false);
		return shouldShowByTime && !alwaysShow;
	}
	
	
	/* ==============================  Lifecycle methods  ============================== */
	
	@Override
	protected  void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.location_prompt);
		
		/* retrieve arguments */
		Bundle extras = getIntent().getExtras();
		// getExtras() returns null when no extras were put, so this activity has to be started
		// through startWithOptions. A missing key reads as false.
		locationRequired = extras.getBoolean("location_required");
		resetMenuToHomeOnCancel = extras.getBoolean("reset_menu_to_home_on_cancel");
		isOnboarding = extras.getBoolean("is_onboarding");
		if (extras.containsKey("prompt_result_target")) {
			try {
				promptResultTarget = Class.forName(extras.getString("prompt_result_target"));
			} catch (ClassNotFoundException e) {
				// On failure the target stays null and the prompt still works. Events then carry
				// no target.
				Logger.error("LocationPromptActivity", "Class not found", e);
			}
		}
		
		// Determine whether the location service is available
		locationAvailable = LocationProvider.isLocationAvailable();
		
		enableLocationButton = (Button) findViewById(R.id.enable_location_button);
		remindLaterButton = (Button) findViewById(R.id.remind_later_button);
		neverShowAgainButton = (Button) findViewById(R.id.never_show_again_button);
		privacyPolicyButton = (Button) findViewById(R.id.privacy_policy_button);
		enableLocationButton.setOnClickListener(this);
		remindLaterButton.setOnClickListener(this);
		neverShowAgainButton.setOnClickListener(this);
		privacyPolicyButton.setOnClickListener(this);
		
		int enableButtonTextId;
		if(locationAvailable) {
			enableButtonTextId = R.string.location_permissions_enable_button_location_available;
		}
		else {
			enableButtonTextId = R.string.location_permissions_enable_button_location_not_available;
		}
		enableLocationButton.setText(enableButtonTextId);
		
		/* determine whether this is the first time the user sees this prompt */
		long promptShownTime = AppPreferences.getPreferences().getLong("location_prompt_shown", 0);
		// This must run before the last-shown time is written below, or the prompt would never
		// count as a first show. A first show is also treated as onboarding whatever the caller
		// passed. Never-show-again is hidden on a first show, so that button's analytics always
		// use the "pass_" label.
		if(promptShownTime == 0) {
			firstTime = true;
			isOnboarding = true;
			neverShowAgainButton.setVisibility(View.GONE);
		}
		
		// Set the last shown time
		AppPreferences.getPreferences().edit().putLong("location_prompt_shown", System.currentTimeMillis()).commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityLifecycleTracker.activityResumed();
		// register here and unregister in onPause stay paired, so the activity is only registered
		// while it is in the foreground.
		GeoManager.getInstance().register(this);
		AnalyticsTracker.getInstance().trackPage(getAnalyticsPath());
		Analytics.trackPageView(getAnalyticsPath(), getSectionPath());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ActivityLifecycleTracker.activityPaused();
		GeoManager.getInstance().unregister(this);
		AnalyticsTracker.getInstance().stopPage(this);
	}
	
	@Override
	public void onBackPressed() {
		// Back counts as remind-later in analytics. It always sends 0, and unlike the buttons it
		// does not write location_prompt_shown again; the value written in onCreate stands.
		AnalyticsTracker.getInstance().trackEvent("permission", "location", firstTime ? "remindmelater" : "pass_remindmelater", 0);
		Analytics.trackLocationPromptRemindLater(firstTime);
		EventBus.getDefault().post(new NavigationEvent(0, resetMenuToHomeOnCancel, promptResultTarget));
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
	    // The privacy policy opens on top of the prompt without finishing it or writing any
	    // preference, so the user comes back to the same prompt.
	    if(v == privacyPolicyButton){
	    	/* display privacy policy activity */
	    	Intent intent = new Intent(this, PrivacyActivity.class);
	    	Analytics.trackClick("Privacy");
	    	if(isOnboarding) Analytics.trackOnboardingPrivacyPolicy();
            startActivity(intent);
        } else {
        	if(v == enableLocationButton){
				/* user chose to enable location permissions */
        		AnalyticsTracker.getInstance().trackEvent("permission", "location", firstTime ? "enable" : "pass_enable", 0);
				Analytics.trackLocationPromptEnable(firstTime);
				if(isOnboarding) Analytics.trackOnboardingEnableLocation();
        		// The location settings screen opens only when location is unavailable. The event
        		// below is sent in both cases.
        		if(!locationAvailable){
					/* Show the settings menu for enabling location services */
		        	Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivity(intent);
        		}
        		EventBus.getDefault().post(new NavigationEvent(-1, false, promptResultTarget));
        	} else if(v == remindLaterButton){
				/* user chose not to enable location permissions at this time */
        		AnalyticsTracker.getInstance().trackEvent("permission", "location", firstTime ? "remindmelater" : "pass_remindmelater", 0);
        		Analytics.trackLocationPromptRemindLater(firstTime);
        		if(isOnboarding) Analytics.trackOnboardingRemindLater();
        		// Both remind-later and never-again send 0 when location is required and 1
        		// otherwise. Enable always sends -1.
        		EventBus.getDefault().post(new NavigationEvent(locationRequired ? 0 : 1,
	        				resetMenuToHomeOnCancel, promptResultTarget));
        	} else if(v == neverShowAgainButton){
				/* user chose to never show location prompt again */
        		AnalyticsTracker.getInstance().trackEvent("permission", "location", "pass_neveragain", 0);
        		Analytics.trackLocationPromptNeverAgain();
        		// This is the flag that shouldShow checks. committing it makes it persist across
        		// launches.
        		AppPreferences.getPreferences().edit().putBoolean("location_prompt_forbidden", true).commit();
        		EventBus.getDefault().post(new NavigationEvent(locationRequired ? 0 : 1,
        				resetMenuToHomeOnCancel, promptResultTarget));
        	}
        	
        	/* Update last shown preference time */
       		AppPreferences.getPreferences().edit().putLong("location_prompt_shown", System.currentTimeMillis()).commit();
       		/* close prompt activity */
        	finish();
        }
	}
	
	private String getAnalyticsPath()
	{
		return "/locationprompt";
	}
	
	private String getSectionPath()
	{
		// This reflects any override made on a first show in onCreate, so a first show is always
		// reported under the onboarding section.
		return this.isOnboarding ? "/onboarding/" : "/";
	}
}
