/*
 * Lets JavaScript in a WebView call into SDK classes by loading objc: URLs, and returns results
 * through a JavaScript callback. The public dispatchNative parses the URL query into a JSON
 * message and a callback id, then posts the work to a Platform.Handler. The private overload then
 * resolves the target object and invokes a method or reads a field by reflection. When the id is
 * positive, it runs Swirl.objc_callBack in the page through dispatchJs. Reflection reaches only
 * members declared in classes under Swirl.PACKAGE, and the single shared instance caches resolved
 * classes in mRegistry.
 */
package com.briveto.sdk;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSBridge {

    private static final String TAG = "JSBridge";
    private static JSBridge mInstance = null;
    /**
     * Caches classes found by resolveObject under the first dotted part of an object id, so
     * Class.forName runs once per name.
     */
    private Map<String, Class> mRegistry = new HashMap<String, Class>();

    private JSBridge() {
    }

    public static synchronized JSBridge getInstance() {
        if(mInstance == null) {
            mInstance = new JSBridge();
        }
        return mInstance;
    }

    private void dispatchJs(String method, List<Object> args, final WebView webview) {

        // Example: arguments 7 and "ok" become the text [7,"ok"]. Swapping the first bracket and
        // last bracket for parentheses and prefixing the method gives
        // Swirl.objc_callBack(7,"ok");.
        final String argsString = new JSONArray(args).toString();
        if (argsString != null) {
            StringBuilder js = new StringBuilder(argsString);
            int i = argsString.indexOf('[');
            if (i >= 0) {
                js.setCharAt(i, '(');
            }
            i = argsString.lastIndexOf(']');
            if (i >= 0) {
                js.setCharAt(i, ')');
            }
            js.insert(0, method);
            js.append(';');

            Logger.d2(TAG, "%d dispatch_js:%s", webview.hashCode(), method);
            webview.evaluateJavascript(js.toString());
        }
    }

    /**
     * msg holds an object id, a method or field name, then the arguments, e.g.
     * ["Foo.shared","setValue:forKey:",1,"a"].
     */
    private void dispatchNative(List msg, int callback, WebView webview) {
        try {
            Object self = resolveObject(msgObject(msg));
            if (self != null) {
                String method = convertName(msgMethodOrField(msg));
                if (method != null) {
                    Object[] args = new Object[msgArgCount(msg)];
                    Class[] classes = new Class[args.length];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = msgArg(msg, i);
                        // Parameter types are the arguments' runtime classes and must equal the
                        // declared types exactly, so a boxed Integer does not match an int
                        // parameter.
                        classes[i] = args[i].getClass();

                    }
                    Object result = null;
                    try {
                        result = invokeMethod(self, method, args, classes);
                    } catch (NoSuchMethodException e) {
                        // Only a name called with no arguments falls back to reading a field of
                        // that name.
                        if (args.length == 0) {
                            try {
                                result = invokeField(self, method);
                            } catch (NoSuchFieldException e3) {
                                Logger.w(TAG,"no implementation for " + method);
                            }
                        } else {
                            Logger.w(TAG,"no implementation for " + method);
                        }
                    }
                    // A callback id of 0 means no reply. When the call fails or returns null, the
                    // page still gets a reply carrying only the id.
                    if (callback > 0) {
                        List<Object> jsArgs = new ArrayList<Object>(2);
                        jsArgs.add(callback);
                        if (result != null) {
                            jsArgs.add(result.toString());
                        }
                        Logger.d2(TAG, "%d callback %s", webview != null ? webview.hashCode() : 0, jsArgs);
                        dispatchJs("Swirl.objc_callBack", jsArgs, webview);
                    }
                } else {
                    Logger.w(TAG,"no implementation for " + msg.toString());
                }
            }
        } catch (InvocationTargetException e) {
            Logger.e(TAG, "InvocationTargetException: " + e);
        } catch (IllegalAccessException e) {
            Logger.e(TAG, "IllegalAccessException: " + e);
        }
    }

    /*
     * Percent-encodes |, [, ] and spaces so that URI parsing accepts the URL.
     */
    private static String scrubURL(String url) {
        return url.replace("|", "%7C")
                .replace("[", "%5B")
                .replace("]", "%5D")
                .replace(" ", "%20");
    }

    public boolean dispatchNative(String url, final WebView webview, Platform.Handler platformHandler) {
        try {
            // Any parse failure here, such as a malformed URI or JSON text, is logged and returns
            // false.
            URI uri = URI.create(scrubURL(url));
            if ("objc".equals(uri.getScheme())) {
                String query = uri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    // Example: the query ["Foo.shared","bar"]&12 splits at the last ampersand into
                    // the message text and callback id 12.
                    final String[] parts = splitQuery(query);
                    final List msg = JSONArray.fromString(parts[0]).asList();
                    if (msg != null) {
                        // Returning true means the call was queued, not that it ran; the
                        // reflection and the callback happen later, when platformHandler runs the
                        // task.
                        platformHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dispatchNative(msg, Integer.parseInt(parts[1]), webview);
                            }
                        });
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            if(Util.isDebug()) {
                e.printStackTrace();
            }
            Logger.e(TAG, "dispatch native exception: " + e);
        }
        return false;
    }

    public void log(String message) {
        Logger.d(TAG, "log: " + message);
    }

    private Object resolveObject(Object objectId) throws IllegalAccessException, InvocationTargetException {
        Object cls = this;
        // A null or empty id resolves to the bridge itself, so messages can call its own methods
        // such as log.
        if (objectId instanceof String && !TextUtils.isEmpty((String)objectId)) {
            String[] parts = ((String)objectId).split("\\.");
            // For Swirl.shared, the name Swirl is tried as given, then prefixed with
            // Swirl.PACKAGE. Each later part is passed through convertName and called as a
            // no-argument method or read as a field, so shared becomes getInstance() on that
            // class.
            Object result = mRegistry.get(parts[0]);
            if(result == null) {
                try {
                    result = Class.forName(parts[0]);
                } catch (ClassNotFoundException | LinkageError e) {
                }
                if (result == null) {
                    try {
                        result = Class.forName(Swirl.PACKAGE + "." + parts[0]);
                    } catch (ClassNotFoundException | LinkageError e) {
                    }
                }
                if (result == null) {
                    Logger.d(TAG,"can't resolve class: " + parts[0]);
                    return null;
                }
                mRegistry.put(parts[0], (Class) result);
            }
            for(int i = 1; i < parts.length; i++) {
                String method = convertName(parts[i]);
                try {
                    result = invokeMethod(result, method, null, null);
                } catch (NoSuchMethodException e) {
                    try {
                        result = invokeField(result, method);
                    } catch (NoSuchFieldException e2) {
                        result = null;
                    }
                }
                // A step that yields null stops the chain and makes the whole message a no-op.
                if(result == null) {
                    Logger.d(TAG,"object does not respond to method/field: " + parts[i]);
                    return null;
                }
            }
            cls = result;
        }
        return cls;
    }

    private static Object invokeField(Object target, String field) throws IllegalAccessException, NoSuchFieldException {
        // A Class target is treated as a static access on that class; any other object is searched
        // from its runtime class.
        Class cls = target instanceof Class ? (Class) target : target.getClass();
        Field f = getField(cls, field);
        // Only the SDK's own fields are reachable, with the usual access checks.
        if (!f.getDeclaringClass().getName().startsWith(Swirl.PACKAGE + ".")) {
            throw new NoSuchFieldException(field);
        }
        return f.get(target);
    }

    private static Object invokeMethod(Object target, String method, Object[] args, Class[] types) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class cls = target instanceof Class ? (Class) target : target.getClass();
        Method m = getMethod(cls, method, types);
        // Only the SDK's own methods are reachable, with the usual access checks.
        if (!m.getDeclaringClass().getName().startsWith(Swirl.PACKAGE + ".")) {
            throw new NoSuchMethodException(method);
        }
        return m.invoke(target, args);
    }

    /**
     * Walks up the superclass chain with getDeclaredMethod, so private and inherited methods are
     * found. Null types mean no parameters.
     */
    private static Method getMethod(Class cls, String method, Class[] types) throws NoSuchMethodException {
        try {
            return cls.getDeclaredMethod(method, types);
        } catch(NoSuchMethodException e) {
            // Not found let's search for superclass
            Class superClass = cls.getSuperclass();
            if(superClass != null) {
                return getMethod(superClass, method, types);
            } else {
                throw e;
            }
        }
    }

    /**
     * Same superclass walk as getMethod, for fields.
     */
    private static Field getField(Class cls, String field) throws NoSuchFieldException {
        try {
            return cls.getDeclaredField(field);
        } catch(NoSuchFieldException e) {
            // Not found let's search for superclass
            Class superClass = cls.getSuperclass();
            if(superClass != null) {
                return getField(superClass, field);
            } else {
                throw e;
            }
        }
    }

    private static String convertName(String method) {
        if (method == null) {
            return null;
        }
        if (method.equals("shared")) {
            method = "getInstance";
        }
        // Colon-separated parts are joined with each later part capitalized. setValue:forKey:
        // gives setValueForKey, since split drops the trailing empty part.
        String[] parts = method.split(":");
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i == 0) {
                buf.append(parts[i]);
            } else {
                char[] c = parts[i].toCharArray();
                c[0] = Character.toUpperCase(c[0]);
                buf.append(c);
            }
        }
        return buf.toString();
    }

    private static String msgObject(List list) {
        return list.size() == 0 ? null : list.get(0).toString();
    }

    private static String msgMethodOrField(List list) {
        return list.size() < 2 ? null : list.get(1).toString();
    }

    private static Object msgArg(List list, int i) {
        return list.get(i + 2);
    }

    private static int msgArgCount(List list) {
        // Arguments start at index 2; a list shorter than two gives zero.
        return Math.max(list.size() - 2, 0);
    }

    private static String[] splitQuery(String q) {
        String results[] = new String[2];
        int i = q.lastIndexOf('&');
        // A missing ampersand, or one at index 0, gives an empty message and callback 0.
        if (i>0) {
            results[0] = q.substring(0, i);
            results[1] = q.substring(i+1, q.length());
        } else {
            results[0] = "";
            results[1] = "0";
        }
        return results;
    }
}
