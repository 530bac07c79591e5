/*
 * Models an account and its login type, deriving a combined auth token from the id and token.
 */
package com.syviro.metaverse.sdk.model

data class Account(
    val id: String,
    val token: String?,
    val username: String?,
    val isStub: Boolean = false
) {
    enum class Type(val serializedName: String) {
        OAUTH("OAUTH"), PASSWORD("PASSWORD");

        companion object {
            /**
             * Unmatched or null names fall back to defaultValue.
             */
            fun fromSerializedName(name: String?, defaultValue: Type = PASSWORD): Type =
                values().find { it.serializedName == name } ?: defaultValue
        }
    }

    /**
     * Id "7" and token "abc" give "7_abc"; a null token gives null.
     */
    val authToken = if (token != null) "${id}_${token}" else null
}
