/*
 * Splits a string into tokens separated by any character or code point in a delimiter set, and can
 * optionally return each delimiter as a one-character token of its own. A cursor, currentPosition,
 * advances through str. hasMoreTokens stores where the next token starts in newPosition, so the
 * following nextToken or typed read reuses it unless the delimiters changed in between. Delimiter
 * settings are saved and restored on a stack by pushDelim and popDelim, recycle resets the cursor
 * for a new string, and rewind moves the cursor back over earlier tokens.
 */
package io.syviro.support.obj.parse

import java.util.Deque
import java.util.Enumeration
import java.util.LinkedList
import java.util.NoSuchElementException

/**
 * Replacement for StringTokenizer and Scanner.
 */
class StringListTokenizer @JvmOverloads constructor(
    str: String,
    delim: String = " \t\n\r",
    returnDelims: Boolean = false
): Enumeration<Any> {
    var str: String = str
        private set
    /**
     * Upper bound for every scan; recycle must update it whenever str changes.
     */
    private var maxPosition = str.length
    private var delimiters = delim
    private var retDelims = returnDelims
    private var currentPosition = 0
    /**
     * -1 means no lookahead is stored; hasMoreTokens fills it in and each read clears it.
     */
    private var newPosition = -1
    /**
     * Set by pushDelim and popDelim so that a lookahead computed under the old delimiters is not
     * reused.
     */
    private var delimsChanged = false

    data class Delimiter(
        val delimiters: String,
        val retDelims: Boolean
    )
    /**
     * Holds earlier delimiter settings, most recent first.
     */
    private val delimiterDeque: Deque<Delimiter> by lazy { LinkedList<Delimiter>() }

    init {
        setMaxDelimCodePoint()
    }

    fun recycle(
        str: String,
        delim: String? = null,
        returnDelims: Boolean? = null
    ) {
        this.str = str
        maxPosition = str.length
        currentPosition = 0
        newPosition = -1
        // A null argument keeps the current setting, and the saved stack is cleared only when a
        // setting is replaced.
        if(delim != null) {
            delimiters = delim
            setMaxDelimCodePoint()
        }
        if(returnDelims != null) {
            retDelims = returnDelims
        }
        if(delim != null || returnDelims != null) {
            delimiterDeque.clear()
        }
    }

    /**
     * Does not move currentPosition; it only stores the next token start for the following read.
     */
    fun hasMoreTokens(): Boolean {
        val newPosition = skipDelimiters(currentPosition)
        this.newPosition = newPosition
        return (newPosition < maxPosition)
    }

    fun nextToken(): String {
        // Example: for "a  b" after reading "a", the cursor is 1 and hasMoreTokens stored 3, so
        // this returns "b" and leaves the cursor at 4.
        currentPosition =
            if(this.newPosition >= 0 && !delimsChanged) newPosition
            else skipDelimiters(currentPosition)
        delimsChanged = false
        newPosition = -1
        // Reached when only delimiters, or nothing, remain.
        if(currentPosition >= maxPosition) {
            throw NoSuchElementException()
        }
        val start = currentPosition
        currentPosition = scanToken(currentPosition)
        return str.substring(start, currentPosition)
    }

    @Throws(NumberFormatException::class)
    fun nextInt(): Int {
        val range = nextTokenRange()
        // The range is inclusive, so adding 1 gives the exclusive end index passed to parseInt.
        return str.parseInt(range.start, range.endInclusive + 1)
    }

    @Throws(NumberFormatException::class)
    fun nextFloat(): Float {
        val range = nextTokenRange()
        return str.parseFloat(range.start, range.endInclusive + 1)
    }

    fun nextBoolean(): Boolean {
        val range = nextTokenRange()
        // The case-insensitive match starts at the token start but is not limited to the token
        // length, so "TRUE", "trueish" and "On" give true, while a single "t" gives false.
        return "true".regionMatches(0, str, range.start, 4, true) ||
            "on".regionMatches(0, str, range.start, 2, true)
    }

    fun pushDelim(delim: Delimiter) {
        // Saves the current settings before replacing them, so popDelim can restore them.
        delimiterDeque.addFirst(
            Delimiter(delimiters, retDelims)
        )
        delimiters = delim.delimiters
        retDelims = delim.retDelims
        delimsChanged = true
        setMaxDelimCodePoint()
    }

    @Throws(NoSuchElementException::class, IllegalStateException::class)
    fun popDelim() {
        // error() throws IllegalStateException when nothing has been pushed.
        val delim = delimiterDeque.pollFirst() ?: error("StringListTokenizer contains no more delimiters")
        delimiters = delim.delimiters
        retDelims = delim.retDelims
        delimsChanged = true
        setMaxDelimCodePoint()
    }

    @Throws(IllegalArgumentException::class)
    fun rewind(tokenCount: Int = 1) {
        if(tokenCount < 1) {
            throw IllegalArgumentException("Can't call rewind with tokenCount < 1")
        }
        // The cursor is about to move, so any stored lookahead would be stale.
        newPosition = -1
        for(i in 0 until tokenCount) {
            // rewindOne fails only at the start of the string, so extra counts are ignored.
            if(!rewindOne()) {
                break
            }
        }
    }

    fun remaining(): String {
        // When delimiters are returned as tokens, leading delimiters stay part of the result.
        val start = if(retDelims) currentPosition else skipDelimiters(currentPosition)
        val remaining = str.substring(start)
        currentPosition = str.length
        return remaining
    }

    fun remainingTokens(): List<String> {
        val tokens = mutableListOf<String>()
        while(hasMoreTokens()) {
            tokens.add(nextToken())
        }
        return tokens
    }

    fun forEach(
        delim: Delimiter? = null,
        /**
         * Stop iteration if this function returns false
         */
        body: (token: String)->Boolean
    ) {
        // The delimiter set applies only for this loop and is restored afterwards.
        if(delim != null) {
            pushDelim(delim)
        }
        while(hasMoreTokens()) {
            if(!body(nextToken())) {
                break
            }
        }
        if(delim != null) {
            popDelim()
        }
    }

    /**
     * Works on a local copy of the cursor, so counting does not consume tokens; with retDelims
     * each delimiter counts as a token.
     */
    fun countTokens(): Int {
        var count = 0
        var currentPosition = currentPosition
        while(currentPosition < maxPosition) {
            currentPosition = skipDelimiters(currentPosition)
            if(currentPosition >= maxPosition) {
                break
            }
            currentPosition = scanToken(currentPosition)
            count++
        }
        return count
    }

    override fun hasMoreElements(): Boolean {
        return hasMoreTokens()
    }

    override fun nextElement(): Any {
        return nextToken()
    }

    /**
     * When true, scans read whole code points and check them against delimiterCodePoints.
     */
    private var hasSurrogates = false
    private var maxDelimCodePoint = 0
    private var delimiterCodePoints: IntArray? = null

    /**
     * Walks the delimiters by code point and records the largest one, so scans can reject any
     * character above it without searching. For " \t\n\r" the maximum is 32.
     */
    private fun setMaxDelimCodePoint() {
        var m = 0
        var c: Int
        var count = 0
        var i = 0
        while(i < delimiters.length) {
            c = delimiters[i].code
            if(c >= Character.MIN_SURROGATE.code && c <= Character.MAX_SURROGATE.code) {
                c = delimiters.codePointAt(i)
                hasSurrogates = true
            }
            if(m < c) {
                m = c
            }
            count++
            i += Character.charCount(c)
        }
        maxDelimCodePoint = m

        // The code point table is built only when a surrogate was seen; otherwise scans use
        // delimiters.indexOf.
        if(hasSurrogates) {
            val dci = IntArray(count)
            var i = 0
            var j = 0
            while(i < count) {
                dci[i] = delimiters.codePointAt(j)
                j += Character.charCount(dci[i])
                i++
            }
            delimiterCodePoints = dci
        }
    }

    /**
     * Returns the index of the first non-delimiter at or after startPos, or maxPosition.
     */
    private fun skipDelimiters(startPos: Int): Int {
        if(retDelims) {
            // no skipping when returning delims
            return startPos
        }
        var position = startPos
        while(position < maxPosition) {
            if(!hasSurrogates) {
                val c = str[position]
                if(c.code > maxDelimCodePoint || delimiters.indexOf(c) < 0) {
                    break
                }
                position++
            } else {
                val c = str.codePointAt(position)
                if(c > maxDelimCodePoint || !isDelimiter(c)) {
                    break
                }
                position += Character.charCount(c)
            }
        }
        return position
    }

    /**
     * Returns the exclusive end of the token starting at start.
     */
    private fun scanToken(start: Int): Int {
        var position = start
        while(position < maxPosition) {
            if(!hasSurrogates) {
                val c = str[position]
                if(c.code <= maxDelimCodePoint && delimiters.indexOf(c) >= 0) {
                    break
                }
                position++
            } else {
                val c = str.codePointAt(position)
                if(c <= maxDelimCodePoint && isDelimiter(c)) {
                    break
                }
                position += Character.charCount(c)
            }
        }
        // A token of zero length means start is itself a delimiter, which becomes a token of its
        // own. For "a,b" with delimiter "," this yields "a", ",", "b".
        if(retDelims && start == position) {
            if(!hasSurrogates) {
                val c = str[position]
                if(c.code <= maxDelimCodePoint && delimiters.indexOf(c) >= 0) {
                    position++
                }
            } else {
                val c = str.codePointAt(position)
                if(c <= maxDelimCodePoint && isDelimiter(c)) {
                    position += Character.charCount(c)
                }
            }
        }
        return position
    }

    /**
     * Steps back over any delimiters before the current position, then over the previous token to
     * the delimiter before it. A position of 0 returns false.
     */
    private fun rewindOne(): Boolean {
        var position = currentPosition
        if(position == 0) {
            // at beginning of string
            return false
        }
        // Begins at the last character before the cursor.
        position--
        if(!retDelims) {
            // Skips back over delimiters after the previous token; when delimiters are tokens,
            // they count as that token.
            resumeToDelimEnd@while(position > 0) {
                if(!hasSurrogates) {
                    val c = str[position]
                    when {
                        c.code > maxDelimCodePoint -> {
                            break@resumeToDelimEnd
                        }
                        delimiters.indexOf(c) < 0 -> {
                            break@resumeToDelimEnd
                        }
                        else -> position--
                    }
                } else {
                    val c = str.codePointBefore(position + 1)
                    when {
                        c > maxDelimCodePoint -> {
                            break@resumeToDelimEnd
                        }
                        !isDelimiter(c) -> {
                            break@resumeToDelimEnd
                        }
                        else -> position -= Character.charCount(c)
                    }
                }
            }
        }
        val start = position
        // Moves back to the delimiter before the token and leaves the position on it, so the next
        // read skips it. For "ab cd" with the cursor at 5, this stops at 2 and the next token is
        // "cd".
        resumeToDelimStart@while(position >= 0) {
            if(!hasSurrogates) {
                val c = str[position]
                when {
                    c.code > maxDelimCodePoint -> {
                    }
                    delimiters.indexOf(c) < 0 -> {
                    }
                    else -> {
                        // With retDelims, stepping past the delimiter makes the next read return
                        // the token after it. If the delimiter itself is the token being rewound
                        // (position == start), the position stays on it.
                        if(retDelims && position < start) position++
                        break@resumeToDelimStart
                    }
                }
                position--
            } else {
                val c = str.codePointBefore(position + 1)
                when {
                    c > maxDelimCodePoint -> {
                    }
                    else -> if(isDelimiter(c)) {
                        // Same rule as the char branch, adjusted for code points that take two
                        // chars.
                        position = if(retDelims && position == start) position + 1 - Character.charCount(c) else position + 1
                        break@resumeToDelimStart
                    }
                }
                position -= Character.charCount(c)
            }
        }
        // If no delimiter came before the token, the loop ends at -1, so the position is clamped
        // to the string start.
        currentPosition = maxOf(position, 0)
        return true
    }

    /**
     * Linear search through the code point table; it is called only while hasSurrogates is true.
     */
    private fun isDelimiter(codePoint: Int): Boolean {
        for(i in delimiterCodePoints!!.indices) {
            if(delimiterCodePoints!![i] == codePoint) {
                return true
            }
        }
        return false
    }

    /**
     * Same steps as nextToken, but it returns the token bounds instead of a substring.
     */
    private fun nextTokenRange(): IntRange {
        currentPosition =
            if(this.newPosition >= 0 && !delimsChanged) newPosition
            else skipDelimiters(currentPosition)
        delimsChanged = false
        newPosition = -1
        if(currentPosition >= maxPosition) {
            throw NoSuchElementException()
        }
        val start = currentPosition
        currentPosition = scanToken(currentPosition)
        return start until currentPosition
    }
}
