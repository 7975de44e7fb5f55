/*
 * Subtype of CharonApiException with one constructor that delegates code, message and type
 * unchanged to the base.
 */
package com.calvavik.charon.exception;

public class SocialProviderNotSupportedException extends CharonApiException {
    public SocialProviderNotSupportedException (int code, String message, String type) {
        super(code, message, type);
    }

}
