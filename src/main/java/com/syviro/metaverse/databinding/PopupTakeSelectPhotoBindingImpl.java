/*
 * Routes clicks on the two buttons of popup_take_select_photo to a
 * TakeSelectPhotoView.OnSelectListener. Each button gets its own callback object tagged with a
 * source id, 1 or 2. Both callbacks report to _internalCallbackOnClick, which reads the current
 * listener and picks the method by that id. The listener is looked up at click time, so
 * setListener only marks bit 0x1 and requests a rebind, while executeBindings installs the click
 * callbacks only on a full pass.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds popup_take_select_photo: its two buttons call the listener's onTakePhotoClicked() and
 * onSelectPhotoClicked(). Dirty bits are 0x1 listener replaced and 0x2 full rebind.
 */
public class PopupTakeSelectPhotoBindingImpl extends PopupTakeSelectPhotoBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; all three mapped views are located through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    private long mDirtyFlags = -1L;
    public PopupTakeSelectPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at index 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupTakeSelectPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the values the switch in _internalCallbackOnClick tests, so
        // another button would need its own id and case.
        mCallback33 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 2);
        // Queues the pass that installs both click callbacks; until it runs, the buttons have no
        // click listener from this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted and passed to setListener; any other id returns false.
        if (6 == variableId) {
            setListener((com.syviro.metaverse.ui.widget.TakeSelectPhotoView.OnSelectListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syviro.metaverse.ui.widget.TakeSelectPhotoView.OnSelectListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener is read when a click happens, so changing it updates no view.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 6 that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed under the lock, so bits set during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        // A listener change alone leaves 0x1, and 0x1 & 0x2 = 0, so the callbacks are set once per
        // full rebind, not once per listener change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback32);
            this.mboundView2.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.syviro.metaverse.ui.widget.TakeSelectPhotoView.OnSelectListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // With no listener set, clicks on either button do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // Example: tapping the second button fires mCallback33, created with id 2, so
            // onSelectPhotoClicked runs; an id other than 1 or 2 matches no case and is ignored.
            switch(sourceId) {
                case 1: {
                    listener.onTakePhotoClicked();
                    break;
                }
                case 2: {
                    listener.onSelectPhotoClicked();
                    break;
                }
            }
        }
    }

}
