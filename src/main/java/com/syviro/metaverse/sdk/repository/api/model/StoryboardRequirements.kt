/*
 * Gson-mapped conditions on a storyboard: optional location and beacon lists, completion and
 * repeat flags, and its behaviour when disabled.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class StoryboardRequirements(
        @SerializedName("location_requirement")
        val locationRequirement:List<Location>?,

        @SerializedName("beacon_requirement")
        val beaconRequirement:List<BtBeacon>?,

        @SerializedName("has_completed")
        val hasCompleted:Boolean,

        @SerializedName("allow_repeat_interactions")
        val allowRepeatInteractions:Boolean,

        @SerializedName("disabled_behavior")
        val disableBehavior:DisabledBehavior?
){
    /**
     * Only the JSON value "disabled" is mapped, so Gson leaves disableBehavior null for any other
     * string.
     */
    enum class DisabledBehavior {
        @SerializedName("disabled")
        DISABLED
    }

}
