/*
 * Character scene model copied from a BaseScene, with type always CHARACTER. Dialogue, character,
 * responses, transition, options and timer stay nullable and pass through as given.
 */
package io.syviro.sdk.model

import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.BaseScene.ResponseType
import io.syviro.sdk.internal.cloud.model.BaseScene.Type
import io.syviro.sdk.internal.cloud.model.CharacterOptions
import io.syviro.sdk.internal.cloud.model.Dialogue
import io.syviro.sdk.internal.cloud.model.Response
import io.syviro.sdk.internal.cloud.model.ResponseStyle
import io.syviro.sdk.internal.cloud.model.SceneCharacter
import io.syviro.sdk.internal.cloud.model.SceneTimer
import io.syviro.sdk.internal.cloud.model.Transition

/*
This class decides the scene's character
model
attributes: scene id, character response, timer,
 */

data class CharacterScene(
    val id: String,
    val dialogue: Dialogue?,
    val character: SceneCharacter?,
    val responses: List<Response>?,
    val responseType: ResponseType,
    val responseStyle : ResponseStyle,
    val defaultTransition: Transition?,
    val characterOptions: CharacterOptions?,
    val timer: SceneTimer?
) : SceneModel() {

    /**
     * This throws NullPointerException when the base scene has no response type. A missing
     * response style becomes a default ResponseStyle, and BaseScene.transition is stored as
     * defaultTransition.
     */
    constructor(scene: BaseScene) : this(
        scene.id,
        scene.dialogue,
        scene.character,
        scene.responses,
        scene.responseType!!,
        scene.responseStyle ?: ResponseStyle(),
        scene.transition,
        scene.characterOptions,
        scene.timer
    )


    override val type: Type
        get() = Type.CHARACTER

}
