/*
 * Gson-mapped reply carrying an id, a token and whether the caller may still choose a username.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class MergeProfileResponse(
       @SerializedName("id")
       val id:String,

       @SerializedName("token")
       val token:String,

       @SerializedName("can_set_username")
       val canSetUsername:Boolean
){}
