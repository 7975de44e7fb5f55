/*
 * Static helpers that each write one value directly into a CrashlyticsInitJob field, the global
 * preferences or the user controller, in any order.
 */
package app.injection.services;

import com.fenrevio.core.preferences.GlobalPrefs;
import com.fenrevio.core.services.CrashlyticsInitJob;

import user.UserController;

public final class CrashlyticsInitJobInjector {

    public static void injectPreferences(CrashlyticsInitJob target, GlobalPrefs injectField) {
        target.globalPrefs = injectField;
    }

    public static void injectUserController(CrashlyticsInitJob target, UserController injectField) {
        target.userController = injectField;
    }
}
