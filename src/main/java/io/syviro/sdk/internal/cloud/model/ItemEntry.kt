/*
 * Pairs one response item with the transition that belongs to it.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class ItemEntry(@SerializedName("item") val item: ResponseItem,
                     @SerializedName("transition") val transition: Transition)
