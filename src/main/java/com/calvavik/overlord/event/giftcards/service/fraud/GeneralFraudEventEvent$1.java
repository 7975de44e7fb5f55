/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calvavik.overlord.event.giftcards.service.fraud;

class GeneralFraudEventEvent$1 {
}
