/*
 * Each intent runs on the IntentService worker thread, and a z built from this service (passed
 * twice) and the intent goes to fq.e().a.
 */
package com.dortevia.sdk;

import android.app.IntentService;
import android.content.Intent;

import com.dortevia.fq;
import com.dortevia.z;

public class TLGcmIntentService extends IntentService {
    public TLGcmIntentService() {
        super("TLGcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        fq.e().a(new z(this, intent, this));
    }
}
