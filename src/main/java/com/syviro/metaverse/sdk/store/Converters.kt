/*
 * Converts value types that Room cannot store directly into strings and back, so entity columns
 * can hold image URLs, location lists, beacon lists and a storyboard disabled behavior. Each
 * reader parses the format its paired writer produces, and null passes through as null in both
 * directions.
 */
package com.syviro.metaverse.sdk.store

import androidx.room.TypeConverter

import com.syviro.metaverse.sdk.repository.api.model.BtBeacon
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.repository.api.model.Location
import com.syviro.metaverse.sdk.repository.api.model.StoryboardRequirements

class Converters {

    @TypeConverter
    fun fromStringToImgixUrl(stringRepresentation: String?): ImgixUrl? {
        return stringRepresentation?.let { ImgixUrl(it) }
    }

    @TypeConverter
    fun fromImgixUrlToString(imgixUrl: ImgixUrl?): String? {
        return imgixUrl?.url
    }

    @TypeConverter
    fun fromStringToLocationList(stringRepresentation: String?): List<Location>? {
        // An empty string reads back as null, not an empty list; otherwise items are taken three
        // at a time as latitude, longitude and radius, e.g. "1.5,2.5,10.0" gives one Location(1.5,
        // 2.5, 10.0).
        return stringRepresentation
            ?.takeIf { it.isNotEmpty() }
            ?.let { represenation ->
                mutableListOf<Location>()
                    .apply {
                        val items = represenation.split(",")

                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            val lat = iterator.next().toDouble().takeIf { iterator.hasNext() } ?: break
                            val long = iterator.next().toDouble().takeIf { iterator.hasNext() } ?: break
                            val radius = iterator.next().toDouble()
                            add(
                                Location(
                                    latitude = lat,
                                    longitude = long,
                                    radius = radius
                                )
                            )
                        }
                    }
            }
    }

    @TypeConverter
    fun fromLocationListToString(locationList: List<Location>?): String? {
        // joinToString uses its default ", " separator between locations, so two entries become
        // "a,b,r, a,b,r" while fields inside an entry are joined by bare commas.
        return locationList?.joinToString { "${it.latitude},${it.longitude},${it.radius}" }
    }

    @TypeConverter
    fun fromStringToBtBeaconList(stringRepresentation: String?): List<BtBeacon>? {
        return stringRepresentation
            ?.takeIf { it.isNotEmpty() }
            ?.let { represenation ->
                mutableListOf<BtBeacon>()
                    .apply {
                        val items = represenation.split(",")

                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            // Same three-at-a-time reading as the location list (uuid, major,
                            // minor): an incomplete trailing group is dropped, and a non-integer
                            // major or minor throws.
                            val uuid = iterator.next().takeIf { iterator.hasNext() } ?: break
                            val major = iterator.next().toInt().takeIf { iterator.hasNext() } ?: break
                            val minor = iterator.next().toInt()
                            add(BtBeacon(id = uuid, major = major, minor = minor))
                        }
                    }
            }
    }

    @TypeConverter
    fun fromBtBeaconListToString(beaconList: List<BtBeacon>?): String? {
        return beaconList?.joinToString(",") { "${it.id},${it.major},${it.minor}" }
    }

    @TypeConverter
    fun fromStringToStoryboardRequirementDisabledBehavior(stringRepresentation: String?): StoryboardRequirements.DisabledBehavior? {
        // Only the exact text "disabled" maps to a value; any other string, and null, reads back
        // as null.
        return when(stringRepresentation) {
            "disabled" -> StoryboardRequirements.DisabledBehavior.DISABLED
            else -> null
        }
    }

    @TypeConverter
    fun fromStoryboardRequirementDisabledBehaviorToString(behavior: StoryboardRequirements.DisabledBehavior?): String? {
        // Every other enum constant is written as null, so only DISABLED survives a round trip.
        return when(behavior) {
            StoryboardRequirements.DisabledBehavior.DISABLED -> "disabled"
            else -> null
        }
    }
}
