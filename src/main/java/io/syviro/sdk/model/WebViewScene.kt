/*
 * Web-view scene model whose type is always WEBVIEW; it can be built straight from a cloud
 * BaseScene.
 */
package io.syviro.sdk.model

import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.Transition
import io.syviro.sdk.internal.cloud.model.WebViewOptions

data class WebViewScene(
    val id: String,
    val transition: Transition,
    val url: String,
    val webViewOptions: WebViewOptions?
) : SceneModel() {

    override val type: BaseScene.Type = BaseScene.Type.WEBVIEW

    /**
     * Throws NullPointerException if the scene lacks a transition or url, while webViewOptions may
     * stay null.
     */
    constructor(scene: BaseScene) : this(
        scene.id,
        scene.transition!!,
        scene.url!!,
        scene.webViewOptions
    )
}
