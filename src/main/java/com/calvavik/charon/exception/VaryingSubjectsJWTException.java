package com.calvavik.charon.exception;

/**
 * Thrown when validating the jwt on the client, whose subject (user id) does not match
 * the subject (user id) of the same jwt type that have already been stored by the client.
 * These prior jwts must be refreshed (only if the old refresh jwt's subject matches the new
 * id token's subject) or void prior to logging in a new user.
 */
public class VaryingSubjectsJWTException extends CharonApiException {

    /**
     * Despite the JWT name, this extends CharonApiException, not JwtException, so a catch for
     * JwtException does not see it.
     */
    public VaryingSubjectsJWTException(int code, String message, String type) {
        super(code, message, type);
    }

}
