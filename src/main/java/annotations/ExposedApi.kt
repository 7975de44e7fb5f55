package annotations

/** Marks a member that other modules call; it has no effect at run time. */
@Retention(AnnotationRetention.SOURCE)
annotation class ExposedApi
