package annotations

/**
 * Marks a member that is part of its class's public surface for callers outside the module (Java
 * callers, generated factories); it has no effect at run time.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class ExposedApi
