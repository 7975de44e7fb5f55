package extensions

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigation that does not stack a second copy of the screen already shown, and that leaves the
 * screen as it is for a step whose destination is not in the graph.
 */
object NavigationHelper {
    fun navigate(navController: NavController, destinationId: Int, args: Bundle?) {
        if (navController.currentDestination?.id == destinationId) return
        if (navController.graph.findNode(destinationId) == null) return
        navController.navigate(destinationId, args)
    }
}

/**
 * Navigates by an action or destination id, doing nothing when the current screen has no such
 * route (a second tap while the first navigation runs, or a step not in the graph yet).
 */
fun NavController.navigateSafely(resId: Int, args: Bundle? = null) {
    val destination = currentDestination ?: return
    if (destination.getAction(resId) == null && graph.findNode(resId) == null) return
    navigate(resId, args)
}
