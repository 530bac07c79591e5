/*
 * Declares the base for the Facebook login layout binding. It keeps the icon and message views and
 * the current FacebookLoginViewModel, and leaves setViewModel to a subclass such as
 * FragmentFacebookLoginBindingImpl. Every static inflate and bind factory resolves to
 * R.layout.fragment_facebook_login and casts the result to this type.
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
import com.syviro.metaverse.ui.auth.facebook.FacebookLoginViewModel;

public abstract class FragmentFacebookLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView message;
    @Bindable
    protected FacebookLoginViewModel mViewModel;
    protected FragmentFacebookLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView message
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.message = message;
    }
    public abstract void setViewModel(@Nullable FacebookLoginViewModel viewModel);
    @Nullable
    public FacebookLoginViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component. root supplies layout parameters and receives the
     * inflated view only when attachToRoot is true.
     */
    @NonNull
    public static FragmentFacebookLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFacebookLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFacebookLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_facebook_login, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no parent layout parameters and is not
     * attached.
     */
    @NonNull
    public static FragmentFacebookLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFacebookLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFacebookLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_facebook_login, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_facebook_login instead of inflating a new one.
     */
    @NonNull
    public static FragmentFacebookLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFacebookLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFacebookLoginBinding)bind(component, view, R.layout.fragment_facebook_login);
    }
}
