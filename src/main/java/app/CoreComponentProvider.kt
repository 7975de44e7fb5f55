package app

/**
 * Interface used by [Application] classes that support access to the [CoreComponent]
 */
interface CoreComponentProvider {
    val coreComponent: CoreComponent
}
