/*
 * Connects the camera-options view of fragment_map to the current map view model. The constructor
 * maps four views, creates one click callback with source id 1 and queues a full pass. That pass
 * installs the callback, which reads mViewModel at click time and calls showCameraOptions.
 * Replacing the view model only sets bit 0x1, which executeBindings ignores, because the callback
 * looks the model up again on each click.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;

/**
 * Binds fragment_map to a MapViewModel: the camera-options button calls showCameraOptions(). Dirty
 * bits: 0x1 view model replaced, 0x2 full rebind (which also installs the listener).
 */
public class FragmentMapBindingImpl extends FragmentMapBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The map and the debug menu are found by id at indexes 2 and 3; index 0 is the root frame
        // and index 1 the camera-options view.
        sViewsWithIds.put(R.id.map, 2);
        sViewsWithIds.put(R.id.debug_menu, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the array: index 3 becomes
        // debugMenu and index 2 becomes map.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[2]
            );
        this.cameraOptions.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first pass has a listener to install.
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
        // Any other id returns false, meaning this binding has no such variable.
        if (com.syviro.metaverse.BR.viewModel == variableId) {
            setViewModel((com.syviro.metaverse.ui.map.MapViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.map.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syviro.metaverse.BR.viewModel);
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
            // Taken and zeroed under the lock, so bits set during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit installs the listener. For example, setViewModel leaves the
        // flags at 0x1, and 0x1 & 0x2 = 0, so nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cameraOptions.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.syviro.metaverse.ui.map.MapViewModel viewModel = mViewModel;
        // A click before any view model is set, or after it is set to null, does nothing.
        if (viewModel != null) {

            viewModel.showCameraOptions();
        }
    }
}
