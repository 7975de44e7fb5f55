package app.functions

/** Marks a parameter that takes a [Thunk]-like builder supplier (read by no tool; documentation only). */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ThunkParameter
