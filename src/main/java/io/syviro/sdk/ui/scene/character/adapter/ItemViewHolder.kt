/*
 * Shows one rail item's sprite and count in a row view and starts a drag when the row is touched.
 * bind stores the response ID and item, and onTouch reads them later, so a touch before any bind
 * starts nothing. A drag starts only on ACTION_DOWN, and only after a bind with a positive count
 * has made the count label visible. The dragged clip carries the pair as DragItemData JSON, with a
 * shadow drawn from the icon view.
 */
package io.syviro.sdk.ui.scene.character.adapter

import android.content.ClipData
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.ItemEntry
import io.syviro.sdk.internal.util.transformations.RoundedCornersTransformation

internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var responseId: String? = null
    /**
     * Both fields stay null until bind runs, and onTouch needs both to start a drag.
     */
    private var item: ItemEntry? = null

    init {
        itemView.setOnTouchListener { v, event ->
            onTouch(v, event)
        }
    }

    /**
     * Binds item data to the view holder.
     *
     * @param responseId The unique ID of the response.
     * @param item An [ItemEntry] instance to be bound.
     * @param count The quantity of available items.
     */
    fun bind(responseId: String, item: ItemEntry, count: Int) {
        this.responseId = responseId
        this.item = item

        // Load image
        item.item.spriteUrl?.let { url ->
            val cornerRadiusResId = R.dimen.syviro_item_icon_corner_radius
            val cornerRadius = itemView.resources
                .getDimensionPixelSize(cornerRadiusResId)

            Glide.with(itemView)
                .load(url)
                .apply(
                    RequestOptions()
                        .fitCenter()
                        .transform(RoundedCornersTransformation(cornerRadius))
                        .error(R.drawable.ic_cloud_off_black_24dp)
                )
                .into(itemView.findViewById<ImageView>(R.id.icon))
        } ?: run {
            // Without a sprite URL, the fallback icon is set directly, so the view does not keep
            // showing an earlier image.
            itemView.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_cloud_off_black_24dp)
        }

        // A count of zero or less hides the count label, which also stops onTouch from starting a
        // drag. It also dims the row and the icon to 0.4 alpha.
        if (count > 0) {
            itemView.findViewById<TextView>(R.id.count).text = count.toString()
            itemView.findViewById<TextView>(R.id.count).visibility = View.VISIBLE
            itemView.alpha = 1.0f
            itemView.findViewById<ImageView>(R.id.icon).alpha = 1.0f
        } else {
            itemView.findViewById<TextView>(R.id.count).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.icon).alpha = 0.4f
            itemView.alpha = 0.4f
        }
    }

    private fun onTouch(v: View, event: MotionEvent): Boolean {
        responseId?.let { id ->
            item?.let { item ->
                if (itemView.findViewById<TextView>(R.id.count).visibility == View.VISIBLE) {
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        // The clip text is the Gson JSON of DragItemData, keyed by its
                        // SerializedName values "responseId" and "item".
                        val dragData = ClipData.newPlainText("ResponseItem", Gson().toJson(DragItemData(
                            id,
                            item
                        )))
                        val shadow =
                            ItemRailAdapter.ResponseItemDragShadowBuilder(itemView.findViewById(R.id.icon))

                        // startDragAndDrop exists from API 24 (N); older versions call startDrag
                        // with the same arguments.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            v.startDragAndDrop(dragData, shadow, null, 0)
                        } else {
                            v.startDrag(dragData, shadow, null, 0)
                        }
                    }
                }
            }
        }

        // Returning true consumes every touch event, even when no drag starts.
        return true
    }
}
