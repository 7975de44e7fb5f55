package com.okta.oidc.clients;

/**
 * Stand-in for the Okta OIDC SDK's native sign-in client: the SDK is not served by the registry and
 * sign-in services are not rebuilt here. It keeps the configuration it was built with.
 */
public class AuthClient {
    private final String discoveryUri;

    public AuthClient(String discoveryUri) {
        this.discoveryUri = discoveryUri;
    }

    public String getDiscoveryUri() {
        return discoveryUri;
    }
}
