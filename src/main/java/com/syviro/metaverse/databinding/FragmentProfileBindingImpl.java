/*
 * Binds a profile screen's view model to its layout. Each of seven LiveData values and the view
 * model itself owns one bit in a dirty mask, and a separate bit means "rebind everything". Data
 * flows in one direction: setViewModel or a LiveData change sets bits, requestRebind schedules
 * executeBindings, and executeBindings snapshots and clears the mask under a lock. It then
 * re-reads only the flagged values, re-registers their observers and writes them to the views.
 * User events flow the other way: click and layout-change callbacks come back through the two
 * _internalCallback methods, which forward to the view model or adjust header padding.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syviro.metaverse.R;

/**
 * Implements both callback listener interfaces so that the three callback objects built in the
 * constructor can route events back here, tagged with the source id each was created with.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener, com.syviro.metaverse.generated.callback.OnLayoutChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found only by id, not by a binding expression, are mapped to fixed slots
        // 9 to 14 of the bindings array that mapBindings fills; the constructor casts those slots
        // to their view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.scrolling_header, 12);
        sViewsWithIds.put(R.id.followers_label, 13);
        sViewsWithIds.put(R.id.following_label, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private com.syviro.metaverse.ui.detail.user.ProfileViewModel mOldViewModel;
    private android.view.View.OnLayoutChangeListener mOldCallback9;
    @Nullable
    private final android.view.View.OnLayoutChangeListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 15 slots, indexes 0 to 14, which covers the highest slot (14) used
        // in sViewsWithIds and the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 local fields matches the seven LiveData registration slots 0 to 6 that
        // executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag on the root container and on each view that executeBindings writes to,
        // then tags the root so this binding can be found again from its view.
        this.byLine.setTag(null);
        this.followers.setTag(null);
        this.following.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileIcon.setTag(null);
        this.tabLayout.setTag(null);
        this.toggleFollow.setTag(null);
        this.toolbar.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.syviro.metaverse.generated.callback.OnLayoutChangeListener(this, 2);
        // Runs last so that every view field and callback is assigned before the first bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit 0x100. Every mask tested in
                // executeBindings (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c0, 0x180)
                // contains it, so this one bit forces every value to be re-read. It is also the
                // only bit that installs the click and layout listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by a LiveData change not yet bound, counts as pending;
        // there are no child bindings to ask.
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
        // Variable id 7 is the view model; any other id is reported as not handled by returning
        // false.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.detail.user.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.detail.user.ProfileViewModel ViewModel) {
        // The field is written before the flag, so a rebind triggered by the flag reads the new
        // model. Bit 0x80 is part of every value mask, so a new model re-reads all seven LiveData
        // and moves every observer onto the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that property 7 changed, then schedules the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, and each slot
        // marks exactly one bit, 0x1 through 0x40. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfilePictureUrl((androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl>) object, fieldId);
            case 1 :
                return onChangeViewModelByLine((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProfileButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSelf((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFollowers((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFollowing((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfilePictureUrl(androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl> ViewModelProfilePictureUrl, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelByLine(androidx.lifecycle.LiveData<java.lang.String> ViewModelByLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfileButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelf(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowers(androidx.lifecycle.LiveData<java.lang.String> ViewModelFollowers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowing(androidx.lifecycle.LiveData<java.lang.String> ViewModelFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask inside the lock. A change that arrives while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelByLineGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelByLine = null;
        android.graphics.drawable.Drawable toggleFollowAndroidDrawableDrawableIcSettingsWhite24dp = null;
        boolean viewModelByLineGetValueJavaLangObjectNull = false;
        boolean viewModelByLineGetValueIsEmpty = false;
        boolean viewModelByLineGetValueNullOrEmpty = false;
        androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl> viewModelProfilePictureUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFollowers = null;
        java.lang.String viewModelProfileButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSelf = null;
        com.syviro.metaverse.sdk.repository.api.model.ImgixUrl viewModelProfilePictureUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfileButtonText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsername = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFollowing = null;
        java.lang.String viewModelUsernameGetValue = null;
        java.lang.String viewModelFollowingGetValue = null;
        com.syviro.metaverse.ui.detail.user.ProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelFollowersGetValue = null;
        java.lang.Boolean viewModelIsSelfGetValueBoxedBoolean = null;
        boolean viewModelIsSelfGetValue = false;
        boolean viewModelIsSelfGetValue1 = false;

        // 0x1ff covers source bits 0 to 8. Bits 9 to 12 are only ever added to the local copy
        // inside this block, to steer the later steps.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Runs when the picture URL changed (0x1), the model changed (0x80) or everything is
            // invalidated (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profilePictureUrl
                        viewModelProfilePictureUrl = viewModel.getProfilePictureUrl();
                    }
                    // Points registration slot 0 at the current LiveData, or at none when the
                    // model or LiveData is null, so later emissions arrive through onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, viewModelProfilePictureUrl);


                    if (viewModelProfilePictureUrl != null) {
                        // read viewModel.profilePictureUrl.getValue()
                        viewModelProfilePictureUrlGetValue = viewModelProfilePictureUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.byLine
                        viewModelByLine = viewModel.getByLine();
                    }
                    updateLiveDataRegistration(1, viewModelByLine);


                    if (viewModelByLine != null) {
                        // read viewModel.byLine.getValue()
                        viewModelByLineGetValue = viewModelByLine.getValue();
                    }


                    // read viewModel.byLine.getValue() == null
                    viewModelByLineGetValueJavaLangObjectNull = (viewModelByLineGetValue) == (null);
                // Records in the local mask whether the byLine value is null (0x1000) or present
                // (0x800), so the later isEmpty call is made only for a present value.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelByLineGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileButtonText
                        viewModelProfileButtonText = viewModel.getProfileButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelProfileButtonText);


                    if (viewModelProfileButtonText != null) {
                        // read viewModel.profileButtonText.getValue()
                        viewModelProfileButtonTextGetValue = viewModelProfileButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelf
                        viewModelIsSelf = viewModel.isSelf();
                    }
                    updateLiveDataRegistration(3, viewModelIsSelf);


                    if (viewModelIsSelf != null) {
                        // read viewModel.isSelf.getValue()
                        viewModelIsSelfGetValueBoxedBoolean = viewModelIsSelf.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelf.getValue())
                    viewModelIsSelfGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelfGetValueBoxedBoolean);
                // Adds 0x400 when isSelf is true and 0x200 otherwise. Either bit lets the later
                // step compute the negated value used to hide the tab layout.
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsSelfGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // The settings icon is loaded only for the user's own profile. Otherwise the
                // drawable stays null, and the later setDrawableStart clears any icon shown
                // before.
                if (viewModelIsSelfGetValue) {
                    toggleFollowAndroidDrawableDrawableIcSettingsWhite24dp = getDrawableFromResource(toggleFollow, R.drawable.ic_settings_white_24dp);
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(4, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followers
                        viewModelFollowers = viewModel.getFollowers();
                    }
                    updateLiveDataRegistration(5, viewModelFollowers);


                    if (viewModelFollowers != null) {
                        // read viewModel.followers.getValue()
                        viewModelFollowersGetValue = viewModelFollowers.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.following
                        viewModelFollowing = viewModel.getFollowing();
                    }
                    updateLiveDataRegistration(6, viewModelFollowing);


                    if (viewModelFollowing != null) {
                        // read viewModel.following.getValue()
                        viewModelFollowingGetValue = viewModelFollowing.getValue();
                    }
            }

        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {


            // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelf.getValue()))
            viewModelIsSelfGetValue1 = !(viewModelIsSelfGetValue);
        }

        // Reached only when byLine is non-null (bit 0x800), which keeps isEmpty from being called
        // on null.
        if ((dirtyFlags & 0x800L) != 0) {


            // read viewModel.byLine.getValue().isEmpty()
            if (viewModelByLineGetValue != null) {
                viewModelByLineGetValueIsEmpty = (viewModelByLineGetValue).isEmpty();
            }
        }

        // Worked example: a null byLine gives true; an empty string is non-null but isEmpty, so it
        // also gives true; a non-empty string gives false.
        if ((dirtyFlags & 0x182L) != 0) {

                // read viewModel.byLine.getValue() == null ? true : viewModel.byLine.getValue().isEmpty()
                viewModelByLineGetValueNullOrEmpty = viewModelByLineGetValueJavaLangObjectNull ? true : viewModelByLineGetValueIsEmpty;
        }

        // The byLine view is hidden when its text is null or empty, and its text is still set
        // either way.
        if((dirtyFlags & 0x182L) != 0) {

            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.byLine, viewModelByLineGetValueNullOrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.byLine, viewModelByLineGetValue);
        }
        // The tab layout is hidden when isSelf is false or null. For example, a null isSelf
        // unboxes to false, the negation gives true, so goneIf hides the tabs and the follow
        // button gets no start icon.
        if ((dirtyFlags & 0x188L) != 0) {

            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.tabLayout, viewModelIsSelfGetValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.toggleFollow, toggleFollowAndroidDrawableDrawableIcSettingsWhite24dp);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followers, viewModelFollowersGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.following, viewModelFollowingGetValue);
        }
        // Loads the picture URL into the profile icon, passing the same no-picture drawable for
        // all three drawable arguments; it also runs with a null URL.
        if ((dirtyFlags & 0x181L) != 0) {

            com.syviro.metaverse.ui.utils.DataBindingsKt.loadImage(this.profileIcon, viewModelProfilePictureUrlGetValue, true, getDrawableFromResource(profileIcon, R.drawable.ic_profile_no_picture), getDrawableFromResource(profileIcon, R.drawable.ic_profile_no_picture), getDrawableFromResource(profileIcon, R.drawable.ic_profile_no_picture));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleFollow, viewModelProfileButtonTextGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUsernameGetValue);
        }
        // Passes both the previous and the current model so the tab-selection adapter can move its
        // listener. This must run before mOldViewModel is overwritten below.
        if ((dirtyFlags & 0x180L) != 0) {

            com.syviro.metaverse.ui.utils.DataBindingsKt.setOnTabSelected(this.tabLayout, mOldViewModel, viewModel);
        }
        // Listeners are installed only on a full rebind. The layout-change adapter gets the
        // previous and new listener so it can remove the old one; on the first pass mOldCallback9
        // is still null.
        if ((dirtyFlags & 0x100L) != 0) {

            this.toggleFollow.setOnClickListener(mCallback8);
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.toolbar, mOldCallback9, mCallback9);
            com.syviro.metaverse.ui.utils.DataBindingsKt.setNavigationOnClick(this.toolbar, mCallback10);
        }
        // The previous-value fields are updated only after every adapter above has used them, so
        // the next pass sees what was actually installed.
        if ((dirtyFlags & 0x180L) != 0) {
            mOldViewModel = viewModel;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            mOldCallback9 = mCallback9;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the follow button, forwarded to onProfileButtonClicked; case 3 is toolbar
        // navigation, forwarded to navigateUp. The model is read into a local once, so a
        // concurrent setViewModel cannot swap it between the null check and the call; a null model
        // makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syviro.metaverse.ui.detail.user.ProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onProfileButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syviro.metaverse.ui.detail.user.ProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateUp();
                }
                break;
            }
        }
    }
    /**
     * Fires when the toolbar's layout changes. It sets the scrolling header's top padding to the
     * toolbar's height and keeps the other three paddings. For example, a 56 px toolbar and header
     * padding (16, 0, 16, 8) give (16, 56, 16, 8). If either view is null, nothing changes.
     */
    @Override
    public final void _internalCallbackOnLayoutChange(int sourceId , android.view.View callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3, int callbackArg_4, int callbackArg_5, int callbackArg_6, int callbackArg_7, int callbackArg_8) {
        // localize variables for thread safety
        // scrollingHeader
        androidx.constraintlayout.widget.ConstraintLayout scrollingHeader = null;
        // scrollingHeader != null
        boolean scrollingHeaderJavaLangObjectNull = false;
        // scrollingHeader.getPaddingLeft()
        int scrollingHeaderGetPaddingLeft = 0;
        // toolbar.getHeight()
        int toolbarGetHeight = 0;
        // scrollingHeader.getPaddingRight()
        int scrollingHeaderGetPaddingRight = 0;
        // scrollingHeader.getPaddingBottom()
        int scrollingHeaderGetPaddingBottom = 0;
        // toolbar
        androidx.appcompat.widget.Toolbar toolbar = null;
        // toolbar != null
        boolean toolbarJavaLangObjectNull = false;



        scrollingHeader = this.scrollingHeader;


        scrollingHeaderJavaLangObjectNull = (scrollingHeader) != (null);
        if (scrollingHeaderJavaLangObjectNull) {

                    scrollingHeader.getPaddingLeft();
                    toolbar = this.toolbar;


                    toolbarJavaLangObjectNull = (toolbar) != (null);
                    if (toolbarJavaLangObjectNull) {


                        toolbar.getHeight();
                        scrollingHeader.getPaddingRight();
                        scrollingHeader.getPaddingBottom();

                        // read scrollingHeader.getPaddingLeft()
                        scrollingHeaderGetPaddingLeft = scrollingHeader.getPaddingLeft();
                        // read toolbar.getHeight()
                        toolbarGetHeight = toolbar.getHeight();
                        // read scrollingHeader.getPaddingRight()
                        scrollingHeaderGetPaddingRight = scrollingHeader.getPaddingRight();
                        // read scrollingHeader.getPaddingBottom()
                        scrollingHeaderGetPaddingBottom = scrollingHeader.getPaddingBottom();

                        // top padding of the header follows the toolbar height
                        scrollingHeader.setPadding(scrollingHeaderGetPaddingLeft, toolbarGetHeight, scrollingHeaderGetPaddingRight, scrollingHeaderGetPaddingBottom);
                    }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profilePictureUrl
        flag 1 (0x2L): viewModel.byLine
        flag 2 (0x4L): viewModel.profileButtonText
        flag 3 (0x8L): viewModel.isSelf
        flag 4 (0x10L): viewModel.username
        flag 5 (0x20L): viewModel.followers
        flag 6 (0x40L): viewModel.following
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelf.getValue()))
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelf.getValue())
        flag 11 (0x800L): viewModel.byLine.getValue() != null
        flag 12 (0x1000L): viewModel.byLine.getValue() == null
    flag mapping end*/
}
