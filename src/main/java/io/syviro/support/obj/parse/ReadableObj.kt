package io.syviro.support.obj.parse

import io.syviro.support.obj.parse.model.ObjFace

/**
 * The faces of a read OBJ, as ObjData takes them.
 */
interface ReadableObj {
    val faces: List<ObjFace>
}
