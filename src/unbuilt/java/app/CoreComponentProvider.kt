package app

/**
 * Interface used by [Application] classes that support access to the [CoreComponent]
 */
interface CoreComponentProvider {
    /**
     * May be null; CoreComponentLocator passes null through unchanged.
     */
    val coreComponent: CoreComponent?
}
