package kotlin.jvm.internal

import kotlin.reflect.KCallable

/**
 * Class reference used when Kotlin reflection is not available; its members cannot be listed.
 */
class v_2(jClass: Class<*>, moduleName: String) : d_2 {
    private val a: Class<*> = jClass

    override val jClass: Class<*>
        get() = a

    override val members: Collection<KCallable<*>>
        get() = throw aj.c_2()

    /**
     * Equality and hash depend only on the Java class; moduleName is never stored or compared.
     */
    override fun equals(other: Any?): Boolean = other is v_2 && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = "${jClass.toString()} (Kotlin reflection is not available)"
}
