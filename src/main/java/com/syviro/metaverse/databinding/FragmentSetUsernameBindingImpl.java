/*
 * Binds the set-username screen to a SetUsernameViewModel. The username LiveData fills the text
 * field, and every edit is written back into it. The canRegister LiveData enables the button, and
 * a click on the button calls register(). Setting a view model or a change in either LiveData ORs
 * a bit into mDirtyFlags (0x1 username, 0x2 canRegister, 0x4 view model, 0x8 full invalidation)
 * and asks for a rebind. executeBindings then takes those bits and updates only the views whose
 * inputs changed.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syviro.metaverse.R;

public class FragmentSetUsernameBindingImpl extends FragmentSetUsernameBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text_input_layout view is put at slot 3 of the array mapBindings fills; that slot is
        // what the constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_input_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsername()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.getUsername()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUsername() != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel
            com.syviro.metaverse.ui.auth.username.SetUsernameViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    viewModelUsername.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * -1L sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public FragmentSetUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 slots: 0 to 2 for the bound views, 3 for the id-mapped layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSetUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for username and 1 for canRegister,
        // the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        // Forces a first pass that reads both LiveData and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x8 lies inside every mask executeBindings checks
                // (0xd, 0xe, 0x8), so that pass updates every view.
                mDirtyFlags = 0x8L;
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
        // Only variable id 7 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.auth.username.SetUsernameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syviro.metaverse.ui.auth.username.SetUsernameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so both LiveData are fetched again from the new
            // model and their observers move to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateLiveDataRegistration for that
        // LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanRegister((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        // Only field id 0 marks the username dirty; returning true lets the base class schedule a
        // rebind, and false asks for none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanRegister(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanRegister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives while views
            // are being updated sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelValue
        java.lang.String currentViewModelValue = null;
        // field currentViewModelCanRegister
        boolean currentViewModelCanRegister = false;
        com.syviro.metaverse.ui.auth.username.SetUsernameViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is username, view model or full invalidation. Example: typing sets only 0x1; 0x1
            // & 0xd is nonzero, so the text is re-read, while 0x1 & 0xe is 0, so the button is
            // left untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    // viewModel.getUsername()
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
                    if (viewModel != null) {
                        // read viewModel.getUsername()
                        viewModelUsername = viewModel.getUsername();
                    }
                    // With no view model this passes null, which drops the slot-0 observer; a
                    // different LiveData replaces the old one.
                    updateLiveDataRegistration(0, viewModelUsername);

                    if (viewModelUsername != null) {
                        // read viewModel.getUsername().getValue()
                        currentViewModelValue = viewModelUsername.getValue();
                    }
                }
            if ((dirtyFlags & 0xeL) != 0) {
                    // viewModel.getCanRegister()
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanRegister = null;
                    if (viewModel != null) {
                        // read viewModel.getCanRegister()
                        viewModelCanRegister = viewModel.getCanRegister();
                    }
                    updateLiveDataRegistration(1, viewModelCanRegister);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCanRegister().getValue())
                    currentViewModelCanRegister = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanRegister != null ? viewModelCanRegister.getValue() : null);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, currentViewModelValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher and the click listener do not depend on view-model values; they read
            // mViewModel only when they fire, so setting them once is enough.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setEnabled(currentViewModelCanRegister);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syviro.metaverse.ui.auth.username.SetUsernameViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Clicks that come before a view model is set do nothing.
            viewModel.register();
        }
    }

}
