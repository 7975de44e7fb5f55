/*
 * Gates A/B test loading and success-metric reporting on two checks: a config flag and the
 * GeofenceDismissals permission. It also keeps a comma-separated summary of the running tests in a
 * static string. startDortevia sets up the platform with session options and passes the user id
 * when there is one. It then requests the running-test map, and the callback rebuilds the summary
 * from it. Until that callback delivers a non-null map, getRunningTests returns the empty string.
 */
package com.zenviren.fenrevio.abtest;

import android.content.Context;

import com.g.a.a_2;
import com.g.a.b_2;
import com.g.a.g_2;
import com.zenviren.fenrevio.config.AppConfig2;
import com.zenviren.fenrevio.data.GeofenceDismissals;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * uses the dortevia platform for doing AB tests.
 */

public class ABTest {

    private static final String TAG = "ABTest";
    /**
     * Written only by the populateRunningTests callback; a null map leaves the previous value in
     * place.
     */
    static String runningTests = "";

    public static void populateRunningTests() {

        a_2.a(new g_2() {
            @Override
            public void a(Map<String, String> stringStringMap) {
                if (stringStringMap != null) {
                    StringBuilder testList = new StringBuilder();
                    // The separator starts empty so the first entry gets no leading comma; for
                    // example, entries a=1 and b=2 give "a|1,b|2", in the map's iteration order.
                    String prefix = "";
                    for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
                        testList.append(prefix);
                        prefix = ",";
                        testList.append(entry.getKey()).append("|").append(entry.getValue());
                    }
                    runningTests = testList.toString();
                }
            }
        });
    }

    public static String getRunningTests() {
        return runningTests;
    }

    private static boolean dorteviaAllowed() {
        return (AppConfig2.DORTEVIA.isEnabled() && GeofenceDismissals.isAbTestingAllowed());
    }

    /**
     * load an a/b test, with callbacks
     */
    public static boolean loadTest(String testName, b_2 abListener) {

        // A true result means only that both checks passed and the request was handed on, not that
        // the test loaded; when false, abListener is never passed on.
        boolean processedSuccessfully = dorteviaAllowed();
        if (processedSuccessfully) {

            a_2.a(testName, abListener);

        }

        return processedSuccessfully;
    }

    public static boolean sendSuccessMetric(String metricName) {
        // Delegates with null options, so the same gate and result apply.
        return sendSuccessMetric(metricName, null);

    }

    public static boolean sendSuccessMetric(String metricName, JSONObject dorteviaOptions) {
        boolean processedSuccessfully = dorteviaAllowed();

        if (processedSuccessfully) {
            a_2.a(metricName, 0, dorteviaOptions);
        }
        return processedSuccessfully;
    }

    public static void startDortevia(Context context) {
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("sessionMinutes", 5);
        options.put("shakeMenu", true);
        // initialize Dortevia with the api key and options
        a_2.a(context, "YOUR_DORTEVIA_API_KEY", options);

        // With no user id the attribute step is skipped entirely.
        if (GeofenceDismissals.getUserId() != null) {
            // send the user id to Dortevia as a user attribute
            JSONObject opts = new JSONObject();
            try {
                opts.put("user_id", GeofenceDismissals.getUserId());
                a_2.a(opts);

            } catch (JSONException e) {
                // A JSON failure is only printed, and startup still goes on to fetch the running
                // tests.
                e.printStackTrace();
            }
        }
        // Runs after initialization so the running-test request is made once the options and user
        // id have been passed.
        populateRunningTests();
    }
}
