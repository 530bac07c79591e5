/*
 * Exposes the fragment_group_detail views as ten public final fields that the constructor fills
 * from its arguments, so each reference is set once per binding. The view model is held here for
 * getViewModel, while assigning it is left to the subclass, and the single inflate method uses the
 * default binding component.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.detail.group.GroupDetailViewModel;
import com.syviro.metaverse.ui.widget.UsernameButton;

/**
 * Typed access to the views of fragment_group_detail and its GroupDetailViewModel variable;
 * FragmentGroupDetailBindingImpl does the binding.
 */
public abstract class FragmentGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView creatorIcon;

  /**
   * Typed as the project's UsernameButton widget, so callers get that class without a cast.
   */
  @NonNull
  public final UsernameButton creatorUsername;

  @NonNull
  public final ImageButton favoriteToggle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout scrollingHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCollapsedTarget;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected GroupDetailViewModel mViewModel;

  protected FragmentGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView creatorIcon, UsernameButton creatorUsername,
      ImageButton favoriteToggle, RecyclerView recyclerView, ConstraintLayout scrollingHeader,
      TextView title, TextView titleCollapsedTarget, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    // The superclass records the component, root and number of observed fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.creatorIcon = creatorIcon;
    this.creatorUsername = creatorUsername;
    this.favoriteToggle = favoriteToggle;
    this.recyclerView = recyclerView;
    this.scrollingHeader = scrollingHeader;
    this.title = title;
    this.titleCollapsedTarget = titleCollapsedTarget;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable GroupDetailViewModel viewModel);

  @Nullable
  public GroupDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with root null it is inflated
    // detached. There is no bind overload here, so an already inflated view cannot be bound
    // through this class.
    return ViewDataBinding.<FragmentGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_group_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
