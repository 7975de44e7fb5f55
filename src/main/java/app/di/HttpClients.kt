/*
 * Builds OkHttp clients around a given session cookie jar, one variant also adding
 * UserAgentInterceptor, and derives a copy of an existing client that does not follow redirects.
 */
package app.di

import annotations.ExposedApi
import app.http.UserAgentInterceptor
import app.viewmodel.SessionCookieJar
import okhttp3.OkHttpClient

/**
 * General OkHttp client factory
 */
abstract class HttpClients {

    companion object {

        @ExposedApi
        @JvmStatic
        fun createClient(cookieJar: SessionCookieJar): OkHttpClient {
            return OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build()
        }

        @ExposedApi
        @JvmStatic
        fun withoutRedirects(okHttpClient: OkHttpClient): OkHttpClient {
            // newBuilder starts from the source client's settings and shares its pools, so only
            // redirect handling differs; both plain redirects and redirects between HTTP and HTTPS
            // are turned off.
            return okHttpClient.newBuilder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
        }

        @ExposedApi
        @JvmStatic
        fun createLoggingClient(cookieJar: SessionCookieJar): OkHttpClient {
            return OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor())
                .cookieJar(cookieJar)
                .build()
        }
    }

}
