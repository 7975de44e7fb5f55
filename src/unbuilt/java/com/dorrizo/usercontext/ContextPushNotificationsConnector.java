/*
 * Registers the app for remote push notifications under a sender ID, using one static
 * PushNotificationRegistrar built on first use from the injector's push registration service;
 * later calls reuse it whatever context they pass.
 */
package com.dorrizo.usercontext;

import android.content.Context;

import com.zalsavo.faar.service.ServiceInjector;
import com.zalsavo.faar.service.ServiceProvider;
import com.zalsavo.faar.service.push.PushNotificationRegistrar;

public class ContextPushNotificationsConnector {
    private static PushNotificationRegistrar pushConnector;

    public static void registerForRemoteNotification(Context context, String senderId) {
        if (pushConnector == null) {
            ServiceProvider injector = ServiceInjector.getInstance(context);
            pushConnector = new PushNotificationRegistrar(injector.getPushRegistrationService());
        }
        pushConnector.register(senderId);
    }
}
