package standins;

import com.okta.authn.sdk.client.AuthenticationClient;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the sign-in services (the app's account server and Okta): sign-in services are not
 * rebuilt here. Every sign-in, sign-up or account request is refused with the reason below, so the
 * app shows its sign-in error and the user can go on as a guest.
 */
public final class SignInService {
    public static final String UNAVAILABLE = "The sign-in service is not available";

    /** The failure that a refused request reports. */
    public IllegalStateException refuse(String request) {
        return new IllegalStateException(UNAVAILABLE + ": " + request);
    }

    /**
     * Okta's authentication API client (the SDK's interface; its implementation would call Okta's
     * service, which is not rebuilt): every request is refused.
     */
    public static AuthenticationClient authenticationClient() {
        SignInService service = new SignInService();
        return (AuthenticationClient) Proxy.newProxyInstance(AuthenticationClient.class.getClassLoader(),
                new Class<?>[] {AuthenticationClient.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(service, args);
                    throw service.refuse("okta " + method.getName());
                });
    }
}
