/*
 * Holds typed references to the fourteen views of fragment_profile, plus the ProfileViewModel
 * variable. The views include five AppCompatTextViews, a TextView, an ImageView, a button, a tab
 * layout, a RecyclerView, a toolbar and the app bar with its collapsing layout. The subclass
 * passes every view through the constructor and implements setViewModel; inflate builds that
 * subclass from the layout.
 */
package com.syviro.metaverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.detail.user.ProfileViewModel;

/**
 * Typed access to the views of fragment_profile and its ProfileViewModel variable;
 * FragmentProfileBindingImpl does the binding.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView byLine;

  /**
   * One of five AppCompatTextView fields that the constructor receives by position, so two of them
   * can be swapped without a compile error.
   */
  @NonNull
  public final AppCompatTextView followers;

  @NonNull
  public final AppCompatTextView followersLabel;

  @NonNull
  public final AppCompatTextView following;

  @NonNull
  public final AppCompatTextView followingLabel;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout scrollingHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatButton toggleFollow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it, and it is null until set.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Parameters run in alphabetical order of the field names. A subclass must keep that order,
   * because followers, followersLabel, following, followingLabel and username share a type, and a
   * swap would still compile.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView byLine, AppCompatTextView followers,
      AppCompatTextView followersLabel, AppCompatTextView following,
      AppCompatTextView followingLabel, ImageView profileIcon, RecyclerView recyclerView,
      ConstraintLayout scrollingHeader, TabLayout tabLayout, AppCompatButton toggleFollow,
      Toolbar toolbar, CollapsingToolbarLayout toolbarLayout, AppCompatTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.byLine = byLine;
    this.followers = followers;
    this.followersLabel = followersLabel;
    this.following = following;
    this.followingLabel = followingLabel;
    this.profileIcon = profileIcon;
    this.recyclerView = recyclerView;
    this.scrollingHeader = scrollingHeader;
    this.tabLayout = tabLayout;
    this.toggleFollow = toggleFollow;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.username = username;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_profile with the default component. With attachToRoot false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
