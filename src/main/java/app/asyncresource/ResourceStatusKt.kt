package app.asyncresource

import app.request.ElteTraApi

/**
 * NEW maps to SUCCESS whatever loading is. Any other source gives LOADING when loading is true and
 * STALE otherwise.
 */
fun ElteTraApi.ResultSource.toAsyncStatus(loading: Boolean = false): AsyncStatus {
    return when {
        this == ElteTraApi.ResultSource.NEW -> AsyncStatus.SUCCESS
        loading -> AsyncStatus.LOADING
        else -> AsyncStatus.STALE
    }
}
