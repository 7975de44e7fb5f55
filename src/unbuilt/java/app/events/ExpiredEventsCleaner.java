package app.events;

import java.util.Iterator;

/**
 * Background pass, scheduled by EventBuffer when its buffer is over capacity, that walks the queue
 * and removes only events EventBuffer reports as expired. Live events are left in place.
 */
final class ExpiredEventsCleaner implements Runnable {
    final EventBuffer eventBuffer;
    final Iterator<Event> iterator;
    final int remaining;
    final long startTime;

    ExpiredEventsCleaner(EventBuffer eventBuffer, Iterator<Event> iterator, int remaining, long startTime) {
        this.eventBuffer = eventBuffer;
        this.iterator = iterator;
        this.remaining = remaining;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        int i = 0;
        // The remaining bound limits the walk to the number of events counted when the pass was
        // scheduled; events appended later are not examined.
        while (iterator.hasNext() && i < remaining) {
            i++;
            Event event = iterator.next();
            if (eventBuffer.isExpired(event)) iterator.remove();
        }
        Logger.logInfo();
    }
}
