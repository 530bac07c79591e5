/*
 * Binds the stub profile layout to a StubProfileViewModel. It shows or hides cleverLogin,
 * googleLogin and microsoftLogin according to the view model's enabled flags, and it sets the
 * label's HTML text from a LiveData string. It also sends clicks from six views to view model
 * actions. Setting the view model, or a label value change, sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Click listeners are attached on bit 0x4, which invalidateAll sets at
 * the end of the constructor.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syviro.metaverse.R;

public class FragmentStubProfileBindingImpl extends FragmentStubProfileBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that have ids but no bindings, so mapBindings can place them in the slots
     * given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // divider goes to slot 8 and real_facebook_login to slot 9, which is why the super
        // constructor reads those two views from bindings[8] and bindings[9].
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.real_facebook_login, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentStubProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots: indices 0 to 7 hold the bound views, and indices 8 and 9
        // hold the two id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStubProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is viewModel.label, which
        // executeBindings registers and onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.syviro.metaverse.ui.widget.IconLoginButton) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.syviro.metaverse.ui.widget.IconLoginButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.syviro.metaverse.ui.widget.IconLoginButton) bindings[7]
            , (com.syviro.metaverse.ui.widget.IconLoginButton) bindings[9]
            );
        // Once each bound view is held in a field, the tag used to find it during mapping is
        // cleared; divider and real_facebook_login were found by id and keep theirs.
        this.cleverLogin.setTag(null);
        this.createAccount.setTag(null);
        this.googleLogin.setTag(null);
        this.label.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.microsoftLogin.setTag(null);
        // Links root to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback17 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 5);
        // Each listener carries a source id for _internalCallbackOnClick: 1 for mboundView1, 2
        // login, 3 createAccount, 4 cleverLogin, 5 googleLogin, 6 microsoftLogin, as attached in
        // executeBindings.
        mCallback15 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 6);
        // Runs only after all six listeners exist, because the first binding pass attaches them
        // when it sees bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it is enough, because 0x4 passes every mask in
                // executeBindings (0x7, 0x6 and 0x4), so one full pass redoes visibility, label
                // and listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a binding pass has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.main.profile.StubProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syviro.metaverse.ui.main.profile.StubProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in both the 0x6 and 0x7 masks, so a new view model recomputes button
            // visibility and the label together.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 7, that setVariable accepts for the view model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the label LiveData, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; other field ids are ignored.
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
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCleverLoginGone = false;
        boolean viewModelGoogleLoginGone = false;
        boolean viewModelMicrosoftLoginGone = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelGetValue = null;
        com.syviro.metaverse.ui.main.profile.StubProfileViewModel viewModel = mViewModel;

        // Mask 0x7 covers a label change, a new view model, or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


            // The enabled flags depend only on the view model, so a label-only change (0x1) skips
            // this block.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean viewModelMicrosoftLoginEnabled = false;
                boolean viewModelGoogleLoginEnabled = false;
                boolean viewModelCleverLoginEnabled = false;

                // With a null view model all three flags stay false, so all three login buttons
                // end up gone.
                if (viewModel != null) {
                    // read viewModel.microsoftLoginEnabled
                    viewModelMicrosoftLoginEnabled = viewModel.getMicrosoftLoginEnabled();
                    // read viewModel.googleLoginEnabled
                    viewModelGoogleLoginEnabled = viewModel.getGoogleLoginEnabled();
                    // read viewModel.cleverLoginEnabled
                    viewModelCleverLoginEnabled = viewModel.getCleverLoginEnabled();
                }


                // read !viewModel.microsoftLoginEnabled
                viewModelMicrosoftLoginGone = !viewModelMicrosoftLoginEnabled;
                // read !viewModel.googleLoginEnabled
                viewModelGoogleLoginGone = !viewModelGoogleLoginEnabled;
                // read !viewModel.cleverLoginEnabled
                viewModelCleverLoginGone = !viewModelCleverLoginEnabled;
            }
                // The LiveData is fetched again on every 0x7 pass because a new view model may
                // hold a different one.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
                // Moves observation slot 0 to the current LiveData, or drops it when null, so that
                // later label values reach onFieldChange and set bit 0x1.
                updateLiveDataRegistration(0, viewModelLabel);


                // A null LiveData, or a LiveData with no value, leaves null to be passed to
                // setHtmlText.
                if (viewModelLabel != null) {
                    // read viewModel.label.getValue()
                    viewModelLabelGetValue = viewModelLabel.getValue();
                }
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cleverLogin.setOnClickListener(mCallback16);
            this.createAccount.setOnClickListener(mCallback15);
            this.googleLogin.setOnClickListener(mCallback17);
            this.login.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback13);
            this.microsoftLogin.setOnClickListener(mCallback18);
        }
        // goneIf gets the negated flags; for example, getGoogleLoginEnabled() returning false
        // yields true, which hides googleLogin.
        if ((dirtyFlags & 0x6L) != 0) {

            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.cleverLogin, viewModelCleverLoginGone);
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.googleLogin, viewModelGoogleLoginGone);
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.microsoftLogin, viewModelMicrosoftLoginGone);
        }
        // The label text is set under the same mask in which it was computed, so a label-only
        // change updates just this view.
        if ((dirtyFlags & 0x7L) != 0) {

            com.syviro.metaverse.ui.utils.DataBindingsKt.setHtmlText(this.label, viewModelLabelGetValue);
        }
    }
    // Dispatches a click to the view model action registered under sourceId.
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            // Source id 1 is mboundView1's listener; like every case here, a null view model makes
            // the click do nothing.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.main.profile.StubProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNonNull = (viewModel) != (null);
                // A view model set after binding is still used, because mViewModel is read at
                // click time.
                if (viewModelNonNull) {
                    viewModel.viewSettings();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.main.profile.StubProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.createAccount();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.main.profile.StubProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.loginWithGoogle();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.main.profile.StubProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.login();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.main.profile.StubProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.loginWithMicrosoft();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.main.profile.StubProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.loginWithClever();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
