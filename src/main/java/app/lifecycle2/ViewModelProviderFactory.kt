/*
 * Abstracts how a ViewModelProvider is obtained for a given ViewModel factory.
 */
package app.lifecycle2

import androidx.lifecycle.ViewModelProvider

interface ViewModelProviderFactory {
    fun create(factory: ViewModelProvider.Factory): ViewModelProvider
}
