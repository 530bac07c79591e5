/*
 * Declares the binding type for the username-resolve layout: a message text view, a progress bar
 * and a nullable view model, plus static factories that inflate or bind fragment_resolve_username.
 * The factories without a component argument delegate to the deprecated overloads using
 * DataBindingUtil.getDefaultComponent().
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameViewModel;

public abstract class FragmentResolveUsernameBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected ResolveUsernameViewModel mViewModel;

  protected FragmentResolveUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView message, @NonNull ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.progress = progress;
  }

  public abstract void setViewModel(@Nullable ResolveUsernameViewModel viewModel);

  @Nullable
  public ResolveUsernameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResolveUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentResolveUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout under the given parent, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_resolve_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResolveUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentResolveUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_resolve_username, null, false, component);
  }

  public static FragmentResolveUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static FragmentResolveUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating, checked against the same layout id, and
    // casts the result to this type.
    return (FragmentResolveUsernameBinding)bind(component, view, R.layout.fragment_resolve_username);
  }
}
