package io.syviro.sdk.ui.scene.character.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.InventoryItem

/**
 * Shows only the entries in _items whose item id has a match in _inventoryItems. It always reports
 * at least one row, so a loading or empty placeholder can fill the rail.
 */
internal class ItemRailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val _items: MutableList<DragItemData> = mutableListOf()
    private val _inventoryItems: MutableList<InventoryItem> = mutableListOf()

    /**
     * Sets the item inventory.
     *
     * @param items A list of [InventoryItem] instances.
     */
    fun setInventory(items: List<InventoryItem>) {
        _inventoryItems.clear()
        _inventoryItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Sets the items available on the rail.
     *
     * @param items A list of [DragItemData] instances.
     */
    fun setItems(items: List<DragItemData>) {
        _items.clear()
        _items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Removes all items and the inventory from the rail.
     */
    fun clear() {
        // Read the count before clearing, because itemCount is computed from both lists.
        val count = itemCount
        _items.clear()
        _inventoryItems.clear()
        // The placeholder row stays: the rows after the first are removed and the first becomes it.
        notifyItemRangeRemoved(1, count - 1)
        notifyItemChanged(0)
    }

    /**
     * The view type is a layout resource id, inflated as is. Only the response item layout gets an
     * ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false).let {
            if (viewType == R.layout.view_response_item)
                ItemViewHolder(it)
            else
                DefaultViewHolder(it)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? ItemViewHolder ?: return

        // Positions index this filtered list, using the same match as getVisibleItemCount, so they
        // line up with getItemCount.
        _items.filter { item -> _inventoryItems.any { it.itemId == item.item.item.id } }
            .getOrNull(position)?.let { data ->
                _inventoryItems.firstOrNull { it.itemId == data.item.item.id }?.let { item ->
                    // Update image
                    data.item.item.spriteUrl = item.imageUrl
                    // Bind view holder
                    viewHolder.bind(data.responseId, data.item, item.count)
                }
            }
    }

    /**
     * Never returns 0. For example, 3 items with 2 in inventory gives 2, and 0 matches gives 1
     * placeholder row.
     */
    override fun getItemCount() =
        if (_items.isNotEmpty() && _inventoryItems.isNotEmpty())
            1.coerceAtLeast(getVisibleItemCount())
        else
            1

    /**
     * Either list empty shows loading. Both lists filled but nothing matching shows the empty
     * layout.
     */
    override fun getItemViewType(position: Int) =
        if (_items.isEmpty() || _inventoryItems.isEmpty())
            R.layout.view_item_rail_loading
        else if (getVisibleItemCount() == 0)
            R.layout.view_item_rail_empty
        else
            R.layout.view_response_item

    // Gets the number of items shown in the rail
    private fun getVisibleItemCount() = _items.count { item ->
        _inventoryItems.any { it.itemId == item.item.item.id }
    }

    internal inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal class ResponseItemDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {

        companion object {
            private var shadow: Drawable? = null
        }

        /**
         * Renders the view into a bitmap at construction time, so the view must already be laid
         * out. Bitmap.createBitmap throws on a width or height of 0.
         */
        init {
            // Create a drawable from a view
            val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            v.background?.draw(canvas)
            v.draw(canvas)
            shadow = BitmapDrawable(v.resources, bitmap)
        }

        override fun onDrawShadow(canvas: Canvas) {
            shadow?.draw(canvas)
        }

        override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
            // The shadow is twice the view size, and the bitmap is stretched to fill it. A 48x48
            // view gives a 96x96 shadow touched at (48, 48).
            val width: Int = getView().width * 2
            val height: Int = getView().height * 2
            shadow?.setBounds(0, 0, width, height)

            // Sets the size parameter's width and height values. These get back to
            // the system through the size parameter.
            outShadowSize.set(width, height)

            // Sets the touch point's position to be in the middle of the drag shadow
            outShadowTouchPoint.set(width / 2, height / 2)
        }
    }
}
