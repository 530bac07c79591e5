/*
 * Installs the main view model as the item-selected listener of the bottom navigation.
 * setViewModel and invalidateAll mark dirty bits and request a rebind. executeBindings later takes
 * and clears those bits under the instance lock and, if either bit is set, passes the current view
 * model to setOnNavigationItemSelectedListener. The constructor pulls the three views out of the
 * inflated tree and queues the first full pass.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syviro.metaverse.R;

/**
 * Binds fragment_main to MainFragmentViewModel: the view model listens to the bottom navigation.
 * Dirty bits are 0x1 view model replaced and 0x2 full rebind.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager is located by its id and stored at index 2 of the bindings array; index 0 is
        // the root layout and index 1 the bottom navigation.
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // mapBindings located this view through its tag; the tag is cleared once the reference is
        // held.
        this.bottomAppBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass installs the listener even if no view model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because a full rebind covers every other bit.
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
        // Any other variable id returns false, telling the caller this binding has no such
        // variable.
        if (com.syviro.metaverse.BR.viewModel == variableId) {
            setViewModel((com.syviro.metaverse.ui.main.MainFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syviro.metaverse.ui.main.MainFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting null also marks this bit, so the next pass hands null to the navigation view
            // and the old model stops receiving selections.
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
            // The flags are read and zeroed under the lock, so a setViewModel arriving during the
            // pass marks fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syviro.metaverse.ui.main.MainFragmentViewModel viewModel = mViewModel;

        // The mask 0x3 covers both bits. After setViewModel only 0x1 is set, and 0x1 & 0x3 = 1, so
        // the listener is replaced; after invalidateAll, 0x2 & 0x3 = 2 gives the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            // app:onNavigationItemSelected="@{viewModel}"
            this.bottomAppBar.setOnNavigationItemSelectedListener(viewModel);
        }
    }

}
