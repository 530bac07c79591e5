/*
 * Turns a whole response body into a Date through the injected DateDeserializer.
 */
package com.syviro.metaverse.sdk.repository.api

import java.io.IOException
import java.util.Date
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Converter

class DateResponseBodyConverter @Inject constructor(
    private val dateDeserializer: DateDeserializer
) :
    Converter<ResponseBody, Date> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Date {
        // Reading the body as a string consumes it, and a null parse result becomes an
        // IOException.
        return dateDeserializer.deserialize(value.string()) ?: throw IOException()
    }
}
