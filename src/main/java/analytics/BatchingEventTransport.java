/*
 * Splits a collection of events into groups of at most batchSize, encodes each group through the
 * JSON transport and posts it with the inherited post2, passing itself as the OkHttp callback.
 * Control runs submit, then dispatch, then sendInBatches, then sendBatch, then post2. Each post is
 * enqueued asynchronously, so submit returns before any server reply. Encoding or request failures
 * surface as TransportException, which submit turns into a logged warning and a false result.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvavik.overlord.event.FireableEvent;
import com.calvavik.overlord.transport.TransportException;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Extends HttpSender for its endpoint and post2, and implements Callback so this one instance
 * receives the result of every request it enqueues.
 */
public class BatchingEventTransport extends HttpSender implements Callback {

    private final JsonEventTransport jsonTransport;
    /**
     * Maximum events per request; with 0 every event is posted alone, because the test
     * batch.size() < batchSize never holds.
     */
    private int batchSize;
    private Logger logger;

    public BatchingEventTransport(OkHttpClient client, URI ingestUri, JsonEventTransport jsonTransport, FirebaseAnalytics analytics, int batchSize, Logger logger) {
        super(client, ingestUri, analytics);
        this.jsonTransport = jsonTransport;
        this.batchSize = batchSize;
        this.logger = logger;
    }

    private void sendBatch(Collection<FireableEvent> batch) {
        try {
                // The whole batch becomes one payload before post2 enqueues it, so the caller can
                // clear and reuse the same list once this returns.
                post2(jsonTransport.encodeEvents(batch).getBytes(), this);
            }
        catch(NoSuchFieldError ex){
            // NoSuchFieldError is an Error, which the Exception clause below would not catch, so
            // it is logged here and then wrapped like other failures.
            logger.recordError("Error sending events via Owen SDK", ex);
            throw new TransportException("Error sending network request", ex);
        }
        catch (Exception e) {
            // Since sendBatch declares no exceptions, TransportException is unchecked and passes
            // up through sendInBatches to submit.
            throw new TransportException("Error sending network request", e);
        }
    }

    private void dispatch(Collection<FireableEvent> eventList) throws TransportException {
            sendInBatches(eventList);
    }

    private void sendInBatches(Collection<FireableEvent> events) throws TransportException {
        Objects.requireNonNull(events, "Unable to send event: event is null");

        if (events.isEmpty()) {
            return;
        }

        // Small collections go out as one request with no copy into a batch list.
        if (events.size() <= batchSize) {
            sendBatch(events);
            return;
        }

        // Counts events not yet added, so the loop can spot the last event even though a
        // Collection has no index.
        int remaining = events.size();

        Collection<FireableEvent> batch = new ArrayList<>(batchSize);
        for (FireableEvent toSend : events) {
            batch.add(toSend);
            --remaining;
            // Keeps filling while the batch is short and events remain. With 5 events and
            // batchSize 2, [1,2] is posted when the size reaches 2, then [3,4], then [5] when
            // remaining hits 0.
            if (batch.size() < batchSize && remaining > 0) {
                continue;
            }
            // flush the batch when buffer is full or we reach the end
            sendBatch(batch);
            // After the final send the list is left as is, since it is not used again.
            if (remaining > 0) {
                // continue to use an empty batch right up until we run out of events
                batch.clear();
            }
        }
    }

    public boolean submit(Collection<FireableEvent> eventList) {
        // Null or empty input sends nothing and reports false, the same result as a failed send.
        if (eventList != null && !eventList.isEmpty()) {
            try {
                dispatch(eventList);
            } catch (TransportException e) {
                // Batches posted before the failing one were already enqueued, so false can follow
                // a partial send.
                logger.logWarning("OwenHttpTransport", "Failed to send events", e);
                return false;
            }

            // True means every batch was enqueued; how each request ends is only seen by the
            // callbacks.
            return true;
        }

        return false;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Closing releases the connection; the status and body are not read.
        response.close();
    }
}
