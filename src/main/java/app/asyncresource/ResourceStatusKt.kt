package app.asyncresource

import app.request.ElteTraApi

/**
 * NEW maps to SUCCESS whatever loading is. Any other source gives FAILURE when loading is true and
 * STALE otherwise.
 */
fun ElteTraApi.ResultSource.toAsyncStatus(loading: Boolean = false): AsyncStatus {
    return when {
        this == ElteTraApi.ResultSource.NEW -> AsyncStatus.SUCCESS
        loading -> AsyncStatus.FAILURE
        else -> AsyncStatus.STALE
    }
}
