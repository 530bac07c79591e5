/*
 * Supplies a value of type T on demand through get.
 */
package io.syviro.sdk.util

interface Provider<out T> {

    fun get(): T
}
