package app.debug;

import app.callbacks.AuthController;

/**
 * Sets authController on CharonDebugFragment. The field must stay package-visible.
 */
public final class AuxiliaryInjector {
  public static void injectHelper(CharonDebugFragment instance, AuthController helper) {
    instance.authController = helper;
  }
}
