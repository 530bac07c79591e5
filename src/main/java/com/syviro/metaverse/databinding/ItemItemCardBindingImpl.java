/*
 * Fills an item card from an ItemEntity: the icon image, the name as the title, and the count as
 * text. It sends card clicks to an OnItemCardClickedListener. Setting the item sets bit 0x1 and
 * requests a rebind; executeBindings reads and clears the bits, then updates the three views when
 * the item changed. The click listener on the card is attached once, on the bit that invalidateAll
 * sets in the constructor. The listener is read only when a click happens, so changing it needs no
 * view update.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemItemCardBindingImpl extends ItemItemCardBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every mapped view in this layout is bound, so no id-only views need slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ItemItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 the CardView, 2 icon, 3 title and 4 the count
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the item is read directly and not through observables, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        // Called after mCallback26 exists, so the first pass can attach it to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x4 masks, so a full pass rebinds the item views and
                // attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Variable id 2 is the item and id 6 is the listener; any other id returns false.
        if (2 == variableId) {
            setItem((com.syviro.metaverse.sdk.store.model.ItemEntity) variable);
        }
        else if (6 == variableId) {
            setListener((com.syviro.metaverse.ui.recyclerview.adapter.ItemCardAdapter.OnItemCardClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.syviro.metaverse.sdk.store.model.ItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syviro.metaverse.ui.recyclerview.adapter.ItemCardAdapter.OnItemCardClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, because _internalCallbackOnClick reads
            // mListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemCount = 0;
        com.syviro.metaverse.sdk.repository.api.model.ImgixUrl itemImageUrl = null;
        com.syviro.metaverse.sdk.store.model.ItemEntity item = mItem;
        com.syviro.metaverse.ui.recyclerview.adapter.ItemCardAdapter.OnItemCardClickedListener listener = mListener;
        java.lang.String stringValueOfItemCount = null;
        java.lang.String itemName = null;

        // Mask 0x5 covers a new item or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves image url and name null and count 0, so the count text shows
                // "0"; for example, a count of 12 shows "12".
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.name
                    itemName = item.getName();
                    // read item.count
                    itemCount = item.getCount();
                }


                // read java.lang.Integer.toString(item.count)
                stringValueOfItemCount = java.lang.Integer.toString(itemCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image url may be null, as when the item is null; the remaining arguments are
            // fixed here.
            com.syviro.metaverse.ui.utils.DataBindingsKt.loadImage(this.icon, itemImageUrl, false, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
        // The card's listener is final, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback26);
        }
    }
    // Reports a card click with the bound item's id when both listener and item are set.
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mListener and mItem into locals once, so the checks and the call use the same
        // pair.
        boolean listenerNonNull = false;
        com.syviro.metaverse.sdk.store.model.ItemEntity item = mItem;
        boolean itemNonNull = false;
        com.syviro.metaverse.ui.recyclerview.adapter.ItemCardAdapter.OnItemCardClickedListener listener = mListener;
        // listener != null

        listenerNonNull = (listener) != (null);
        // The click does nothing unless both the listener and the item are set; only the item's id
        // is passed on.
        if (listenerNonNull) {
            // item != null
            itemNonNull = (item) != (null);


            if (itemNonNull) {

                // read item.id
                listener.onItemCardClicked(item.getId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
