/*
 * Fires an outclick tracking request for an offer: OutclickUtils builds the parameters, UriHelper
 * attaches them to the outclick URL, and OkHttp sends a GET. The work runs on the IO dispatcher
 * inside the caller's scope, with an exception handler attached to the launched coroutine.
 */
package app.storage

import app.geo.UriHelper
import com.fenrevio.eltetra.model.RedemptionChannel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

class OutclickController(
    private val httpClient: OkHttpClient,
    private val outclickUtils: OutclickUtils,
) {
    private val exceptionHandler: CoroutineExceptionHandler = OutclickExceptionHandler()

    fun outclick(
        coroutineScope: CoroutineScope,
        offerId: String,
        outclickUrl: String,
        channel: RedemptionChannel,
        callback: Callback? = null,
    ) {
        coroutineScope.launch(Dispatchers.IO + exceptionHandler) {
            val params = outclickUtils.generateOfferOutclickParams(offerId, channel)
            val uri = UriHelper.buildUri(outclickUrl, params)

            val request = Request.Builder()
                .url(uri.toString())
                .build()
            val call = httpClient.newCall(request)

            // With a callback, the call is enqueued and the response goes to that callback.
            // Because enqueue returns Unit, the elvis branch runs only when callback is null,
            // which executes the call synchronously and closes the unread response.
            callback?.run { call.enqueue(this) } ?: call.execute().close()
        }
    }

    /** Records the outclick in the background: [outclick] under the name the offer screens give it. */
    fun startOutclick(coroutineScope: CoroutineScope, offerId: String, outclickUrl: String, channel: RedemptionChannel) =
        outclick(coroutineScope, offerId, outclickUrl, channel)

    private class OutclickExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Handles an uncaught failure by cancelling the context it was raised in.
            context.cancel()
        }
    }
}
