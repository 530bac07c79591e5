/*
 * Item scene model with type always ITEM. Building it from a BaseScene throws NullPointerException
 * unless both item and transition are present.
 */
package io.syviro.sdk.model

import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.BaseScene.Type
import io.syviro.sdk.internal.cloud.model.InventoryEntry
import io.syviro.sdk.internal.cloud.model.Transition

data class ItemScene(
    val id: String,
    val item: InventoryEntry,
    val transition: Transition
) : SceneModel() {

    override val type: Type
        get() = Type.ITEM

    constructor(scene: BaseScene) : this(
        scene.id,
        scene.item!!,
        scene.transition!!
    )
}
