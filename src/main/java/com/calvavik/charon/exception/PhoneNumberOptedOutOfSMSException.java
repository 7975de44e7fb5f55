/*
 * Distinct unchecked type; the constructor forwards code, message and type, leaving cookies null
 * in CharonApiException.
 */
package com.calvavik.charon.exception;

public class PhoneNumberOptedOutOfSMSException extends CharonApiException {
        public PhoneNumberOptedOutOfSMSException(int code, String message, String type) {
            super(code, message, type);
        }
    }
