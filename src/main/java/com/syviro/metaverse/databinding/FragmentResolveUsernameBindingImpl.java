/*
 * Shows a message built from the view model's username while resolving a username. The layout
 * binds one LiveData (username) and tracks three dirty bits: bit 0x1 when the username changes,
 * 0x2 when the view model is replaced, 0x4 for a full rebind. executeBindings snapshots and clears
 * these bits under a lock, re-registers the username observer, formats the message string resource
 * with the current value and sets it on the message view. The progress bar is only exposed by id
 * and is never written here.
 */
package com.syviro.metaverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;

public class FragmentResolveUsernameBindingImpl extends FragmentResolveUsernameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress bar has no binding expression, so it is found by id into slot 2; the
        // message view at slot 1 is written by executeBindings.
        sViewsWithIds.put(R.id.progress, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentResolveUsernameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2: the root container, the message view and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentResolveUsernameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the username LiveData, registered in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the single mask 0x7 in executeBindings includes it,
                // so the message is rebuilt on the first pass.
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
        // Variable id 7 is the view model; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameViewModel ViewModel) {
        // Bit 0x2 makes the next pass read username from the new model and move its observer
        // there.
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
                // Slot 0 is the username LiveData; only fieldId 0, a whole-value change, marks bit
                // 0x1.
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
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
        // Copying and clearing under the lock means a username change during binding schedules
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
        java.lang.String messageResourcesGetStringRString = null;
        com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameViewModel viewModel = mViewModel;
        java.lang.String viewModelUsernameGetValue = null;

        // Any of the three bits rebuilds the whole message, since there is only one bound value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                }
                // Registers slot 0 on the current LiveData, or on none when the model or LiveData
                // is null.
                updateLiveDataRegistration(0, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.username.getValue()
                    viewModelUsernameGetValue = viewModelUsername.getValue();
                }


            // read message.resources
            android.content.res.Resources messageResources = message.getResources();
            // read message.getResources().getString(R.string.resolve_username_message, viewModel.username.getValue())
            messageResourcesGetStringRString = messageResources.getString(R.string.resolve_username_message, viewModelUsernameGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes the formatted string; when the model or username is null, the format argument
            // passed to getString is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageResourcesGetStringRString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
