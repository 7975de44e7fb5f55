/*
 * Runs onboarding as an A/B test. The test definition is loaded by name, parsed into an
 * ABTestStateMachine and started, and the fragments delivered through SearchResultEvent are shown
 * after a splash overlay slides away. Instead of using the framework's saved state,
 * onSaveInstanceState posts a sticky OnboardingStateEvent, and the next onCreate reads it back
 * unless a "restart" extra asks for a fresh run. A TestStoppedEvent ends the flow, and every
 * finish starts MainActivity.
 */
package com.zenviren.fenrevio.legacy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.a.a.ac;
import com.a.a.ad;
import com.a.a.s;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.abtest.ABTest;
import com.zenviren.fenrevio.abtest.ABTestParams;
import com.zenviren.fenrevio.abtest.ABTestStateMachine;
import com.zenviren.fenrevio.activities.MainActivity;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.analytics.FlowTracker;
import com.zenviren.fenrevio.config.AppConfig;
import com.zenviren.fenrevio.config.AppConfigStore;
import com.zenviren.fenrevio.config.AppSettings;
import com.zenviren.fenrevio.database.DatabaseCallback;
import com.zenviren.fenrevio.database.DatabaseManager;
import com.zenviren.fenrevio.database.generated.DaoSession;
import com.zenviren.fenrevio.events.EmailSignupEvent;
import com.zenviren.fenrevio.events.FacebookLoginEvent;
import com.zenviren.fenrevio.events.FacebookSignupEvent;
import com.zenviren.fenrevio.events.SearchResultEvent;
import com.zenviren.fenrevio.events.StartActivityEvent;
import com.zenviren.fenrevio.events.StopTestEvent;
import com.zenviren.fenrevio.events.TestStoppedEvent;
import com.zenviren.fenrevio.legacy.events.OnboardingStateEvent;
import com.zenviren.fenrevio.legacy.events.SessionRequestEvent;
import com.zenviren.fenrevio.session.SessionManager;
import com.zenviren.fenrevio.util.AppLog;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OnboardingActivity extends FragmentActivity
{
	boolean testStarted = false;
	boolean saveStateEnabled = true;
	private ImageView backgroundView;
	ABTestStateMachine stateMachine;
	ImageView splashOverlay;
	private boolean unusedFlagOne = false;
	private boolean splashscreenVisible = true;
	private boolean unusedFlagTwo = false;

	private boolean finishRequested = false;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		Bundle extras = null;
		
		//the state is only restored from the sticky event kept by a previous instance
		OnboardingStateEvent e = null;
		// When the "restart" extra is true, the sticky event is not read, so the new instance
		// starts with no state.
		if (getIntent().getExtras() == null || !getIntent().getExtras().getBoolean("restart",false))
		{
			e = EventBus.getDefault().getStickyEvent(OnboardingStateEvent.class);
		}
		// The framework's own bundle is discarded. super.onCreate restores fragments only from the
		// sticky bundle, or from nothing when no sticky event exists.
		savedInstanceState = e != null ? e.state : null;
		setTheme(R.style.Theme_Splash);			
		super.onCreate(savedInstanceState);
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.legacy_onboarding_activity);
        
        if (savedInstanceState != null)
        {
        	testStarted = savedInstanceState.getBoolean("testStarted",false); //might already be started (just orientation change)
    		splashscreenVisible = savedInstanceState.getBoolean("splashscreenVisible",false); //don't reshow the logo on orientation change
    		
    		//can't restore an onboarding flow with no saved fragments
    		if (!savedInstanceState.containsKey("android:support:fragments"))
    		{
    			// A running ABTestStateMachine whose target equals this test name stops when it
    			// receives this event.
    			EventBus.getDefault().post(new StopTestEvent("Android_4.2_OnBoardingNewUserVersion"));
    			finish();
    		}
        }
        
        extras = getIntent().getExtras();
        if (extras == null) { extras = new Bundle(); }
        
        if (extras.getBoolean("restart", false))
        {
        	// Clearing testStarted forces the test to be loaded again below, even when the
        	// restored state said it was running.
        	testStarted = false;
			if (stateMachine != null)
			{
				stateMachine.stop();
				stateMachine = null;
			}
        }
        
        s.c();
		if (!testStarted)
		{
			HashMap<String,Object> params = ABTestParams.getParams();
			// An "experience" extra is sent as the "debug" parameter, and a null value is sent as
			// an empty string.
			if (extras.containsKey("experience"))
			{
				String x = extras.getString("experience");
				if (x == null) { x = ""; }
				params.put("debug", x);
			}
			
			// If loadTest returns false, the activity finishes right away with saving turned off.
			// Otherwise the callback's string result is parsed below as the JSON definition of the
			// state machine.
			if (!ABTest.loadTest(ac.a("Android_4.2_OnBoardingNewUserVersion","",params), new ad<String>(){
						@Override
						public void a(String result)
						{
							if (TextUtils.isEmpty(result))
							{
								//Something went wrong, skip onboarding
								saveStateEnabled = false;
								finish();
							}
							else
							{
								// Reset first, so a parse failure leaves the field null and falls
								// into the default branch below.
								stateMachine = null;
								try
								{
									stateMachine = App.getObjectMapper().readValue(result, ABTestStateMachine.class);
								}
								catch (IOException ex)
								{
									AppLog.error("OnboardingActivity", "Failed to parse json for Onboarding AB Test", ex);
								}

								if (stateMachine != null)
								{
									// The target ties the machine to this test name, which is what
									// a StopTestEvent is compared against.
									stateMachine.setTarget("Android_4.2_OnBoardingNewUserVersion");
									stateMachine.start();
									// testStarted is saved by onSaveInstanceState, so a restored
									// instance does not load the test a second time.
									testStarted = true;
								} else {
									//We get here if parsing failed
									AnalyticsTracker.trackEvent("/onboarding/", "onboarding", "Android_4.2_OnBoardingNewUserVersion:Default");
									saveStateEnabled = false;
									finish();
								}
							}
						}
					})
			)
			{
				saveStateEnabled = false;
				finish();
			}
		}
		
		backgroundView = (ImageView)findViewById(R.id.onboarding_activity_background);
		splashOverlay = (ImageView)findViewById(R.id.onboarding_activity_splashscreen_overlay);
		
		if (splashscreenVisible)
		{
			//
			// Shift the logo up if the status bar is still visible
			//
			int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			// getIdentifier returns 0 when no such resource exists, so the margin changes only
			// when the height can be read. For example, a 75-pixel status bar gives a top margin
			// of -75, pulling the logo up by that amount.
			if (resId > 0)
			{
				int statusBarHeight = getResources().getDimensionPixelSize(resId);
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)splashOverlay.getLayoutParams();
				params.setMargins(0, -statusBarHeight, 0, 0);
				splashOverlay.setLayoutParams(params);
			}
		}
		else
		{
			// Without the splash, the background is shown at once and the overlay is removed from
			// layout.
			backgroundView.setVisibility(View.VISIBLE);
			splashOverlay.setVisibility(View.GONE);
		}
		
		//even if a test is already running, listen to events to get back the current fragment/state
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		//if we were done while it was backgrounded
		if (finishRequested)
		{
			// finishRequested is set when onSaveInstanceState found no fragments to keep, so a
			// flow that cannot be restored is closed on return.
			finish();
		}
		else
		{
			AnalyticsTracker.onStart(this);
	        
			SessionManager.getInstance().register(this);
			
			// Only the AppConfig callback does work, storing the loaded config in AppConfigStore.
			// The other callbacks are empty.
			DatabaseManager.load(0, new DatabaseCallback()
			{
				@Override public void onLoaded(int sessionId, AppConfig config) { AppConfigStore.save(config); }
				@Override public void onLoaded(int sessionId) { }
				@Override public void onLoaded(int sessionId, AppSettings setings) { }
				@Override public void onLoaded(int sessionId, DaoSession daoSession) { }
			});
		}
	}
	
    @Override
    protected void onPause()
    {
       	super.onPause();
       	
        AnalyticsTracker.onStop(this);
   		
   		SessionManager.getInstance().unregister(this);
    }
    
    @Override
    public void onBackPressed()
    {
    	// Back only pops the fragment back stack. super is not called, so with an empty stack the
    	// press does nothing.
    	if (getSupportFragmentManager().getBackStackEntryCount() > 0)
    		getSupportFragmentManager().popBackStack();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
    	for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++)
    	{
    		getSupportFragmentManager().popBackStack(); //avoid restored stack
    	}
    	
        super.onSaveInstanceState(savedInstanceState);
        
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With no fragments there is nothing onCreate could restore. The activity is marked to
        // finish on its next resume, saving is turned off and any earlier sticky state is removed.
        if (fragments == null || fragments.size() == 0)
        	{
        	finishRequested = true;
        	saveStateEnabled = false;
        	
	    	EventBus.getDefault().removeStickyEvent(OnboardingStateEvent.class);
	    }
        
        savedInstanceState.putBoolean("testStarted", testStarted);
        savedInstanceState.putBoolean("splashscreenVisible", splashscreenVisible); //don't reshow the logo on orientation change
        
		//Keep the current state so a new instance can restore it
		if (saveStateEnabled)
		{
	    	// The next instance's onCreate reads this sticky event as its saved state, unless it
	    	// is started with the "restart" extra.
	    	EventBus.getDefault().postSticky(new OnboardingStateEvent(savedInstanceState));
	    }
    }
   
	public void onEventMainThread(SearchResultEvent e)
	{
		if (e.fragment != null)
		{
			// Captured before splashscreenVisible is cleared, so the first fragment gets the
			// slower slide-in that matches the splash slide-out.
			boolean splashWasVisible = splashscreenVisible;
			
			if (splashscreenVisible)
			{
				AnalyticsTracker.trackPage("/onboarding/logo", "/onboarding/");
				
		 		Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.legacy_slide_out_left_slow);
		        if (slideOut != null)
		        {
		        	slideOut.setAnimationListener(new Animation.AnimationListener()
		        	{
						@Override public void onAnimationStart(Animation animation) {	}
	
						@Override
						public void onAnimationEnd(Animation animation) {
							splashOverlay.setVisibility(View.GONE);
						}
	
						@Override public void onAnimationRepeat(Animation animation) { }
		        		
		        	});
		        	
		        	splashOverlay.startAnimation(slideOut);
		        }
		        
		 		Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.legacy_fade_in_slow);
		        if (fadeIn != null)
		        {
		        	backgroundView.setVisibility(View.VISIBLE);
		        	backgroundView.startAnimation(fadeIn);
		        }
		        
		        splashscreenVisible = false;
			}
			
	    	// An animated fragment replaces the current content with no back stack entry. A
	    	// non-animated one is added on top and pushed on the back stack, so onBackPressed can
	    	// pop it.
	    	if (e.animated)
	    	{
				getSupportFragmentManager()
				.beginTransaction()
				.setCustomAnimations((splashWasVisible ? R.anim.legacy_slide_in_left_slow : R.anim.legacy_slide_in_left), 
					R.anim.legacy_slide_out_left)
				.replace(R.id.content_container, e.fragment)
				.commit();
			}
	    	else
	    	{
	    		getSupportFragmentManager()
				.beginTransaction()
					.add(R.id.content_container, e.fragment)
					.addToBackStack((String) null)
				.commit();			
	    	}
	 	}
	}
	
	public void onEventMainThread(StartActivityEvent e)
	{
		Intent intent = new Intent(this,e.activityClass);
		if (e.extras != null) intent.putExtras(e.extras);
		startActivity(intent);
	}
	
	public void onEventMainThread(TestStoppedEvent e)
	{
		// Matches any experience containing "Onboarding" in any letter case, not only this test's name.
		if (e.experience.toLowerCase(Locale.ROOT).contains("onboarding")) finishOnboarding();
	}
	
	public void onEventMainThread(SessionRequestEvent e)
	{
		SessionManager s = SessionManager.getInstance();
		
		// The login screen is shown only when no user is logged in.
		if (!s.isLoggedIn()) s.showLogin();
	}
	
	protected void finishOnboarding()
	{
		// Dropping the sticky event and turning saving off keeps a later instance from restoring a
		// flow that has ended.
		EventBus.getDefault().removeStickyEvent(OnboardingStateEvent.class);
		saveStateEnabled = false;
		finish();
	}
	
	@Override
	public void finish()
	{
		// Every finish records the end of the "Onboard" flow and starts MainActivity. This covers
		// a skip, a failed load, a stopped test and a request from onResume.
		FlowTracker.trackFlowEnd("Onboard");
		startActivity(new Intent(this,MainActivity.class));
		super.finish();
	}
	
	@Override
	protected void onDestroy()
	{
   		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onSearchRequested()
	{
		//Disable use of the search key
		return false;
	}
	
	public void onEvent (EmailSignupEvent e)
	{
		// Email signup, Facebook signup and Facebook login are each reported as a success metric
		// under their own label.
		ABTest.sendSuccessMetric("email");
	}
	
	public void onEvent (FacebookSignupEvent e)
	{
		ABTest.sendSuccessMetric("facebookSignup");
	}
	
	public void onEvent (FacebookLoginEvent e)
	{
		ABTest.sendSuccessMetric("facebookLogin");
	}
}
