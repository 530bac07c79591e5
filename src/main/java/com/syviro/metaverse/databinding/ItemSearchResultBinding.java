/*
 * Declares the binding for a search result row. It holds the icon view and two bindable inputs, a
 * SearchResultItem and a SearchAdapter.OnItemClickListener. Concrete subclasses supply the
 * setters. The static inflate and bind methods create an instance from
 * R.layout.item_search_result, either by inflating it or by attaching to an existing view.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.sdk.repository.api.model.SearchResultItem;
import com.syviro.metaverse.ui.recyclerview.adapter.SearchAdapter;

public abstract class ItemSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * Kept protected so the subclass setter can store it; read back through getItem.
     */
    @Nullable
    @Bindable
    protected SearchResultItem mItem;
    /**
     * Kept protected so the subclass setter can store it; read back through
     * getOnItemClickListener.
     */
    @Nullable
    @Bindable
    protected SearchAdapter.OnItemClickListener mOnItemClickListener;

    protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    /**
     * Implemented by the concrete binding, which also marks the item dirty so the row refreshes.
     */
    public abstract void setItem(@Nullable SearchResultItem Item);

    @Nullable
    public SearchResultItem getItem() {
        return mItem;
    }

    public abstract void setOnItemClickListener(@Nullable SearchAdapter.OnItemClickListener OnItemClickListener);

    @Nullable
    public SearchAdapter.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes the caller's parent and attach choice
        // through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when R.layout.item_search_result inflates to this binding type.
        return (ItemSearchResultBinding)inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the view to a
        // container.
        return (ItemSearchResultBinding)inflateInternal(inflater, R.layout.item_search_result, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from R.layout.item_search_result rather than creating a
        // new one.
        return (ItemSearchResultBinding)bind(bindingComponent, view, R.layout.item_search_result);
    }
}
