/*
 * Fills a search result row from a SearchResultItem. The icon is loaded from the item's image url
 * with a flag for user profiles, and the name is shown as text. A click on the row is reported to
 * an OnItemClickListener. Setting the item sets bit 0x1 and requests a rebind. executeBindings
 * takes the bits, then adds higher bits to its local copy only, and those bits decide which item
 * properties to read. A null item falls back to an empty name, no image and no profile flag. The
 * row's click listener is attached once, on the bit that invalidateAll sets in the constructor.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ItemSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the icon and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x4 masks, so a full pass rebinds the row and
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
        // Variable id 2 is the item and id 1 is the click listener; any other id returns false.
        if (2 == variableId) {
            setItem((com.syviro.metaverse.sdk.repository.api.model.SearchResultItem) variable);
        }
        else if (1 == variableId) {
            setOnItemClickListener((com.syviro.metaverse.ui.recyclerview.adapter.SearchAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.syviro.metaverse.sdk.repository.api.model.SearchResultItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOnItemClickListener(@Nullable com.syviro.metaverse.ui.recyclerview.adapter.SearchAdapter.OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, because _internalCallbackOnClick reads
            // mOnItemClickListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The extra bits 0x8 to 0x100 below are OR-ed only into this local copy, so they last for
        // one pass and never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.syviro.metaverse.sdk.repository.api.model.SearchResultItem item = mItem;
        boolean itemTypeUserProfile = false;
        com.syviro.metaverse.sdk.repository.api.model.ImgixUrl itemImageUrl = null;
        com.syviro.metaverse.ui.recyclerview.adapter.SearchAdapter.OnItemClickListener onItemClickListener = mOnItemClickListener;
        boolean itemNull = false;
        java.lang.String itemNameItemIconBlankItemNameJavaLangStringJavaLangString = null;
        boolean itemTypeUserProfileItemIconUserProfile = false;
        com.syviro.metaverse.sdk.repository.api.model.SearchResultItem.Type itemType = null;
        com.syviro.metaverse.sdk.repository.api.model.ImgixUrl itemIconItemImageUrl = null;

        // Mask 0x5 covers a new item or a full invalidation; that covers every change that affects
        // the displayed row.
        if ((dirtyFlags & 0x5L) != 0) {


                // itemNull picks the branch for each property: a real read from the item, or a
                // fixed fallback.
                itemNull = (item) == (null);
                if ((dirtyFlags & 0x5L) != 0) {
                    // A non-null item sets 0x8 and 0x80, which lead to reading the name and the
                    // image url; a null item sets 0x10 and 0x100 instead.
                    if (itemNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // 0x40 leads to reading the type when the item exists.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (!itemNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Reached only for a non-null item, so itemImageUrl stays null otherwise.
        if ((dirtyFlags & 0x80L) != 0) {

                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // For example, an item of type USER_PROFILE sets itemTypeUserProfile to true; a null type
        // compares false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                }

                // read item.type == Type.USER_PROFILE
                itemTypeUserProfile = (itemType) == (com.syviro.metaverse.sdk.repository.api.model.SearchResultItem.Type.USER_PROFILE);
        }

        // Joins each read value with its fallback, so the views below always get a value chosen
        // from the current item.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item shows an empty string, not null, while a non-null item with a null
                // name passes null on.
                if (itemNull) {
                    // read ""
                    itemNameItemIconBlankItemNameJavaLangStringJavaLangString = "";
                }
                else {
                    // read item.name
                    itemNameItemIconBlankItemNameJavaLangStringJavaLangString = itemName;
                }
                // A null item passes no image url to loadImage.
                if (itemNull) {
                    // read null
                    itemIconItemImageUrl = null;
                }
                else {
                    // read item.imageUrl
                    itemIconItemImageUrl = itemImageUrl;
                }
                // The profile flag is false whenever there is no item to read a type from.
                if (itemNull) {
                    // read false
                    itemTypeUserProfileItemIconUserProfile = false;
                }
                else {
                    // read item.type == Type.USER_PROFILE
                    itemTypeUserProfileItemIconUserProfile = itemTypeUserProfile;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The third argument is true only for a non-null item of type USER_PROFILE.
            com.syviro.metaverse.ui.utils.DataBindingsKt.loadImage(this.icon, itemIconItemImageUrl, itemTypeUserProfileItemIconUserProfile, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNameItemIconBlankItemNameJavaLangStringJavaLangString);
        }
        // The row's listener is final, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback20);
        }
    }
    // Reports a click on the row with the bound item when a listener is set.
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean onItemClickListenerNonNull = false;
        com.syviro.metaverse.ui.recyclerview.adapter.SearchAdapter.OnItemClickListener onItemClickListener = mOnItemClickListener;
        com.syviro.metaverse.sdk.repository.api.model.SearchResultItem item = mItem;

        onItemClickListenerNonNull = (onItemClickListener) != (null);
        // Only the listener is checked; mItem is passed as it is, so the listener can receive null
        // when no item is bound.
        if (onItemClickListenerNonNull) {


            onItemClickListener.onItemClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): item != null, read item.name
        flag 4 (0x10L): item == null, use ""
        flag 5 (0x20L): item == null, not a user profile
        flag 6 (0x40L): item != null, read item.type
        flag 7 (0x80L): item != null, read item.imageUrl
        flag 8 (0x100L): item == null, no image url
    flag mapping end*/
}
