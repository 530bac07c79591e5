/*
 * Base for Gson adapters that only read: write does nothing, and gson asks the provider on every
 * access.
 */
package io.syviro.sdk.internal.repository

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter

import io.syviro.sdk.util.Provider

abstract class ReadTypeAdapter<T>(private val gsonProvider: Provider<Gson>) : TypeAdapter<T>() {
    protected val gson: Gson
        get() = gsonProvider.get()

    override fun write(out: JsonWriter?, value: T) {
    }
}
