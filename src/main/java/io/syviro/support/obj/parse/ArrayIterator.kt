/*
 * Walks an array both ways; position is the index of the current element.
 */
package io.syviro.support.obj.parse

class ArrayIterator<T>(private val data: Array<T>, position: Int = 0) : ListIterator<T> {

    var position = position
        private set

    override fun hasNext() = position < data.size - 1

    /**
     * Advances, then reads: from start 0, the first call returns data[1].
     */
    override fun next() = data[++position]

    override fun hasPrevious() = position > 0

    override fun nextIndex() = position + 1

    override fun previous() = data[--position]

    override fun previousIndex() = position - 1

}
