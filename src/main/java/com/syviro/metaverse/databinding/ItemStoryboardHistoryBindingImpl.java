/*
 * Implements the history row binding with dirty bits: item 0x1, headerText 0x2, listener 0x4,
 * timeString 0x8, and 0x10 for a full invalidation. Setters store their value, OR in their bit and
 * request a rebind. executeBindings then snapshots and clears the bits and writes only the
 * affected views. The item drives icon, title and the root's click state, headerText drives the
 * header's text and visibility, and timeString drives the timestamp. A click on the root goes
 * through mCallback21 to _internalCallbackOnClick, which hands the current item to the listener.
 */
package com.syviro.metaverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Acts as the target of its own click callback, so row clicks are dispatched by source id to
 * _internalCallbackOnClick.
 */
public class ItemStoryboardHistoryBindingImpl extends ItemStoryboardHistoryBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback with source id 1, attached to the root view with the item-dependent clickable
     * state.
     */
    private final android.view.View.OnClickListener mCallback21;

    public ItemStoryboardHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the count of tagged views; the private constructor casts the resulting array by
        // binding-tag index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemStoryboardHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // title is bindings[3] and timestamp bindings[4]; the super arguments follow the parameter
        // order, not the index order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Binding tags were needed only to locate views, so each one is cleared; setRootTag then
        // ties the root to this binding.
        this.header.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timestamp.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit: each mask below (0x11, 0x12, 0x18) contains it, so a full
                // invalidation runs every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 3, 6 and 4 select item, headerText, listener and timeString; any other id returns
        // false and changes nothing.
        if (2 == variableId) {
            setItem((com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity) variable);
        }
        else if (3 == variableId) {
            setHeaderText((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setListener((com.syviro.metaverse.ui.recyclerview.adapter.HistoryAdapter.OnHistoryItemClickListener) variable);
        }
        else if (4 == variableId) {
            setTimeString((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set before this notification, and the views update only on the
        // requested rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setHeaderText(@Nullable java.lang.String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syviro.metaverse.ui.recyclerview.adapter.HistoryAdapter.OnHistoryItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTimeString(@Nullable java.lang.String TimeString) {
        this.mTimeString = TimeString;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll trigger
        // rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock keeps bits set by a setter during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity item = mItem;
        java.lang.String headerText = mHeaderText;
        com.syviro.metaverse.ui.recyclerview.adapter.HistoryAdapter.OnHistoryItemClickListener listener = mListener;
        java.lang.String timeString = mTimeString;

        com.syviro.metaverse.sdk.repository.api.model.ImgixUrl itemImageUrl = null;
        boolean itemNull = false;
        boolean itemNotNull = false;
        boolean headerTextNull = false;
        java.lang.String itemName = null;

        // 0x11 is the item bit plus the all bit; both null tests feed the writes below.
        if ((dirtyFlags & 0x11L) != 0) {






                // read item == null
                itemNull = (item) == (null);
                // read item != null
                itemNotNull = (item) != (null);
            // The extra bits 0x40/0x100 (null item) and 0x20/0x80 (non-null item) are set only on
            // the local copy to record the branch taken.
            if((dirtyFlags & 0x11L) != 0) {
                if(itemNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read item == null ? null : item.imageUrl
                itemImageUrl = ((item) == (null)) ? (null) : (item.getImageUrl());
                // read item == null ? null : item.name
                itemName = ((item) == (null)) ? (null) : (item.getName());
        }
        // 0x12 is the headerText bit plus the all bit.
        if ((dirtyFlags & 0x12L) != 0) {


                // read (headerText) == (null)
                headerTextNull = (headerText) == (null);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The third argument is false here, where the card binding passes true; a null item
            // passes a null url.
            com.syviro.metaverse.ui.utils.DataBindingsKt.loadImage(this.icon, itemImageUrl, false, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
            // setOnClick attaches mCallback21 and sets clickable to itemNotNull. For example,
            // setItem(null) sets 0x1, itemNotNull is false, and the row stops being clickable.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback21, itemNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
        // 0x18 is the timeString bit plus the all bit, so the timestamp is rewritten only for its
        // own change or a full pass.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, timeString);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, headerText);
            // goneIf receives true only when headerText is null; an empty string counts as
            // non-null and does not set it.
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.header, headerTextNull);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity item = mItem;
        // listener
        com.syviro.metaverse.ui.recyclerview.adapter.HistoryAdapter.OnHistoryItemClickListener listener = mListener;
        // listener != null
        boolean listenerNotNull = false;





        // Only the listener is null-checked, so the item is passed as read at click time; while it
        // is null the row was made non-clickable at bind time.
        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {

            listener.onHistoryItemClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
