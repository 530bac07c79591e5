/*
 * Turns a parsed BaseScene into the typed SceneModel subclass for its type, first checking that
 * the fields that type needs are present. fromBaseScene picks one builder per type. Each builder
 * adds a message to a shared list for every missing field, then assertEmpty throws
 * InvalidSceneException with all of them before any subclass constructor runs.
 */
package io.syviro.sdk.model

import io.syviro.sdk.internal.cloud.model.BaseScene

/**
 * Abstract representation of a scene item.
 * Use the [type](SceneModel.type) property to determine the underlying real type and cast.
 */
sealed class SceneModel {

    abstract val type: BaseScene.Type

    internal companion object {
        fun fromBaseScene(scene: BaseScene): SceneModel {
            // Created per call and passed to the chosen builder, so a scene missing several fields
            // reports every one at once.
            val errors = ArrayList<String>()

            // Each matching branch returns, so the lines after the when run only when scene.type
            // matches none of the seven types.
            when (scene.type) {
                BaseScene.Type.CHARACTER -> return buildCharacterScene(scene, errors)
                BaseScene.Type.CAMERA -> return buildCameraScene(scene, errors)
                BaseScene.Type.ITEM -> return buildItemScene(scene, errors)
                BaseScene.Type.PHOTO_360 -> return buildPhoto360Scene(scene, errors)
                BaseScene.Type.VIDEO_360 -> return buildVideo360Scene(scene, errors)
                BaseScene.Type.WEBVIEW -> return buildWebViewScene(scene, errors)
                BaseScene.Type.YOUTUBE -> return buildYoutubeScene(scene, errors)
            }
            // Missing or unsupported type: report the raw value from the JSON
            errors.add("Unknown scene type '${scene.rawJson.get("type")?.asString}'")
            // The list holds only the unknown-type message here, since no builder ran.
            throw SceneModel.InvalidSceneException(errors, scene)
        }

        private fun buildCharacterScene(
                scene: BaseScene,
                errors: ArrayList<String>
        ): CharacterScene {
            // Verify data
            if (scene.responseType == null)
                errors.add("Scene is missing response type")
            // Stops here if the check added a message, so CharacterScene is built only when a
            // response type is present.
            errors.assertEmpty(scene)
            return CharacterScene(scene)
        }

        private fun buildCameraScene(scene: BaseScene, errors: ArrayList<String>): CameraScene {
            // Verify data
            if (scene.responses == null || scene.responses.isEmpty())
                // A null list and an empty list are both treated as missing.
                errors.add("Scene is missing responses")
            errors.assertEmpty(scene)
            return CameraScene(scene)
        }

        private fun buildItemScene(scene: BaseScene, errors: ArrayList<String>): ItemScene {
            // Verify data
            if (scene.item == null)
                errors.add("Scene is missing item data")
            if (scene.transition == null)
                errors.add("Scene is missing default transition")
            // Both checks run before throwing, so a scene lacking both item and transition yields
            // two messages in one exception.
            errors.assertEmpty(scene)
            return ItemScene(scene)
        }

        private fun buildPhoto360Scene(
                scene: BaseScene,
                errors: ArrayList<String>
        ): Photo360Scene {
            // Verify data
            if (scene.transition == null)
                errors.add("Scene is missing a default transition")
            if (scene.url == null)
                errors.add("Scene is missing the photo's url")
            // Must come before construction, because the Photo360Scene constructor applies !! to
            // transition and url.
            errors.assertEmpty(scene)
            return Photo360Scene(scene)
        }

        private fun buildVideo360Scene(
                scene: BaseScene,
                errors: ArrayList<String>
        ): Video360Scene {
            // Verify data
            if (scene.transition == null)
                errors.add("Scene is missing a default transition")
            if (scene.url == null)
                errors.add("Scene is missing the video's url")
            errors.assertEmpty(scene)
            return Video360Scene(scene)
        }

        private fun buildWebViewScene(scene: BaseScene, errors: ArrayList<String>): WebViewScene {
            // Verify data
            if (scene.transition == null)
                errors.add("Scene is missing transition")
            if (scene.url == null)
                errors.add("Scene is missing a url")
            errors.assertEmpty(scene)
            return WebViewScene(scene)
        }

        private fun buildYoutubeScene(scene: BaseScene, errors: ArrayList<String>): YouTubeScene {
            // Verify data
            if (scene.transition == null)
                errors.add("Scene is missing a default transition")
            if (scene.videoId == null)
                // Checks videoId rather than url, unlike the other video and web scene builders.
                errors.add("Scene is missing a video ID")
            errors.assertEmpty(scene)
            return YouTubeScene(scene)
        }
    }

    /**
     * The message puts each entry on its own line prefixed with '- ', so ["a", "b"] gives "- a"
     * and "- b" on separate lines. The messages and the scene can still be read from the
     * exception.
     */
    class InvalidSceneException constructor(
            val messages: List<String>,
            val scene: BaseScene
    ) : IllegalArgumentException(
            messages.joinToString(
                    separator = "\n",
                    transform = { "- $it" }
            )
    )
}
