package com.okta.oidc.clients;

import standins.SignInService;

/**
 * Stand-in for the Okta OIDC SDK's native sign-in client: the SDK is not served by the registry and
 * sign-in services are not rebuilt here. It keeps the configuration it was built with and refuses
 * every request to Okta, as standins.SignInService does.
 */
public class AuthClient {
    private final String discoveryUri;
    private final SignInService service = new SignInService();

    public AuthClient(String discoveryUri) {
        this.discoveryUri = discoveryUri;
    }

    public String getDiscoveryUri() {
        return discoveryUri;
    }

    /** Would answer the new account's activation token. */
    public String register(String username, String password) {
        throw service.refuse("okta registration");
    }

    /** Would answer a new access token. */
    public String refreshToken(boolean force) {
        throw service.refuse("okta session refresh");
    }

    public void resendActivation(String username) {
        throw service.refuse("okta activation");
    }

    public void signOut() {
        throw service.refuse("okta sign-out");
    }
}
