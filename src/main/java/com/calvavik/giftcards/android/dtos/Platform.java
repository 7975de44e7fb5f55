/*
 * Names the client platforms an Identifiers instance can report; ANDROID is its default.
 */
package com.calvavik.giftcards.android.dtos;

public enum Platform {
    ANDROID,
    IOS,
    WEB,
    AUTOMATION
}
