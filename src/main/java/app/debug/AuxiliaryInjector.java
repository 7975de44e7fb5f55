/*
 * Stores the given AuthController into CharonDebugFragment's authController field unchanged.
 */
package app.debug;

import app.callbacks.AuthController;

public final class AuxiliaryInjector {
  public static void injectAuthController(CharonDebugFragment instance, AuthController authController) {
    instance.authController = authController;
  }
}
