package app.viewmodel

import okhttp3.ResponseBody
import ql.f_2
import ql.s_2
import ql.u_2
import retrofit2.Call

interface ClickApi {
    /**
     * Returns the raw ResponseBody, so the caller decides how to read it.
     */
    @f_2("security/clickable/click/button/{offerId}")
    fun clickButton(@s_2("offerId") offerId: String,
                    @u_2 params: Map<String, Any>
    ): Call<ResponseBody>
}
