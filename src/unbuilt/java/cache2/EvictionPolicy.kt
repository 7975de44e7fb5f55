package cache2

import annotations.ExposedApi
import java.util.concurrent.TimeUnit

/**
 * Instances of this class are parameters of behavior, and delegate their creation through
 * a builder pattern.
 */
class EvictionPolicy(
    val maximumSize: Long?,
    val initialCapacity: Long?,
    val expireAfterWrite: Long?,
    val expireAfterWriteUnit: TimeUnit?,
    val expireAfterAccess: Long?,
    val expireAfterAccessUnit: TimeUnit?
) {
    // This is how we provide a builder for construction
    class Builder internal constructor() {
        /**
         * maximumSize is the only setter, so every other field stays null in built policies.
         */
        fun maximumSize(maximumSize: Long): Builder {
            this.maximumSize = maximumSize
            return this
        }

        /**
         * Each call makes a new policy from the current values; later builder calls don't change
         * policies already built.
         */
        fun build(): EvictionPolicy {
            return EvictionPolicy(
                maximumSize,
                initialCapacity,
                expireAfterWrite,
                expireAfterWriteUnit,
                expireAfterAccess,
                expireAfterAccessUnit
            )
        }

        /**
         * All fields start null, so an untouched builder yields a policy with every setting null.
         */
        private var maximumSize: Long? = null
        private var initialCapacity: Long? = null
        private var expireAfterWrite: Long? = null
        private var expireAfterWriteUnit: TimeUnit? = null
        private var expireAfterAccess: Long? = null
        private var expireAfterAccessUnit: TimeUnit? = null
    }

    companion object {
        init {
            // Builds a default policy once on class initialization; the result is not kept.
            builder().build()
        }

        /**
         * Creates a new [Builder].
         *
         * @return Builder an empty builder
         */
        @ExposedApi
        fun builder(): Builder = Builder()
    }
}
