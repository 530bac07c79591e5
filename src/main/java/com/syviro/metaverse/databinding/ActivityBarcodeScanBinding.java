/*
 * Base binding for the barcode scan layout. The constructor stores the three views the concrete
 * class pulls out of its bindings array, and the bindable view model field is shared with that
 * class. inflate builds the layout with no parent through the default binding component.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.barcode.BarcodeScanViewModel;

/**
 * Gives typed access to the views of activity_barcode_scan and its BarcodeScanViewModel variable.
 * The concrete binding implements setViewModel.
 */
public abstract class ActivityBarcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final View scrim;

  @NonNull
  public final View target;

  @Bindable
  protected BarcodeScanViewModel mViewModel;

  /**
   * The three views must be passed in this order; the concrete class takes them from binding slots
   * 2, 3 and 4.
   */
  protected ActivityBarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView cameraPreview, View scrim, View target) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.scrim = scrim;
    this.target = target;
  }

  public abstract void setViewModel(@Nullable BarcodeScanViewModel viewModel);

  @Nullable
  public BarcodeScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityBarcodeScanBinding>inflateInternal(inflater, R.layout.activity_barcode_scan, null, false, DataBindingUtil.getDefaultComponent());
  }
}
