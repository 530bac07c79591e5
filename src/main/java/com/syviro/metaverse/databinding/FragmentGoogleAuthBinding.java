/*
 * Declares the typed binding for the fragment_google_auth layout. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_google_auth, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies setViewModel, while the bindable mViewModel field lives here so getViewModel
 * works on the abstract type.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.auth.google.GoogleLoginViewModel;

public abstract class FragmentGoogleAuthBinding extends ViewDataBinding {
  @Bindable
  protected GoogleLoginViewModel mViewModel;

  protected FragmentGoogleAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GoogleLoginViewModel viewModel);

  @Nullable
  public GoogleLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGoogleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so adapters resolve through
    // whatever component was registered as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoogleAuthBinding>inflateInternal(inflater, R.layout.fragment_google_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoogleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // parent.
    return ViewDataBinding.<FragmentGoogleAuthBinding>inflateInternal(inflater, R.layout.fragment_google_auth, null, false, component);
  }

  @NonNull
  public static FragmentGoogleAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_google_auth layout for this cast to hold.
    return (FragmentGoogleAuthBinding)bind(component, view, R.layout.fragment_google_auth);
  }
}
