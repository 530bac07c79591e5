/*
 * Declares the binding for the settings screen. It holds the fragment_settings views that code
 * reaches through public fields, a bindable SettingsViewModel slot, and static factories that
 * inflate the layout or attach to a view that is already inflated. A subclass such as
 * FragmentSettingsBindingImpl fills the fields through the protected constructor and implements
 * setViewModel.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.settings.SettingsViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView accountHeader;
  @NonNull
  public final TextInputLayout bylineEditLayout;
  @NonNull
  public final Button clearHistory;
  @NonNull
  public final ImageView editIcon;
  @NonNull
  public final Guideline indentGuide;
  @NonNull
  public final TextView profileHeader;
  @NonNull
  public final ImageView profileIcon;
  @NonNull
  public final Button signOut;
  @NonNull
  public final Toolbar toolbar;
  // variables
  @Bindable
  protected SettingsViewModel mViewModel;
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountHeader, TextInputLayout bylineEditLayout, Button clearHistory,
      ImageView editIcon, Guideline indentGuide, TextView profileHeader, ImageView profileIcon,
      Button signOut, Toolbar toolbar) {
    // _localFieldCount is the number of observable slots the subclass tracks;
    // FragmentSettingsBindingImpl passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHeader = accountHeader;
    this.bylineEditLayout = bylineEditLayout;
    this.clearHistory = clearHistory;
    this.editIcon = editIcon;
    this.indentGuide = indentGuide;
    this.profileHeader = profileHeader;
    this.profileIcon = profileIcon;
    this.signOut = signOut;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overloads that take an explicit
    // bindingComponent are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the layout is inflated detached and without a parent's layout
    // parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_settings layout; the cast assumes bind returned a
    // binding for that layout.
    return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
  }
}
