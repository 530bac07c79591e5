package io.syviro.support.obj.parse.kotlin

import io.syviro.support.obj.Vec3
import io.syviro.support.obj.parse.model.Obj
import io.syviro.support.obj.parse.model.ObjFace
import io.syviro.support.obj.parse.model.ObjGroup

object ObjSplitter {
	/**
	 * Splits a Wavefront OBJ object by its groups
	 *
	 * @return map of names to corresponding objects
	 */
	fun splitByGroups(obj: Obj): Map<String, Obj> {
		// LinkedHashMap keeps the group order. Groups without faces are left out, and a later
		// group with the same name replaces an earlier one.
		val objs = LinkedHashMap<String, Obj>(obj.groups.size)
		obj.groups.forEach {
			if (it.faces.isNotEmpty()) objs[it.name] = ObjUtils.groupToObj(obj, it)
		}
		return objs
	}

	/**
	 * Splits a Wavefront OBJ object by its material groups
	 *
	 * @return map of material group names to corresponding objects
	 */
	fun splitByMaterialGroups(obj: Obj): Map<String, Obj> {
		val objs = LinkedHashMap<String, Obj>(obj.materialGroups.size)
		obj.materialGroups.forEach {
			if (it.faces.isNotEmpty()) objs[it.name] = ObjUtils.groupToObj(obj, it)
		}
		return objs
	}

	/**
	 * Splits a Wavefront OBJ object into multiple objects, each of which has less than (or equal to) the given max
	 * number of vertices
	 *
	 * @param obj the input object
	 * @param maxNumVertices the maximum number of vertices
	 *
	 * @return list containing the obtained objects
	 * @throws IllegalArgumentException if maxNumVertices < 3
	 */
	@Throws(IllegalArgumentException::class)
	fun splitByMaxNumVertices(obj: Obj, maxNumVertices: Int): List<Obj> {
		if (maxNumVertices < 3) throw IllegalArgumentException("The given number of vertices must be at least 3")
		// The input instance itself is returned, not a copy.
		if (obj.vertices.size <= maxNumVertices) return listOf(obj)

		var objs = splitSingle(obj)
		var splitting = objs.size > 1
		// Repeats until a pass splits nothing. A part that cannot be split further, such as one
		// holding a single face, is kept even if it still exceeds maxNumVertices.
		while (splitting) {
			splitting = false

			val newObjs = ArrayList<Obj>()
			objs.forEach {
				if (it.vertices.size > maxNumVertices) {
					val split = splitSingle(it)
					newObjs += split
					splitting = splitting || split.size > 1
				} else newObjs += it
			}

			objs = newObjs
		}

		return objs
	}

	/**
	 * Splits the given Wavefront OBJ
	 *
	 * @param obj the object to split
	 * @return list containing the split OBJs
	 */
	private fun splitSingle(obj: Obj): List<Obj> {
		val predicate = computeFacePredicate(obj)
		val face1 = ArrayList<ObjFace>()
		val face2 = ArrayList<ObjFace>()

		// iterate
		obj.faces.forEach {
			if (predicate.test(it)) face1 += it
			else face2 += it
		}

		// If every face falls on one side of the mean, the split falls back to halving the faces
		// in their current order.
		return if (face1.isEmpty()) split(obj, face2) else if (face2.isEmpty()) split(obj, face1)
		else arrayListOf(
			ObjUtils.groupToObj(obj, ObjGroup("default", face1)),
			ObjUtils.groupToObj(obj, ObjGroup("default", face2))
		)
	}

	private fun split(obj: Obj, allFaces: ArrayList<ObjFace>): List<Obj> {
		if (allFaces.size <= 1) return listOf(ObjUtils.groupToObj(obj, ObjGroup("default", allFaces)))

		// The first half gets the extra face. For example, 5 faces split into 3 and 2.
		val middle = (allFaces.size + 1) / 2

		val face1list = ArrayList<ObjFace>(middle - 1)
		val face2list = ArrayList<ObjFace>(allFaces.size - middle - 1)

		allFaces.forEachIndexed { index, it ->
			if (index < middle) face1list += it
			else face2list += it
		}

		return listOf(
			ObjUtils.groupToObj(obj, ObjGroup("default", face1list)),
			ObjUtils.groupToObj(obj, ObjGroup("default", face2list))
		)
	}

	private fun computeFacePredicate(obj: Obj): Predicate<ObjFace> {
		// get the face centers
		val faceCenters = ArrayList<Vec3>(obj.faces.size)
		obj.faces.forEach {
			val center = Vec3()
			for (idx in it.vertexIndices) center += obj.vertices[idx]
			center /= it.vertexIndices.size
			faceCenters += center
		}

		// compute the arithmetic mean
		val mean = arithmeticMean(faceCenters)

		// compute the variance
		val variance = variance(faceCenters, mean)

		// obtain, which dimension has the largest variance:
		return if (variance.x >= variance.y && variance.x >= variance.z) object : Predicate<ObjFace> {
			override fun test(t: ObjFace): Boolean {
				var sum = 0.0
				for (idx in t.vertexIndices) sum += obj.vertices[idx].x
				return sum.toFloat() / t.vertexIndices.size >= mean.x
			}
		} else if (variance.y >= variance.x && variance.y >= variance.z) object : Predicate<ObjFace> {
			override fun test(t: ObjFace): Boolean {
				var sum = 0.0
				for (idx in t.vertexIndices) sum += obj.vertices[idx].y
				return sum.toFloat() / t.vertexIndices.size >= mean.y
			}
		} else object : Predicate<ObjFace> {
			override fun test(t: ObjFace): Boolean {
				var sum = 0.0
				for (idx in t.vertexIndices) sum += obj.vertices[idx].z
				return sum.toFloat() / t.vertexIndices.size >= mean.z
			}
		}
	}

	private fun arithmeticMean(centers: List<Vec3>): Vec3 {
		val sum = Vec3()
		centers.forEach { sum += it }
		sum /= centers.size
		return sum
	}

	private fun variance(centers: List<Vec3>, mean: Vec3): Vec3 {
		val varianceSum = Vec3()
		centers.forEach {
			varianceSum[0] += (it[0] - mean[0]) * (it[0] - mean[0])
			varianceSum[1] += (it[1] - mean[1]) * (it[1] - mean[1])
			varianceSum[2] += (it[2] - mean[2]) * (it[2] - mean[2])
		}
		// Dividing by n - 1 scales all three axes equally, so it does not change which axis wins.
		varianceSum /= centers.size - 1
		return varianceSum
	}

	private fun interface Predicate<T> {
		fun test(t: T): Boolean
	}
}
