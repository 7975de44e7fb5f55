/*
 * Attaches Basic authentication to outgoing requests before the server asks for it. For each
 * request it reads the target auth state, the credentials provider and the target host from the
 * HttpContext. If no scheme is set yet and credentials exist for that host and port, it sets a
 * BasicScheme with those credentials.
 */
package com.zalsavo.faar.service.rest.privateapi;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.AuthState;
import org.apache.http.auth.Credentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

final class PreemptiveAuthInterceptor
        implements HttpRequestInterceptor
{

    /**
     * @see org.apache.http.HttpRequestInterceptor#process(org.apache.http.HttpRequest,
     *      org.apache.http.protocol.HttpContext)
     */
    public final void process(final HttpRequest request, final HttpContext context) {
        final AuthState  authState = (AuthState) context.getAttribute(ClientContext.TARGET_AUTH_STATE);
        final CredentialsProvider credProvider = (CredentialsProvider) context.getAttribute(ClientContext.CREDS_PROVIDER);
        final HttpHost targetHost = (HttpHost) context.getAttribute(ExecutionContext.HTTP_TARGET_HOST);

        // An already chosen scheme is left untouched, and with no matching credentials the request
        // goes out unauthenticated.
        if (authState.getAuthScheme() == null) {
            Credentials creds = credProvider.getCredentials(new AuthScope(targetHost.getHostName(), targetHost.getPort()));
            if (creds != null) {
                authState.setAuthScheme(new BasicScheme());
                authState.setCredentials(creds);
            }
        }
    }

}
