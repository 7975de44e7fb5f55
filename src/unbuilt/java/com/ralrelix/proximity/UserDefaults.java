/*
 * Saves a value's string form in the private "user.shared.preferences" store, skipping null values
 * and strings for which n.b returns false.
 */
package com.ralrelix.proximity;

import android.content.Context;
import android.content.SharedPreferences;

import org.springframework.c.n;

public class UserDefaults {
    public static synchronized <T> void setPreference(final Context ctx, final String key, final T value) {
        if (value != null && n.b(value.toString())) {
            final SharedPreferences.Editor edit;
            (edit = ctx.getSharedPreferences("user.shared.preferences", 0).edit()).putString(key, value.toString());
            // commit writes synchronously, and the method lock keeps concurrent callers from
            // interleaving writes.
            edit.commit();
        }
    }
}
