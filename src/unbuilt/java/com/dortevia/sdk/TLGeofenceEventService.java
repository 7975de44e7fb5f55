/*
 * Each intent runs on the IntentService worker thread, wrapped with this service in an ab and
 * passed to fq.e().a.
 */
package com.dortevia.sdk;

import android.app.IntentService;
import android.content.Intent;

import com.dortevia.ab;
import com.dortevia.fq;

public class TLGeofenceEventService extends IntentService {
    public TLGeofenceEventService() {
        super("TLGeofenceEventService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        fq.e().a(new ab(this, intent));
    }
}
