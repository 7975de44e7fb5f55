/*
 * Creates a ViewModelProvider scoped to the held store owner, so its view models live in that
 * owner's store, built by the caller's factory.
 */
package app.lifecycle2

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerViewModelFactory(private val vmStoreOwner: ViewModelStoreOwner, app: Application?) : ViewModelProviderFactory {

    override fun create(factory: ViewModelProvider.Factory): ViewModelProvider {
        return ViewModelProvider(vmStoreOwner, factory)
    }
}
