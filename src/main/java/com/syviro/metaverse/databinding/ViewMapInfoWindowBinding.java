/*
 * Declares the binding API for view_map_info_window. Callers get an instance through inflate and
 * push the distance through setDistanceText, which a subclass must implement so that it stores the
 * value and schedules a rebind.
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

/**
 * The map pin's info window, view_map_info_window, with its distanceText variable;
 * ViewMapInfoWindowBindingImpl does the binding.
 */
public abstract class ViewMapInfoWindowBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setDistanceText. getDistanceText returns it unchanged, null
   * included, so a read before any set gives null.
   */
  @Bindable
  protected String mDistanceText;

  protected ViewMapInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDistanceText(@Nullable String distanceText);

  @Nullable
  public String getDistanceText() {
    return mDistanceText;
  }

  @NonNull
  public static ViewMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewMapInfoWindowBinding>inflateInternal(inflater, R.layout.view_map_info_window, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
