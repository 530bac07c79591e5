/*
 * Declares the typed binding for the storyboard card item layout: one exposed view, background,
 * plus three bindable variables, a card model, a click listener and a decoration drawable.
 * Subclasses implement the abstract setters, which store into the protected m-fields that the
 * getters return. The static inflate and bind factories all target the item_storyboard_card
 * layout. The short overloads fill in DataBindingUtil's default component and then delegate to the
 * component-taking forms.
 */
package com.syviro.metaverse.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;
import com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter;
import com.syviro.metaverse.ui.recyclerview.viewholder.StoryboardCardViewHolder;

public abstract class ItemStoryboardCardBinding extends ViewDataBinding {
  /**
   * Layout view whose background the implementation sets from the model's backgroundDrawable;
   * final and assigned once in the constructor.
   */
  @NonNull
  public final View background;

  /**
   * Backing field for the model variable; written by the concrete setModel, read by getModel, and
   * may be null.
   */
  @Bindable
  protected StoryboardCardViewHolder.Model mModel;

  @Bindable
  protected StoryboardCardAdapter.OnStoryboardCardClickedListener mListener;

  @Bindable
  protected Drawable mDecorationDrawable;

  /**
   * background must be a view already inflated under the same root; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemStoryboardCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
  }

  /**
   * Implementations must store into mModel so that getModel returns the value just set.
   */
  public abstract void setModel(@Nullable StoryboardCardViewHolder.Model model);

  @Nullable
  public StoryboardCardViewHolder.Model getModel() {
    return mModel;
  }

  public abstract void setListener(
      @Nullable StoryboardCardAdapter.OnStoryboardCardClickedListener listener);

  @Nullable
  public StoryboardCardAdapter.OnStoryboardCardClickedListener getListener() {
    return mListener;
  }

  public abstract void setDecorationDrawable(@Nullable Drawable decorationDrawable);

  @Nullable
  public Drawable getDecorationDrawable() {
    return mDecorationDrawable;
  }

  @NonNull
  public static ItemStoryboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, so callers without a custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStoryboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed to this class.
    return ViewDataBinding.<ItemStoryboardCardBinding>inflateInternal(inflater, R.layout.item_storyboard_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoryboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStoryboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and
    // receives no layout params from a parent.
    return ViewDataBinding.<ItemStoryboardCardBinding>inflateInternal(inflater, R.layout.item_storyboard_card, null, false, component);
  }

  @NonNull
  public static ItemStoryboardCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStoryboardCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_storyboard_card layout for the cast to this type
    // to hold.
    return (ItemStoryboardCardBinding)bind(component, view, R.layout.item_storyboard_card);
  }
}
