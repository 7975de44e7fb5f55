package request

import com.apollographql.apollo.Logger
import com.apollographql.apollo.api.Response
import com.fenrevio.eltetra.model.ElteTraError

/** The errors that a GraphQL answer without usable data is reported as. */
object RequestErrors {
    /** The server answered with GraphQL errors. */
    val badRequestError = ElteTraError("The request was refused")

    /** The answer lacks the data that the request asked for. */
    val missingDataError = ElteTraError("The response holds no data")

    fun logResponseErrors(response: Response<*>, logger: Logger) {
        response.errors?.forEach {
            logger.log(Logger.ERROR, "${response.operation.name().name()}: ${it.message}", null)
        }
    }
}
