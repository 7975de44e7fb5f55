/*
 * Buffers events in a concurrent queue and drains them to the tracking client on a background
 * executor. addEvent admits an event only after the client state check, expiry and size checks, a
 * buffer-capacity check and optional throttling. sendAllEvents schedules one pass over the events
 * present at call time, handing live ones to handleEvent and dropping expired ones. When the
 * buffer plus the sender's pending items exceed the configured maximum, sendAllEvents only purges
 * expired events through ExpiredEventsCleaner and sends nothing.
 */
package app.events;

import app.config.SdkConfig;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;

public final class EventBuffer {
    private TrackingClient context;
    public final ConcurrentLinkedQueue<Event> events = new ConcurrentLinkedQueue<>();
    private final ExecutorService executor = Utils.createExecutor();

    /**
     * Rejects expired events, events whose metadata cannot be serialized, and any exception along
     * the way. The limit is exclusive: a 1024-byte UTF-8 payload fails when the maximum is 1024.
     */
    private boolean fitsSizeLimit(Event event) {
        try {
            if (isExpired(event)) return false;

            SdkConfig config = getContext().getConfig();
            String serializedData = Utils.toJsonString(event.getMetadata());
            if (serializedData == null) return false;

            long dataSize = serializedData.getBytes(Charset.forName("UTF-8")).length;
            event.getType();
            Logger.logDebug();
            if (dataSize >= config.getMaxEventSize()) return false;
            return true;
        } catch (Exception e) {
            Logger.logInfo();
            return false;
        }
    }

    /**
     * Returns true when the send pass was queued, not when events were delivered; an empty queue
     * also returns true.
     */
    public final boolean sendAllEvents() {
        if (!getContext().checkState(false)) {
            Logger.logInfo();
            return false;
        }

        if (events.size() == 0) {
            Logger.logInfo();
            return true;
        }

        try {
            // Counts items already pending in the sender too; for example, 40 buffered plus 15
            // pending exceeds a maximum of 50 even though the queue alone fits.
            if ((events.size() + (getContext().eventHandler != null ? getContext().eventHandler.sender.pendingCount.intValue() : 0)) > getContext().getConfig().getMaxBufferSize()) {
                Logger.logInfo();
                long startTime = System.currentTimeMillis();
                int itemsCount = events.size();
                Iterator<Event> iterator = events.iterator();
                executor.execute(new ExpiredEventsCleaner(this, iterator, itemsCount, startTime));
                Logger.logInfo();
                return false; //event buffer is full
            } else {
                long startTime = System.currentTimeMillis();
                // Capturing the size bounds the pass to the events present now, so events added
                // while it runs wait for a later call.
                final int itemsCount = events.size();
                final Iterator<Event> iterator = events.iterator();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int i = 0;
                            while (iterator.hasNext() && (i < itemsCount)) {
                                i++;
                                Event event = iterator.next();
                                if (isExpired(event)) {
                                    iterator.remove();
                                    continue;
                                }
                                // With sending disabled, live events stay queued for a later pass,
                                // while expired ones are still removed above.
                                if (!getContext().getConfig().isEventSendingEnabled()) continue;
                                getContext().handleEvent(event);
                                // Removal happens only after handleEvent returns, so an event
                                // whose handling throws stays in the queue and ends the pass.
                                iterator.remove();
                            }
                            Logger.logInfo();
                        } catch (Exception e) {
                            Logger.logInfo();
                        }
                    }
                });
                Logger.logInfo();
                return true;
            }
        } catch (java.util.concurrent.RejectedExecutionException e) {
            String errMsg = String.format("EventsBuffer::internalSendAllEvents() Failed to execute submission, got ex: %s", e.getMessage());
            getContext().reportError(errMsg, null);
            Logger.logInfo();
        } catch (Exception e) {
            Logger.logError();
            getContext().reportError("Failed to create a thread that will process all buffered events.", null);
        }
        return false;
    }

    public final boolean addEvent(Event event) {
        try {
            if (!getContext().checkState(false)) return false;
            if (!fitsSizeLimit(event)) return false;
            SdkConfig config = getContext().getConfig();

            if (events.size() >= config.getMaxBufferSize()) return false; //event dropped

            // A throttled event is not added, yet the method returns true, so callers see success
            // for a dropped duplicate.
            if (config.isThrottlingEnabled() && event instanceof ExtendedEvent && EventThrottle.checkThrottle((ExtendedEvent) event))
                return true; //event dropped

            event.getType();
            Logger.logDebug();
            return events.add(event);
        } catch (Exception e) {
            Logger.logException();
            return false;
        }
    }

    /**
     * A null event or config counts as expired. With 60 expiration seconds, an event stamped at t
     * expires once now exceeds t+60000.
     */
    final boolean isExpired(Event event) {
        SdkConfig config = getContext().getConfig();

        if (null == event || null == config) return true;

        long eventTimestamp = event.getTimestamp();
        long currentTimestamp = System.currentTimeMillis();

        return (eventTimestamp + (config.getExpirationSeconds() * 1000) < currentTimestamp);
    }

    /**
     * Uses the assigned client when present, otherwise the shared singleton.
     */
    final TrackingClient getContext() {
        if (null != context) return context;
        return TrackingClient.getInstance();
    }
}
