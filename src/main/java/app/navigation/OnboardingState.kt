/*
 * Lets an implementer answer a single readiness check through isReady.
 */
package app.navigation

interface OnboardingState {
    fun isReady(): Boolean
}
