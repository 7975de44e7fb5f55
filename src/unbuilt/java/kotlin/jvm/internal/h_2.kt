package kotlin.jvm.internal

/**
 * R is covariant, so an h_2<String> can be used where an h_2<Any> is expected.
 */
interface h_2<out R> : ri.c_2<R> {
    /**
     * Returns the arity of this function.
     */
    val arity: Int
}
