/*
 * Gson-mapped request body carrying the single username to register.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class RegisterUsernameRequest(
       @SerializedName("username")
       val username:String
){}
