/*
 * Gson-mapped search hit: id, display name, optional image and the kind of entity matched.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class SearchResultItem(
        @SerializedName("id")
        val id:String,

        @SerializedName("name")
        val name:String,

        @SerializedName("image")
        val imageUrl:ImgixUrl?,

        @SerializedName("type")
        val type: Type
){
    /**
     * JSON "profile" maps to USER_PROFILE. Although type is non-null in Kotlin, Gson can still
     * leave it null for an unmatched value.
     */
    enum class Type {
        @SerializedName("profile")
        USER_PROFILE,

        @SerializedName("storyboard")
        STORYBOARD,

        @SerializedName("group")
        GROUP,

        @SerializedName("tag")
        TAG
    }
}
