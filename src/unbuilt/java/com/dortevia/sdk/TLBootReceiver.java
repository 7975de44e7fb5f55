/*
 * On each broadcast, wraps this receiver and the intent in an n and hands it to fq.e().a.
 */
package com.dortevia.sdk;

import android.content.Context;
import android.content.Intent;
import android.support.v4.b.s;

import com.dortevia.fq;
import com.dortevia.n;

public class TLBootReceiver extends s {
    @Override
    public void onReceive(Context context, Intent intent) {
        fq.e().a(new n(this, intent));
    }
}
