/*
 * Retrofit endpoint that sends a GET for an offer's clickable button with extra query parameters
 * and returns the raw response body.
 */
package app.viewmodel

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.Call

interface ClickApi {
    @GET("security/clickable/click/button/{offerId}")
    fun clickButton(@Path("offerId") offerId: String,
                    @QueryMap params: Map<String, Any>
    ): Call<ResponseBody>
}
