/*
 * Models the state of an asynchronous load: Success carries data, Error carries nothing, Loading
 * carries optional progress; isDone is true for Success and Error, false for Loading.
 */
package io.syviro.sdk

sealed class Result<out T> {
    abstract fun isDone(): Boolean

    data class Success<out T>(val data: T): Result<T>() {
        override fun isDone(): Boolean {
            return done
        }

        private val done: Boolean = true
    }

    class Error<out T> : Result<T>() {
        override fun isDone(): Boolean {
            return done
        }

        private val done: Boolean = true
    }

    data class Loading<out T>(val progress: Float? = null): Result<T>() {
        override fun isDone(): Boolean {
            return done
        }

        private var done: Boolean = false
    }
}
