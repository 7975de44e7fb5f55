/*
 * Injects a UserController by writing it straight into the service's public field, replacing any
 * value set before.
 */
package app.authentication.wiring;

import com.fenrevio.authentication.services.AuthenticatorService;

import user.UserController;

public final class AuthenticatorServiceWiring {
    public static void bindListener(AuthenticatorService instance, UserController userController) {
        instance.userController = userController;
    }
}
