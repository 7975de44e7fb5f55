/*
 * Separately catchable CharonApiException subtype; code, message and type are stored by the base
 * constructor, cookies stay null.
 */
package com.calvavik.charon.exception;

public class SocialUserDeclinedPermissionsException extends CharonApiException {
    public SocialUserDeclinedPermissionsException(int code, String message, String type) {
        super(code, message, type);
    }
}
