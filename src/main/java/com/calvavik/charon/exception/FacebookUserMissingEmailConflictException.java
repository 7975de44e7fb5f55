package com.calvavik.charon.exception;

/**
 * Thrown when a user tries logging in/up via Facebook with no verified emails on their account or on future
 * with email shared set to false.  This is thrown when we have no existing user in our database but on
 * the facebook account they are missing shared emails (no email in user/user_email or no perm set on facebook).
 * This typically happens on signups.
 *
 * This exception will be thrown as 409 status code along with user name/facebook authentication uid (so it doesn't have to be passed back again
 * on retry or if they go to add a new email) so that the client can make another check to update or add email address.
 * Also, the client will make a call to loginWithFacebook again if there are verified facebook accounts/user email, whose uid matches the uid passed in.
 */
public class FacebookUserMissingEmailConflictException extends CharonApiException {
    /**
     * Only code, message and type are stored, and getCookies returns null. A catch for
     * CharonApiException also catches this, so order catch blocks from specific to general.
     */
    public FacebookUserMissingEmailConflictException(int code, String message, String type) {
        super(code, message, type);
    }
}
