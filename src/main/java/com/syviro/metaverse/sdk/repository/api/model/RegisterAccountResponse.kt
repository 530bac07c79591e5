/*
 * Gson-mapped registration reply in which every field may be absent, plus a derived combined auth
 * token.
 */
package com.syviro.metaverse.sdk.repository.api.model

import com.google.gson.annotations.SerializedName

data class RegisterAccountResponse(

        @SerializedName("id")
        val id:String?,

        @SerializedName("token")
        val token:String?,

        @SerializedName("registration_incomplete")
        val registrationIncomplete:Boolean?,

        @SerializedName("sugested_username")
        val suggestedUsername:String?
){
    /**
     * Joins id and token with an underscore, so id "7" and token "ab" give "7_ab"; null unless
     * both are present.
     */
    val authToken:String? get() = if(id!=null && token!=null){"$id" + "_" + token}else{null}
}
