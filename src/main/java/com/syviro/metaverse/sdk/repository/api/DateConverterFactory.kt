/*
 * Supplies Retrofit with a response converter for endpoints whose declared result type is exactly
 * Date, which parses the body through the injected DateDeserializer.
 */
package com.syviro.metaverse.sdk.repository.api

import java.lang.reflect.Type
import java.util.Date
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class DateConverterFactory @Inject constructor(
    private val dateDeserializer: DateDeserializer
) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null for any other type lets Retrofit fall through to the next registered
        // factory.
        return if (type == Date::class.java) {
            DateResponseBodyConverter(
                dateDeserializer
            )
        } else null
    }
}
