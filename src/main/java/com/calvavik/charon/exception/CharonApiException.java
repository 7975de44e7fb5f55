/*
 * Unchecked base for the package's API exceptions, optionally holding an integer code, a type
 * string and a Cookies object beside the message. Subclasses pick the constructor that matches the
 * data they have.
 */
package com.calvavik.charon.exception;

import com.calvavik.charon.Cookies;

public class CharonApiException extends RuntimeException {
    /**
     * Stays 0 when a constructor without a code argument is used, such as the cause-only or
     * message-only ones.
     */
    private int code;
    private String type;
    /**
     * Null unless the four-argument constructor was used, so getCookies returns null otherwise.
     */
    private Cookies cookies;

    public CharonApiException(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return code;
    }

    public Cookies getCookies() {
        return cookies;
    }

    public String getType() {
        return type;
    }

    public CharonApiException(String message) {
        super(message);
    }

    public CharonApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public CharonApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CharonApiException(int code, String message, String type) {
        super(message);
        this.code = code;
        this.type = type;
    }

    public CharonApiException(int code, String message, String type, Cookies cookies) {
        super(message);
        this.code = code;
        this.type = type;
        this.cookies = cookies;
    }
}
