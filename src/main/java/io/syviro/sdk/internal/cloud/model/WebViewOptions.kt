/*
 * Holds the optional next-button label for a web view, decoded from JSON.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.annotations.SerializedName

data class WebViewOptions(@SerializedName("nextButtonText") val nextButtonText: String?)
