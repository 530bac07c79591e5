/*
 * Declares the typed views of fragment_map (the camera-options view, the debug menu and the map
 * view) and the MapViewModel variable, and inflates the layout into its binding. The subclass
 * fills the views in through the constructor and implements setViewModel.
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

import com.mapbox.mapboxsdk.maps.MapView;
import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.map.MapViewModel;

/**
 * Typed access to the views of fragment_map and its MapViewModel variable; FragmentMapBindingImpl
 * does the binding.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final View cameraOptions;

  @NonNull
  public final View debugMenu;

  @NonNull
  public final MapView map;

  /**
   * Set by the subclass's setViewModel and read when the camera-options view is clicked; it is
   * null until set.
   */
  @Bindable
  protected MapViewModel mViewModel;

  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraOptions, View debugMenu, MapView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraOptions = cameraOptions;
    this.debugMenu = debugMenu;
    this.map = map;
  }

  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_map with the default component; attachToRoot decides whether the new root
    // view is added to root.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
