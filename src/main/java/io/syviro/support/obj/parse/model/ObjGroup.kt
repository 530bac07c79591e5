/*
 * Pairs a group or material name with its faces.
 */
package io.syviro.support.obj.parse.model

data class ObjGroup(
    val name: String,
    val faces: ArrayList<ObjFace> = arrayListOf()
)
