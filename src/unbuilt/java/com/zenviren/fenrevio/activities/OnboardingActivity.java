/*
 * Runs the onboarding flow. It loads a flow description from an app asset, hands it to
 * AppFlowStateMachine, and then reacts to EventBus events by swapping fragments, opening
 * activities and recording a source. Saved state travels through a sticky SavedStateEvent instead
 * of the system bundle: onSaveInstanceState posts it and onCreate reads it back. When the flow
 * ends, the asset cannot load or no fragments are left, saving is disabled and the activity
 * finishes, and the overridden finish always starts MainActivity.
 */
package com.zenviren.fenrevio.activities;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.abtest.AppFlowStateMachine;
import com.zenviren.fenrevio.analytics.SourceTracker;
import com.zenviren.fenrevio.claims.ClaimEventReporter;
import com.zenviren.fenrevio.database.DatabaseQueries;
import com.zenviren.fenrevio.database.generated.DaoSession;
import com.zenviren.fenrevio.database.generated.Dataset;
import com.zenviren.fenrevio.database.generated.Store;
import com.zenviren.fenrevio.events.ExperienceStoppedEvent;
import com.zenviren.fenrevio.events.FlowStartEvent;
import com.zenviren.fenrevio.events.OpenActivityEvent;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.legacy.events.ActivityResultEvent;
import com.zenviren.fenrevio.legacy.events.SavedStateEvent;
import com.zenviren.fenrevio.services.GimbalService;
import com.zenviren.fenrevio.tasks.AnalyticsTracker;
import com.zenviren.fenrevio.tasks.ClaimListener;
import com.zenviren.fenrevio.tasks.DatabaseTaskRunner;
import com.zenviren.fenrevio.tracking.ActivityTracker;

