/*
 * Base binding for activity_main. It has no typed view fields, only the bindable MainViewModel
 * holder. The concrete class supplies setViewModel, and inflate creates the layout without a
 * parent through the default binding component.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.MainViewModel;

/**
 * Base binding for the single activity: its root is the RootFrameLayout that publishes the window
 * insets, around the navigation host.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @Bindable
    protected MainViewModel mViewModel;
    /**
     * No views are passed up, since the layout exposes none besides its root.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable MainViewModel viewModel);
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Casts the result instead of passing a type argument; the caller attaches the returned
        // root itself.
        return (ActivityMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
