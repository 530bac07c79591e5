/*
 * YouTube scene model whose type is always YOUTUBE, built from a cloud BaseScene.
 */
package io.syviro.sdk.model

import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.Transition

data class YouTubeScene(
    val id: String,
    val transition: Transition,
    val videoId: String
) : SceneModel() {

    override val type: BaseScene.Type = BaseScene.Type.YOUTUBE

    /**
     * Throws NullPointerException when transition or videoId is null.
     */
    constructor(scene: BaseScene) : this(
        scene.id, scene.transition!!, scene.videoId!!
    )
}
