package com.calvavik.charon.exception;

/**
 * Thrown when the social user's primary email returned by the social provider's API is unverified.
 * This exception will be thrown as 409 status code along with the provider user name so that
 * the client can make another check to update or add email address.
 * Also, the client will make a call to loginWithSocial again if there are verified social
 * accounts/user email, whose uid matches the uid passed in.
 */
public class SocialUserEmailUnverifiedException extends CharonApiException {

    /**
     * Unlike UnverifiedEmailException, this takes no Cookies, so getCookies on it always returns
     * null.
     */
    public SocialUserEmailUnverifiedException(int code, String message, String type) {
        super(code, message, type);
    }

}
