/*
 * CharonApiException subclass that adds nothing beyond forwarding code, message and type to its
 * base.
 */
package com.calvavik.charon.exception;

public class SocialProviderException extends CharonApiException {
    public SocialProviderException(int code, String message, String type) {
        super(code, message, type);
    }
}
