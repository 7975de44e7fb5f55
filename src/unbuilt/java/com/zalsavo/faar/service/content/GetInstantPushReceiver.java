/*
 * Listens for broadcasts with the C2DM receive action and routes two kinds of message, chosen by
 * the "NT" extra, to a PushEventHandler. The constructor tries to obtain gcmClient; if that class
 * cannot be loaded, the field stays null and both register and onReceive do nothing. After
 * register, each matching broadcast's extras become a PushEvent, which goes either to the
 * content-push path or to the time-trigger path.
 */
package com.zalsavo.faar.service.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.common.logging.Logger;
import com.common.logging.LoggerFactory;
import com.zalsavo.faar.protocol.PushEvent;
import com.zalsavo.faar.protocol.UserContextEventType;
import com.zalsavo.faar.service.cache.PushEventFactory;

public class GetInstantPushReceiver extends BroadcastReceiver {

    private static final Logger logger = LoggerFactory.getLogger(GetInstantPushReceiver.class);

    private Context context;
    private PushEventHandler pushHandler;
    /**
     * Stays null when the constructor catches NoClassDefFoundError; every other method checks it
     * before doing anything.
     */
    private com.google.android.gms.c.a_2 gcmClient = null;

    public GetInstantPushReceiver(Context context, PushEventHandler pushHandler) {
        this.context = context;
        this.pushHandler = pushHandler;

        try {
            this.gcmClient = com.google.android.gms.c.a_2.a(context);
        } catch (NoClassDefFoundError e) {
            // Play services are not available; push handling stays disabled.
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (gcmClient != null) {
            String messageType = gcmClient.a(intent);

            Bundle extras = intent.getExtras();
            // Only the values "IC" and "TC" of the "NT" extra are acted on; any other value, or a
            // missing one, is dropped without logging.
            boolean push = "IC".equals(extras.get("NT"));
            boolean timer = "TC".equals(extras.get("NT"));

            if (push) {
                PushEvent pushEvent = PushEventFactory.fromBundle(extras);
                logger.debug("Push Notification Received of Type [{}], Data [{}]", messageType, extras);
                pushHandler.handleContentPush(pushEvent);
            } else if (timer) {
                PushEvent pushEvent = PushEventFactory.fromBundle(extras);
                logger.debug("Time Trigger Push Notification Received of Type [{}], Data [{}]", messageType, extras);
                // The type is overwritten with TIME after the bundle is parsed, so whatever type
                // the extras carried is replaced on this path.
                pushEvent.setType(UserContextEventType.TIME.name());
                pushHandler.handleTimeTriggerPush(pushEvent);
            }
        }
    }

    public final void register() {
        if (gcmClient != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.c2dm.intent.RECEIVE");
            // Passing the send permission limits delivery to broadcasters that hold it.
            context.registerReceiver(this, intentFilter, "com.google.android.c2dm.permission.SEND", null);
        }
    }
}
