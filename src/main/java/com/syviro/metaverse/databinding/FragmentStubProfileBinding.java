/*
 * Declares the binding for the stub-profile screen. It exposes the fragment_stub_profile views as
 * public fields (four IconLoginButton, two Button, two TextView), a bindable StubProfileViewModel
 * slot, and static factories that inflate that layout or attach to a view that is already
 * inflated. The protected constructor only stores the views that a subclass hands in.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.main.profile.StubProfileViewModel;
import com.syviro.metaverse.ui.widget.IconLoginButton;

public abstract class FragmentStubProfileBinding extends ViewDataBinding {
  // views
  @NonNull
  public final IconLoginButton cleverLogin;
  @NonNull
  public final Button createAccount;
  @NonNull
  public final TextView divider;
  @NonNull
  public final IconLoginButton googleLogin;
  @NonNull
  public final TextView label;
  @NonNull
  public final Button login;
  @NonNull
  public final IconLoginButton microsoftLogin;
  @NonNull
  public final IconLoginButton realFacebookLogin;
  // variables
  @Bindable
  protected StubProfileViewModel mViewModel;
  protected FragmentStubProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconLoginButton cleverLogin, Button createAccount, TextView divider,
      IconLoginButton googleLogin, TextView label, Button login, IconLoginButton microsoftLogin,
      IconLoginButton realFacebookLogin) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cleverLogin = cleverLogin;
    this.createAccount = createAccount;
    this.divider = divider;
    this.googleLogin = googleLogin;
    this.label = label;
    this.login = login;
    this.microsoftLogin = microsoftLogin;
    this.realFacebookLogin = realFacebookLogin;
  }

  public abstract void setViewModel(@Nullable StubProfileViewModel viewModel);

  @Nullable
  public StubProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the variants that take an explicit
    // bindingComponent are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentStubProfileBinding>inflateInternal(inflater, R.layout.fragment_stub_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentStubProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentStubProfileBinding>inflateInternal(inflater, R.layout.fragment_stub_profile, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentStubProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStubProfileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_stub_profile layout for the cast to hold.
    return (FragmentStubProfileBinding)bind(bindingComponent, view, R.layout.fragment_stub_profile);
  }
}
