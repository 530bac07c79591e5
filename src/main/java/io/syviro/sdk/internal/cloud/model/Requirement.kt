/*
 * A typed requirement with a string value; contest is the only type the enum defines.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class Requirement(@SerializedName("type") val type: Type,
                       @SerializedName("value") val value: String) {
    enum class Type {
        @SerializedName("contest") CONTEST
    }
}
