package com.calvavik.charon;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.SimpleType;
import com.calvavik.charon.exception.CharonApiException;

import exceptions.ApiExceptionFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Version;

/**
 * Sends each call with a fresh cookie jar, so no cookies carry over between calls. Callers pass
 * Cookies in and read updated ones from the ApiResponse.
 */
public class CharonHttpClient implements CharonClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final HttpUrl baseUrl;
    private final CookieHelper cookieJarHelper;
    private final OkHttpClient httpClient;
    private final ObjectMapper objectMapper;
    private final Map<String, String> defaultHeaders = new HashMap<>();
    private final String clientUserAgent;
    private final String secProxyAuthCookieValue;
    private final boolean useAuthorizationHeader;
    private final String recaptchaBypassTokenCookieValue;

    /**
     * Construct with defaults
     *
     * @param url The base charon service URL
     */
    public CharonHttpClient(String url) {
        // Default client and mapper, no extra cookies, and jwt values sent as cookies.
        this(url, null, null,null, false, null, null);
    }

    /**
     * Construct
     *
     * @param url The base charon service URL
     * @param secProxyAuthCookieValue Value of the "sec_proxy_auth" cookie
     */
    public CharonHttpClient(String url, String secProxyAuthCookieValue) {
        this(url, null, null, secProxyAuthCookieValue, false, null, null);
    }

    /**
     * Construct
     *
     * @param url        The base charon service URL
     * @param httpClient A custom HTTP client to use for service requests. If null, then a default client will be
     *                   created.
     * @param objectMapper A configured object mapper with custom settings. If null, then a default mapper will be
     *                     created
     * @param secProxyAuthCookieValue Value of the "sec_proxy_auth" cookie
     * @param  useAuthorizationHeader should adjoin jwts and jwt into a single "Authorization" header.
     */
    public CharonHttpClient(String url, OkHttpClient httpClient, ObjectMapper objectMapper, String secProxyAuthCookieValue, boolean useAuthorizationHeader) {
        this(url, httpClient, objectMapper, secProxyAuthCookieValue, useAuthorizationHeader, null,
            null);
    }

    /**
     * Construct
     *
     * @param url          The base charon service URL
     * @param httpClient   A custom HTTP client to use for service requests. If null, then a default client will be
     *                     created.
     * @param objectMapper A configured object mapper with custom settings. If null, then a default mapper will be
     *                     created.
     * @param secProxyAuthCookieValue Value of the "sec_proxy_auth" cookie
     * @param  useAuthorizationHeader should adjoin jwts and jwt into a single "Authorization" header.
     * @param userAgentPrefix A String to prepend to our SDK user agent.  If null, then user agent with SDK user agent will be created.
     */
    public CharonHttpClient(String url, OkHttpClient httpClient, ObjectMapper objectMapper, String secProxyAuthCookieValue, boolean useAuthorizationHeader, String userAgentPrefix) {
        this(url, httpClient, objectMapper, secProxyAuthCookieValue, useAuthorizationHeader, userAgentPrefix, null);
    }

    /**
     * Construct
     *
     * @param url          The base charon service URL
     * @param httpClient   A custom HTTP client to use for service requests. If null, then a default client will be
     *                     created.
     * @param objectMapper A configured object mapper with custom settings. If null, then a default mapper will be
     *                     created.
     * @param secProxyAuthCookieValue Value of the "sec_proxy_auth" cookie
     * @param useAuthorizationHeader should adjoin jwts and jwt into a single "Authorization" header.
     * @param userAgentPrefix A String to prepend to our SDK user agent.  If null, then user agent with SDK user agent will be created.
     * @param recaptchaBypassTokenCookieValue Value of the "recaptchaBypassToken" cookie
     */
    public CharonHttpClient(String url, OkHttpClient httpClient, ObjectMapper objectMapper, String secProxyAuthCookieValue, boolean useAuthorizationHeader, String userAgentPrefix, String recaptchaBypassTokenCookieValue) {

        // Construct the target URI
        baseUrl = HttpUrl.parse(url);

        if (httpClient == null) {
            this.httpClient = new OkHttpClient();
        } else {
            this.httpClient = httpClient;
        }

        this.objectMapper = (objectMapper == null) ? JsonMappers.createObjectMapper() : objectMapper;

        // With a null prefix this is "charon-sdk-java/1.23.1" followed by the HTTP library's own
        // agent.
        clientUserAgent = UserAgents.createClientUserAgent(userAgentPrefix, Version.userAgent());

        defaultHeaders.put("Content-Type", "application/json");
        defaultHeaders.put("User-Agent", clientUserAgent);
        this.secProxyAuthCookieValue = secProxyAuthCookieValue;
        // Needs a parsed baseUrl: an unparseable url leaves it null, and this call then fails on
        // the host lookup.
        cookieJarHelper = new CookieHelper(baseUrl);
        this.useAuthorizationHeader = useAuthorizationHeader;
        this.recaptchaBypassTokenCookieValue = recaptchaBypassTokenCookieValue;
    }

    /**
     * Send a request with the object body down as JSON
     *
     * @param method             HTTP method
     * @param endpoint           The path at which the request should be sent
     * @param forwardHttpHeaders Whether or not they should forward HTTP details like IP, User-Agent, and Akamai Bot.
     * @param cookies            The cookies that should be sent as part of tne request
     * @param body               An object representing the JSON request body to be sent
     * @param responseDataType   The type of object encapsulated as response data in returned Response
     * @param <T>                The type of object encapsulated as response data in returned Response
     * @return an object representing the charon response
     */
    @Override
    public <T> ApiResponse<T> sendRequest(HttpMethod method, String endpoint, boolean forwardHttpHeaders, Cookies cookies, Object body, Class<T> responseDataType) {
        // The raw class is wrapped in a JavaType so the shared private method can also take list
        // types.
        JavaType type = SimpleType.construct(responseDataType);
        return sendRequest(method, endpoint, forwardHttpHeaders, cookies, body, type, new HashMap<String, String>());
    }

    /**
     * Send a request with the object body down as JSON
     *
     * @param method             HTTP method
     * @param endpoint           The path at which the request should be sent
     * @param forwardHttpHeaders Whether or not they should forward HTTP details like IP, User-Agent, and Akamai Bot.
     * @param cookies            The cookies that should be sent as part of tne request
     * @param body               An object representing the JSON request body to be sent
     * @param responseDataType   The type of object encapsulated as response data in returned Response
     * @param headers            additional custom headers to add to request being sent
     * @param <T>                The type of object encapsulated as response data in returned Response
     * @return an object representing the charon response
     */
    @Override
    public <T> ApiResponse<T> sendRequest(HttpMethod method, String endpoint, boolean forwardHttpHeaders, Cookies cookies, Object body, Class<T> responseDataType, Map<String, String> headers) {
        JavaType type = SimpleType.construct(responseDataType);
        return sendRequest(method, endpoint, forwardHttpHeaders, cookies, body, type, headers);
    }

    /**
     * Send a request with the object body down as JSON
     *
     * @param method             HTTP method
     * @param endpoint           The path at which the request should be sent
     * @param forwardHttpHeaders Whether or not they should forward HTTP details like IP, User-Agent, and Akamai Bot.
     * @param cookies            The cookies that should be sent as part of tne request
     * @param body               An object representing the JSON request body to be sent
     * @param responseDataType   The type of object contained as a list in the returned response
     * @param <T>                The type of object encapsulated as response data in returned Response
     * @return an object representing the charon response
     */
    @Override
    public <T> ApiResponse<List<T>> sendRequestForList(HttpMethod method, String endpoint, boolean forwardHttpHeaders, Cookies cookies, Object body, Class<T> responseDataType) {
        // List<T> must be built as a collection type, because a plain Class cannot carry the
        // element type past erasure.
        JavaType listType = objectMapper.getTypeFactory().constructCollectionType(List.class, responseDataType);
        return sendRequest(method, endpoint, forwardHttpHeaders, cookies, body, listType, new HashMap<String, String>());
    }

    private <T> ApiResponse<T> sendRequest(HttpMethod method, String endpoint, boolean forwardHttpHeaders, Cookies cookies, Object body, JavaType responseDataType, Map<String, String> headers) {
        try {
            // Build the URL/endpoint and the proxy auth cookie
            Request.Builder requestBuilder = new Request.Builder()
                .url(baseUrl + endpoint);
            // Headers.of replaces any headers already on the builder, so it must come before every
            // addHeader and header call below.
            requestBuilder.headers(Headers.of(defaultHeaders));
            // A fresh jar per call keeps one user's cookies out of another's requests, and it is
            // read back after the response.
            InMemoryCookieJar cookieJar = new InMemoryCookieJar();
            if (cookies != null) {
                // Send jwts and jwt either as a single "Authorization" header or as cookies
                if (useAuthorizationHeader) {
                    // When no token is present, no Authorization header is sent at all.
                    String authToken = cookies.getAuthorizationHeaderValue();
                    if (authToken != null) {
                        requestBuilder.addHeader("Authorization", authToken);
                    }
                } else {
                    cookieJarHelper.setAuthCookies(cookieJar, cookies);
                }
                // Sent whether or not the tokens went in a header.
                cookieJarHelper.setNonAuthCookies(cookieJar, cookies);
            }

            if (secProxyAuthCookieValue != null) {
                // Stored under the full host; getCookies never reads it back into Cookies.
                cookieJarHelper.setCookie(cookieJar, baseUrl.host(), CharonClient.SEC_PROXY_AUTH_COOKIE_NAME, secProxyAuthCookieValue);
            }

            if (recaptchaBypassTokenCookieValue != null ) {
                cookieJarHelper.setCookie(cookieJar, baseUrl.host(), CharonClient.RECAPTCHA_BYPASS_TOKEN_COOKIE_NAME, recaptchaBypassTokenCookieValue);
            }

            RequestBody bodyText = null;

            // If the body is an instance of a file, mark it as a multipart body. Otherwise, do the usual, convert
            // the request body object to JSON
            if (body instanceof File) {
                File file = (File) body;
                bodyText = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("payload", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
            } else if (body != null) {
                // Jackson write failures are IOExceptions and end up wrapped in CharonApiException
                // below.
                String bodyJson = objectMapper.writeValueAsString(body);
                bodyText = RequestBody.create(JSON, bodyJson);
            }

            // OkHttp rejects a body on GET and requires one for POST and PUT, so body must be null
            // for GET and non-null for those two. This error is not wrapped.
            requestBuilder.method(method.toString(), bodyText);

            // header() replaces any earlier value of the same name, so these override defaults.
            // Values missing from RequestContext are skipped.
            if (forwardHttpHeaders) {
                String ipAddress = RequestContext.getXForwardedFor();

                if (ipAddress != null) {
                    requestBuilder.header("X-Forwarded-For", ipAddress);
                }

                String userAgent = RequestContext.getUserAgent();

                if (userAgent != null) {
                    requestBuilder.header("X-Original-User-Agent", userAgent);
                }

                String akamaiBot = RequestContext.getAkamaiBot();

                if (akamaiBot != null) {
                    requestBuilder.header("Akamai-Bot", akamaiBot);
                }
            }

            // Add the custom headers last
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader appends, so a custom header whose name is already set is sent in
                // addition rather than replacing it.
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }

            Request request = requestBuilder.build();

            // Use the request to execute the HTTP call
            OkHttpClient client = httpClient.newBuilder().cookieJar(cookieJar).build();

            try (Response response = client.newCall(request).execute()) {

                try {
                    // Builds ApiResponse of the data type so Jackson binds data to the requested
                    // type, including List<T>.
                    JavaType javaType = objectMapper.getTypeFactory().constructParametrizedType(ApiResponse.class, ApiResponse.class, responseDataType);
                    // The body is parsed on every status, so error responses must also be
                    // ApiResponse JSON; otherwise the parse error is wrapped as
                    // CharonApiException.
                    ApiResponse<T> charonResponse = objectMapper.readValue(response.body().string(), javaType);
                    // Read after the call, so cookies the response set are included; only the
                    // root-domain and host-domain user cookies are picked up.
                    Cookies extractedCookies = cookieJarHelper.getCookies(client.cookieJar());
                    charonResponse.setCookies(extractedCookies);
                    if (response.isSuccessful()) {
                        return charonResponse;
                    } else {
                        // For a non-2xx status, the parsed body and code go to the factory and its
                        // exception is thrown instead of a return.
                        throw ApiExceptionFactory.buildException(response.code(), charonResponse);
                    }
                } catch (Throwable e) {
                    throw e;
                }

            }

        } catch (IOException e) {

            // Network failures and body parse errors arrive here as IOException.
            throw new CharonApiException(e);
        }
    }


}
