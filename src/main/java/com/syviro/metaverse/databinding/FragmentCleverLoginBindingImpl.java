/*
 * Shows or hides parts of the Clever login fragment from CleverLoginViewModel's state LiveData.
 * The progress bar is passed to goneIf with "state is not METAVERSE", and the WebView with "state
 * is not CLEVER". A state change sets bit 0x1, a new view model 0x2 and a full refresh 0x4.
 * executeBindings consumes any of them by re-reading the state and updating both views.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCleverLoginBindingImpl extends FragmentCleverLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentCleverLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, indices 0 to 2, all found by layout tag since sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCleverLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both 0x7 checks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only variable id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel.State> ViewModelState, int fieldId) {
        // A change of the observed state value sets 0x1, and returning true has the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel.State> viewModelState = null;
        com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel.State viewModelStateGet = null;
        com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel viewModel = mViewModel;
        boolean viewModelStateViewModelStateMETAVERSE = false;
        boolean viewModelStateViewModelStateCLEVER = false;

        // The two booleans first hold the comparisons and are then reused for their negations.
        // Example: state CLEVER gives false then true for METAVERSE and true then false for
        // CLEVER, so the progress bar gets true and the WebView gets false. A null state, as with
        // no view model, makes both comparisons false and both final values true.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read ViewModel.state
                    viewModelState = (viewModel != null) ? viewModel.getState() : null;
                    // Slot 0 now observes the current state LiveData, or nothing when the view
                    // model is null.
                    updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read ViewModel.state.getValue()
                    viewModelStateGet = viewModelState.getValue();
                }


                    // read ViewModel.state == State.METAVERSE
                    viewModelStateViewModelStateMETAVERSE = (viewModelStateGet) == (com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel.State.METAVERSE);
                    // read ViewModel.state == State.CLEVER
                    viewModelStateViewModelStateCLEVER = (viewModelStateGet) == (com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel.State.CLEVER);


                    // read !(ViewModel.state == State.METAVERSE)
                    viewModelStateViewModelStateMETAVERSE = !viewModelStateViewModelStateMETAVERSE;
                    // read !(ViewModel.state == State.CLEVER)
                    viewModelStateViewModelStateCLEVER = !viewModelStateViewModelStateCLEVER;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Both views are updated together on every pass, because both depend on the one state
            // value.
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.mboundView2, viewModelStateViewModelStateMETAVERSE);
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.webview, viewModelStateViewModelStateCLEVER);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
