/*
 * A generic listener holder backed by a ListenerStorage. Subclasses decide how the public
 * addListener registers a listener, usually through the protected key and listener overload.
 * Removing, clearing and keyed adding are synchronized on the notifier. getListeners and
 * getListenerStorage hand out the storage itself without locking.
 */
package com.dorrizo.usercontext.privateapi.util;

import com.dorrizo.usercontext.internal.listener.ListenerStorage;

public abstract class Notifier<T> {

    public abstract void addListener(T listener);

    private final ListenerStorage<T> listenerStorage = new ListenerStorage<T>();

    public synchronized void removeListener(final T listener) {
        listenerStorage.remove(listener);
    }

    public synchronized void removeAllListeners() {
        listenerStorage.clear();
    }

    protected Iterable<T> getListeners() {
        return getListenerStorage();
    }

    protected synchronized void addListener(final T key, final T listener) {
        getListenerStorage().add(key, listener);
    }

    public ListenerStorage<T> getListenerStorage() {
        return listenerStorage;
    }
}
