package app.di.providers

import android.net.Uri
import app.viewmodel.ClickApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Asks the click service for the store address of an offer on Button's network. */
class PurchasePathFetcher(private val clickApi: ClickApi) {

    /** The address the service answers with the outclick's parameters, or null when it answers none. */
    suspend fun fetch(offerId: String, params: Map<String, Any>): Uri? = withContext(Dispatchers.IO) {
        runCatching { clickApi.clickButton(offerId, params).execute().body()?.string() }.getOrNull()
            ?.let { JSONObject(it).optString("outclickUrl") }
            ?.takeIf { it.isNotEmpty() }
            ?.let(Uri::parse)
    }
}
