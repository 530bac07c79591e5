/*
 * Declares the binding for the item card layout. It holds the icon and title views plus two
 * bindable inputs, an ItemEntity and an OnItemCardClickedListener. Concrete subclasses supply the
 * setters. The static inflate and bind methods create an instance from R.layout.item_item_card,
 * either by inflating it or by attaching to a view that already exists.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.sdk.store.model.ItemEntity;
import com.syviro.metaverse.ui.recyclerview.adapter.ItemCardAdapter;

public abstract class ItemItemCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    /**
     * Kept protected so the subclass setter can store it; read back through getItem.
     */
    @Nullable
    @Bindable
    protected ItemEntity mItem;
    /**
     * Kept protected so the subclass setter can store it; read back through getListener.
     */
    @Nullable
    @Bindable
    protected ItemCardAdapter.OnItemCardClickedListener mListener;

    protected ItemItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    /**
     * Implemented by the concrete binding, which also marks the item dirty so the views refresh.
     */
    public abstract void setItem(@Nullable ItemEntity Item);

    @Nullable
    public ItemEntity getItem() {
        return mItem;
    }

    public abstract void setListener(@Nullable ItemCardAdapter.OnItemCardClickedListener Listener);

    @Nullable
    public ItemCardAdapter.OnItemCardClickedListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes the caller's parent and attach choice
        // through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when R.layout.item_item_card inflates to this binding type.
        return (ItemItemCardBinding)inflateInternal(inflater, R.layout.item_item_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the view to a
        // container.
        return (ItemItemCardBinding)inflateInternal(inflater, R.layout.item_item_card, null, false, bindingComponent);
    }
    @NonNull
    public static ItemItemCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemItemCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from R.layout.item_item_card rather than creating a new
        // one.
        return (ItemItemCardBinding)bind(bindingComponent, view, R.layout.item_item_card);
    }
}
