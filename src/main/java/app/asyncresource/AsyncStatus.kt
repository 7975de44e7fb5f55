package app.asyncresource

enum class AsyncStatus {
    LOADING, // A fetch is in progress
    SUCCESS, // A NEW result was successfully fetched
    FAILURE, // A fetch failed to retrieve a result
    STALE    // The result did not come from a new fetch
    ;

    /**
     * Only SUCCESS and STALE mean a result can be shown; LOADING and FAILURE do not.
     */
    fun isAvailable() = this == SUCCESS || this == STALE
}
