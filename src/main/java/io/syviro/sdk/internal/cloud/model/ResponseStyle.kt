/*
 * Holds a response's shape, column count and background color from JSON; by default it is a
 * one-column rectangle with a fixed hex color.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * The style of the response
 */
data class ResponseStyle(
    @SerializedName("shape")
    val shape: Shape = Shape.RECTANGLE,

    @SerializedName("columns")
    val numColumns: Int = 1,

    @SerializedName("backgroundColor")
    val backgroundColor: String = "#4a9bff"
) {
    enum class Shape {
        @SerializedName("circle")
        CIRCLE,

        @SerializedName("rectangle")
        RECTANGLE;
    }
}
