/*
 * IntentService that, for the SEND_FAILED_METRICS action only, flushes the shared MetricsClient.
 * It then retries sending previously unsent metrics through the client's unsent sender, when one
 * exists.
 */
package com.zenviren.fenrevio.tracking.owen;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.calvavik.overlord.exception.OverlordException;
import com.zenviren.fenrevio.utils.AppLog;

import java.io.IOException;

public class OverlordMetricsService extends IntentService {

    public OverlordMetricsService() {
        super(OverlordMetricsService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and intents without an action are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        intent.getAction();

        if ("com.zenviren.fenrevio.tracking.owen.SEND_FAILED_METRICS".equals(intent.getAction())) {
            MetricsClient.getInstance().flush();
            UnsentMetricsSender unsentSender = MetricsClient.getInstance().getUnsentSender();
            if (unsentSender != null) {
                // Both failure types are only logged, so a failed send ends this request without
                // rethrowing.
                try {
                    unsentSender.send();
                } catch (IOException e) {
                    AppLog.error("OverlordMetrics", "Failed to send unsent metrics ", e);
                } catch (OverlordException e) {
                    AppLog.error("OverlordMetrics", "Failed to send unsent metrics ", e);
                }
            }
        }
    }
}
