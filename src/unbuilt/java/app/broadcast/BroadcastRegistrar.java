/*
 * Ties an Android broadcast receiver's registration to an enabled flag and a listener set.
 * setEnabled stores the flag and then registers or unregisters the receiver, and notifyListeners
 * passes data to every listener. The public methods synchronize on the instance, which also guards
 * the receiver field read by isRegistered.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.play.core.internal.f_2;
import com.google.android.play.core.internal.t_2;

import java.util.HashSet;
import java.util.Set;

public abstract class BroadcastRegistrar {
    protected final f_2 dispatcher;
    protected final Set listeners = new HashSet();
    private final Context context;
    private final IntentFilter filter;
    private RegistrationReceiver receiver = null;
    private volatile boolean enabled = false;

    protected BroadcastRegistrar(f_2 dispatcher, IntentFilter filter, Context context) {
        this.dispatcher = dispatcher;
        this.filter = filter;
        this.context = t_2.a(context);
    }

    // Keeps the receiver registered while enabled or while there are listeners.
    private final void updateRegistration() {
        // The two conditions are opposites, so at most one branch runs per call. For example,
        // setEnabled(true) with no listeners registers once, and a later setEnabled(false) with
        // the set still empty unregisters the receiver and nulls it. It is not synchronized itself
        // and relies on its caller holding the lock.
        if ((enabled || !listeners.isEmpty())
                && this.receiver == null) {
            RegistrationReceiver rReceiver = new RegistrationReceiver(this, null);
            this.receiver = rReceiver;
            this.context.registerReceiver(rReceiver, filter);
        }
        if (!enabled
                && listeners.isEmpty()
                && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateRegistration();
    }

    public final synchronized void notifyListeners(Object data) {
        // Looping over a copy lets a listener add or remove listeners inside onNotify without
        // breaking the iteration.
        for (Object rListener : new HashSet<>(listeners)) {
            Listener listener = (Listener) rListener;
            listener.onNotify(data);
        }
    }

    protected abstract void onReceive(Context context, Intent intent);

    public final synchronized boolean isRegistered() {
        return receiver != null;
    }
}
