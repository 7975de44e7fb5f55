/*
 * Abstract random source whose range draw over from inclusive to until exclusive is built on
 * nextInt and nextBits. Its companion Default forwards each of its four methods to a platform
 * instance and deserializes back to that same object.
 */
package random

import ej.d_2

import java.io.Serializable

abstract class RandomSource {
    public abstract fun nextBits(bitCount: Int): Int

    public abstract fun nextInt(): Int

    public abstract fun nextInt(until: Int): Int

    /**
     * Draws uniformly from from inclusive to until exclusive, after calling d_2.b on the bounds.
     */
    public open fun nextInt(from: Int, until: Int): Int {
        d_2.b(from, until)
        val n = until - from
        // The span overflowed Int: draw until a value falls inside [from, until).
        if (n <= 0 && n != Int.MIN_VALUE) {
            var result: Int
            do {
                result = nextInt()
            } while (!(from <= result && result < until))
            return result
        }
        val offset: Int
        // In two's complement, -n and n isolates the lowest set bit, which equals n only for
        // powers of two; for example, 8 passes and 6 gives 2.
        if ((-n and n) == n) {
            // n is a power of two
            offset = nextBits(d_2.c(n))
        } else {
            var bits: Int
            var value: Int
            // Reject draws from the incomplete last block to avoid modulo bias.
            do {
                // ushr 1 clears the sign bit, giving a non-negative 31-bit value before the
                // modulo.
                bits = nextInt() ushr 1
                value = bits % n
            } while (bits - value + (n - 1) < 0)
            offset = value
        }
        return from + offset
    }

    /**
     * Serialization writes SerializedForm in place of Default, and its readResolve returns the
     * same Default object on reading.
     */
    public companion object Default : RandomSource(), Serializable {

        /**
         * Every override below forwards here, so Default behaves exactly as this platform instance
         * does.
         */
        private val platform: RandomSource = wi.b_2.a.b()

        override fun nextBits(bitCount: Int): Int = platform.nextBits(bitCount)

        override fun nextInt(): Int = platform.nextInt()

        override fun nextInt(until: Int): Int = platform.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = platform.nextInt(from, until)

        private object SerializedForm : Serializable {
            private fun readResolve(): Any = Default
        }

        private fun writeReplace(): Any = SerializedForm
    }
}
