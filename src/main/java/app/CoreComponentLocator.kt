package app

import android.content.Context

/**
 * Helper class used to locate the [CoreComponent].
 */
object CoreComponentLocator {

    /**
     * The type check runs on the passed object itself. An Activity or other wrapper context throws
     * even when its application implements the interface, unless it implements it too.
     */
    fun getCoreComponent(applicationContext: Context): CoreComponent {
        // The application context has to implement CoreComponentProvider to hand out the CoreComponent
        if (applicationContext is CoreComponentProvider) {
            return (applicationContext as CoreComponentProvider).coreComponent

        } else {
            throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
        }
    }

    fun coreComponent(applicationContext: Context): CoreComponent = getCoreComponent(applicationContext)
}
