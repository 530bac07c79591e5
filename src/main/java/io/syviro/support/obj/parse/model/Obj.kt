/*
 * Builds an OBJ model from vertex, texture-coordinate and normal lists plus a flat face list, and
 * files each face under its named groups and its material group. Callers choose groups with
 * setActiveGroups and a material with setActiveMaterialGroup, then call addFace. addFace files the
 * face under those choices and stamps their names on it. addAll later reads the stamped names to
 * insert faces into the same groups.
 */
package io.syviro.support.obj.parse.model

import io.syviro.support.obj.Vec2
import io.syviro.support.obj.Vec3
import io.syviro.support.obj.parse.ReadableObj
import io.syviro.support.obj.parse.Rect3D
import kotlin.math.max
import kotlin.math.min

data class Obj(
    val vertices: ArrayList<Vec3> = arrayListOf(),
    val texCoord: ArrayList<Vec2> = arrayListOf(),
    val normals: ArrayList<Vec3> = arrayListOf(),
    val groups: ArrayList<ObjGroup> = arrayListOf(),
    val materialGroups: ArrayList<ObjGroup> = arrayListOf(),
    val mtlFileNames: ArrayList<String> = arrayListOf(),
    private val _faces: ArrayList<ObjFace> = arrayListOf()
) : ReadableObj {

    // Groups that newly added faces are assigned to (the "default" group until changed)
    private var activeGroupNames: Set<String>? = null
    /**
     * Null until setActiveMaterialGroup is called; faces added before that join no material group
     * and get a null material name.
     */
    private var activeMaterialGroup: ObjGroup? = null

    private val activeGroups = hashSetOf<ObjGroup>()

    // Lookup tables by group name
    private val groupMap = hashMapOf<String, ObjGroup>()
    private val materialGroupMap = hashMapOf<String, ObjGroup>()

    /**
     * Returns the backing list itself; adding through addFace or addAll keeps the group lists in
     * step with it.
     */
    override val faces: List<ObjFace>
        get() = _faces

    fun ensureFaceCapacity(minCapacity: Int) {
        _faces.ensureCapacity(minCapacity)
    }

    fun addAll(after: ObjFace, faces: Collection<ObjFace>) {
        // indexOf uses data-class equality, so the first face with equal indices and names
        // matches; a face not found throws.
        val index: Int = _faces.indexOf(after)
        if (index < 0) throw IllegalArgumentException("Failed to find face index for ${after}")
        _faces.addAll(index + 1, faces)

        // The new faces go right behind after in after's groups, whatever names they carry
        // themselves; a group not holding after gets nothing.
        after.activeGroupNames?.forEach {
            val objGroup = groupMap.getOrPut(it) { ObjGroup(it) }
            val g = objGroup.faces.indexOf(after)
            if (g >= 0) objGroup.faces.addAll(g + 1, faces)
        }
        after.activeMaterialGroupName?.let { mg ->
            val objGroup = materialGroupMap.getOrPut(mg) { ObjGroup(mg) }
            val g = objGroup.faces.indexOf(after)
            if (g >= 0) objGroup.faces.addAll(g + 1, faces)
        }
    }

    fun addAll(index: Int, faces: Collection<ObjFace>) {
        _faces.addAll(index, faces)
        // Each face is filed by its own stamped names and appended to the end of each group list,
        // not placed at index.
        faces.forEach { face ->
            face.activeGroupNames?.forEach {
                groupMap.getOrPut(it) { ObjGroup(it) }.faces.add(face)
            }
            face.activeMaterialGroupName?.let {
                materialGroupMap.getOrPut(it) { ObjGroup(it) }.faces.add(face)
            }
        }
    }

    fun getBounds(): Rect3D? {
        // Fewer than two vertices yields null. Example: (0,0,0) and (2,-1,3) give Rect3D(0, 2, -1,
        // 0, 0, 3).
        if (vertices.size < 2) return null
        var minX = vertices[0].x
        var maxX = vertices[0].x
        var minY = vertices[0].y
        var maxY = vertices[0].y
        var minZ = vertices[0].z
        var maxZ = vertices[0].z
        for (i in 1 until vertices.size) {
            minX = min(minX, vertices[i].x)
            maxX = max(maxX, vertices[i].x)
            minY = min(minY, vertices[i].y)
            maxY = max(maxY, vertices[i].y)
            minZ = min(minZ, vertices[i].z)
            maxZ = max(maxZ, vertices[i].z)
        }
        return Rect3D(minX, maxX, minY, maxY, minZ, maxZ)
    }

    fun setActiveGroups(groupNames: Set<String>) {
        // Replaces the previous selection; a group seen for the first time is also appended to
        // groups.
        activeGroups.clear()
        activeGroupNames = groupNames
        groupNames.forEach { groupName ->
            val group = groupMap.getOrPut(groupName) { ObjGroup(groupName).also { groups.add(it) } }
            activeGroups.add(group)
        }
    }

    fun setActiveMaterialGroup(groupName: String) {
        // Find an existing group or create a new one
        val group = materialGroupMap.getOrPut(groupName) {
            ObjGroup(groupName).also { materialGroups.add(it) }
        }
        activeMaterialGroup = group
    }

    fun addFace(face: ObjFace) {
        _faces.add(face)
        activeMaterialGroup?.faces?.add(face)
        activeGroups.forEach { it.faces.add(face) }

        // Stamping the names lets addAll(after, faces) later find which groups to insert into.
        face.activeGroupNames = activeGroupNames
        face.activeMaterialGroupName = activeMaterialGroup?.name
    }


    /**
     * Runs after the property initializers above, so groupMap and activeGroups already exist; each
     * new Obj starts with a "default" group.
     */
    init {
        setActiveGroups(setOf("default"))
    }
}
