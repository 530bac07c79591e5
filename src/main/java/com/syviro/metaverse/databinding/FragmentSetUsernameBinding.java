/*
 * Declares the binding type for the set-username layout: it exposes one text input layout and a
 * nullable view model. Its static factories either inflate fragment_set_username or bind an
 * existing view to it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take the component as an
 * Object.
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
import com.syviro.metaverse.ui.auth.username.SetUsernameViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSetUsernameBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Returned by getViewModel and written only through the subclass's setViewModel; null until set.
   */
  @Bindable
  protected SetUsernameViewModel mViewModel;

  protected FragmentSetUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputLayout = textInputLayout;
  }

  public abstract void setViewModel(@Nullable SetUsernameViewModel viewModel);

  @Nullable
  public SetUsernameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSetUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSetUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_username, null, false, component);
  }

  public static FragmentSetUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSetUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, using the same layout id, and casts the result to
    // this type.
    return (FragmentSetUsernameBinding)bind(component, view, R.layout.fragment_set_username);
  }
}
