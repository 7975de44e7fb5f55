/*
 * Defines how callers reach the service: each call names an HTTP method, an endpoint path, whether
 * to forward request details, the cookies and body to send, and the data type expected, and gets
 * back an ApiResponse wrapping that type or a list of it.
 */
package com.calvavik.charon;

import java.util.List;
import java.util.Map;

/**
 * An interface to interacting directly with the Charon service.
 */
public interface CharonClient {

    String RECAPTCHA_BYPASS_TOKEN_COOKIE_NAME = "recaptchaBypassToken";
    String RECAPTCHA_HEADER_NAME = "x-recaptcha-token";
    String RECAPTCHA_V3_HEADER_NAME = "x-recaptcha-v3-token";

    String SEC_PROXY_AUTH_COOKIE_NAME = "sec_proxy_auth";

    <T> ApiResponse<T> sendRequest(HttpMethod method, String endpoint, boolean forwardHttpHeaders, Cookies cookies, Object body, Class<T> responseDataType);

    <T> ApiResponse<T> sendRequest(HttpMethod method, String endpoint, boolean forwardHttpHeaders, Cookies cookies, Object body, Class<T> responseDataType, Map<String, String> headers);

    <T> ApiResponse<List<T>> sendRequestForList(HttpMethod method, String endpoint, boolean forwardHttpHeaders, Cookies cookies, Object body, Class<T> responseDataType);

    /**
     * The HTTP methods supported by Charon.
     */
    enum HttpMethod {
        /**
         * CharonHttpClient sends the constant's name, such as POST, as the HTTP method string.
         */
        GET,
        POST,
        PUT,
        DELETE
    }

}
