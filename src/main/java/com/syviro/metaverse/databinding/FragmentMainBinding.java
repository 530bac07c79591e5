/*
 * Holds typed references to the bottom navigation view and the view pager of fragment_main,
 * together with the MainFragmentViewModel variable, and inflates that layout into its binding. The
 * concrete subclass hands the views in through the constructor and implements setViewModel, which
 * stores into mViewModel and schedules a rebind.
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
import com.syviro.metaverse.ui.main.MainFragmentViewModel;

/**
 * Base binding for the main screen: the pager of the three tabs and the bottom navigation that
 * follows it.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomAppBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Written by the subclass's setViewModel; getViewModel returns it unchanged, and it is null
     * until one is set.
     */
    @Bindable
    protected MainFragmentViewModel mViewModel;
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomAppBar
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAppBar = bottomAppBar;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable MainFragmentViewModel viewModel);
    @Nullable
    public MainFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_main with the default binding component and returns
        // the binding the library builds for that layout, which is cast to this type.
        return (FragmentMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
