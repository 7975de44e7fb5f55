/*
 * CharonApiException subtype with no fields of its own; the constructor only forwards code,
 * message and type.
 */
package com.calvavik.charon.exception;

public class EmailNotAssociatedAndVerifiedException extends CharonApiException {

    public EmailNotAssociatedAndVerifiedException(int code, String message, String type) {
            super(code, message, type);
    }

}
