/*
 * Debug screen whose buttons tune and trigger the Overlord metrics job. They pick a batch time
 * stored in overlordPrefs, schedule immediate, delayed and unmetered-network runs through
 * OverlordMetricsService.Scheduler, and set a mobile-network simulation flag in debugPrefs.
 * onAttach injects the two preference fields, and onCreateView then inflates the layout into
 * rootView. Each setup method finds its button in rootView and attaches a listener.
 */
package app.debug;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.fenrevio.core.preferences.DebugPrefs;
import com.fenrevio.core.services.OverlordMetricsService;
import com.zenviren.fenrevio.R;

import analytics.SessionState;

import app.di2.DemoLaunchersKt;

public class OverlordDebugFragment extends Fragment {
  SessionState overlordPrefs;

  DebugPrefs debugPrefs;

  private View rootView;

  private void setupFlushIdealNetworkButton() {
    rootView.<Button>findViewById(R.id.flush_overlord_ideal_network)
        .setOnClickListener(new View.OnClickListener() {
          // Per-listener state that starts false, so it resets whenever onCreateView builds a new
          // listener.
          boolean toggled = false;

          // toggled ^= true flips the flag and yields the new value. The first click therefore
          // schedules with 900000 ms, the second with the scheduler's interval, and so on in turn.
          @Override
          public void onClick(View view) {
            // Alternate between a 15-minute interval and the service's configured interval
            long metricsIntervalMillis = (toggled ^= true) ? 900000L :
                OverlordMetricsService.Scheduler.getMetricsIntervalMillis();
            // Run only on an unmetered network
            OverlordMetricsService.Scheduler.scheduleIdealNetworkJob(getContext(), metricsIntervalMillis, true);
            // Minutes come from integer division, so 900000 ms shows as 15 and any remainder under
            // a minute is dropped.
            Snackbar.make(view,
                String.format("Overlord Service should run every %s minute(s) with unmetered network", metricsIntervalMillis / 60000L),
                Snackbar.LENGTH_LONG)
                .show();
          }
        });
  }

  private void setupMobileSimulationButton() {
    Button button = rootView.findViewById(R.id.overlord_cache_mode);
    // The label reflects overlordPrefs.isPaused() when the view is created, and
    // toggleMobileNetworkSimulation changes it afterwards.
    button.setText(overlordPrefs.isPaused() ? R.string.disable_overlord_mobile_network_simulation : R.string.enable_overlord_mobile_network_simulation);
    button.setOnClickListener(view -> toggleMobileNetworkSimulation(button, view));
  }

  private void showBatchTimeDialog(View view) {
    final long batchTime = overlordPrefs.getTimestamp();
    // times and items are parallel arrays: the dialog reports only an index, so entry i of each
    // must describe the same choice.
    final long[] times = {
        0L, // instant
        5000L, // default
        30000L // never
    };
    CharSequence[] items = {
        "Instant (0s)",
        "Default (5s)",
        "Never (30s)"
    };
    // -1 leaves no item checked when the stored time matches none of the three values. With 5000
    // stored, index 1 is checked instead.
    int preSelected = -1;
    for (int i = 0; i < times.length; i++) {
      if (batchTime == times[i]) {
        preSelected = i;
      }
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Configure Overlord batch time");
    builder.setSingleChoiceItems(items, preSelected, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int item) {
        // Saves the chosen value before dismissing, so picking "Never (30s)" stores 30000.
        overlordPrefs.setTimestamp(times[item]);
        dialog.dismiss();
      }
    });
    builder.create().show();
  }

  private void flushOverlordNow(final Button button, View view) {
    // While the button is disabled for 5 seconds, taps on it schedule no further one-off jobs. The
    // re-enable is posted through the button itself.
    button.setEnabled(false);
    button.postDelayed(new Runnable() {
      @Override
      public void run() {
        button.setEnabled(true);
      }
    }, 5000L); // re-enable the button after 5 seconds
    OverlordMetricsService.Scheduler.scheduleOneOffJob(getContext());
  }

  private void flushOverlordDelayed(View view) {
    // The 60000 and 120000 ms arguments give the one-to-two-minute window that the snackbar
    // reports.
    OverlordMetricsService.Scheduler.scheduleCatchAllJob(getContext(), 60000L /* 1m */, 2 * 60000L /* 2m */, false);
    Snackbar
        .make(view, "Overlord Service will run in 1 to 2 minutes", Snackbar.LENGTH_LONG)
        .show();
  }

  private void toggleMobileNetworkSimulation(Button button, View view) {
    // The new value is derived from overlordPrefs.isPaused() and written to the debugPrefs flag,
    // and the label follows that value.
    boolean enabled = !overlordPrefs.isPaused();
    debugPrefs.getOverlordSimulateMobileNetwork().set(enabled);
    button.setText(enabled ? R.string.disable_overlord_mobile_network_simulation :
        R.string.enable_overlord_mobile_network_simulation);
  }

  private void setupBatchTimeButton() {
    Button configureBatch = rootView.findViewById(R.id.configure_overlord_batch_time);
    configureBatch.setOnClickListener(view -> showBatchTimeDialog(view));
  }

  private void setupFlushButton() {
    final Button flush = rootView.findViewById(R.id.flush_overlord);
    flush.setOnClickListener(view -> flushOverlordNow(flush, view));
  }

  private void setupFlushDelayedButton() {
    Button flushDelayed = rootView.findViewById(R.id.flush_overlord_delayed);
    flushDelayed.setOnClickListener(view -> flushOverlordDelayed(view));
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach. onCreateView comes later in the lifecycle and reads
    // overlordPrefs, so the fields must be set by then.
    DemoLaunchersKt.inject(this);

    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // rootView must be assigned before the setup calls, because each one looks up its button in
    // it.
    rootView = layoutInflater.inflate(R.layout.fragment_overlord_debug, viewGroup, false);
    setupBatchTimeButton();
    setupFlushButton();
    setupFlushDelayedButton();
    setupFlushIdealNetworkButton();
    setupMobileSimulationButton();
    return rootView;
  }
}
