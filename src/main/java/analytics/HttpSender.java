/*
 * Posts raw payloads to a fixed beacon endpoint with OkHttp and reports each request's size to
 * Firebase Analytics. The endpoint is derived once in the constructor from the ingest URI. post2
 * enqueues an asynchronous POST and returns before any response arrives.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpSender {
    private final OkHttpClient client;
    private FirebaseAnalytics analytics;
    protected final String endpointUrl;

    HttpSender(OkHttpClient client, URI ingestUrl, FirebaseAnalytics analytics) {
        this.analytics = analytics;
        this.client = client;
        this.endpointUrl = buildEndpointUrl(ingestUrl);
    }

    private static String buildEndpointUrl(URI ingestUrl) {
        String basePath = ingestUrl.getPath();
        String path = basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath;
        try {
            URI endpoint = new URI(ingestUrl.getScheme(), ingestUrl.getUserInfo(), ingestUrl.getHost(), ingestUrl.getPort(), path + "/__wsm.gif", null, null);
            return endpoint.toString();
        } catch (URISyntaxException e) {
            // Wrapped unchecked, so a URI that cannot be rebuilt makes the constructor throw.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the payload length in bytes; the request's outcome reaches only the given callback.
     */
    int post2(byte[] payload, Callback callback) {
        Request request = new Request.Builder()
                .url(this.endpointUrl)
                .post(RequestBody.create(MediaType.parse("text/plain"), payload))
                .build();
        client.newCall(request).enqueue(callback);
        Bundle params = new Bundle();
        params.putLong("bytes", payload.length);
        // Logged right after enqueueing, so the metric counts requests started, not requests
        // delivered.
        analytics.logEvent("metrics_request_bytes", params);
        return payload.length;
    }
}
