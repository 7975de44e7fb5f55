/*
 * Clears Glide's memory and disk caches and the Apollo client's HTTP and normalized caches,
 * returning false only if starting this work throws. Memory clearing is posted to the main thread,
 * and the disk and Apollo clearing runs on the IO dispatcher, either blocking the caller or in a
 * detached coroutine.
 */
package app.geo

import android.content.Context
import com.bumptech.glide.Glide
import dagger.Lazy
import images.GlideApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.apollographql.apollo.ApolloClient

class CacheCleaner(
        private val apolloClient: Lazy<ApolloClient>
) {
    private fun clearGlideAndApollo(glide: Glide) {
        glide.clearDiskCache()
        apolloClient.get().clearHttpCache()
        apolloClient.get().clearNormalizedCache()
    }

    fun clearCache(
        context: Context,
        runCleanSynchronously: Boolean = false
    ): Boolean = try {
        val glide = GlideApp.get(context)

        GlobalScope.launch(context = Dispatchers.Main) { glide.clearMemory() }

        if (runCleanSynchronously) {
            // Blocking makes the caller wait until the disk and Apollo caches are cleared, though
            // the memory clear posted above may still be pending.
            runBlocking(context = Dispatchers.IO) { clearGlideAndApollo(glide) }
        } else {
            // Clear cache on background thread.
            GlobalScope.launch(context = Dispatchers.IO) { clearGlideAndApollo(glide) }
        }

        // On the asynchronous path, a failure inside the launched coroutine happens after this
        // returns and never reaches the catch.
        true
    } catch (throwable: Throwable) { false }
}
