/*
 * Hosts the main screen: a toolbar with a search box, a tab row, a survey banner, and a content
 * area whose fragments are swapped in through replaceContent and committed with each fragment's
 * getFragmentTag value. Tab history lives separately in iconStack, a deque of tab indexes that
 * selectTab pushes, clearBackStack empties and onBackPressed pops, and onSaveInstanceState saves
 * across recreation. Other screens steer it by posting events on the bus registered in onCreate,
 * which the onEventMainThread methods handle. Launch and new intents go through onboarding checks,
 * notification logging and IntentFactory, and a search-action intent waits in pendingQuery until
 * the search view exists.
 */
package com.zenviren.fenrevio.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.x;
import android.support.v4.app.y;
import android.support.v4.app.z;
import android.support.v4.view.an;
import android.support.v7.a.l;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.cz;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.g.a.b_2;
import com.fenrevio.android.commons.BaseFragment;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.abtest.ABTest;
import com.zenviren.fenrevio.account.AccountSession;
import com.zenviren.fenrevio.analytics.ActivityTracker;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.analytics.EventTracker;
import com.zenviren.fenrevio.api.ApiExecutor;
import com.zenviren.fenrevio.api.ClaimListener;
import com.zenviren.fenrevio.api.RequestMetadata;
import com.zenviren.fenrevio.claims.ClaimEventReporter;
import com.zenviren.fenrevio.config.ConfigValues;
import com.zenviren.fenrevio.config.FeatureFlags;
import com.zenviren.fenrevio.config.LoginFlags;
import com.zenviren.fenrevio.database.generated.DaoSession;
import com.zenviren.fenrevio.database.generated.NotificationLog;
import com.zenviren.fenrevio.events.BackPressEvent;
import com.zenviren.fenrevio.events.HeaderState;
import com.zenviren.fenrevio.events.SearchClearEvent;
import com.zenviren.fenrevio.events.SearchCollapseEvent;
import com.zenviren.fenrevio.events.SearchEvent;
import com.zenviren.fenrevio.events.SessionReadyEvent;
import com.zenviren.fenrevio.events.SetTitleEvent;
import com.zenviren.fenrevio.events.SelectTabEvent;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.CouponsFragment;
import com.zenviren.fenrevio.fragments.DealsFragment;
import com.zenviren.fenrevio.fragments.HeaderProvider;
import com.zenviren.fenrevio.fragments.HomeFragment;
import com.zenviren.fenrevio.fragments.SearchFragment;
import com.zenviren.fenrevio.fragments.SettingsFragment;
import com.zenviren.fenrevio.fragments.SurveyFragment;
import com.zenviren.fenrevio.fragments.TabFragment;
import com.zenviren.fenrevio.legacy.events.SessionEvent;
import com.zenviren.fenrevio.legacy.events.SavedStateEvent;
import com.zenviren.fenrevio.legacy.onboarding.OnboardingState;
import com.zenviren.fenrevio.notifications.NotificationLookup;
import com.zenviren.fenrevio.prefs.DeviceInfo;
import com.zenviren.fenrevio.prefs.GeofenceDismissals;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.util.FragmentUtil;
import com.zenviren.fenrevio.util.TextAttributes;
import com.zenviren.fenrevio.util.ActionBarHelper;
import com.zenviren.fenrevio.util.SurveyBannerFactory;
import com.zenviren.fenrevio.util.Tracker;
import com.zenviren.fenrevio.views.TabSwitcher;

