/*
 * Renders a list of Response items as tappable buttons, styling each button's shape, text
 * alignment and background tint from one shared ResponseStyle and highlighting one selected
 * position. The adapter holds the style and the selected index. Changing either one notifies the
 * affected rows so that ViewHolder.bind runs again. bind rebuilds the button's constraints for the
 * shape and layers a selection overlay over the tinted background. It then shows either an image
 * loaded with Glide or the response text, falling back to the text when loading fails, or to a
 * chevron when the text is empty.
 */
package io.syviro.sdk.ui.scene.character.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.GravityInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.Response
import io.syviro.sdk.internal.cloud.model.ResponseStyle
import io.syviro.support.mergerecycleradapter.BaseViewHolder
import io.syviro.support.mergerecycleradapter.LeafRecyclerAdapter

internal class ResponseButtonAdapter :
    LeafRecyclerAdapter<Response, ResponseButtonAdapter.ViewHolder>(ResponseDiffCallback()) {
    /**
     * -1 means no row is selected; bind compares this against each holder's adapterPosition.
     */
    private var selectedItem = -1
    var onResponseClickedListener: OnResponseClickedListener? = null

    /**
     * Shape, gravity and tint all come from this style in bind, so assigning it redraws every
     * current row.
     */
    var style: ResponseStyle = ResponseStyle()
        set(value) {
            field = value

            notifyItemRangeChanged(0, itemCount)
        }

    interface OnResponseClickedListener {
        fun onResponseClicked(response: Response)
    }

    /**
     * Wraps the lambda in the listener interface, replacing any listener set before.
     */
    fun setOnResponseClickedListener(body: (response: Response) -> Unit) {
        onResponseClickedListener = object : OnResponseClickedListener {
            override fun onResponseClicked(response: Response) {
                body.invoke(response)
            }
        }
    }

    override fun getItemViewType(): Int = R.layout.view_response

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_response, parent, false)
        )

    /**
     * Only the previously selected row and the new one are rebound: moving from 2 to 5 notifies
     * rows 2 and 5. A negative value clears the highlight without notifying a new row, and passing
     * the current value does nothing.
     */
    internal fun setSelectedItem(value: Int) {
        if (selectedItem == value) {
            return
        }

        val oldSelectedItem = selectedItem
        selectedItem = value

        if (oldSelectedItem >= 0) {
            notifyItemChanged(oldSelectedItem)
        }

        if (value >= 0) {
            notifyItemChanged(value)
        }
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<Response>(itemView) {
        init {
            // Set once per holder but reads item at click time, so a recycled holder reports the
            // Response it currently shows; nothing happens if no item is bound or no listener is
            // set.
            itemView.findViewById<Button>(R.id.response).setOnClickListener {
                item?.let { response -> onResponseClickedListener?.onResponseClicked(response) }
            }
        }

        override fun bind(item: Response) {
            super.bind(item)

            // Cloned from the inflated layout, so only the response button's height and ratio
            // change when applyTo runs.
            val constraintSet = ConstraintSet()
            constraintSet.clone(itemView as ConstraintLayout)

            val position = adapterPosition
            val isSelected = (position == selectedItem)

            var backgroundDrawable: Drawable? = null

            //
            // Shared properties
            //

            itemView.findViewById<Button>(R.id.response)
                .gravity = getResponseTextGravity(style)

            //
            // Shape specific properties
            //

            when (style.shape) {
                // Rectangle height follows the content, and the ratio is cleared in case this
                // holder last showed a circle.
                ResponseStyle.Shape.RECTANGLE -> {
                    constraintSet.constrainHeight(R.id.response, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    constraintSet.setDimensionRatio(R.id.response, null)

                    // ResourcesCompat.getDrawable may return null, which is why the background is
                    // applied only when non-null.
                    backgroundDrawable = ResourcesCompat.getDrawable(
                        itemView.resources,
                        R.drawable.bg_response_button,
                        null
                    )
                }

                // Match-constraint height with a 1:1 ratio makes the height equal the width.
                ResponseStyle.Shape.CIRCLE -> {
                    constraintSet.constrainHeight(R.id.response, ConstraintSet.MATCH_CONSTRAINT)
                    constraintSet.setDimensionRatio(R.id.response, "1:1")

                    backgroundDrawable = ResourcesCompat.getDrawable(
                        itemView.resources,
                        R.drawable.bg_response_button_round,
                        null
                    )
                }
            }

            constraintSet.applyTo(itemView)

            //
            // Background color
            //

            if (backgroundDrawable != null) {
                // The tint goes on the base drawable only; the selection overlay is layered on
                // afterwards without it.
                DrawableCompat.setTint(backgroundDrawable, getTint(style.backgroundColor))

                if (isSelected) {
                    val overlayDrawable = when (style.shape) {
                        ResponseStyle.Shape.CIRCLE -> ResourcesCompat.getDrawable(
                            itemView.resources,
                            R.drawable.bg_response_button_round_selected,
                            null
                        )

                        ResponseStyle.Shape.RECTANGLE -> ResourcesCompat.getDrawable(
                            itemView.resources,
                            R.drawable.bg_response_button_selected,
                            null
                        )
                    }

                    // Zero insets on both layers make the overlay cover the full bounds of the
                    // tinted base.
                    backgroundDrawable = LayerDrawable(
                        arrayOf(
                            backgroundDrawable, overlayDrawable
                        )
                    ).apply {
                        setLayerInset(0, 0, 0, 0, 0)
                        setLayerInset(1, 0, 0, 0, 0)
                    }
                }

                itemView.findViewById<Button>(R.id.response).background = backgroundDrawable
            }

            //
            // Load image resource if present, or text
            //

            if (!item?.image.isNullOrEmpty()) {
                // Clears the white filter that setButtonText may have left when this holder last
                // showed the chevron.
                itemView.findViewById<ImageView>(R.id.next).clearColorFilter()
                itemView.findViewById<ImageView>(R.id.next).isVisible = true
                // The elevation raises the image view so it draws above the button, whose text is
                // cleared.
                ViewCompat.setElevation(itemView.findViewById<ImageView>(R.id.next), 50f)
                itemView.findViewById<Button>(R.id.response).text = null

                Glide.with(itemView)
                    .load(item?.image)
                    .apply(RequestOptions().fitCenter())
                    .listener(loadImageRequestListener)
                    .into(itemView.findViewById<ImageView>(R.id.next))
            } else {
                // Without an image, either the text or the chevron is shown depending on the
                // value.
                setButtonText()
            }
        }

        /**
         * On failure the text is shown instead. Returning true marks the failure as handled, so
         * Glide sets no error drawable on the target. Returning false from onResourceReady lets
         * Glide put the loaded image into the view.
         */
        private val loadImageRequestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                setButtonText()
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }

        /**
         * Strings that Color.parseColor accepts, such as "#FF0000", are used directly; anything it
         * rejects, such as "xyz", falls back to the syviro_blue resource color.
         */
        private fun getTint(colorString: String): Int {
            return try {
                Color.parseColor(colorString)
            } catch (ignored: Throwable) {
                ContextCompat.getColor(itemView.context, R.color.syviro_blue)
            }
        }

        /**
         * Circles and multi-column layouts center their text. A single-column rectangle aligns its
         * text at the start and centers it vertically.
         */
        @GravityInt
        private fun getResponseTextGravity(style: ResponseStyle): Int {
            return if (style.shape == ResponseStyle.Shape.CIRCLE || style.numColumns > 1) {
                Gravity.CENTER
            } else {
                Gravity.START or Gravity.CENTER_VERTICAL
            }
        }

        /**
         * Called from bind and from the Glide failure path. A null or empty value shows a white
         * chevron in place of the text. Otherwise the image view is hidden and the value is shown.
         */
        internal fun setButtonText() {
            if (item?.value.isNullOrEmpty()) {
                itemView.findViewById<ImageView>(R.id.next).isVisible = true
                itemView.findViewById<ImageView>(R.id.next).setColorFilter(Color.WHITE)
                itemView.findViewById<ImageView>(R.id.next).setImageDrawable(
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_chevron_end_black_24dp, null)
                )
                ViewCompat.setElevation(itemView.findViewById<ImageView>(R.id.next), 50f)
                itemView.findViewById<Button>(R.id.response).text = null
            } else {
                itemView.findViewById<ImageView>(R.id.next).isVisible = false
                itemView.findViewById<Button>(R.id.response).text = item?.value
            }
        }
    }
}
