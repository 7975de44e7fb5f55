package app.http

import app.geo.Logger
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request of the client it is added to, with its answer's status and time. */
class HttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val millis = (System.nanoTime() - start) / 1_000_000
        Logger.logDebug("HttpInterceptor", "${request.method()} ${request.url()} -> ${response.code()} in $millis ms")
        return response
    }
}
