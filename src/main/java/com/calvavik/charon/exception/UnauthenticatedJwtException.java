/*
 * Subclasses jjwt's JwtException rather than CharonApiException, so it holds only a message and
 * optional cause, with no code or type.
 */
package com.calvavik.charon.exception;

import io.jsonwebtoken.JwtException;

public class UnauthenticatedJwtException extends JwtException {
    public UnauthenticatedJwtException(String message) {
        super(message);
    }

    public UnauthenticatedJwtException(String message, Throwable cause) {
        super(message, cause);
    }
}
