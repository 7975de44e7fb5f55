/*
 * Interface exposing session flags and counters plus one settable timestamp.
 */
package analytics;

public interface SessionState {

    boolean isReady();

    int getCount();

    int getLimit();

    int getIndex();

    boolean isPaused();

    long getTimestamp();

    void setTimestamp(long newTimestamp);
}
