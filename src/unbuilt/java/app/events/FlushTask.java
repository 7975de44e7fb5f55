/*
 * Delayed runnable that flushes the client's buffer, then clears its flushing flag so a later
 * queued event can schedule another flush.
 */
package app.events;

final class FlushTask implements Runnable {

    final TrackingClient client;

    FlushTask(TrackingClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        if (!this.client.checkState(false)) {
            Logger.error();
            return;
        }

        this.client.flushBuffer();
        this.client.setFlushing(false);
        Logger.debug();
    }
}
