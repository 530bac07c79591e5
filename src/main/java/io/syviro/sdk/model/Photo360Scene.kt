/*
 * Models a 'Photo 360' scene built from a BaseScene after SceneModel.fromBaseScene has checked its
 * transition and url.
 */
package io.syviro.sdk.model

import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.Transition

/**
 * Data class representing a 'Photo 360' type scene.
 */
data class Photo360Scene(
    val id: String,
    val transition: Transition,
    val photoUrl: String,
    val allowedModes: BaseScene.AllowedModes

) : SceneModel() {

    override val type: BaseScene.Type = BaseScene.Type.PHOTO_360

    /**
     * A null transition or url throws at !!, while null allowed modes fall back to BOTH.
     */
    internal constructor(scene: BaseScene) : this(
        id = scene.id,
        transition = scene.transition!!,
        photoUrl = scene.url!!,
        allowedModes = scene.allowedModes ?: BaseScene.AllowedModes.BOTH
    )
}