import de.greenrobot.a.c_2;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class MainActivity extends l implements LocationListener, TabLayout.OnTabSelectedListener, z, cz, View.OnClickListener, View.OnFocusChangeListener {
	private static final String TAG = "MainActivity";
	/**
	 * Starts true, turns false in onResume and true again in onPause; the SessionEvent handler
	 * reads it to decide whether a fragment reset must wait.
	 */
	private boolean paused = true;
	/**
	 * Set only while paused, so onResume runs the deferred FragmentUtil.reset once and clears it.
	 */
	private boolean pendingFragmentReset = false;
	/**
	 * Passed to every fetchNearby call; its callbacks do nothing and onResponse returns false.
	 */
	private ClaimListener locationCallback;
	private Toolbar toolbar;
	/**
	 * Holds a query from a search-action intent until onClick, on the menu_search id, opens
	 * SearchFragment with it.
	 */
	private String pendingQuery = null;
	private TabLayout tabLayout;
	private TabSwitcher tabSwitcher;
	private SearchView searchView;
	/**
	 * Recomputed in a(); showTab reads it to skip reloading the current tab, and onBackPressed
	 * reads it to decide when to finish.
	 */
	private boolean atRootFragment;
	/**
	 * Assigned at the end of each onCreate, so it refers to the most recently created instance.
	 */
	private static MainActivity instance;
	/**
	 * The head is the highlighted tab; -1 marks no highlight, and deeper entries are the tabs that
	 * back presses return to.
	 */
	private Deque<Integer> iconStack;
	/**
	 * Still null during onCreate's first IntentFactory.handle call; each later handle call
	 * receives the tracking id stored after the previous call.
	 */
	private String referrer = null;
	private ActionBarHelper actionBarHelper;
	private View surveyBanner;
	public static boolean homeReady = false;
	/**
	 * Set when the survey flag schedules the delayed SessionReadyEvent below.
	 */
	public static boolean splashScheduled = false;
	/**
	 * Keeps the banner from being shown twice; cleared when the banner is dismissed or opened.
	 */
	private boolean surveyShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// May start OnboardingActivity and call finish(); finish() does not leave onCreate, so the
		// setup below still runs.
		handleLaunchUri(getIntent().getData());

		setContentView(R.layout.activity_main);

		//register to event bus
		c_2.a().a(this);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		surveyBanner = findViewById(R.id.rps_survey_banner);

		View contentRoot = findViewById(R.id.content_root);
		View appBarLayout = findViewById(R.id.appBarLayout);
		actionBarHelper = new ActionBarHelper(appBarLayout, toolbar, tabLayout, contentRoot, getWindow());

		// The Handler is created on the main thread, so the SessionReadyEvent is posted from there
		// after the configured delay, and its handler may show the survey banner.
		if(FeatureFlags.surveyBanner.isEnabled()) {
			splashScheduled = true;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					c_2.a().d(new SessionReadyEvent());
				}
			}, ConfigValues.surveyBannerDelay.get().longValue());
		}

		EventTracker.getInstance().start();

		tabSwitcher = new TabSwitcher(tabLayout);
		tabSwitcher.setListener(this);

		// A saved list restores the tab history; without one the stack starts as [-1], so nothing
		// is highlighted until a tab is shown.
		List<Integer> icons = null;
		if(savedInstanceState != null) icons = savedInstanceState.getIntegerArrayList("iconStack");
		if(icons == null) {
			icons = new ArrayList<Integer>();
			icons.add(-1); // initially have nothing highlighted
		}

		iconStack = new LinkedList<Integer>(icons);

		//Toolbar Setup
		this.a(toolbar);
		toolbar.setLogo(R.drawable.logo_rmn);
		c().c(false);

		findViewById(R.id.rps_bubble).setOnClickListener(this);
		findViewById(R.id.rps_text).setOnClickListener(this);
		findViewById(R.id.rps_x).setOnClickListener(this);

		x fragmentManager = getSupportFragmentManager();
		fragmentManager.a(this);
        // With a count of 0 the home tab is built; otherwise the restored head is highlighted with
        // pushOntoStack false, since the stack already holds it.
        if(fragmentManager.e() == 0) {
            showTab(0);
        } else if(iconStack.peek() != -1) {
			selectTab(iconStack.peek(), false);
		}

		// Built once here so every location update reuses the same no-op callback.
		locationCallback = new ClaimListener() {
			@Override
			public boolean onResponse(int code, DaoSession daoSession, RequestMetadata metadata) { return false; }
			@Override
			public void onComplete(int code, boolean success, RequestMetadata metadata) {}
			@Override
			public void onError(int code, RequestMetadata metadata) {}
		};
		// Paired with removeListener in onDestroy.
		App.getLocationProvider().addListener(this);
		instance = this;

		//Get the push Intent on Create.
		com.zenviren.fenrevio.intents.IntentFactory.handle(getIntent(), referrer);

		// Read after the handle call above, so that call receives null and onNewIntent receives
		// this id.
		referrer = DeviceInfo.getInstance().getTrackingId();

		// Both reporters are stopped in onDestroy.
		ClaimEventReporter.primary().start();
		ClaimEventReporter.secondary().start();
	}

	/**
	 * Decides whether this launch is sent elsewhere first. Unless the URI's fcf parameter equals
	 * "true" ignoring case, it opens OnboardingActivity and finishes when the onboarding target
	 * version equals the app version and onboarding is not yet shown or a SavedStateEvent is
	 * present. For logged-out users it optionally calls com.g.a.a_2.a with 5000 and empty
	 * callbacks, then loads the onboarding A/B test.
	 */
	private void handleLaunchUri(Uri uri) {

		// A launch without data gives a null uri and so a null fcf, which takes the checks below;
		// "?fcf=TRUE" compares as 0 and skips them, while "?fcf=1" does not.
		String fcf = uri == null ? null : uri.getQueryParameter("fcf");

		if (fcf == null || "true".compareToIgnoreCase(fcf) != 0) {
			if (OnboardingState.getTargetVersion() == App.getVersionCode()) {
				if (!OnboardingState.isShown() || c_2.a().a(SavedStateEvent.class) != null) {
					Intent intent = new Intent(this, OnboardingActivity.class);
					startActivity(intent);
					OnboardingState.setShown(true);
					//Finish the activity and forward new copy to the OnboardingActivity
					finish();
					return;
				}
			}

			if (!AccountSession.getInstance().isLoggedIn()) {
				// Do this nag if user is not logged in.
				if (LoginFlags.deferredPrompt.isEnabled()) {
					com.g.a.a_2.a(
							5000, new com.g.a.c_2() {
								@Override
								public void a() {
									//Success
								}

								@Override
								public void b() {
									//Failure is ignored
								}
							}
					);
				}
				loadOnboardingTest();
			}
		}
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Selection and reselection both go to showTab, which skips the reload itself when the
		// root fragment of that tab is already shown.
		showTab(tab.getPosition());
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		showTab(tab.getPosition());
	}


	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent below makes the new intent the one handleSearchIntent reads in onResume.
		super.onNewIntent(intent);

		//Get Notification ID
		setIntent(intent);
		long notificationId = -1;
		if(intent != null){
			// The "LogID" extra is tried first; -1 means absent, and then the push id inside the
			// push-extras bundle is looked up instead.
			notificationId = intent.getLongExtra("LogID", -1);
			Logger.debug("NotifyID:", " " + notificationId);
			//If it's not in the extras, look it up by push id.
			if(notificationId == -1) {
				Bundle extras = intent.getBundleExtra("com.calvavik.citadel.pushextras");
				if(extras != null) {
					String pushId = extras.getString("com.urbanairship.push.PUSH_ID");
					notificationId = NotificationLookup.findLogId(pushId);
				}
			}
		}
		// A found id marks that notification log row as "Tapped" and writes it back.
		if(notificationId!= -1) {
			//Update the database with "tapped"
			NotificationLog log = App.getDaoSession().getNotificationLogDao().load(notificationId);
			log.setAction("Tapped");
			log.update();
		}

		com.zenviren.fenrevio.intents.IntentFactory.handle(intent, referrer);

		// Refreshed after handling, so the next intent receives the id read here.
		referrer = DeviceInfo.getInstance().getTrackingId();
    }

	//Handle search intent, may come when app is running or when it is launching (from not running state)
	private void handleSearchIntent() {
		// Only intents whose action equals the search action string are handled, and
		// setIntent(null) keeps the next onResume from handling the same one again.
		Intent intent = getIntent();
		if (intent != null && intent.getAction() != null && intent.getAction().equals("com.google.android.gms.actions.SEARCH_ACTION")) {
			pendingQuery = intent.getStringExtra("query");
			setIntent(null); // remove processed search intent.
			// With SearchFragment on top the query is posted to it at once; otherwise the search
			// view is expanded and the query stays pending for onClick.
			if(isSearchFragmentShown()){
				c_2.a().d(new SearchEvent(pendingQuery));
				pendingQuery = null;
			} else {
				searchView.setIconified(false);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		App.getSessionMonitor().start(App.getInstance());
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Resets the GeofenceDismissals count to -1 whenever the activity stops.
		GeofenceDismissals.setCount(-1);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The deque is copied head to tail, and onCreate rebuilds a LinkedList in the same order,
		// so peek returns the same tab after recreation.
		outState.putIntegerArrayList("iconStack", new ArrayList<Integer>(iconStack));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before the pending reset, so SessionEvents that arrive from now on reset at
		// once.
		paused = false;
		ActivityTracker.onResume(this);

		if (pendingFragmentReset) {
			FragmentUtil.reset(getSupportFragmentManager());
			pendingFragmentReset = false;
		}

		// searchView is null until onCreateOptionsMenu runs, and that method calls
		// handleSearchIntent itself, covering intents that arrive at launch.
		if (searchView != null) {
			handleSearchIntent();
		}

		Tracker.track(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);

		// Setup the search menu item
		searchView = (SearchView) an.a(menu.findItem(R.id.menu_search));
		// This activity handles focus, close (i_) and the search click (onClick) of the search
		// view.
		searchView.setOnQueryTextFocusChangeListener(this);
		searchView.setOnCloseListener(this);
		searchView.setOnSearchClickListener(this);

		// Let the search box take up the entire toolbar
		searchView.setMaxWidth(10000);
		searchView.setQueryHint("Search");

		// The platform's search_plate view is looked up by name; if it is not found the plate
		// keeps its default background.
		int id = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
		View searchPlate = searchView.findViewById(id);
		if (searchPlate != null) {
			searchPlate.setBackgroundColor(getResources().getColor(R.color.rmn_purple));
		}

		boolean optionsMenu = super.onCreateOptionsMenu(menu);

		//To inflate the search bar specifically when it happens
		handleSearchIntent();

		return optionsMenu;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == R.id.menu_settings) {
			// Settings opens a separate activity and consumes the item.
			startActivity(new Intent(this, SettingsActivity.class));
			return true;
		}

		// The home button reuses the full back-press chain, then still falls through to super.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
		paused = true;
	}

	@Override
	protected void onDestroy() {
		// Undoes onCreate's registrations: reporters, the c_2.a() registration and the location
		// listener.
		ClaimEventReporter.primary().stop();
		ClaimEventReporter.secondary().stop();
		c_2.a().c(this);
		App.getLocationProvider().removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On gaining focus the text is cleared unless SearchFragment is on top, where its query
		// stays; every focus gain is tracked as "Search".
		if (hasFocus) {
			if (!isSearchFragmentShown()) {
				searchView.setQuery("", false);
			}

			AnalyticsTracker.trackEvent("Search");
		}
	}

	// close the searchview
	@Override
	public boolean i_() {
		// Clears the query, detaches SearchFragment as query listener and restores the click
		// listener, so the next click opens search again. If SearchFragment is on top, the header
		// of the entry below it is applied before d() is called on the manager. Returning false
		// keeps the SearchView's default close handling.
		searchView.setQuery("", true);
		searchView.setVisibility(View.VISIBLE);
		searchView.setOnQueryTextListener(null);
		searchView.setOnSearchClickListener(this);

		if (isSearchFragmentShown()) {
			// Pop the search fragment off the stack
			restoreFragment(2);
			getSupportFragmentManager().d();
		}
		return false;
	}

	private boolean isSearchFragmentShown() {
		// False when the count from e() is 0; otherwise true only when the top entry's c() equals
		// "SearchFragment".
		boolean searchIsShown = false;

		x mgr = getSupportFragmentManager();
		int backStackCount = mgr.e();
		if (backStackCount != 0) {
			y entry = mgr.b(backStackCount - 1);
			searchIsShown = entry.c().equals("SearchFragment");
		}
		return searchIsShown;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Null locations are ignored; otherwise both requests use the same coordinates with 0 as
		// third argument, and their callbacks ignore the results.
		if (location != null) {
			ApiExecutor.fetchNearby(location.getLatitude(), location.getLongitude(), 0, locationCallback);
			ApiExecutor.fetchNearbyExtras(location.getLatitude(), location.getLongitude(), 0, new ClaimListener() {
				@Override
				public boolean onResponse(int code, DaoSession daoSession, RequestMetadata metadata) { return false; }
				@Override
				public void onComplete(int code, boolean success, RequestMetadata metadata) {}
				@Override
				public void onError(int code, RequestMetadata metadata) {}
			});
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Handlers are tried in order: subscribers that mark BackPressEvent handled, then the
		// legacy Callable, then collapsing search, then the fragment history.
		BackPressEvent event = new BackPressEvent();
		c_2.a().d(event);
		if(!event.isHandled()) {
			// Gather legacy "back-press" listener.
			com.zenviren.fenrevio.legacy.events.BackPressedEvent legacyEvent = c_2.a().a(com.zenviren.fenrevio.legacy.events.BackPressedEvent.class);
			if (legacyEvent != null) {
				// A true result stops here; a null, false or thrown result falls through to the
				// default handling, and exceptions are only logged.
				Callable<Boolean> callable = legacyEvent.handler;

				try {
					Boolean b = callable.call();
					if (b != null && b.booleanValue()) {
						// This backpress was handle by the callable, so don't process further.
						return;
					}
				} catch (Exception e) {
					Logger.error(TAG, "Exception occured in back pressed handler", e);
				}
			}

			if(isSearchExpanded()) {
				collapseSearch(); //close search view
			} else {
				x mgr = getSupportFragmentManager();
				// restoreFragment(2) runs before c(), so the header comes from the entry that is
				// about to become the top. Example: two entries and iconStack [3,0] give [0] after
				// pop, and tab 0 is highlighted without being pushed again.
				if(mgr.e() > 1) {
					restoreFragment(2);
					mgr.c();
					setActionBarTitle((String) null);
					c().b(false);
					iconStack.pop();
					// Pushing 0 when the stack runs empty keeps peek non-null for selectTab.
					if (iconStack.size() == 0) {
						iconStack.push(0);
					}
					selectTab(iconStack.peek(), false);
				} else if (iconStack.peek() == 0 && atRootFragment) {
					finish();
				} else {
					showTab(0);
				}
			}
		}
	}

	// Tracks whether only the root fragment is on the back stack
	@Override
	public void a() {
		// Recomputed on each call, so showTab and onBackPressed read the current state.
		atRootFragment = getSupportFragmentManager().e() == 1;
	}

	private void restoreFragment(int numberOfLevels) {
		// The index counts down from the top: with a count of 3, 2 levels give index 1, the entry
		// below the top, and 1 level gives the top entry. The count must be at least
		// numberOfLevels.
		int index = getSupportFragmentManager().e() - numberOfLevels;
		String tag = getSupportFragmentManager().b(index).c();
		applyFragmentChrome(getSupportFragmentManager().a(tag));
	}

	public static Activity getInstance() {
		// Null until the first onCreate.
		return instance;
	}

	private void showTab(int tabIndex) {
		// if a user taps the current tab a second time, don't re-attach the fragment, just leave it.
		if(!(atRootFragment && iconStack.peek() != null && iconStack.peek() == tabIndex)) {
			// Search is collapsed first so the tab's content does not appear under an expanded
			// search box.
			if (isSearchExpanded()) {
				collapseSearch();
			}

			// Each case pushes onto the stack, so replaceContent clears both histories and
			// selectTab then leaves one entry; showTab(2) leaves iconStack as [2]. Indexes outside
			// 0 to 4 show nothing but are still selected and pushed.
			switch(tabIndex) {
				case 0: // Home
					showContent(HomeFragment.newInstance(), true);
					break;
				case 1:
					showContent(CouponsFragment.newInstance(), true);
					break;
				case 2:
					showContent(TabFragment.newInstance(), true);
					break;
				case 3:
					showContent(DealsFragment.newInstance(), true);
					break;
				case 4:
					showContent(com.zenviren.fenrevio.legacy.fragments.LegacyFragment.newInstance(), true);
					break;
			}
			selectTab(tabIndex, true);
		} else {
			Logger.info(TAG, "already on this fragment");
		}
	}

	private void collapseSearch() {
		// Clears the query, iconifies the view and reapplies the top entry's header; at least one
		// entry must exist.
		searchView.setQuery("", true);
		searchView.setIconified(true);
		restoreFragment(1);
		// collapse the search view
	}

	private void selectTab(int tabIndex, boolean pushOntoStack) {
		// The tab is selected only when the switcher reports a different one, while the push
		// happens whenever pushOntoStack is true.
		if(tabSwitcher.getSelectedTab() != tabIndex) {
			TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
			tab.select();
		}
		// register the selected tab on the stack so we can properly navigate through the history of it.
		if(pushOntoStack) iconStack.push(tabIndex);
	}

	private void showSearchWithQuery(String query) {

		SearchFragment searchFragment = SearchFragment.newInstance(R.id.menu_search, query);
		// SearchFragment receives query text directly; removing the click listener stops further
		// clicks from opening a second search fragment.
		searchView.setOnQueryTextListener(searchFragment);
		searchView.setOnSearchClickListener(null);
		// pushOntoStack is false, so the content history and iconStack stay intact under the
		// search container.
		replaceContent(searchFragment, false, R.id.search_container, null);
	}

	private void showSearch() {
		SearchFragment searchFragment = SearchFragment.newInstance(R.id.menu_search);

		searchView.setOnQueryTextListener(searchFragment);
		searchView.setOnSearchClickListener(null);
		replaceContent(searchFragment, false, R.id.search_container, null);
	}

	private void showContentWithViews(BaseFragment fragment, Map<String, View> animatedViews) {
		replaceContent(fragment, false, R.id.content_container, animatedViews);
	}

	private void showContent(BaseFragment fragment, boolean pushOntoStack) {
		replaceContent(fragment, pushOntoStack, R.id.content_container, null);
	}

	private void replaceContent(BaseFragment fragment, boolean pushOntoStack, int container, Map<String, View> animatedViews) {
		// The keyboard stays up for the search container, where the user is still typing.
		if (container != R.id.search_container) {
			TextAttributes.hideKeyboard(MainActivity.this);
		}
		// The header comes from the new fragment object before the transaction runs, so the
		// toolbar matches it without waiting for the fragment to attach.
		applyFragmentChrome(fragment);
		invalidateOptionsMenu();
		x fragmentManager = getSupportFragmentManager();
		// A root fragment empties the fragment history and iconStack and drops any title, so
		// callers that push a tab must do so afterwards.
		if(pushOntoStack) {
			clearBackStack();
			setActionBarTitle((String) null);
		}

		ae trans = fragmentManager.a()
				.b(container, fragment, fragment.getFragmentTag())
				.a(fragment.getFragmentTag());

		// Each name in animatedViews is paired with its view through trans.a(view, name), only
		// when android.support.v7.internal.a_2.a() returns true.
		if(animatedViews != null && android.support.v7.internal.a_2.a()) {
			for (String name : animatedViews.keySet()) {
				View view = animatedViews.get(name);
				trans.a(view, name);
			}
		}

		trans.a();
	}

	private void resetChrome() {
		actionBarHelper.apply(new HeaderState());
	}

	private void applyFragmentChrome(Fragment fragment) {
		//If it's a header provider
		if (fragment instanceof HeaderProvider) {
			actionBarHelper.apply(((HeaderProvider) fragment).getHeaderState());
		} else {
			resetChrome();
		}
	}


	@Override
	public void invalidateOptionsMenu() {
		// While search is expanded the menu is not rebuilt, since a rebuild would run
		// onCreateOptionsMenu and replace searchView.
		if (!isSearchExpanded()) {
			super.invalidateOptionsMenu();
		}
	}

	private boolean isSearchExpanded() {
		// False before the menu exists, so callers can run before onCreateOptionsMenu.
		return searchView != null && !searchView.isIconified();
	}

	private void clearBackStack() {
		// first clear the entire manager back stack (inclusive).
		x fragmentManager = getSupportFragmentManager();
		fragmentManager.a(null, 1);

		// reset the tab selection stack
		iconStack.clear();
	}

	private void setActionBarTitle(String title) {
		// Null and "" both give hasTitle false; null leads to c(false), a(true), d(true), a("")
		// and then the logo again.
		boolean hasTitle = !TextUtils.isEmpty(title);
		c().c(hasTitle);
		c().a(!hasTitle);
		c().d(hasTitle ? false : true);
		c().a(hasTitle ? title : "");
		c().a(R.drawable.logo_rmn);
	}

	public void onEventMainThread(ShowFragmentEvent event) {

	    // Events with no target or with MainActivity.class as target are handled; any other target
	    // is ignored.
	    if (event.target != null && event.target != MainActivity.class) {
			return;
		}

		if(event.fragment != null) {
			// Read before clearBackStack can empty the stack, so the current tab can be pushed
			// again.
			int itemToSelect = iconStack.peek();

			getSupportFragmentManager().e();

			if (event.clearBackStack) {
				clearBackStack();

			}

            // Without a tab the current head is pushed again, so a later back press pops to it;
            // [1] becomes [1,1] and back returns to [1].
            if (event.tab >= 0) {
                selectTab(event.tab, true);
            } else {
                iconStack.push(itemToSelect);
            }

			showContent(event.fragment, event.asRoot);
			// A root fragment clears the tab stack inside showContent, so its tab is pushed again.
			if (event.asRoot) {
				iconStack.push(event.tab >= 0 ? event.tab : itemToSelect);
			}
		} else if(event.tab >= 0) {
			showTab(event.tab);
		}
	}

	public void onEventMainThread(SessionEvent event) {
		// Fragment changes are unsafe while paused, so the reset waits for onResume.
		if(paused) {
			// delay fragment changes until this activity resumes
			pendingFragmentReset = true;
		} else {
			FragmentUtil.reset(getSupportFragmentManager());
		}
	}

	public void onEventMainThread(SelectTabEvent event) {
		showTab(event.tab);
	}

	public void onEventMainThread(SetTitleEvent event) {
		c().b(event.showHomeAsUp());
	}

	public void onEventMainThread(SearchClearEvent event) {
		// Unlike collapseSearch, no header is restored here.
		searchView.setIconified(true);
		searchView.setQuery("", true);
	}

	public void onEventMainThread(SessionReadyEvent event) {
		// Set even when the survey is not eligible.
		homeReady = true;
		if (GeofenceDismissals.isSurveyEligible()) {
			try {
				x mgr = getSupportFragmentManager();
				int backStackCount = mgr.e();
				y entry = null;
				// With a count of 0, entry stays null and no banner is shown.
				if (backStackCount > 0) {
					entry = mgr.b(backStackCount - 1);
				}

				// The banner is shown only over a top entry named "HomeFragment" or
				// "StoreActivity", and only once until it is dismissed or opened.
				if (!surveyShown && entry != null && (entry.c().equals("HomeFragment") || entry.c().equals("StoreActivity"))) {
					//Guarantee only one attachment happens
					SurveyBannerFactory.from(surveyBanner).prepare().animate().show();
					surveyShown = true;
					AnalyticsTracker.trackSurveyShown();
				}
			} catch (Exception e) {
				//Make errors not fall out into the crashes
				Logger.error(TAG, e.getLocalizedMessage(), e);
				e.printStackTrace();
			}
		}
	}

	public void onEventMainThread(SearchCollapseEvent event) {
		collapseSearch();
    }

	public void onEventMainThread(HeaderState state) {
	    actionBarHelper.apply(state);
	}

	@Override
	public void onClick(View v) {
		// The top entry is read once here for the settings check below.
		x mgr = getSupportFragmentManager();
		int backStackCount = mgr.e();
		y entry = null;
		if (backStackCount > 0) {
			entry = mgr.b(backStackCount - 1);
		}

		// Settings is shown only when an entry exists and SettingsFragment is not already on top.
		if (v.getId() == R.id.menu_settings && entry != null && !entry.c().equals("SettingsFragment")) {
			c_2.a().d(new ShowFragmentEvent(SettingsFragment.newInstance()));
			selectTab(-1, true);
		} else if (v.getId() == R.id.rps_x) {
			// Dismissing records it, hides the banner and clears surveyShown.
			GeofenceDismissals.dismissSurvey();
			surveyBanner.setVisibility(View.GONE);
			surveyShown = false;
			AnalyticsTracker.trackSurveyDismissed();
		} else if (v.getId() == R.id.rps_text || v.getId() == R.id.rps_bubble) {
			int surveyID = 40902;
			// The URL is formatted from the string resource with surveyID and the tracking id; the
			// banner is hidden and surveyShown cleared before the survey fragment is posted.
			SurveyFragment fragment = SurveyFragment.newInstance(String.format(getApplication().getString(R.string.rps_survey_url), surveyID, DeviceInfo.getInstance().getTrackingId()));
			surveyBanner.setVisibility(View.GONE);
			surveyShown = false;
			AnalyticsTracker.trackSurveyOpened();
			c_2.a().d(new ShowFragmentEvent(fragment));
		} else if (v.getId() == R.id.menu_search && !isSearchFragmentShown()) {
			if (pendingQuery != null) {
				showSearchWithQuery(pendingQuery);
				pendingQuery = null;
			} else {
				searchView.setOnSearchClickListener(null);
				searchView.setQuery("", true);
				showSearch();
			}
		}
	}

	void loadOnboardingTest() {
		// Three callbacks: the first ignores its map; the treatment callback opens onboarding with
		// the nag experience, marks it shown and finishes; the no-argument callback calls this
		// method again to request the test anew.
		ABTest.loadTest("app_onboarding_nag", new b_2() {
			@Override
			public void a(Map<String, Object> map) {
				// Do nothing
			}

			@Override
			public void a(String treatment, Map<String, Object> map) {
				Intent intent = new Intent(MainActivity.this, OnboardingActivity.class);
				intent.putExtras(OnboardingActivity.experienceArgs("onboarding/v2_nag.json"));
				startActivity(intent);
				OnboardingState.setShown(true);
				//Finish the activity and forward new copy to the OnboardingActivity
				finish();
			}

			@Override
			public void a() {
				loadOnboardingTest();
			}
		});
	}
}
