/*
 * Base binding for the item detail dialog layout. It exposes the count, icon, barrier and title
 * views as public fields and holds the ItemDetailViewModel that a concrete subclass binds through
 * setViewModel. Every inflate and bind factory resolves to R.layout.dialog_item_detail through
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.detail.item.ItemDetailViewModel;

public abstract class DialogItemDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Barrier iconCountBottomBarrier;

  @NonNull
  public final TextView title;

  /**
   * Marked Bindable so that a change can be announced as a property. Subclasses write this field
   * in setViewModel, and getViewModel returns it, which is null until a model is set.
   */
  @Bindable
  protected ItemDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. The views
   * come from the subclass after mapping.
   */
  protected DialogItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView count, ImageView icon, Barrier iconCountBottomBarrier, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.icon = icon;
    this.iconCountBottomBarrier = iconCountBottomBarrier;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ItemDetailViewModel viewModel);

  @Nullable
  public ItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach choice are passed through unchanged, and the result is the binding
    // created for the dialog layout.
    return ViewDataBinding.<DialogItemDetailBinding>inflateInternal(inflater, R.layout.dialog_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the layout is inflated detached.
    return ViewDataBinding.<DialogItemDetailBinding>inflateInternal(inflater, R.layout.dialog_item_detail, null, false, component);
  }

  @NonNull
  public static DialogItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view, using the dialog layout id.
    // The cast expects that view to come from dialog_item_detail.
    return (DialogItemDetailBinding)bind(component, view, R.layout.dialog_item_detail);
  }
}
