/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calvavik.overlord.event.analytics.common.engage;

class DismissPromptEvent$1 {
}
