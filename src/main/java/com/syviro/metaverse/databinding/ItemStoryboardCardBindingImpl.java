/*
 * Implements the storyboard card binding. The constructor maps the layout's six tagged views,
 * clears their tags, builds one click callback and marks everything dirty. Each setter stores its
 * variable, ORs a bit into mDirtyFlags (model 0x1, decoration 0x2, listener 0x4, with 0x8 meaning
 * all) and requests a rebind. executeBindings snapshots and clears those bits under the lock and
 * writes only the affected views. Model fields go to background, image and title, the decoration
 * goes to the second image view, and the card's click listener is set on a full pass. Clicks reach
 * _internalCallbackOnClick, which reads the model and listener as they are at click time.
 */
package com.syviro.metaverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syviro.metaverse.R;

public class ItemStoryboardCardBindingImpl extends ItemStoryboardCardBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings locates views only through their binding tags and maps no
     * included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Card container; it receives mCallback35 as its click listener whenever the full-invalidation
     * bit is set.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Image view filled from the model's imageUrl.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Decoration image view: it gets the decoration drawable as its image and a fixed background
     * resource only while that drawable is non-null.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Text view showing the model's title.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Single click callback with source id 1, built once so every rebind reuses the same instance.
     */
    private final android.view.View.OnClickListener mCallback35;

    public ItemStoryboardCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the count of tagged views; mapBindings returns them in an array indexed by binding
        // tag, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStoryboardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which matches onFieldChange
        // returning false; bindings[2] becomes the public background view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            );
        // Binding tags were only needed to locate views, so they are cleared; setRootTag then ties
        // the root to this binding so bind() can find it again.
        this.background.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all bit: each mask in executeBindings (0x9, 0xa, 0x8) contains it, so
                // a full invalidation runs every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 5 and 6 select model, decorationDrawable and listener; any other id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setModel((com.syviro.metaverse.ui.recyclerview.viewholder.StoryboardCardViewHolder.Model) variable);
        }
        else if (5 == variableId) {
            setDecorationDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (6 == variableId) {
            setListener((com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter.OnStoryboardCardClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.syviro.metaverse.ui.recyclerview.viewholder.StoryboardCardViewHolder.Model Model) {
        // The field is assigned before the dirty bit is set, so the rebind that the bit triggers
        // reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 9; the views themselves update only when the
        // requested rebind runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setDecorationDrawable(@Nullable android.graphics.drawable.Drawable DecorationDrawable) {
        this.mDecorationDrawable = DecorationDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter.OnStoryboardCardClickedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll ever cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock lets a setter that runs during
            // binding set a fresh bit for the next pass rather than lose it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syviro.metaverse.ui.recyclerview.viewholder.StoryboardCardViewHolder.Model model = mModel;
        android.graphics.drawable.Drawable decorationDrawable = mDecorationDrawable;
        com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter.OnStoryboardCardClickedListener listener = mListener;

        java.lang.String modelTitle = null;
        com.syviro.metaverse.sdk.repository.api.model.ImgixUrl modelImageUrl = null;
        com.syviro.metaverse.ui.detail.SeededColorDrawable modelBackgroundDrawable = null;
        android.graphics.drawable.Drawable decorationDrawableCompatDrawableResRdrawableBgItemStoryboardCardDecoration = null;
        boolean decorationDrawableNull = false;

        // 0x9 is the model bit plus the all bit. A null model leaves title, imageUrl and
        // backgroundDrawable null, so the views are written with nulls rather than skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.backgroundDrawable
                    modelBackgroundDrawable = model.getBackgroundDrawable();
                }
        }
        // 0xa is the decoration bit plus the all bit; the extra bits 0x20 (null) and 0x10
        // (non-null) are set only on the local copy to record the branch taken.
        if ((dirtyFlags & 0xaL) != 0) {


                // read decorationDrawable == null
                decorationDrawableNull = (decorationDrawable) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(decorationDrawableNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (decorationDrawableNull) {
                }
                else {
                    // For example, setDecorationDrawable(d) with d non-null sets 0x2, so this
                    // resource is loaded and the write block under 0xa runs while the model block
                    // is skipped; with null both image and background become null.
                    decorationDrawableCompatDrawableResRdrawableBgItemStoryboardCardDecoration = getDrawableFromResource(mboundView4, R.drawable.bg_item_storyboard_card_decoration);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapter.setBackground(this.background, modelBackgroundDrawable);
            // The third argument is true here, where the history row passes false; the three
            // trailing drawable arguments are all null.
            com.syviro.metaverse.ui.utils.DataBindingsKt.loadImage(this.mboundView3, modelImageUrl, true, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
            TextViewBindingAdapter.setText(this.mboundView5, modelTitle);
        }
        // The listener is attached only on full invalidation because mCallback35 never changes;
        // later listener or model changes are picked up when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, decorationDrawable);
            ViewBindingAdapter.setBackground(this.mboundView4, decorationDrawableCompatDrawableResRdrawableBgItemStoryboardCardDecoration);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.syviro.metaverse.ui.recyclerview.viewholder.StoryboardCardViewHolder.Model model = mModel;
        // listener
        com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter.OnStoryboardCardClickedListener listener = mListener;
        // listener != null && model != null
        boolean listenerModel = false;
        // listener != null
        boolean listenerNotNull = false;





        // A click does nothing unless both listener and model are set; the listener receives
        // model.getEntity(), not the model itself.
        listenerNotNull = (listener) != (null);
        listenerModel = (listenerNotNull) && ((model) != (null));
        if (listenerModel) {

            listener.onStoryboardCardClicked(model.getEntity());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
