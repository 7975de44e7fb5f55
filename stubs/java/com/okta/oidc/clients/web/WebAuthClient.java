package com.okta.oidc.clients.web;

import android.app.Activity;
import standins.SignInService;

/**
 * Stand-in for the Okta OIDC SDK's browser sign-in client: the SDK is not served by the registry and
 * sign-in services are not rebuilt here. It keeps the configuration it was built with and refuses
 * every request to Okta, as standins.SignInService does.
 */
public class WebAuthClient {
    private final String discoveryUri;
    private final SignInService service = new SignInService();

    public WebAuthClient(String discoveryUri) {
        this.discoveryUri = discoveryUri;
    }

    public String getDiscoveryUri() {
        return discoveryUri;
    }

    /** Would answer the access token of a sign-in through the identity provider (a social network). */
    public String signIn(Activity activity, String identityProvider) {
        throw service.refuse("okta " + identityProvider.toLowerCase() + " login");
    }

    public void signOut(Activity activity) {
        throw service.refuse("okta social sign-out");
    }
}
