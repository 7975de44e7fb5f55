/*
 * Models an asynchronous fetch as an optional result, an optional error and an AsyncStatus that
 * defaults to LOADING. Equality and hashing use all three fields, and the Factory companion builds
 * the common combinations.
 */
package app.asyncresource

class AsyncResource<ResultT, ErrorT>(
        val result: ResultT? = null,
        val error: ErrorT? = null,
        val status: AsyncStatus = AsyncStatus.LOADING) {

    /**
     * Generic arguments are erased, so only field values decide equality: two instances with equal
     * result, error and status are equal whatever their declared types.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other !is AsyncResource<*, *> -> false
            result != other.result -> false
            error != other.error -> false
            status != other.status -> false
            else -> true
        }

    /**
     * Mixes the same three fields as equals, counting null as 0, so equal instances hash alike;
     * with both values null the hash is just status.hashCode().
     */
    override fun hashCode() =
            ((result?.hashCode() ?: 0) * 31 + (error?.hashCode() ?: 0)) * 31 + status.hashCode()

    override fun toString() =
            "AsyncResource(result=$result, error=$error, status=$status)"

    companion object Factory {
        /**
         * Unlike success, the return type has nullable parameters, and a result may be kept next
         * to the error.
         */
        fun <ResultT, ErrorT> failure(error: ErrorT?, result: ResultT? = null): AsyncResource<ResultT?, ErrorT?> {
            return AsyncResource(
                    result = result,
                    error = error,
                    status = AsyncStatus.FAILURE)
        }

        /**
         * Leaves error null; it differs from fromStatus only in widening ResultT to nullable in
         * the return type.
         */
        fun <ResultT, ErrorT> ofStatus(result: ResultT?, status: AsyncStatus): AsyncResource<ResultT?, ErrorT> {
            return AsyncResource(
                    result = result,
                    status = status)
        }

        /** A fetch under way: no result yet. */
        fun <ResultT, ErrorT> loading(): AsyncResource<ResultT, ErrorT> = AsyncResource()

        /** A finished fetch's result with the status it ended in. */
        fun <ResultT, ErrorT> fromStatus(result: ResultT?, status: AsyncStatus): AsyncResource<ResultT, ErrorT> =
            AsyncResource(result = result, status = status)

        /**
         * Status is always SUCCESS.
         */
        fun <ResultT, ErrorT> success(result: ResultT? = null): AsyncResource<ResultT, ErrorT> {
            return AsyncResource(
                    result = result, status = AsyncStatus.SUCCESS)
        }
    }
}
