/*
 * Line and token helpers for text parsing: backslash continuation, iterating and draining tokens,
 * filling a vector from number tokens, and reading on/off flags as booleans.
 */
package io.syviro.support.obj.parse

import io.syviro.support.obj.Vec2
import java.io.BufferedReader

val WHITESPACE_DELIMITERS = "[ \t\n\r]+".toRegex()

/**
 * Joins each line ending in a backslash to the next with a space, dropping the backslash: "v 1\"
 * then "2" gives "v 1 2". A continuation still pending at end of input is dropped.
 */
inline fun BufferedReader.forEachComplexLine(body: (String) -> Unit) {
    var incomplete : String? = null
    while (true) {
        val line = readLine() ?: return
        incomplete = (if (incomplete != null) "$incomplete $line" else line)
        if (incomplete.endsWith("\\")) {
            incomplete = incomplete.removeSuffix("\\")
            continue
        }
        body(incomplete)
        incomplete = null
    }
}

fun <T> Array<T>.listIterator() : ListIterator<T> = ArrayIterator(this)

/**
 * The argument is a regex, and Java's split drops trailing empty strings, unlike Kotlin's split.
 */
fun String.splitJava(regex : String) = (this as java.lang.String).split(regex)

inline fun <T> ListIterator<T>.forEach(body: (ListIterator<T>, T) -> Unit) {
    while (hasNext()) {
        body(this, next())
    }
}

fun <T> ListIterator<T>.remaining() : List<T> = ArrayList<T>().apply {
    while (hasNext()) {
        add(next())
    }
}

fun StringListTokenizer.remaining() : List<String> = ArrayList<String>().apply {
    while (hasMoreTokens()) {
        add(nextToken())
    }
}

/**
 * Reads floats until output is full or a token is no number; that token is stepped back over so
 * the caller reads it next.
 */
fun <T : Vec2> ListIterator<String>.readVec(output : T) : T  {
    var i = 0
    while (hasNext() && i < output.size) {
        val str = next()
        val value : Float
        try {
            value = str.toFloat()
        } catch (e : NumberFormatException) {
            previous()
            break
        }
        output[i++] = value
    }
    return output
}

/**
 * A non-number throws unless optionalFields is set; then rewind is called and reading stops.
 */
fun <T : Vec2> StringListTokenizer.readVec(output : T, optionalFields : Boolean = false) : T {
    var i = 0
    while (hasMoreTokens() && i < output.size) {
        val value : Float
        try {
            value = nextFloat()
        } catch (e : NumberFormatException) {
            if (!optionalFields) throw e
            rewind()
            break
        }
        output[i++] = value
    }
    return output
}

/**
 * Only "true" and "on", in any case, give true.
 */
fun String.toObjBoolean() = when (toLowerCase()) {
    "true", "on" -> true
    else -> false
}

fun <T> List<T>.toLinkedHashSet() : LinkedHashSet<T> = LinkedHashSet<T>(this)

/**
 * Parses the characters from start (inclusive) to end (exclusive) as an Int; throws
 * NumberFormatException when they are no number.
 */
fun String.parseInt(start: Int, end: Int): Int = substring(start, end).toInt()

/**
 * Parses the characters from start (inclusive) to end (exclusive) as a Float; throws
 * NumberFormatException when they are no number.
 */
fun String.parseFloat(start: Int, end: Int): Float = substring(start, end).toFloat()