import de.greenrobot.dao.query.WhereCondition;
import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class OnboardingActivity extends FragmentActivity {
	private String source;
	private AppFlowStateMachine flowMachine;
	private boolean testStarted = false;
	private boolean completed = false;
	private boolean firstFragment = true;
	private boolean saveEnabled = true;
	private boolean finishOnResume = false;

	private static final String KEY_TEST_STARTED = "testStarted";
	private static final String KEY_FIRST_FRAGMENT = "firstFragment";

	// Arguments
	private static final String KEY_EXPERIENCE = "experience";
	private static final String KEY_RESTART = "restart";

	public static Bundle experienceArgs(String experience) {
		Bundle args = new Bundle();
		args.putString(KEY_EXPERIENCE, experience);
		return args;
	}

	public static Bundle restartArgs(String experience) {
		Bundle args = new Bundle();
		args.putString(KEY_EXPERIENCE, experience);
		args.putBoolean(KEY_RESTART, true);
		return args;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Validate restart
		if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(KEY_RESTART, false))
			bundle = null;
		else {
			SavedStateEvent event = EventBus.getDefault().getStickyEvent(SavedStateEvent.class);
			if (event != null)
				bundle = event.state;
			else
				bundle = null;
		}
		// super.onCreate receives the replaced bundle, which is null on restart and otherwise the
		// sticky SavedStateEvent state, even when the system passed its own; fragments are
		// restored from it.
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_onboarding);

		if (bundle != null) {
			testStarted = bundle.getBoolean(KEY_TEST_STARTED, false);
			firstFragment = bundle.getBoolean(KEY_FIRST_FRAGMENT, false);

			// Without the fragment manager's saved entry nothing would be on screen, so a fresh
			// flow start is posted and this instance finishes, which also opens MainActivity; the
			// rest of onCreate still runs.
			if (!bundle.containsKey("android:support:fragments")) {
				// No fragment state was saved, so start the flow over.
				EventBus.getDefault().post(new FlowStartEvent("Onboarding_2.0"));
				finish();
			}
		}

		Bundle args = getIntent().getExtras();
		if (args == null)
			args = new Bundle();

		if (args.getBoolean(KEY_RESTART, false)) {
			testStarted = false;
			if (flowMachine != null) {
				flowMachine.stop();
				flowMachine = null;
			}
		}

		// Registration comes before startFlow so that events posted while the flow starts reach
		// this activity.
		EventBus.getDefault().register(this);

		// Start the flow, if not already started.
		if (!testStarted) {
			String experiencePath = args.containsKey(KEY_EXPERIENCE) ? args.getString(KEY_EXPERIENCE) : "onboarding/v2_faves_splash.json";
			String flowJSON = null;
			InputStream inputStream = null;

			try {
				AssetManager mngr = App.getContext().getAssets();
				inputStream = mngr.open(experiencePath);
				// Reads the whole asset in one call sized by available(), then decodes it with the
				// platform default charset.
				byte[] buffer = new byte[inputStream.available()];
				inputStream.read(buffer);
				flowJSON = new String(buffer);
			} catch (IOException e) {
				// No experiement to load
				completeOnboarding();
				// A missing or unreadable asset ends onboarding at once, and the return skips
				// startFlow.
				return;
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ignored) {
					}
				}
			}

			// An empty string, or a definition that AppFlowStateMachine rejects, also ends
			// onboarding.
			if (!startFlow(flowJSON))
				completeOnboarding();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onSaveInstanceState sets this flag when no fragments were left, so the activity finishes
		// and moves on to MainActivity.
		if (finishOnResume)
			finish();
		else {
			ActivityTracker.onActivityResumed(this);

			// The favorite-store refresh runs inside the database task runner; onRun returns
			// false, and the completion and error callbacks do nothing.
			DatabaseTaskRunner.run(99, 0, new ClaimListener() {
				@Override
				public boolean onRun(int i, DaoSession daoSession, AnalyticsTracker analyticsTracker) {
					refreshFavoriteStores();
					return false;
				}

				@Override
				public void onComplete(int i, boolean b, AnalyticsTracker analyticsTracker) {

				}

				@Override
				public void onError(int i, AnalyticsTracker analyticsTracker) {

				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onActivityPaused(this);
	}

	@Override
	public void onBackPressed() {
		// super is never called, so Back pops a fragment but never closes the activity.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0)
			getSupportFragmentManager().popBackStack();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Pop the whole back stack
		for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
			// popBackStack only queues a pop, so the count stays fixed during the loop and one pop
			// is queued per entry.
			getSupportFragmentManager().popBackStack();
		}

		super.onSaveInstanceState(outState);

		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		// With no fragments there is nothing to restore: the next resume finishes, saving stops
		// for this instance, and any earlier sticky state is removed.
		if (fragments == null || fragments.size() == 0) {
			finishOnResume = true;
			saveEnabled = false;
			EventBus.getDefault().removeStickyEvent(SavedStateEvent.class);
		}

		outState.putBoolean(KEY_TEST_STARTED, testStarted);
		outState.putBoolean(KEY_FIRST_FRAGMENT, firstFragment);

		// A later instance reads this sticky event in onCreate; once saveEnabled is false, this
		// instance never sets it true again.
		if (saveEnabled) {
			EventBus.getDefault().postSticky(new SavedStateEvent(outState));
		}
	}

	public void onEventMainThread(ShowFragmentEvent event) {
		if (event.fragment != null) {
			android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			// Fragments that skip the back stack slide in, except the very first one; all others
			// join the back stack with no animation.
			if (event.skipBackStack) {
				if (!firstFragment) {
					fragmentTransaction.setCustomAnimations(R.anim.legacy_slide_in_left, R.anim.legacy_slide_out_left);
				}
			} else {
				fragmentTransaction.addToBackStack(null);
			}
			fragmentTransaction.replace(R.id.content_container, event.fragment).commit();
			firstFragment = false;
		}
	}

	public void onEventMainThread(OpenActivityEvent event) {
		Intent intent = new Intent(this, event.activityClass);
		if (event.extras != null)
			intent.putExtras(event.extras);
		startActivity(intent);
	}

	public void onEvent(SourceEvent event) {
		source = event.source;
	}

	public void onEventMainThread(ExperienceStoppedEvent event) {
		// Matched by substring, so any experience name containing that text completes onboarding,
		// after reporting the stored source if one was set.
		if (event.experienceName.contains("Onboarding2.0")) {
			if (!TextUtils.isEmpty(source))
				SourceTracker.trackSource(source);
			completeOnboarding();
		}
	}

	public void onEventMainThread(ActivityResultEvent event) {
		GimbalService.enableService2(App.getInstance());
	}

	protected boolean startFlow(String flowJSON) {
		if (TextUtils.isEmpty(flowJSON)) {
			return false;
		}
		flowMachine = new AppFlowStateMachine();
		boolean success = flowMachine.init(flowJSON);

		if (success) {
			flowMachine.start("Onboarding_2.0");
			testStarted = true;
		}

		return success;
	}

	protected void completeOnboarding() {
		// Removing the sticky state and disabling saving stop a later launch from restoring this
		// flow.
		EventBus.getDefault().removeStickyEvent(SavedStateEvent.class);
		saveEnabled = false;
		finish();
	}

	@Override
	public void finish() {
		ActivityTracker.trackScreen("Onboard");

		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);

		super.finish();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	final void refreshFavoriteStores() {
		// Loads every store carrying the favorite-edit tag and requests each store's image with
		// listeners that ignore the outcome; a null list does nothing.
		final List<Store> stores = DatabaseQueries.getStoresByTag(Dataset.getEditFavoriteStoresTag(), new WhereCondition[0]);

		if (stores != null) {
			for (Store store : stores) {
				ClaimEventReporter.getInstance().loadStoreImage(store, new ImageLoader.ImageListener() {
					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

					}

					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}, false);
			}
		}
	}
}
