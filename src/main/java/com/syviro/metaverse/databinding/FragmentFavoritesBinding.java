/*
 * Declares the base for the favorites layout binding. It exposes the RecyclerView and keeps the
 * current FavoritesViewModel for a subclass that implements setViewModel. Each static inflate or
 * bind factory resolves to R.layout.fragment_favorites through the ViewDataBinding helpers and
 * casts the result to this type.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.main.favorites.FavoritesViewModel;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Read through getViewModel; it stays null until setViewModel is called on the subclass.
     */
    @Bindable
    protected FavoritesViewModel mViewModel;
    protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);
    @Nullable
    public FavoritesViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * root supplies layout parameters and receives the view only when attachToRoot is true. The
     * default binding component is used.
     */
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant taking an explicit component. The three-argument overload calls it with the default
     * component.
     */
    @NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFavoritesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
    }
    /**
     * Passes no parent and never attaches the inflated view.
     */
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFavoritesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_favorites instead of inflating a new one.
     */
    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
    }
}
