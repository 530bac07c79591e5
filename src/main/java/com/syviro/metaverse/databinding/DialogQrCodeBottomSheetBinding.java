/*
 * Declares the typed binding for the QR-code bottom-sheet layout. It holds public handles to the
 * copy button, the QR image and the share button, plus the bound QrCodeBottomSheetViewModel. Its
 * static factories inflate or bind that layout and return the concrete binding, whose subclass
 * supplies setViewModel.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetViewModel;

public abstract class DialogQrCodeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button copyToClipboard;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final Button shareOther;

  @Bindable
  protected QrCodeBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. The three
   * views are handed in by the subclass after mapping.
   */
  protected DialogQrCodeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button copyToClipboard, ImageView qrCode, Button shareOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyToClipboard = copyToClipboard;
    this.qrCode = qrCode;
    this.shareOther = shareOther;
  }

  public abstract void setViewModel(@Nullable QrCodeBottomSheetViewModel viewModel);

  @Nullable
  public QrCodeBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component and delegate to the
   * deprecated variants. Each of these passes the same layout id to inflateInternal.
   */
  @NonNull
  public static DialogQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQrCodeBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_qr_code_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout is inflated detached, the same as passing a null root with
   * attachToRoot false.
   */
  @NonNull
  public static DialogQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQrCodeBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_qr_code_bottom_sheet, null, false, component);
  }

  @NonNull
  public static DialogQrCodeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the base class produces for an existing view of
   * dialog_qr_code_bottom_sheet.
   */
  @NonNull
  @Deprecated
  public static DialogQrCodeBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQrCodeBottomSheetBinding)bind(component, view, R.layout.dialog_qr_code_bottom_sheet);
  }
}
