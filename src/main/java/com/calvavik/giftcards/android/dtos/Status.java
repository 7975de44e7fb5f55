/*
 * Lists order outcomes; the values after SUCCESS are failure statuses.
 */
package com.calvavik.giftcards.android.dtos;

public enum Status {
    PROCESSING,

    UNDER_REVIEW,

    SUCCESS,

    // --- Failure statuses ------------

    NOT_AVAILABLE_FAILURE,

    CARD_NOT_CHARGED_FAILURE,

    UNKNOWN_FAILURE
}
