package com.calvavik.charon.exception;

/**
 * Thrown when validating the jwt on the server, whose subject does not map to the user of
 * a sub claim request header.
 */
@Deprecated
public class ServerJwtValidationException extends CharonApiException {
    /**
     * Deprecated; despite the name, it is a CharonApiException, not a JwtException.
     */
    public ServerJwtValidationException(int code, String message, String type) {
        super(code, message, type);
    }
}
