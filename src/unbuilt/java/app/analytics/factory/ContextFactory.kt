/*
 * Declares one method that builds an OperationContext from a config and optional operations, and
 * it may return null.
 */
package app.analytics.factory

import config.Config
import operations.Operations

interface ContextFactory {
    fun createContext(config: Config, operations: Operations<*, *, *>?): OperationContext?
}
