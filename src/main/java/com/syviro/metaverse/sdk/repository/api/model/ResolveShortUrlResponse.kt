/*
 * Gson-mapped short-link resolution: the target's id and the kind of entity it points to.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class ResolveShortUrlResponse(
        @SerializedName("id")
        val id:String,

        @SerializedName("type")
        val type:Type?){
    /**
     * Gson sets type to null when the JSON string matches none of these names.
     */
    enum class Type {
        @SerializedName("profile")
        PROFILE,
        @SerializedName("group")
        GROUP,
        @SerializedName("storyboard")
        STORYBOARD
    }
}
