package io.syviro.support.obj

import io.syviro.support.obj.parse.Rect3D
import io.syviro.support.obj.parse.model.Obj

/**
 * A 3D model read from an OBJ file, made renderable (ObjUtils.convertToRenderable). Plain form of
 * a GL renderer: the model's bounds are real, but it draws nothing.
 */
class ObjRenderer(obj: Obj) : VirtualObject {
    override val bounds: Rect3D = requireNotNull(obj.getBounds()) { "The model has fewer than two vertices" }

    override var scaleFactor = 1f

    override fun createOnGlThread() {
    }

    override fun updateModelMatrix(anchorMatrix: FloatArray, scaleFactor: Float) {
    }

    override fun draw(viewMatrix: FloatArray, projectionMatrix: FloatArray, lightingParameters: LightingParameters) {
    }

    override fun destroy() {
    }
}
