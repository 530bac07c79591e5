/*
 * Keeps the item last given to bind until unbind clears it, and exposes the view's Context to
 * subclasses that override both.
 */
package io.syviro.support.mergerecycleradapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected val context: Context
        get() = itemView.context
    var item: T? = null
        protected set

    open fun bind(item: T) {
        this.item = item
    }

    open fun unbind() {
        item = null
    }
}
