/*
 * Abstract binding for the storyboard detail layout. Its constructor takes the layout's views in a
 * fixed order and publishes them as final fields, so a screen can reach the toolbar, requirement
 * labels, QR image, favorite toggle and username button directly. The view model field is written
 * by the concrete setViewModel and read back through getViewModel. Unlike the other inflate
 * methods in these files, this one takes a parent and attachToRoot and passes both on to the
 * library.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel;
import com.syviro.metaverse.ui.widget.UsernameButton;

/**
 * Typed access to the views of activity_storyboard_detail and its StoryboardDetailViewModel
 * variable; ActivityStoryboardDetailBindingImpl does the binding.
 */
public abstract class ActivityStoryboardDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton favoriteToggle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final AppCompatTextView reqBluetooth;

  @NonNull
  public final AppCompatTextView reqLocation;

  @NonNull
  public final AppCompatTextView reqRepeat;

  @NonNull
  public final TextView requirementsLabel;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UsernameButton username;

  @Bindable
  protected StoryboardDetailViewModel mViewModel;

  /**
   * The argument order must match the order the concrete class takes views from its bindings
   * array. Swapping two views of the same type, such as the three AppCompatTextView requirement
   * labels, would still compile but bind the wrong view.
   */
  protected ActivityStoryboardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton favoriteToggle, ImageView icon,
      ConstraintLayout mainContainer, ImageView qrCode, AppCompatTextView reqBluetooth,
      AppCompatTextView reqLocation, AppCompatTextView reqRepeat, TextView requirementsLabel,
      AppCompatTextView title, Toolbar toolbar, UsernameButton username) {
    // The base class keeps the root and observed-field count; the fields below only hold
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteToggle = favoriteToggle;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.qrCode = qrCode;
    this.reqBluetooth = reqBluetooth;
    this.reqLocation = reqLocation;
    this.reqRepeat = reqRepeat;
    this.requirementsLabel = requirementsLabel;
    this.title = title;
    this.toolbar = toolbar;
    this.username = username;
  }

  public abstract void setViewModel(@Nullable StoryboardDetailViewModel viewModel);

  @Nullable
  public StoryboardDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStoryboardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout params without adding the root;
    // attachToRoot true adds the root to the parent.
    return ViewDataBinding.<ActivityStoryboardDetailBinding>inflateInternal(inflater, R.layout.activity_storyboard_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
