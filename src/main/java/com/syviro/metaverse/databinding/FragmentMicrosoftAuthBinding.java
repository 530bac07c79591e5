/*
 * Provides a binding for fragment_microsoft_auth that carries only the MicrosoftLoginViewModel
 * variable and exposes no views. Its factory methods either inflate the layout or bind a view that
 * is already inflated. Each overload without a component argument passes DataBindingUtil's default
 * component to the deprecated overload that takes one, and that overload does the work.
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
import com.syviro.metaverse.ui.auth.microsoft.MicrosoftLoginViewModel;

public abstract class FragmentMicrosoftAuthBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; it is null until set.
   */
  @Bindable
  protected MicrosoftLoginViewModel mViewModel;

  protected FragmentMicrosoftAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MicrosoftLoginViewModel viewModel);

  @Nullable
  public MicrosoftLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMicrosoftAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicrosoftAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMicrosoftAuthBinding>inflateInternal(inflater, R.layout.fragment_microsoft_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMicrosoftAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root sits in no view tree
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicrosoftAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMicrosoftAuthBinding>inflateInternal(inflater, R.layout.fragment_microsoft_auth, null, false, component);
  }

  @NonNull
  public static FragmentMicrosoftAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicrosoftAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_microsoft_auth; the layout id tells the library
    // which binding class to build, and the result is cast to this type.
    return (FragmentMicrosoftAuthBinding)bind(component, view, R.layout.fragment_microsoft_auth);
  }
}
