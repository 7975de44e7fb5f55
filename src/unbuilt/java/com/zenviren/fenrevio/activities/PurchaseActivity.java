/*
 * Hosts purchase screens in R.id.container. It opens PurchaseFragment on a fresh start and
 * afterwards shows any fragment from a ShowFragmentEvent that names no target activity or names
 * this one. Each shown fragment joins the back stack under its own name, and Back pops one
 * fragment at a time until only the first remains, then finishes. The EventBus registration lasts
 * from onCreate to onDestroy.
 */
package com.zenviren.fenrevio.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.fenrevio.android.commons.BaseFragment;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.PurchaseFragment;

import de.greenrobot.event.EventBus;

public class PurchaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase);

        EventBus.getDefault().register(this);

        // On recreation the restored back stack is not empty, so the first fragment is not added
        // twice.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showFragment(PurchaseFragment.newInstance());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The first fragment sits on the back stack too, so popping at a count of 1 would leave
        // the container empty; the activity finishes instead.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    private void showFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getBackStackName())
                .commit();
    }

    public void onEventMainThread(ShowFragmentEvent event) {
        if ((event.targetActivity == null || event.targetActivity == PurchaseActivity.class) && event.fragment != null) {
            showFragment(event.fragment);
        }
    }


}
