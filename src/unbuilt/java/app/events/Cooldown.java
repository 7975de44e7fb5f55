/*
 * Process-wide singleton that tracks a paused flag and the time it last changed. It reports
 * whether the ten-second cooldown after that change has passed. isEnabledAndReady also requires
 * the tracking client state check and the cooldown config switch to pass.
 */
package app.events;

public final class Cooldown {
    private static final Cooldown instance = new Cooldown();

    private boolean paused;
    private long lastChangeTime;

    private Cooldown() {
        // -1 puts the first cooldown window long in the past, so a new instance is active until
        // setPaused is called.
        this.lastChangeTime = -1;
        this.paused = false;
    }

    public static synchronized Cooldown getInstance() {
        return instance;
    }

    /**
     * In cooldown while paused, or for 10000 ms after the last setPaused call; for example,
     * unpausing at t=5000 keeps it in cooldown until t=15000 inclusive.
     */
    private synchronized boolean isInCooldown() {
        return (paused || (lastChangeTime + 10000) >= System.currentTimeMillis());
    }

    public synchronized void setPaused(boolean state) {
        paused = state;
        lastChangeTime = System.currentTimeMillis();
    }

    public synchronized boolean isActive() {
        return !isInCooldown();
    }

    public synchronized boolean isEnabledAndReady() {
        return (TrackingClient.getInstance().checkState(false)
                && TrackingClient.getInstance().getConfig().isCooldownEnabled()
                && !isInCooldown());
    }
}
