/*
 * Declares an empty internal class with no members.
 */
package io.syviro.sdk.ui.scene.photo360

internal class PhotoMtl
