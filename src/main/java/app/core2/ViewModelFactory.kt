/*
 * Builds ViewModels for ViewModelProvider from injected providers keyed by ViewModel class,
 * throwing for a class it cannot match. Provider failures are logged, then rethrown wrapped in a
 * RuntimeException.
 */
package app.core2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.geo.Logger
import javax.inject.Provider

class ViewModelFactory(private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins; otherwise the first registered class assignable to the requested type
        // is used, in the map's iteration order.
        val creator = creators[modelClass]
                ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
                ?: throw IllegalArgumentException("Unknown View Model $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            Logger.logErrorWithThrowable("ViewModelFactory", "Cannot create a ViewModel", e)
            throw RuntimeException(e)
        }
    }
}
