/*
 * Aborts scene building with InvalidSceneException when any validation message was collected.
 */
@file:JvmName("SceneModelKt")

package io.syviro.sdk.model

import io.syviro.sdk.internal.cloud.model.BaseScene

@Throws(SceneModel.InvalidSceneException::class)
fun ArrayList<String>.assertEmpty(scene: BaseScene) {
    if (!this.isEmpty())
        throw SceneModel.InvalidSceneException(this, scene)
}
