/*
 * Camera scene model built from a BaseScene, with type always CAMERA. The converting constructor
 * throws if responses is null. It fills a missing capture type with BOTH and a missing direction
 * with FRONT.
 */
package io.syviro.sdk.model

import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.BaseScene.CaptureType
import io.syviro.sdk.internal.cloud.model.BaseScene.Direction
import io.syviro.sdk.internal.cloud.model.BaseScene.Type
import io.syviro.sdk.internal.cloud.model.Response

data class CameraScene(
    val id: String,
    val overlayUrl: String?,
    val responses: List<Response>,
    val captureType: CaptureType,
    val defaultDirection: Direction,
) : SceneModel() {

    override val type: Type
        get() = Type.CAMERA

    constructor(scene: BaseScene) : this(
        scene.id,
        scene.overlayUrl,
        scene.responses!!,
        scene.captureType ?: CaptureType.BOTH,
        scene.defaultDirection ?: Direction.FRONT
    )
}
