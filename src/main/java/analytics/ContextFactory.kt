package analytics

/**
 * Supplies the device-level fields of every analytics event's context.
 */
interface ContextFactory {
    fun createContext(): AppAnalyticsContext
}
