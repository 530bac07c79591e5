/*
 * Binds the create-account layout to a CreateAccountViewModel. Six LiveData values flow from the
 * view model into two text fields, the two TextInputLayouts that show their errors, a progress bar
 * and the button that calls signup(). Edits and clicks flow back to the view model. Pending work
 * is one bitmask, mDirtyFlags: setViewModel and the LiveData change handlers set bits, and
 * executeBindings snapshots and clears them, then re-reads only the values whose bits are set.
 * Typed text returns through two inverse listeners into the view model's MutableLiveData. The
 * three clicks reach _internalCallbackOnClick with a source id, which picks the view model call.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Implements the callback Listener so the three OnClickListener objects built in the constructor
 * can route clicks back here by integer id.
 */
public class FragmentCreateAccountBindingImpl extends FragmentCreateAccountBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because this layout declares no included layouts and no extra id-only views
     * for mapBindings to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * mboundView6 is the button whose click calls login(). mboundView8 is enabled by
     * isSignupEnabled and its click calls signup(). mboundView7 is the progress bar tied to
     * isProcessingSignup.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The number in each callback's name differs from the source id it carries: mCallback5 carries
     * 1, mCallback6 carries 2 and mCallback7 carries 3. Only the id decides which view model
     * method runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // listeners
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of mboundView3 once executeBindings has installed it as the field's
        // text watcher. The text is stored only when both the view model and its emailAddress are
        // non-null; otherwise the edit stays in the field and is not recorded.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailAddress.getValue()
            //         is viewModel.emailAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.emailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailAddress != null
            boolean viewModelEmailAddressJavaLangObjectNull = false;
            // viewModel
            com.syviro.metaverse.ui.auth.create.CreateAccountViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailAddress = viewModel.getEmailAddress();

                viewModelEmailAddressJavaLangObjectNull = (viewModelEmailAddress) != (null);
                if (viewModelEmailAddressJavaLangObjectNull) {




                    // If this binding is observing emailAddress, setValue triggers slot 0's
                    // handler, which sets bit 0x1 and schedules a pass that writes the same text
                    // back into mboundView3.
                    viewModelEmailAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, from mboundView5 into viewModel.password. An observed
     * change then sets bit 0x10 through slot 4.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            com.syviro.metaverse.ui.auth.create.CreateAccountViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings collects the root's tagged views into a nine-element array, indexes 0 to 8,
     * which the private constructor unpacks by position.
     */
    public FragmentCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots, 0 to 5, shared by onFieldChange and
        // updateLiveDataRegistration. bindings[1] is the toolbar, kept in the base class.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag drops the marker mapBindings used to find the view. setRootTag then
        // ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x80 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because bit 0x80 alone falls inside every mask tested in
     * executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and 0x80). The next pass re-reads all
     * six values and attaches the watchers and click listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones field value before the constructor
     * calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id so the caller can tell the variable does not belong to this
     * layout. An object of the wrong type under id 7 throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.auth.create.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.auth.create.CreateAccountViewModel ViewModel) {
        // Bit 0x40 is in every value mask but not in the 0x80 mask. A new view model therefore
        // makes the next pass re-read and re-register all six LiveData, while the watchers and
        // click listeners stay as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Dispatches by slot number, 0 to 5, matching the slots given to updateLiveDataRegistration. A
     * true result tells the base class to schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSignupEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsProcessingSignup((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot-to-bit table for all six handlers: 0 email 0x1, 1 password error 0x2, 2 sign-up enabled
     * 0x4, 3 email error 0x8, 4 password 0x10, 5 processing 0x20. Each handler accepts only
     * fieldId 0 and otherwise returns false without touching the flags.
     */
    private boolean onChangeViewModelEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailAddress, int fieldId) {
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
    private boolean onChangeViewModelIsSignupEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSignupEnabled, int fieldId) {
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
    private boolean onChangeViewModelIsProcessingSignup(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProcessingSignup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock. A change that arrives while the views are being
     * updated sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.password.getValue()
        java.lang.String viewModelPasswordGetValue = null;
        // viewModel.emailAddress
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailAddress = null;
        // viewModel.isProcessingSignup.getValue()
        java.lang.Boolean viewModelIsProcessingSignupGetValue = null;
        // viewModel.passwordErrorMessage
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordErrorMessage = null;
        // viewModel.emailErrorMessage.getValue()
        java.lang.String viewModelEmailErrorMessageGetValue = null;
        // viewModel.isSignupEnabled
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSignupEnabled = null;
        // viewModel.isProcessingSignup
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProcessingSignup = null;
        // viewModel.emailAddress.getValue()
        java.lang.String viewModelEmailAddressGetValue = null;
        // viewModel
        com.syviro.metaverse.ui.auth.create.CreateAccountViewModel viewModel = mViewModel;
        // viewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        // viewModel.passwordErrorMessage.getValue()
        java.lang.String viewModelPasswordErrorMessageViewModelErrorsGetValue = null;
        // viewModel.isSignupEnabled.getValue()
        java.lang.Boolean viewModelIsSignupEnabledGetValue = null;
        // viewModel.emailErrorMessage
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailErrorMessage = null;

        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSignupEnabledGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingSignupGetValue = false;


        // Each section tests its own bit plus 0x40 (new view model) and 0x80 (full refresh).
        // Example: a password edit sets 0x10, and 0x10 & 0xd0 is non-zero but 0x10 & 0xc1 is zero.
        // So only the password section runs, only mboundView5's text is set again, and the other
        // views are left alone.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailAddress
                        viewModelEmailAddress = viewModel.getEmailAddress();
                    }
                    // Called even with null. A null drops any observer left on the previous view
                    // model's LiveData in slot 0. A non-null value is observed once a lifecycle
                    // owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelEmailAddress);


                    if (viewModelEmailAddress != null) {
                        // read viewModel.emailAddress.getValue()
                        viewModelEmailAddressGetValue = viewModelEmailAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordErrorMessage
                        viewModelPasswordErrorMessage = viewModel.getPasswordErrorMessage();
                    }
                    updateLiveDataRegistration(1, viewModelPasswordErrorMessage);


                    if (viewModelPasswordErrorMessage != null) {
                        // read viewModel.passwordErrorMessage.getValue()
                        viewModelPasswordErrorMessageViewModelErrorsGetValue = viewModelPasswordErrorMessage.getValue();
                    }
            }
            // safeUnbox turns a null Boolean, from a missing view model or an unset LiveData, into
            // false. The button bound to signup is then disabled.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSignupEnabled
                        viewModelIsSignupEnabled = viewModel.isSignupEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelIsSignupEnabled);


                    if (viewModelIsSignupEnabled != null) {
                        // read viewModel.isSignupEnabled.getValue()
                        viewModelIsSignupEnabledGetValue = viewModelIsSignupEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSignupEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSignupEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSignupEnabledGetValue);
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
            // The progress bar receives the negation of isProcessingSignup. A null or false value
            // becomes true after unboxing and negation.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProcessingSignup
                        viewModelIsProcessingSignup = viewModel.isProcessingSignup();
                    }
                    updateLiveDataRegistration(5, viewModelIsProcessingSignup);


                    if (viewModelIsProcessingSignup != null) {
                        // read viewModel.isProcessingSignup.getValue()
                        viewModelIsProcessingSignupGetValue = viewModelIsProcessingSignup.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessingSignup.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingSignupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingSignupGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessingSignup.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingSignupGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingSignupGetValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null error, for example with no view model, is passed to setError as null, which
            // clears the error shown.
            this.mboundView2.setError(viewModelEmailErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // After an edit this writes the same text back into the field.
            // TextViewBindingAdapter.setText leaves the text alone when it already matches, which
            // stops a loop with the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmailAddressGetValue);
        }
        // Only a full refresh attaches the watchers and click listeners. Both listener kinds read
        // mViewModel when they fire, so they need no rebinding after setViewModel.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
            com.syviro.metaverse.ui.utils.DataBindingsKt.setNavigationOnClick(this.toolbar, mCallback5);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView4.setError(viewModelPasswordErrorMessageViewModelErrorsGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingSignupGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView8.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSignupEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syviro.metaverse.ui.auth.create.CreateAccountViewModel viewModel = mViewModel;



        // Ids 1, 2 and 3 come from the constructor's OnClickListener objects; any other id does
        // nothing. Each case reads mViewModel at click time, so a click while no view model is set
        // is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.syviro.metaverse.ui.auth.create.CreateAccountViewModel viewModel1 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // call viewModel.login()
                    viewModel1.login();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.syviro.metaverse.ui.auth.create.CreateAccountViewModel viewModel2 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {


                    // call viewModel.signup()
                    viewModel2.signup();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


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
