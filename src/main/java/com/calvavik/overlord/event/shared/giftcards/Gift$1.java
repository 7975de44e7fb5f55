/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calvavik.overlord.event.shared.giftcards;

class Gift$1 {
}
