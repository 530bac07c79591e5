/*
 * Binds the settings screen to a SettingsViewModel. The byline LiveData fills an edit text and is
 * written back on each edit. isStub and isBusy decide which controls are enabled and how opaque
 * the icons are, profileImage is loaded into the profile icon, and four click listeners forward to
 * view-model methods. Inputs are recorded as bits in mDirtyFlags (0x1 byline, 0x2 isStub, 0x4
 * isBusy, 0x8 profileImage, 0x10 view model, 0x20 full invalidation). executeBindings updates each
 * view whose mask overlaps the pending bits, adding bits 0x40 to 0x200 to its local copy to record
 * how the stub and busy tests came out.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syviro.metaverse.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are placed by id at slots 9 to 11, after the nine tagged views in
        // slots 0 to 8.
        sViewsWithIds.put(R.id.indent_guide, 9);
        sViewsWithIds.put(R.id.profile_header, 10);
        sViewsWithIds.put(R.id.account_header, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getByLine()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel.getByLine()
            androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelByLine = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getByLine() != null
            boolean viewModelByLineJavaLangObjectNull = false;
            // viewModel
            com.syviro.metaverse.ui.settings.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelByLine = viewModel.getByLine();

                viewModelByLineJavaLangObjectNull = (viewModelByLine) != (null);
                if (viewModelByLineJavaLangObjectNull) {




                    viewModelByLine.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    private long mDirtyFlags = -1L;
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 8 from the tagged views, 9 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observed slots: 0 byline, 1 isStub, 2 isBusy, 3 profileImage. The
        // superclass fields come from the array; for example, the toolbar is slot 1 and
        // accountHeader is slot 11.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Tags are cleared on the views from slots 0 to 8; the three views placed by id are not
        // touched here.
        this.bylineEditLayout.setTag(null);
        this.clearHistory.setTag(null);
        this.editIcon.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.profileIcon.setTag(null);
        this.signOut.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask executeBindings tests (0x31, 0x32, 0x34, 0x36, 0x38
                // and 0x20), so the first pass sets every view and installs the listeners.
                mDirtyFlags = 0x20L;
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
        // Only variable id 7 is accepted; other ids return false, and a wrong type fails at the
        // cast.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syviro.metaverse.ui.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in each value mask, so all four LiveData are fetched again from the new
            // model and their observers re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelByLine((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsStub((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBusy((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProfileImage((androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelByLine(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelByLine, int fieldId) {
        // Each of these four handlers marks its own bit only for field id 0 and returns true so
        // the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStub(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsStub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBusy(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImage(androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl> ViewModelProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // field currentViewModelValue
        java.lang.String currentViewModelValue = null;
        // field viewModelIsStub
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStub = null;
        // field viewModelIsStubGetValue
        java.lang.Boolean viewModelIsStubGetValue = null;
        // !viewModel.isStub().getValue()
        boolean viewModelIsStubInv = false;
        // field stubProfileImageOpacity
        int stubProfileImageOpacity = 0;
        // !viewModel.isBusy().getValue()
        boolean viewModelIsBusyInv = false;
        // field currentViewModelProfileImage
        com.syviro.metaverse.sdk.repository.api.model.ImgixUrl currentViewModelProfileImage = null;
        // neither busy nor a stub profile
        boolean profileActionsEnabled = false;
        com.syviro.metaverse.ui.settings.SettingsViewModel viewModel = mViewModel;

        // 0x3f covers all six input bits; the derived bits are added only inside this branch.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // viewModel.getByLine()
                    androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelByLine = null;
                    if (viewModel != null) {
                        // read viewModel.getByLine()
                        viewModelByLine = viewModel.getByLine();
                    }
                    updateLiveDataRegistration(0, viewModelByLine);

                    if (viewModelByLine != null) {
                        // read viewModel.getByLine().getValue()
                        currentViewModelValue = viewModelByLine.getValue();
                    }
                }
            // 0x32 is isStub, view model or full invalidation. Example: isStub true gives opacity
            // 127 and viewModelIsStubInv false, so the byline editor is disabled and both icons
            // are dimmed; false gives 255 and enables it.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStub()
                        viewModelIsStub = viewModel.isStub();
                    }
                    updateLiveDataRegistration(1, viewModelIsStub);

                    if (viewModelIsStub != null) {
                        // read viewModel.isStub().getValue()
                        viewModelIsStubGetValue = viewModelIsStub.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStub().getValue())
                    boolean currentViewModelIsStub = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStubGetValue);
                // Records the outcome in the local copy only: 0x80 for a stub and 0x40 otherwise;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x32L) != 0) {
                    if(currentViewModelIsStub) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read currentViewModelIsStub ? 127 : 255
                    stubProfileImageOpacity = ((currentViewModelIsStub) ? (127) : (255));
                    viewModelIsStubInv = !currentViewModelIsStub;
            }
            // The mask 0x36 also includes the isStub bit, because profileActionsEnabled is
            // computed from both values. A null isBusy unboxes to false, so an unknown state
            // counts as not busy.
            if ((dirtyFlags & 0x36L) != 0) {

                    // viewModel.isBusy()
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBusy = null;
                    if (viewModel != null) {
                        // read viewModel.isBusy()
                        viewModelIsBusy = viewModel.isBusy();
                    }
                    updateLiveDataRegistration(2, viewModelIsBusy);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBusy().getValue())
                    viewModelIsBusyInv = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBusy != null ? viewModelIsBusy.getValue() : null);
                // 0x200 means not busy; only then is the stub value needed for
                // profileActionsEnabled.
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelIsBusyInv) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // viewModel.getProfileImage()
                    androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl> viewModelProfileImage = null;
                    if (viewModel != null) {
                        // read viewModel.getProfileImage()
                        viewModelProfileImage = viewModel.getProfileImage();
                    }
                    updateLiveDataRegistration(3, viewModelProfileImage);

                    if (viewModelProfileImage != null) {
                        // read viewModel.getProfileImage().getValue()
                        currentViewModelProfileImage = viewModelProfileImage.getValue();
                    }
                }
        }
        // This covers a pass where only isBusy changed. Example: busy goes from true to false (bit
        // 0x4 only). The 0x32 block is skipped, so viewModelIsStubInv is still its default false.
        // 0x200 is set, so isStub is read here; for a non-stub profile that makes
        // viewModelIsStubInv true and enables the profile icon and sign-out.
        if ((dirtyFlags & 0x200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isStub()
                    viewModelIsStub = viewModel.isStub();
                }
                // Registering the same LiveData again for slot 1 keeps the isStub observer in
                // place while its value is read.
                updateLiveDataRegistration(1, viewModelIsStub);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStub().getValue())
                boolean currentViewModelIsStub = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStub != null ? viewModelIsStub.getValue() : viewModelIsStubGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(currentViewModelIsStub) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                viewModelIsStubInv = !currentViewModelIsStub;
        }
        if ((dirtyFlags & 0x36L) != 0) {

                // read viewModelIsBusyInv ? viewModelIsStubInv : false
                profileActionsEnabled = ((viewModelIsBusyInv) ? (viewModelIsStubInv) : (false));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A stub profile disables the byline editor. Both icons get alpha 127 when stub and
            // 255 otherwise, on the 0 to 255 scale of ImageView.setAlpha(int). goneIf receives the
            // card and the not-stub flag.
            this.bylineEditLayout.setEnabled(viewModelIsStubInv);
            this.editIcon.setAlpha(stubProfileImageOpacity);
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.mboundView2, viewModelIsStubInv);
            this.profileIcon.setAlpha(stubProfileImageOpacity);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click listeners and the text watcher read mViewModel only when they fire, so
            // they are installed once and a later setViewModel needs no rewiring.
            this.clearHistory.setOnClickListener(mCallback24);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.profileIcon.setOnClickListener(mCallback23);
            this.signOut.setOnClickListener(mCallback25);
            com.syviro.metaverse.ui.utils.DataBindingsKt.setNavigationOnClick(this.toolbar, mCallback22);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The clear-history button depends only on busy, hence the narrower mask 0x34, which
            // is contained in 0x36, where viewModelIsBusyInv is computed.
            this.clearHistory.setEnabled(viewModelIsBusyInv);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, currentViewModelValue);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Both the profile icon and sign-out use the combined value, so either a busy state or
            // a stub profile disables them.
            this.profileIcon.setEnabled(profileActionsEnabled);
            this.signOut.setEnabled(profileActionsEnabled);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes the current image, which is null when unset or without a model, together with
            // true and the same no-picture drawable for each of the three drawable arguments.
            com.syviro.metaverse.ui.utils.DataBindingsKt.loadImage(this.profileIcon, currentViewModelProfileImage, true, getDrawableFromResource(this.profileIcon, R.drawable.ic_profile_no_picture), getDrawableFromResource(this.profileIcon, R.drawable.ic_profile_no_picture), getDrawableFromResource(this.profileIcon, R.drawable.ic_profile_no_picture));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the constructor: 4 sign out, 2 edit profile image, 3 clear history,
        // 1 toolbar navigation. Each case does nothing while no view model is set.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syviro.metaverse.ui.settings.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.signOut();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syviro.metaverse.ui.settings.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.editProfileImage();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syviro.metaverse.ui.settings.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearHistory();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syviro.metaverse.ui.settings.SettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateUp();
                }
                break;
            }
        }
    }

}
