package standins;

/**
 * Stand-in for the sign-in services (the app's account server and Okta): sign-in services are not
 * rebuilt here. Every sign-in, sign-up or account request is refused with the reason below, so the
 * app shows its sign-in error and the user can go on as a guest.
 */
public final class SignInService {
    public static final String UNAVAILABLE = "The sign-in service is not available";

    /** The failure that a refused request reports. */
    public Exception refuse(String request) {
        return new IllegalStateException(UNAVAILABLE + ": " + request);
    }
}
