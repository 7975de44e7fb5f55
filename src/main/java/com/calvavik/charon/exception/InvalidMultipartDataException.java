/*
 * Lets callers catch this case separately; all data lives in CharonApiException via its
 * three-argument constructor.
 */
package com.calvavik.charon.exception;

public class InvalidMultipartDataException extends CharonApiException {
    public InvalidMultipartDataException(int code, String message, String type) {
        super(code, message, type);
    }
}
