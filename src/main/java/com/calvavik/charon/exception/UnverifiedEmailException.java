/*
 * Unlike the three-argument siblings, also forwards a Cookies object, which callers can read back
 * through getCookies.
 */
package com.calvavik.charon.exception;

import com.calvavik.charon.Cookies;

public class UnverifiedEmailException extends CharonApiException {
    public UnverifiedEmailException(int code, String message, String type, Cookies cookies) {
        super(code, message, type, cookies);
    }
}
