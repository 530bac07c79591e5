package io.syviro.support.obj.parse.kotlin

import io.syviro.support.obj.Vec2
import io.syviro.support.obj.Vec3
import io.syviro.support.obj.parse.StringListTokenizer
import io.syviro.support.obj.parse.model.Obj
import io.syviro.support.obj.parse.model.ObjFace
import io.syviro.support.obj.parse.parseInt
import io.syviro.support.obj.parse.readVec
import timber.log.Timber
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

/**
 * Utility class for reading OBJ files
 */
object ObjReader {
	/**
	 * Reads an input stream as a .obj file
	 *
	 * @param inputStream the input stream to read
	 * @return the read Wavefront object
	 */
	@JvmStatic
	fun read(inputStream: InputStream): Obj {
		val obj = Obj()
		read(inputStream, obj)
		return obj
	}

	/**
	 * Reads an input stream as a .obj file, storing the results into the given Wavefront OBJ object.
	 *
	 * @param inputStream the input stream to read
	 * @param output the object to write the results into
	 */
	@JvmStatic
	fun read(inputStream: InputStream, output: Obj) {
		// Bytes outside US-ASCII are decoded as the replacement character, so any such text
		// reaches the tokenizer altered.
		readImpl(BufferedReader(InputStreamReader(inputStream, Charsets.US_ASCII)), output)
	}

	/**
	 * Reads a reader as a .obj file
	 *
	 * @param reader the reader to read
	 * @return the Wavefront object
	 */
	@JvmStatic
	fun read(reader: Reader): Obj {
		val objData = Obj()
		read(reader, objData)
		return objData
	}

	/**
	 * Reads a reader as a .obj file, storing the results into the given Wavefront OBJ object.
	 *
	 * @param reader the reader to read
	 * @param output the object to write the results into
	 */
	@JvmStatic
	fun read(reader: Reader, output: Obj) {
		// Only wraps the reader when it is not already buffered, to avoid stacking a second
		// buffer.
		if (reader is BufferedReader) readImpl(reader, output)
		else readImpl(BufferedReader(reader), output)
	}

	private fun readImpl(reader: BufferedReader, output: Obj) {
		// One tokenizer is reused for every line through recycle, instead of allocating one per
		// line.
		val tokens = StringListTokenizer("")

		var unfinishedLine: String? = null
		while (true) {
			val line = reader.readLine() ?: break
			var line2 = line
			// Continued lines are joined with a single space, so "f 1 2 \" followed by "3" parses
			// as "f 1 2 3".
			if (unfinishedLine != null) line2 = "$unfinishedLine $line"
			// a trailing backslash continues the line on the next one
			if (line2.endsWith("\\")) {
				// If the stream ends while a line is still being continued, that pending text is
				// never parsed.
				unfinishedLine = line2.removeSuffix("\\")
				continue
			}
			unfinishedLine = null

			tokens.recycle(line2)
			parseLine(tokens, output)
		}
	}

	private fun parseLine(tokens: StringListTokenizer, output: Obj) {
		// Blank lines produce no output and no warning.
		if (!tokens.hasMoreTokens()) return
		while (tokens.hasMoreTokens()) {
			val token = tokens.nextToken()

			// Keywords match regardless of case, so "V" and "Usemtl" are accepted.
			when (token.lowercase()) {
				"#" -> break // whole line is a comment

				"v" -> output.vertices.add(tokens.readVec(Vec3()))
				"vn" -> output.normals.add(tokens.readVec(Vec3()))
				"vt" -> output.texCoord.add(tokens.readVec(Vec2()))
				"f" -> output.addFace(parseObjFace(tokens, output.vertices.size, output.texCoord.size, output.normals.size))
				"g" -> {
					// Every name after "g" becomes an active group at once, replacing the previous
					// set.
					output.setActiveGroups(
						tokens.remainingTokens().toHashSet()) // allocates a new hashset, but it should only be a few ...
				}

				"mtllib" -> {
					output.mtlFileNames.addAll(tokens.remainingTokens())
				}
				"usemtl" -> {
					// Unlike "g", the rest of the line is kept as a single material name.
					output.setActiveMaterialGroup(tokens.remaining())
				}

				else -> {
					// An unknown keyword is logged and the rest of its line is skipped. Parsing
					// continues with the next line.
					Timber.w("Unsupported OBJ operation '$token' in line: ${tokens.str}")
					break // end line
				}
			}
		}
	}

	/**
	 * Each token has the form v, v/t, v//n or v/t/n. For example, "3/1/2" yields vertex 2, texture
	 * 0 and normal 1.
	 */
	private fun parseObjFace(tokens: StringListTokenizer, vertexCount: Int, texCoordCount: Int, normalCount: Int): ObjFace {
		val objFace = ObjFace()

		while (tokens.hasMoreTokens()) {
			val faceDescription = tokens.nextToken()

			var currentOffset = 0
			var firstSlashIndex = faceDescription.indexOf('/')
			if (firstSlashIndex == -1) {
				// A token with no slash and no number throws NumberFormatException.
				objFace.vertexIndices += relativeToBase(faceDescription.toInt(), vertexCount)
				continue
			}

			objFace.vertexIndices += relativeToBase(faceDescription.parseInt(0, firstSlashIndex), vertexCount)
			currentOffset = firstSlashIndex + 1

			firstSlashIndex = faceDescription.indexOf('/', currentOffset)
			if (firstSlashIndex == -1) {
				objFace.texCoordIndices += relativeToBase(faceDescription.parseInt(currentOffset, faceDescription.length), texCoordCount)
				currentOffset = faceDescription.length

			} else if (firstSlashIndex > currentOffset) {
				objFace.texCoordIndices += relativeToBase(faceDescription.parseInt(currentOffset, firstSlashIndex), texCoordCount)
				currentOffset = firstSlashIndex + 1
			} else {
				currentOffset = firstSlashIndex + 1
			}


			if (currentOffset < faceDescription.length) {
				objFace.normalIndices += relativeToBase(faceDescription.parseInt(currentOffset, faceDescription.length), normalCount)
			}
		}

		// Texture or normal indices must be present either for every vertex of the face or for
		// none. Otherwise an IllegalArgumentException is thrown.
		require(!objFace.hasTexCoordIndices || objFace.vertexIndices.size == objFace.texCoordIndices.size)
			{ "Invalid face: contains too few texture coordinate indices" }
		require(!objFace.hasNormalIndices || objFace.normalIndices.size == objFace.vertexIndices.size)
			{ "Invalid face: contains too few normal indices" }

		return objFace
	}

	// OBJ indices are 1-based; negative indices count back from the current end
	private fun relativeToBase(value: Int, base: Int) = if (value < 0) (base + value) else (value - 1)
}
