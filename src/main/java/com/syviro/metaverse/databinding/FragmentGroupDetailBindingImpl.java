/*
 * Binds a GroupDetailViewModel to the group detail screen. Eight LiveData properties of the view
 * model are observed, and each change sets one bit in mDirtyFlags. executeBindings later takes and
 * clears those bits and pushes only the affected values into the views. Clicks and the button's
 * layout changes come back through numbered listener objects into the two _internalCallback
 * methods, which read mViewModel at call time and call its methods. mDirtyFlags is only read or
 * written while holding the lock on this.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syviro.metaverse.R;

public class FragmentGroupDetailBindingImpl extends FragmentGroupDetailBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener, com.syviro.metaverse.generated.callback.OnLayoutChangeListener.Listener {

    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here so mapBindings can still
        // place them, at slots 10 and 11 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.scrolling_header, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The floating action button from slot 9. It has no public field, so this class keeps its own
     * reference to it.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView9;
    // variables
    private View.OnLayoutChangeListener mOldCallback30;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * The only layout-change listener. mOldCallback30 remembers which instance is currently
     * attached, so the adapter can swap it out cleanly.
     */
    @Nullable
    private final android.view.View.OnLayoutChangeListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed: the root at 0, the tagged views at 1 to 9, and the two id-only
        // views at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData fields. It matches localFieldId 0 to 7 in
        // onFieldChange and the slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.syviro.metaverse.ui.widget.UsernameButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            );
        // Clears the layout tags that mapBindings used to find each view, so none of these views
        // keeps a binding tag.
        this.appBarLayout.setTag(null);
        this.creatorIcon.setTag(null);
        this.creatorUsername.setTag(null);
        this.favoriteToggle.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        this.titleCollapsedTarget.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        // The second constructor argument is the sourceId passed back to the callbacks: 1 creator
        // icon click, 2 favourite toggle click, 3 toolbar navigation, 4 button layout change, 5
        // button click.
        mCallback29 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.syviro.metaverse.generated.callback.OnLayoutChangeListener(this, 4);
        mCallback28 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 5);
        // Sets bit 0x200, so the first executeBindings both attaches the listeners and reads every
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough because 0x200 is part of every
                // property mask (0x301 to 0x380), so each block still runs.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. No child bindings exist to be asked as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this layout accepts. Any other id returns false and leaves the
        // binding untouched.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.detail.group.GroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.detail.group.GroupDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every property mask, so a new view model makes each block re-read
            // its LiveData and move its observer. It does not set 0x200, so the listeners are not
            // attached again. They read mViewModel when they fire, so they still reach the new
            // view model.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that property 7, the view model, has changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and it picks which handler
        // sets which bit. An unknown slot returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdatingIsFavorite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasMap((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCreatorIcon((androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl>) object, fieldId);
            case 4 :
                return onChangeViewModelRecyclerViewBottomPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsFavorite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCreatorUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdatingIsFavorite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUpdatingIsFavorite, int fieldId) {
        // A LiveData change arrives with fieldId 0. Any other fieldId is ignored. Returning true
        // makes the base class request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelGroupId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelHasMap(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasMap, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelCreatorIcon(androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl> ViewModelCreatorIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelRecyclerViewBottomPadding(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRecyclerViewBottomPadding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelIsFavorite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFavorite, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelCreatorUsername(androidx.lifecycle.LiveData<java.lang.String> ViewModelCreatorUsername, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that lands while this method
        // runs therefore sets fresh bits and gets its own later pass, and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUpdatingIsFavorite = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGroupId = null;
        boolean viewModelUpdatingIsFavoriteViewShouldBeEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasMap = null;
        java.lang.Boolean viewModelHasMapGetValue = null;
        boolean viewModelHasMapNot = false;
        java.lang.String viewModelGroupIdGetValue = null;
        androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl> viewModelCreatorIcon = null;
        java.lang.Boolean viewModelUpdatingIsFavoriteGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRecyclerViewBottomPadding = null;
        com.syviro.metaverse.sdk.repository.api.model.ImgixUrl viewModelCreatorIconGetValue = null;
        java.lang.Integer viewModelRecyclerViewBottomPaddingGetValue = null;
        int viewModelRecyclerViewBottomPaddingViewInt = 0;
        boolean viewModelIsFavorite = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFavoriteLiveData = null;
        android.graphics.drawable.Drawable viewModelIsFavoriteViewImageButtonAndroidAttrDrawableStarBorderWhiteViewImageButtonAndroidAttrDrawableStar = null;
        java.lang.Boolean viewModelIsFavoriteGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCreatorUsername = null;
        java.lang.String viewModelCreatorUsernameGetValue = null;
        com.syviro.metaverse.ui.detail.group.GroupDetailViewModel viewModel = mViewModel;

        // 0x3ff covers bits 0 to 9. Bits 10 and 11 are only ever set in the local copy further
        // down.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is 0x1 | 0x100 | 0x200. This block runs when updatingIsFavorite changes, when
            // the view model is replaced, or after invalidateAll. The other blocks follow the same
            // pattern with their own bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.updatingIsFavorite
                        viewModelUpdatingIsFavorite = viewModel.getUpdatingIsFavorite();
                    }
                    // Registration is done even when the LiveData is null. The slot then drops its
                    // observer on whatever LiveData it watched before.
                    updateLiveDataRegistration(0, viewModelUpdatingIsFavorite);


                    // If the LiveData or its value is null, safeUnbox yields false, so the toggle
                    // is left enabled.
                    if (viewModelUpdatingIsFavorite != null) {
                        // read ViewModel.updatingIsFavorite.getValue()
                        viewModelUpdatingIsFavoriteGetValue = viewModelUpdatingIsFavorite.getValue();
                    }


                    // read !ViewModel.updatingIsFavorite.getValue()
                    viewModelUpdatingIsFavoriteViewShouldBeEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdatingIsFavoriteGetValue);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.groupId
                        viewModelGroupId = viewModel.getGroupId();
                    }
                    // Slot 1 watches groupId. Its value feeds only the app bar background set
                    // after the batch.
                    updateLiveDataRegistration(1, viewModelGroupId);


                    if (viewModelGroupId != null) {
                        // read ViewModel.groupId.getValue()
                        viewModelGroupIdGetValue = viewModelGroupId.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hasMap
                        viewModelHasMap = viewModel.getHasMap();
                    }
                    updateLiveDataRegistration(2, viewModelHasMap);


                    // A null hasMap unboxes to false, which makes viewModelHasMapNot true, so the
                    // map button is hidden.
                    if (viewModelHasMap != null) {
                        // read ViewModel.hasMap.getValue()
                        viewModelHasMapGetValue = viewModelHasMap.getValue();
                    }


                    // read !ViewModel.hasMap.getValue()
                    viewModelHasMapNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasMapGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.creatorIcon
                        viewModelCreatorIcon = viewModel.getCreatorIcon();
                    }
                    updateLiveDataRegistration(3, viewModelCreatorIcon);


                    if (viewModelCreatorIcon != null) {
                        // read ViewModel.creatorIcon.getValue()
                        viewModelCreatorIconGetValue = viewModelCreatorIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.recyclerViewBottomPadding
                        viewModelRecyclerViewBottomPadding = viewModel.getRecyclerViewBottomPadding();
                    }
                    updateLiveDataRegistration(4, viewModelRecyclerViewBottomPadding);


                    // A null padding value unboxes to 0.
                    if (viewModelRecyclerViewBottomPadding != null) {
                        // read ViewModel.recyclerViewBottomPadding.getValue()
                        viewModelRecyclerViewBottomPaddingGetValue = viewModelRecyclerViewBottomPadding.getValue();
                    }


                    // read ViewModel.recyclerViewBottomPadding.getValue()?.intValue()
                    viewModelRecyclerViewBottomPaddingViewInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecyclerViewBottomPaddingGetValue);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isFavorite
                        viewModelIsFavoriteLiveData = viewModel.isFavorite();
                    }
                    updateLiveDataRegistration(5, viewModelIsFavoriteLiveData);


                    // A null isFavorite value unboxes to false, which picks the outlined star.
                    if (viewModelIsFavoriteLiveData != null) {
                        // read ViewModel.isFavorite.getValue()
                        viewModelIsFavoriteGetValue = viewModelIsFavoriteLiveData.getValue();
                    }


                    // read ViewModel.isFavorite.getValue()?.booleanValue()
                    viewModelIsFavorite = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavoriteGetValue);
                if((dirtyFlags & 0x320L) != 0) {
                    // Bit 0x800 marks the filled star branch and 0x400 the outlined one. They are
                    // set only in the local dirtyFlags copy.
                    if(viewModelIsFavorite) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModel.isFavorite.getValue()?.booleanValue() ? @drawable/ic_star_white_24dp : @drawable/ic_star_border_white_24dp
                    viewModelIsFavoriteViewImageButtonAndroidAttrDrawableStarBorderWhiteViewImageButtonAndroidAttrDrawableStar = viewModelIsFavorite ? getDrawableFromResource(favoriteToggle, R.drawable.ic_star_white_24dp) : getDrawableFromResource(favoriteToggle, R.drawable.ic_star_border_white_24dp);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 6 watches title. Its one value fills both title views after the batch.
                    updateLiveDataRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.creatorUsername
                        viewModelCreatorUsername = viewModel.getCreatorUsername();
                    }
                    updateLiveDataRegistration(7, viewModelCreatorUsername);


                    if (viewModelCreatorUsername != null) {
                        // read ViewModel.creatorUsername.getValue()
                        viewModelCreatorUsernameGetValue = viewModelCreatorUsername.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {

            // Colours the app bar background from the group id string, passing a null Float
            // argument.
            com.syviro.metaverse.ui.detail.SeededColorDrawable.setSeededColorDrawableBackground(this.appBarLayout, viewModelGroupIdGetValue, (java.lang.Float) null);
        }
        // Runs only for 0x200, that is after invalidateAll. Replacing the view model does not
        // attach the listeners again.
        if ((dirtyFlags & 0x200L) != 0) {

            this.creatorIcon.setOnClickListener(mCallback27);
            this.favoriteToggle.setOnClickListener(mCallback28);
            // The previous listener is passed so the adapter can remove it before adding the new
            // one. mOldCallback30 is updated only at the end of the method.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView9, mOldCallback30, mCallback30);
            this.mboundView9.setOnClickListener(mCallback31);
            com.syviro.metaverse.ui.utils.DataBindingsKt.setNavigationOnClick(this.toolbar, mCallback29);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Loads the creator icon URL into the icon view, passing the no-picture profile
            // drawable and two null drawables.
            com.syviro.metaverse.ui.utils.DataBindingsKt.loadImage(this.creatorIcon, viewModelCreatorIconGetValue, false, getDrawableFromResource(this.creatorIcon, R.drawable.ic_profile_no_picture_white), (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.creatorUsername.setUsername(viewModelCreatorUsernameGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Uses the star drawable chosen while the isFavorite block ran.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteToggle, viewModelIsFavoriteViewImageButtonAndroidAttrDrawableStarBorderWhiteViewImageButtonAndroidAttrDrawableStar);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Disables the favourite toggle while updatingIsFavorite is true, so it cannot be
            // clicked again during an update.
            this.favoriteToggle.setEnabled(viewModelUpdatingIsFavoriteViewShouldBeEnabled);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // goneIf receives the negated hasMap value, so the button is gone unless hasMap is
            // true.
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.mboundView9, viewModelHasMapNot);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Applies the bottom padding to the list, 0 when the value is null.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, viewModelRecyclerViewBottomPaddingViewInt);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleCollapsedTarget, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // Done last, so the adapter call at 398 receives the listener attached by the pass
                // before.
                mOldCallback30 = mCallback30;
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syviro.metaverse.ui.detail.group.GroupDetailViewModel viewModel = mViewModel;



        // mViewModel was read once into a local, so the null check and the call use the same
        // reference. Id 4 has no case here because it belongs to the layout-change callback.
        switch(sourceId) {
            case 1: {

                // A click on the creator icon is forwarded as a click on the username button, so
                // both views lead to the same action.
                if ((creatorUsername) != null) {

                    (creatorUsername).performClick();
                }
                break;
            }
            case 2: {

                // A click with no view model bound does nothing. The same holds for cases 3 and 5.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.toggleIsFavorite()
                    viewModel.toggleIsFavorite();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.navigateUp()
                    viewModel.navigateUp();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.navigateToMap()
                    viewModel.navigateToMap();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnLayoutChange(int sourceId , android.view.View callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3,
        int callbackArg_4, int callbackArg_5, int callbackArg_6, int callbackArg_7, int callbackArg_8) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syviro.metaverse.ui.detail.group.GroupDetailViewModel viewModel = mViewModel;



        // The other eight layout arguments are ignored; only the button view is handed to
        // onFabLayout.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


            // viewModel.onFabLayout(view)
            viewModel.onFabLayout(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updatingIsFavorite
        flag 1 (0x2L): viewModel.groupId
        flag 2 (0x4L): viewModel.hasMap
        flag 3 (0x8L): viewModel.creatorIcon
        flag 4 (0x10L): viewModel.recyclerViewBottomPadding
        flag 5 (0x20L): viewModel.isFavorite
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.creatorUsername
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): @drawable/ic_star_border_white_24dp
        flag 11 (0x800L): @drawable/ic_star_white_24dp
    flag mapping end*/
}
