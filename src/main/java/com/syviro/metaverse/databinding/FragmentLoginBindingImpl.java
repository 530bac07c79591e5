/*
 * Binds fragment_login to a LoginViewModel. The email and password fields are two-way bound to
 * emailAddress and password, the two text input layouts show emailErrorMessage and
 * passwordErrorMessage, the progress bar is passed to goneIf with the negated isProcessingLogin,
 * and the login button is enabled from isLoginEnabled. Clicks on the button and on the toolbar's
 * navigation call login() and navigateUp(). Each of the six LiveData gets its own observer slot
 * and dirty bit, 0x1 up to 0x20, while 0x40 marks a replaced view model and 0x80 a full rebind.
 * executeBindings re-reads only the groups whose mask meets the pending bits and then writes those
 * views.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Implements the click Listener interface so both click listeners built in the constructor call
 * back into _internalCallbackOnClick.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No extra ids: every view is found through its binding tag, giving slots 0 to 7.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * TextInputLayout around the email field; its error text comes from emailErrorMessage under
     * mask 0xc8.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    /**
     * TextInputLayout around the password field; its error text comes from passwordErrorMessage
     * under mask 0xc2.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * Progress bar handed to goneIf with the negated isProcessingLogin value under mask 0xe0.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    /**
     * Login button, enabled from isLoginEnabled under mask 0xc4 and wired to mCallback12 on a full
     * rebind.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // listeners
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Fires after each edit of mboundView3 once the watcher is attached in a full rebind;
        // pushes the text into emailAddress and does nothing while the view model or emailAddress
        // is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailAddress.getValue()
            //         is viewModel.emailAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.emailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailAddress = null;
            // viewModel
            com.syviro.metaverse.ui.auth.login.LoginViewModel viewModel = mViewModel;

            if ((viewModel) != (null)) {
                viewModelEmailAddress = viewModel.getEmailAddress();
                if ((viewModelEmailAddress) != (null)) {
                    // setValue notifies observers, which sets bit 0x1 and requests a rebind; the
                    // resulting setText finds equal text and does not rewrite the field, so an
                    // edit does not loop.
                    viewModelEmailAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Same flow as the email listener, for mboundView5 and password, whose change sets bit
        // 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            com.syviro.metaverse.ui.auth.login.LoginViewModel viewModel = mViewModel;

            if ((viewModel) != (null)) {
                viewModelPassword = viewModel.getPassword();
                if ((viewModelPassword) != (null)) {
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root LinearLayout, 1 the toolbar handed to the superclass, 2 to 7
        // the views kept below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, one per LiveData slot 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Clearing the tags removes the markers mapBindings used, including on the toolbar the
        // superclass owns.
        this.toolbar.setTag(null);
        // Stores this binding on the root view so a later lookup from the view finds it.
        setRootTag(root);
        // listeners
        mCallback12 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with only 0x80 set; since every group mask includes 0x80, that
        // pass reads all six values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits rather than adding to them; 0x80 is in every mask, so
                // nothing is lost.
                mDirtyFlags = 0x80L;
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
        // 7 is the only id handled; other ids return false and change nothing.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.auth.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.auth.login.LoginViewModel ViewModel) {
        // From here on the inverse listeners and click callbacks use the new view model, even
        // before the rebind pass refreshes the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every group mask (0xc1 through 0xe0), so all six values are re-read
            // from the new view model and each observer slot moves to its LiveData; it is not in
            // the bare 0x80 test, so listeners are not re-attached.
            mDirtyFlags |= 0x40L;
        }
        // Announces a change of property 7, the id setVariable maps to setViewModel.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: for example slot 3, emailErrorMessage, sets 0x8, and slot 5,
        // isProcessingLogin, sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoginEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsProcessingLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot id is ignored and requests no rebind.
        return false;
    }
    private boolean onChangeViewModelEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailAddress, int fieldId) {
        // Only field id 0, which LiveData observers report, marks the bit; returning true lets the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelPasswordErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoginEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessingLogin(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProcessingLogin, int fieldId) {
        // Bit 0x20 feeds only the progress bar group, mask 0xe0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailAddress = null;
        java.lang.Boolean viewModelIsProcessingLoginGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordErrorMessage = null;
        java.lang.String viewModelEmailErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoginEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProcessingLogin = null;
        java.lang.String viewModelEmailAddressGetValue = null;
        // Read once so every group in this pass uses the same view model, even if setViewModel
        // runs meanwhile.
        com.syviro.metaverse.ui.auth.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordErrorMessageGetValue = null;
        java.lang.Boolean viewModelIsLoginEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailErrorMessage = null;
        // These two stay false when their group is skipped, but the matching view write below is
        // skipped too, since it tests the same mask.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginEnabledGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingLoginGetValue = false;

        // 0xff covers all eight bits, so the reads are skipped only when dirtyFlags is zero.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: typing in the email field sets 0x1; 0x1 & 0xc1 is non-zero, so only this
            // group and the email setText under the same mask run, leaving the other five values
            // unread.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailAddress
                        viewModelEmailAddress = viewModel.getEmailAddress();
                    }
                    // Moves observer slot 0 to the current emailAddress, or clears it when the
                    // view model is null, so a replaced view model stops driving this binding.
                    updateLiveDataRegistration(0, viewModelEmailAddress);


                    if (viewModelEmailAddress != null) {
                        // read viewModel.emailAddress.getValue()
                        viewModelEmailAddressGetValue = viewModelEmailAddress.getValue();
                    }
            }
            // The error message is read even when null, and setError with null below clears any
            // shown error.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordErrorMessage
                        viewModelPasswordErrorMessage = viewModel.getPasswordErrorMessage();
                    }
                    updateLiveDataRegistration(1, viewModelPasswordErrorMessage);


                    if (viewModelPasswordErrorMessage != null) {
                        // read viewModel.passwordErrorMessage.getValue()
                        viewModelPasswordErrorMessageGetValue = viewModelPasswordErrorMessage.getValue();
                    }
            }
            // With a null view model or a null value, safeUnbox yields false, so the login button
            // ends up disabled.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoginEnabled
                        viewModelIsLoginEnabled = viewModel.isLoginEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoginEnabled);


                    if (viewModelIsLoginEnabled != null) {
                        // read viewModel.isLoginEnabled.getValue()
                        viewModelIsLoginEnabledGetValue = viewModelIsLoginEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoginEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoginEnabledGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailErrorMessage
                        viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                    }
                    updateLiveDataRegistration(3, viewModelEmailErrorMessage);


                    if (viewModelEmailErrorMessage != null) {
                        // read viewModel.emailErrorMessage.getValue()
                        viewModelEmailErrorMessageGetValue = viewModelEmailErrorMessage.getValue();
                    }
            }
            // The password group's mask 0xd0 adds bit 0x10 to the view-model and full-rebind bits.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // The unboxed isProcessingLogin is negated before use: true gives false for goneIf,
            // while false, null or a null view model gives true.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProcessingLogin
                        viewModelIsProcessingLogin = viewModel.isProcessingLogin();
                    }
                    updateLiveDataRegistration(5, viewModelIsProcessingLogin);


                    if (viewModelIsProcessingLogin != null) {
                        // read viewModel.isProcessingLogin.getValue()
                        viewModelIsProcessingLoginGetValue = viewModelIsProcessingLogin.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessingLogin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingLoginGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessingLogin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingLoginGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingLoginGetValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // Written after all reads; each write tests the same mask as its read group, so a view
            // changes only when its value was re-read.
            this.mboundView2.setError(viewModelEmailErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // setText skips the field when its text already matches, so a value that came from
            // this field's own edit does not rewrite it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmailAddressGetValue);
        }
        // Runs only on a full rebind, because these listeners read mViewModel when they fire and
        // need no update when it changes.
        if ((dirtyFlags & 0x80L) != 0) {

            // On a full rebind the email setText above has already run while the password setText
            // below has not, so only the password text set in this pass can pass through its
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            // The login button's click goes to mCallback12, source id 2.
            this.mboundView7.setOnClickListener(mCallback12);
            // The toolbar's navigation click is wired through setNavigationOnClick with
            // mCallback11, source id 1.
            com.syviro.metaverse.ui.utils.DataBindingsKt.setNavigationOnClick(this.toolbar, mCallback11);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView4.setError(viewModelPasswordErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Writes the password text under 0xd0, after the watcher was attached above on a full
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingLoginGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Unboxed isLoginEnabled; false from a null value keeps the button disabled.
            this.mboundView7.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoginEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's source id; an unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.auth.login.LoginViewModel viewModel = mViewModel;
                // A click before any view model is set is dropped.
                if ((viewModel) != (null)) {
                    // call viewModel.login()
                    viewModel.login();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.auth.login.LoginViewModel viewModel = mViewModel;
                // The toolbar's navigation click is dropped in the same way while no view model is
                // set.
                if ((viewModel) != (null)) {
                    // call viewModel.navigateUp()
                    viewModel.navigateUp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
