/*
 * Routes events to listener methods marked with the Subscribe annotation. subscribe scans a
 * listener's declared methods by reflection and files one EventHandler per annotated one-parameter
 * method under that parameter's class. publish takes the set for the event's exact runtime class,
 * and each handler posts the call to its Platform.Handler, so delivery happens later on that
 * handler rather than inside publish. subscribe, unsubscribe, publish and shutdown are
 * synchronized on the instance. After shutdown, subscribe and publish do nothing, while
 * unsubscribe still works.
 */
package com.briveto.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Delegates {
    private static final String TAG = "Delegates";
    /**
     * Visibility flags are bits combined with OR, so VISIBLE_ALL is 1 | 2 = 3. An event reaches a
     * handler only when the two masks share a bit.
     */
    public static final short VISIBLE_PRIVATE = 1;
    public static final short VISIBLE_PUBLIC = 2;
    public static final short VISIBLE_ALL = VISIBLE_PRIVATE | VISIBLE_PUBLIC;

    private Platform.Handler mDefaultHandler;
    /**
     * Keyed by the exact parameter class of each subscriber method. No superclass lookup is done,
     * so a method taking Event receives only events whose runtime class is Event itself.
     */
    private Map<Class<?>, Set<EventHandler>> mEventHandlers;
    private boolean mShutdown;
    public Delegates(Platform.Handler defaultHandler) {
        if(defaultHandler == null) { throw new NullPointerException("Handler cannot be null"); }

        mDefaultHandler = defaultHandler;
        mEventHandlers = new HashMap<>();
        mShutdown = false;
    }

    public synchronized void subscribe(Object handler) { subscribe(handler, mDefaultHandler, VISIBLE_PRIVATE); }
    public synchronized void subscribe(Object listener, Platform.Handler handler) { subscribe(listener, handler, VISIBLE_PRIVATE); }

    /**
     * Only methods declared on the listener's own class are scanned, not inherited ones. Set
     * equality is method plus target identity, so subscribing the same listener twice keeps the
     * first entry and ignores the new handler and visibility. An annotated method with the wrong
     * parameter count throws mid-loop, and methods visited before it stay registered.
     */
    public synchronized void subscribe(Object listener, Platform.Handler handler, short visible) {
        if(listener == null) { throw new NullPointerException("Listener is required to subscribe"); }

        if(!mShutdown) {
            Method[] methods = listener.getClass().getDeclaredMethods();
            for(Method m : methods) {
                if(m.isAnnotationPresent(Subscribe.class)) {
                    Class<?>[] paramTypes = m.getParameterTypes();
                    if(paramTypes.length == 1) {
                        Set<EventHandler> eventHandlers = getOrCreateEventHandlerSet(paramTypes[0]);
                        eventHandlers.add(new EventHandler(listener, m, visible, handler));
                    } else {
                        throw new IllegalArgumentException("Subscribers must only have 1 parameter");
                    }
                }
            }
        }
    }

    public synchronized void unsubscribe(Object listener) {
        if(listener == null) { throw new NullPointerException("Listener is required to unsubscribe"); }

        Method[] methods = listener.getClass().getDeclaredMethods();
        for(Method m : methods) {
            if(m.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] paramTypes = m.getParameterTypes();
                if(paramTypes.length == 1) {
                    Set<EventHandler> eventHandlers = getOrCreateEventHandlerSet(paramTypes[0]);
                    // equals ignores visibility and handler, so a key built with zero and null
                    // still finds the stored entry.
                    eventHandlers.remove(new EventHandler(listener, m, (short) 0, null));
                } else {
                    throw new IllegalArgumentException("Subscribers must only have 1 parameter");
                }
            }
        }
    }

    public synchronized void publish(Event e) {
        if(e == null) { throw new NullPointerException("Event is required"); }

        if(!mShutdown) {
            // An unknown class leaves an empty set in the map, so publishing with no subscribers
            // delivers nothing.
            Set<EventHandler> handlers = getOrCreateEventHandlerSet(e.getClass());
            for(EventHandler handler : handlers) {
                handler.handleEvent(e);
            }
        }
    }

    public synchronized void shutdown() {
        mShutdown = true;
        // Only the default handler is cleared; handlers passed explicitly to subscribe are not
        // touched.
        mDefaultHandler.removeCallbacksAndMessages(null);
    }

    private Set<EventHandler> getOrCreateEventHandlerSet(Class<?> key) {
        if(!mEventHandlers.containsKey(key)) {
            Set<EventHandler> f = new HashSet<>();
            mEventHandlers.put(key, f);
        }
        return mEventHandlers.get(key);
    }

    public static class Event {
        public short getVisibility() { return Delegates.VISIBLE_ALL; }
    }

    public class EventHandler {
        Object mTarget;
        Method mMethod;
        private short mVisibility;
        private Platform.Handler mHandler;

        public EventHandler(Object target, Method method, short visible, Platform.Handler handler) {
            if(target == null) { throw new NullPointerException("Target cannot be null"); }
            if(method == null) { throw new NullPointerException("Method cannot be null"); }

            mTarget = target;
            mMethod = method;
            mVisibility = visible;
            mHandler = handler;

            mMethod.setAccessible(true);
        }

        public void handleEvent(final Event event) {
            // Example: a subscriber registered with VISIBLE_PRIVATE (1) gets a plain Event, since
            // 1 & 3 = 1. It does not get an event whose getVisibility returns VISIBLE_PUBLIC,
            // since 1 & 2 = 0.
            if((mVisibility & event.getVisibility()) != 0) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each handler posts its own task, so an error thrown by one
                            // subscriber is wrapped, logged here and does not stop the others.
                            mMethod.invoke(mTarget, event);
                        } catch (IllegalAccessException e) {
                            Logger.e(TAG, "IllegalAccessException: " + e);
                        } catch (InvocationTargetException e) {
                            if(Util.isDebug()) {
                                e.printStackTrace();
                            }
                            Logger.e(TAG, "InvocationTargetException: " + e);
                        }
                    }
                });

            }
        }

        @Override
        public boolean equals(Object object) {
            boolean result = false;
            if(object instanceof EventHandler) {
                EventHandler other = (EventHandler) object;
                if(other.mMethod.equals(this.mMethod) && other.mTarget== this.mTarget) {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Uses the target's hashCode while equals compares targets by identity; equal handlers
            // share one target object and so still hash alike.
            return mMethod.hashCode() + mTarget.hashCode();
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD})
    public @interface Subscribe {
    }
}
