/*
 * Exposes a NavController to callers that only hold this interface.
 */
package app.home.injection

import androidx.navigation.NavController

interface NavControllerProvider {
    fun getNavController(): NavController
}
