package com.okta.oidc.clients.web;

/**
 * Stand-in for the Okta OIDC SDK's browser sign-in client: the SDK is not served by the registry and
 * sign-in services are not rebuilt here. It keeps the configuration it was built with.
 */
public class WebAuthClient {
    private final String discoveryUri;

    public WebAuthClient(String discoveryUri) {
        this.discoveryUri = discoveryUri;
    }

    public String getDiscoveryUri() {
        return discoveryUri;
    }
}
