/*
 * Wraps an image URL string, turns it to and from a bare JSON string through a Gson TypeAdapter,
 * and builds request URLs through a mutable Builder. ImgixUrl.build hands the stored string to a
 * new Builder. Width, height or size then set optional dimensions. Builder.build switches http to
 * https and, only for imgix.net hosts, appends those dimensions rounded up to a multiple of 100.
 */
package com.syviro.metaverse.sdk.repository.api.model

import android.net.Uri

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import javax.inject.Inject
import javax.inject.Singleton

data class ImgixUrl(val url: String) {
    fun build(): Builder {
        return Builder(url)
    }

    @Singleton
    class Adapter @Inject constructor() : TypeAdapter<ImgixUrl>() {
        override fun write(out: JsonWriter, value: ImgixUrl?) {
            // The url is written as a side effect of this condition, and a JSON null is written
            // when value is null.
            if (value?.url == null || out.value(value.url) == null) {
                out.nullValue()
            }
        }

        override fun read(reader: JsonReader): ImgixUrl? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }

            // A non-null token is read with nextString, so the JSON carries the URL as a plain
            // string.
            return ImgixUrl(reader.nextString())
        }
    }

    class Builder(imgixUrl: String) {
        private val rootUri: Uri = Uri.parse(imgixUrl)

        // rounds value up to the next multiple of multipleOf
        private fun roundUp(value: Int, multipleOf: Int): Int {
            val remainder = value % multipleOf
            // For example roundUp(250, 100) gives 250 + 50 = 300, while 300 stays 300.
            return value + if (remainder == 0) 0 else multipleOf - remainder
        }

        private val resolvedW: Int? get() {
            return w?.let { w -> roundUp(w, 100) }
        }

        private val resolvedH: Int? get() {
            return h?.let { h -> roundUp(h, 100) }
        }

        private var w: Int? = null
        private var h: Int? = null

        fun width(w: Int) = apply { this.w = w }
        fun height(h: Int) = apply { this.h = h }
        fun size(s: Int) = apply { this.w = s; this.h = s }

        fun build(): String {
            val uriBuilder = this.rootUri.buildUpon()

            // upgrade plain HTTP to HTTPS
            if (this.rootUri.scheme == "http") {
                uriBuilder.scheme("https")
            }

            if (this.rootUri.authority?.contains("imgix.net") == true) {
                resolvedW?.let { w -> uriBuilder.appendQueryParameter("w", w.toString()) }
                resolvedH?.let { h -> uriBuilder.appendQueryParameter("h", h.toString()) }
            }

            return uriBuilder.build().toString()
        }
    }
}
