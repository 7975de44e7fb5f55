package standins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the top-searches sync that the app runs from its core component on each start: its
 * code is not in this program. It keeps the time of the last sync and serves no searches.
 */
public final class TopSearches {
    private final List<String> searches = new ArrayList<>();
    private long lastSync;

    public void sync() {
        lastSync = System.currentTimeMillis();
    }

    public long getLastSync() {
        return lastSync;
    }

    public List<String> getSearches() {
        return Collections.unmodifiableList(searches);
    }
}
