/*
 * Declares the typed binding for the storyboard history row. It exposes four views, header, icon,
 * timestamp and title, and four bindable variables: the history entity, header text, click
 * listener and time string. Concrete subclasses implement the abstract setters to store into the
 * protected m-fields that the getters return. Every static factory inflates or binds the
 * item_storyboard_history layout, with the short overloads supplying DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity;
import com.syviro.metaverse.ui.recyclerview.adapter.HistoryAdapter;

public abstract class ItemStoryboardHistoryBinding extends ViewDataBinding {
  /**
   * Section header text; the implementation passes goneIf true for it when headerText is null.
   */
  @NonNull
  public final TextView header;

  /**
   * Icon loaded from the item's imageUrl.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Shows timeString as given, with no formatting applied by the binding.
   */
  @NonNull
  public final AppCompatTextView timestamp;

  /**
   * Shows the item's name, or null text when no item is set.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Row entity; while it is null the implementation clears icon and title and makes the row
   * non-clickable.
   */
  @Bindable
  protected StoryboardHistoryEntity mItem;

  /**
   * Header label; null is treated differently from an empty string by the implementation.
   */
  @Bindable
  protected String mHeaderText;

  /**
   * Receives the item when the row is clicked; a null listener makes clicks do nothing.
   */
  @Bindable
  protected HistoryAdapter.OnHistoryItemClickListener mListener;

  /**
   * Preformatted time text written straight into timestamp.
   */
  @Bindable
  protected String mTimeString;

  /**
   * Views arrive already cast from the mapped layout and are assigned once to the final fields.
   */
  protected ItemStoryboardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, ImageView icon, AppCompatTextView timestamp, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.icon = icon;
    this.timestamp = timestamp;
    this.title = title;
  }

  /**
   * Implementations must store into mItem so that getItem returns the value just set.
   */
  public abstract void setItem(@Nullable StoryboardHistoryEntity item);

  @Nullable
  public StoryboardHistoryEntity getItem() {
    return mItem;
  }

  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }

  public abstract void setListener(@Nullable HistoryAdapter.OnHistoryItemClickListener listener);

  @Nullable
  public HistoryAdapter.OnHistoryItemClickListener getListener() {
    return mListener;
  }

  public abstract void setTimeString(@Nullable String timeString);

  @Nullable
  public String getTimeString() {
    return mTimeString;
  }

  @NonNull
  public static ItemStoryboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStoryboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_storyboard_card's sibling layout item_storyboard_history into root, attaching
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemStoryboardHistoryBinding>inflateInternal(inflater, R.layout.item_storyboard_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoryboardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStoryboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root view with no parent layout params.
    return ViewDataBinding.<ItemStoryboardHistoryBinding>inflateInternal(inflater, R.layout.item_storyboard_history, null, false, component);
  }

  @NonNull
  public static ItemStoryboardHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStoryboardHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_storyboard_history layout for the cast to hold.
    return (ItemStoryboardHistoryBinding)bind(component, view, R.layout.item_storyboard_history);
  }
}
