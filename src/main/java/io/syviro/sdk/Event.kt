/*
 * Wraps a payload that get() hands out once; equality and hashing use the current payload, so
 * consumed events all compare equal.
 */
package io.syviro.sdk

@Suppress("unused")
open class Event<out T>(protected var data: @UnsafeVariance T?) {
    /**
     * Returns the payload once; later calls return null.
     */
    fun get(): T? {
        return data?.also {
            data = null
        }
    }

    companion object {
        @JvmStatic
        protected val ANY = Any()

        @Suppress("UNCHECKED_CAST")
        fun any(): Event<Any> {
            // Every result wraps the one shared sentinel, so unconsumed ones compare equal.
            return Event(ANY)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other !is Event<*>) {
            false
        } else data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
