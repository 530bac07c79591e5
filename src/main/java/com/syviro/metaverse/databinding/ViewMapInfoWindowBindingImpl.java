/*
 * Keeps one dirty-flag word guarded by the object's lock. invalidateAll and setDistanceText set
 * bits and request a rebind. executeBindings later takes and clears those bits under the lock,
 * then copies mDistanceText into the root TextView if any bit was set. The one bound view is the
 * layout root itself.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds distanceText to the info window's text. Dirty bits: 0x1 distanceText, 0x2 full rebind.
 */
public class ViewMapInfoWindowBindingImpl extends ViewMapInfoWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ViewMapInfoWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, the root, so mapBindings fills a one-slot array and needs
        // no include or id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewMapInfoWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the text is written from mDistanceText, still null
        // here, once bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind. It replaces any pending bits rather than adding to
                // them, since a full rebind covers them all.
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
        // Only the distanceText id is handled. Any other id returns false, and a non-String value
        // makes the cast throw.
        if (com.syviro.metaverse.BR.distanceText == variableId) {
            setDistanceText((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDistanceText(@Nullable java.lang.String DistanceText) {
        this.mDistanceText = DistanceText;
        synchronized(this) {
            // Bit 0x1 marks distanceText dirty. The field itself is written before the lock is
            // taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syviro.metaverse.BR.distanceText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of zero, so no observable field is tracked and
        // this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter racing with this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setDistanceText("1.2 km") the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the text is set. With no bits set, the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, mDistanceText);
        }
    }
}
