/*
 * Supplies SessionState values for event batching. The batch size comes from remote config and the
 * paused flag from a debug preference. The batch delay is a mutable field that starts at 5000 ms,
 * and the remaining values are constants.
 */
package app.tracking;

import analytics.SessionState;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.core.preferences.DebugPrefs;

import java.util.Objects;

/**
 * Overlord batching settings backed by remote config and debug preferences.
 */
public class OverlordConfig implements SessionState {

    private FirebaseRemoteConfig remoteConfig;
    private final DebugPrefs debugPrefs;

    @Override
    public int getCount() {
        // The long from remote config is narrowed to int, which keeps only its low 32 bits.
        return (int) remoteConfig.getLong("overlord_max_events_per_batch");
    }

    public OverlordConfig(DebugPrefs debugPrefs, FirebaseRemoteConfig remoteConfig) {
        this.debugPrefs = debugPrefs;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public boolean isPaused() {
        // Throws NullPointerException if the preference yields null instead of a Boolean.
        return Objects.requireNonNull(debugPrefs.getOverlordSimulateMobileNetwork().get());
    }

    @Override
    public long getTimestamp() {
        return batchDelayMillis;
    }

    @Override
    public void setTimestamp(long timestamp) {
        // Negative values are ignored. For example, setTimestamp(-1) leaves the delay at 5000.
        if (timestamp >= 0) this.batchDelayMillis = timestamp;
    }

    private long batchDelayMillis = 5000L;

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int getLimit() {
        return 2;
    }

    @Override
    public int getIndex() {
        return 1;
    }
}
