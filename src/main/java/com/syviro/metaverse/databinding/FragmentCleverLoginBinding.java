/*
 * Declares the typed binding for the Clever login fragment layout, exposing its WebView and the
 * bound CleverLoginViewModel. Its static factories inflate the layout or bind an existing view,
 * and the concrete subclass implements setViewModel.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel;

public abstract class FragmentCleverLoginBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @Bindable
  protected CleverLoginViewModel mViewModel;

  /**
   * The WebView is handed in by the subclass after mapping, and _localFieldCount sizes the base
   * class's observable slots.
   */
  protected FragmentCleverLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable CleverLoginViewModel viewModel);

  /**
   * Returns the last view model set, or null if none has been set yet.
   */
  @Nullable
  public CleverLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Factories without a component use DataBindingUtil's default component and delegate to the
   * deprecated overloads. Each of these passes fragment_clever_login to the base class.
   */
  @NonNull
  public static FragmentCleverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCleverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCleverLoginBinding>inflateInternal(inflater, R.layout.fragment_clever_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCleverLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  @Deprecated
  public static FragmentCleverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCleverLoginBinding>inflateInternal(inflater, R.layout.fragment_clever_login, null, false, component);
  }

  @NonNull
  public static FragmentCleverLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the base class produces for the given view to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentCleverLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCleverLoginBinding)bind(component, view, R.layout.fragment_clever_login);
  }
}
