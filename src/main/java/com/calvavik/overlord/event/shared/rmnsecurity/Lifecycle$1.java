/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calvavik.overlord.event.shared.rmnsecurity;

class Lifecycle$1 {
}
