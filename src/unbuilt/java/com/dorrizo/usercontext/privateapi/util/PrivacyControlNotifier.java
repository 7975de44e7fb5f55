/*
 * Delivers a permission-enabled flag to each ConnectorPermissionChangeListener returned by
 * IterableNotifier's iteration, which also handles registration. PermissionProcessor uses it to
 * announce changes to its per-feature permission. A listener that throws is logged by class name
 * and skipped.
 */
package com.dorrizo.usercontext.privateapi.util;

import com.c.b.c;
import com.c.b.d;
import com.zalsavo.faar.service.util.IterableNotifier;
import com.dorrizo.usercontext.ConnectorPermissionChangeListener;

/**
 * Privacy Control notification class
 */
public class PrivacyControlNotifier extends IterableNotifier<ConnectorPermissionChangeListener> {

    private static final c logger = d.a(PrivacyControlNotifier.class);

    /**
     * Calls listeners in the order the inherited iterator yields them, on the caller's thread.
     */
    public void notifyListeners(final boolean permissionEnabled) {
        for (final ConnectorPermissionChangeListener listener : this) {
            try {
                listener.permissionChanged(permissionEnabled);
            } catch (Exception e) {
                logger.b("Listener failed:  {}"+listener.getClass().getName());
				// catching all exceptions from the listener to ensure all are notified
            }
        }
    }

}
