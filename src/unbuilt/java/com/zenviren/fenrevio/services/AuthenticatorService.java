/*
 * Each bind creates a fresh AccountAuthenticator for this service and returns its binder to the
 * caller.
 */
package com.zenviren.fenrevio.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenviren.fenrevio.account.AccountAuthenticator;

public class AuthenticatorService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return (new AccountAuthenticator(this)).getIBinder();
    }
}
