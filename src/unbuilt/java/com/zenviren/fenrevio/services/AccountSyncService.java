/*
 * Serves one account sync adapter shared by every instance of this service. onCreate builds it
 * once under a class lock, and onBind hands its binder to the system.
 */
package com.zenviren.fenrevio.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.account.AccountSyncAdapter;

public class AccountSyncService extends Service
{

    private static AccountSyncAdapter syncAdapter = null;

    @Override
    public void onCreate()
    {
        synchronized (AccountSyncService.class)
        {
            // The static field outlives service instances, so later onCreate calls reuse the
            // adapter built first.
            if (syncAdapter == null)
            {
                syncAdapter = new AccountSyncAdapter(App.getContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return syncAdapter.getSyncAdapterBinder();
    }

}
