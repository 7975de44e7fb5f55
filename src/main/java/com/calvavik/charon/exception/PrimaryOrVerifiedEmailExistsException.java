package com.calvavik.charon.exception;

/**
 * Thrown when a user tries to use an already existing primary/verified email address.  For example, if a user
 * sets a second unverified email address to primary when calling api/email/:userEmailId/primary
 * and an existing primary/verified email address is the same as the unverified one.
 */
public class PrimaryOrVerifiedEmailExistsException extends CharonApiException {
    /**
     * A separate type from SecondaryEmailExistsException; catching one does not catch the other.
     */
    public PrimaryOrVerifiedEmailExistsException(int code, String message, String type) {
        super(code, message, type);
    }
}
