/*
 * Declares the binding for the take/select photo popup layout. It exposes no view fields and one
 * bindable variable, the selection listener. Subclasses implement setListener to store into
 * mListener, which getListener returns. All static inflate and bind overloads target
 * popup_take_select_photo, and the short forms supply DataBindingUtil's default component before
 * delegating.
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
import com.syviro.metaverse.ui.widget.TakeSelectPhotoView;

public abstract class PopupTakeSelectPhotoBinding extends ViewDataBinding {
  /**
   * Selection listener handed to the layout's bindings; null when none has been set.
   */
  @Bindable
  protected TakeSelectPhotoView.OnSelectListener mListener;

  /**
   * No views are passed in because the layout exposes none to callers; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected PopupTakeSelectPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store into mListener so that getListener returns the value just set.
   */
  public abstract void setListener(
      @Nullable TakeSelectPhotoView.OnSelectListener listener);

  @Nullable
  public TakeSelectPhotoView.OnSelectListener getListener() {
    return mListener;
  }

  @NonNull
  public static PopupTakeSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this is the overload to use without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupTakeSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true, returning the binding typed
    // to this class.
    return ViewDataBinding.<PopupTakeSelectPhotoBinding>inflateInternal(inflater, R.layout.popup_take_select_photo, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTakeSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupTakeSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root view with no parent layout params.
    return ViewDataBinding.<PopupTakeSelectPhotoBinding>inflateInternal(inflater, R.layout.popup_take_select_photo, null, false, component);
  }

  @NonNull
  public static PopupTakeSelectPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupTakeSelectPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated popup_take_select_photo layout for the cast to hold.
    return (PopupTakeSelectPhotoBinding)bind(component, view, R.layout.popup_take_select_photo);
  }
}
