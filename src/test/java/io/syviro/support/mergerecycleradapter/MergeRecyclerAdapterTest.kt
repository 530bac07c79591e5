/*
 * Checks that MergeRecyclerAdapter joins its leaf adapters into one list. Positions run through
 * the first leaf's items and then the second's. View types come from the leaf that owns each
 * position, and binding reaches the right leaf's item. Leaf changes are reported at merged
 * positions, and hiding the merged adapter empties it.
 */
package io.syviro.support.mergerecycleradapter

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MergeRecyclerAdapterTest {
    /**
     * Every item in a Leaf has the same fixed view type, so the type at a merged position shows
     * which leaf owns it.
     */
    private class Leaf(private val type: Int) : LeafRecyclerAdapter<String, BaseViewHolder<String>>() {
        override fun getItemViewType() = type
    }

    /**
     * Every view type gets a BaseViewHolder around a plain View; only the bound item is checked.
     */
    private val holders = object : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BaseViewHolder<String>(View(parent.context))
    }

    @Test
    fun mergedPositionsMapToTheLeafThatHoldsThem() {
        val first = Leaf(1).apply { items = listOf("a", "b") }
        val second = Leaf(2).apply { items = listOf("c", "d", "e") }
        val merged = MergeRecyclerAdapter(arrayOf(first, second), holders)
        val inserted = mutableListOf<Pair<Int, Int>>()
        merged.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })

        assertEquals(5, merged.itemCount)
        // 2 + 3 items give a count of 5. Positions 0–1 map to type 1 and positions 2–4 to type 2.
        assertEquals(listOf(1, 1, 2, 2, 2), (0 until 5).map { merged.getItemViewType(it) })

        val holder = merged.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 2)
        merged.onBindViewHolder(holder, 3)
        // Merged position 3 is index 3 − 2 = 1 in the second leaf, so the bound item is d.
        assertEquals("d", (holder as BaseViewHolder<*>).item)

        // a change in the second leaf is reported after the first leaf's items
        second.items = listOf("c", "d", "e", "f")
        // Appending f at local index 3 is reported as one insert at 2 + 3 = 5.
        assertEquals(listOf(5 to 1), inserted)

        merged.isVisible = false
        assertEquals(0, merged.itemCount)
    }
}
