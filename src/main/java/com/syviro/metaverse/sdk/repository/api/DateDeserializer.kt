package com.syviro.metaverse.sdk.repository.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.bind.util.ISO8601Utils
import java.lang.reflect.Type
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the backend's dates, ISO-8601 timestamps such as "2019-05-01T12:34:56.000Z" (milliseconds
 * and a numeric offset are optional). A value that does not parse gives null.
 */
@Singleton
class DateDeserializer @Inject constructor() : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? =
        deserialize(json.asString)

    fun deserialize(value: String): Date? = try {
        ISO8601Utils.parse(value, ParsePosition(0))
    } catch (e: ParseException) {
        null
    }
}
