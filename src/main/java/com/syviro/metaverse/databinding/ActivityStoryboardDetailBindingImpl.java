/*
 * Keeps the storyboard detail screen in step with a StoryboardDetailViewModel. Ten LiveData values
 * from the view model drive the title, username, icon, favorite star, launch view state, QR-code
 * background and bottom padding, and they decide whether three requirement badges and their label
 * are shown. Each change sets one bit in mDirtyFlags, either through setViewModel or through
 * onFieldChange when an observed LiveData emits, and then asks for a rebind. executeBindings reads
 * only the values whose bits are dirty, re-registers their observers and writes only the views
 * that depend on them. Clicks on six views go through shared OnClickListener objects into
 * _internalCallbackOnClick, which forwards each one by source id to whichever view model is
 * current at click time.
 */
package com.syviro.metaverse.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.syviro.metaverse.R;
import com.syviro.metaverse.sdk.Resource;
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl;
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity;
import com.syviro.metaverse.ui.detail.SeededColorDrawable;
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel;
import com.syviro.metaverse.ui.utils.DataBindingsKt;

/**
 * Concrete binding for the storyboard detail layout. It also implements the click Listener
 * interface, so each numbered OnClickListener created in the constructor lands in
 * _internalCallbackOnClick.
 */
public class ActivityStoryboardDetailBindingImpl extends ActivityStoryboardDetailBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The view in slot 4 of the mapped array is held only by this class, and its enabled state
     * follows canLaunch.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback39;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array with the views found at
     * indices 0 to 12. The private constructor then picks each view out by its index.
     */
    public ActivityStoryboardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStoryboardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 10 is the number of observed LiveData slots, which matches localFieldId 0 to 9
        // in onFieldChange. The view arguments pass slots 1 to 3 and 5 to 12 to the base class;
        // slots 0 and 4 are kept here.
        super(bindingComponent, root, 10
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.syviro.metaverse.ui.widget.UsernameButton) bindings[6]
            );
        // Resets each bound view's tag to null once the view is held in a field.
        this.favoriteToggle.setTag(null);
        this.icon.setTag(null);
        this.mainContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.qrCode.setTag(null);
        this.reqBluetooth.setTag(null);
        this.reqLocation.setTag(null);
        this.reqRepeat.setTag(null);
        this.requirementsLabel.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        this.username.setTag(null);
        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 5);
        mCallback38 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 3);
        mCallback41 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 6);
        // Schedules the first full bind. The listeners must already exist at this point, because
        // that first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x800 is part of every view-model value
                // mask in executeBindings and is the only bit that gates the listener block, so a
                // full pass re-reads everything and reattaches the listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. This includes the starting
            // value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7, the viewModel variable, is accepted. Any other id returns false, so the
        // caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every value mask in executeBindings. A new view model, or null,
            // therefore re-reads all ten LiveData values and moves every observer registration to
            // the new objects. The listeners are not reattached because 0x800 stays clear, and
            // they do not need to be, since each click reads mViewModel when it happens.
            mDirtyFlags |= 0x400L;
        }
        // Announces that property 7, the view model, has changed, so anyone observing this binding
        // hears about it.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // repeat, 1 icon URL, 2 location, 3 title, 4 padding, 5 bluetooth, 6 username, 7 favorite,
        // 8 canLaunch, 9 details. An unknown slot returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasRepeatRequirement((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIconUrl((androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl>) object, fieldId);
            case 2 :
                return onChangeViewModelHasLocationRequirement((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMainContentBottomPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelHasBluetoothRequirement((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsFavorite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCanLaunch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelStoryboardDetails((androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.Resource<com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler below reacts only to fieldId 0, a change of the LiveData value itself.
     * It sets its slot's bit, 1 << n (here 0x1 for slot 0), and returns true to report a change
     * that needs rebinding; any other fieldId returns false.
     */
    private boolean onChangeViewModelHasRepeatRequirement(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasRepeatRequirement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl> ViewModelIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasLocationRequirement(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasLocationRequirement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainContentBottomPadding(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMainContentBottomPadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBluetoothRequirement(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasBluetoothRequirement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavorite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanLaunch(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanLaunch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the highest. Bits 0x1 to 0x200 cover the ten LiveData slots, 0x400 the view model
     * and 0x800 full invalidation, which is why executeBindings opens with the 0xfff test.
     */
    private boolean onChangeViewModelStoryboardDetails(androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.Resource<com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity>> ViewModelStoryboardDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being written then sets a fresh bit and leads to another pass, rather than being
            // wiped out by a later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once per pass. When it is null, every LiveData below stays null and
        // each slot is registered with null. safeUnbox then turns the missing values into false or
        // 0, so every Gone flag becomes true, the padding is 0 and canLaunch is false.
        StoryboardDetailViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelHasRepeatRequirement = null;
        Boolean viewModelHasRepeatRequirementGetValue = null;
        boolean viewModelHasRepeatRequirementGone = false;
        LiveData<ImgixUrl> viewModelIconUrl = null;
        ImgixUrl viewModelIconUrlGetValue = null;
        LiveData<Boolean> viewModelHasLocationRequirement = null;
        Boolean viewModelHasLocationRequirementGetValue = null;
        boolean viewModelHasLocationRequirementGone = false;
        LiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        LiveData<Integer> viewModelMainContentBottomPadding = null;
        Integer viewModelMainContentBottomPaddingGetValue = null;
        int viewModelMainContentBottomPaddingValue = 0;
        LiveData<Boolean> viewModelHasBluetoothRequirement = null;
        Boolean viewModelHasBluetoothRequirementGetValue = null;
        boolean viewModelHasBluetoothRequirementGone = false;
        LiveData<String> viewModelUsername = null;
        String viewModelUsernameGetValue = null;
        LiveData<Boolean> viewModelIsFavorite = null;
        Boolean viewModelIsFavoriteGetValue = null;
        boolean viewModelIsFavoriteValue = false;
        Drawable viewModelIsFavoriteDrawable = null;
        LiveData<Boolean> viewModelCanLaunch = null;
        Boolean viewModelCanLaunchGetValue = null;
        boolean viewModelCanLaunchValue = false;
        LiveData<Resource<StoryboardDetailEntity>> viewModelStoryboardDetails = null;
        Resource<StoryboardDetailEntity> viewModelStoryboardDetailsGetValue = null;
        boolean viewModelLocationAndBluetoothGone = false;
        boolean viewModelRequirementsLabelGone = false;

        // 0xfff is the union of the twelve primary bits. The derived bits, 0x1000 and above, are
        // only ever set inside this method.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each mask is the field's own bit plus 0x400 and 0x800. For example, repeat uses
            // 0xc01, which is 0x800 | 0x400 | 0x1, so it is re-read on its own change, on a new
            // view model or on full invalidation.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasRepeatRequirement
                        viewModelHasRepeatRequirement = viewModel.getHasRepeatRequirement();
                    }
                    // Registering the current LiveData, or null, in slot 0 replaces any earlier
                    // observer for that slot. onFieldChange therefore keeps hearing from the same
                    // object that is read here.
                    updateLiveDataRegistration(0, viewModelHasRepeatRequirement);

                    // A missing LiveData or a null value unboxes to false, so in that case the
                    // repeat badge counts as gone.
                    if (viewModelHasRepeatRequirement != null) {
                        // read viewModel.hasRepeatRequirement.getValue()
                        viewModelHasRepeatRequirementGetValue = viewModelHasRepeatRequirement.getValue();
                    }

                    // read !ViewDataBinding.safeUnbox(viewModel.hasRepeatRequirement.getValue())
                    viewModelHasRepeatRequirementGone = !ViewDataBinding.safeUnbox(viewModelHasRepeatRequirementGetValue);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getIconUrl();
                    }
                    updateLiveDataRegistration(1, viewModelIconUrl);

                    // The icon URL value is passed on as it is, null included; it is not unboxed.
                    if (viewModelIconUrl != null) {
                        // read viewModel.iconUrl.getValue()
                        viewModelIconUrlGetValue = viewModelIconUrl.getValue();
                    }
            }
            // 0xc25 joins the location, bluetooth and repeat bits (0x4, 0x20 and 0x1). The
            // location flag opens the combined requirement-label decision further down, so a
            // change to any of the three requirements re-reads location.
            if ((dirtyFlags & 0xc25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasLocationRequirement
                        viewModelHasLocationRequirement = viewModel.getHasLocationRequirement();
                    }
                    updateLiveDataRegistration(2, viewModelHasLocationRequirement);

                    if (viewModelHasLocationRequirement != null) {
                        // read viewModel.hasLocationRequirement.getValue()
                        viewModelHasLocationRequirementGetValue = viewModelHasLocationRequirement.getValue();
                    }

                    // read !ViewDataBinding.safeUnbox(viewModel.hasLocationRequirement.getValue())
                    viewModelHasLocationRequirementGone = !ViewDataBinding.safeUnbox(viewModelHasLocationRequirementGetValue);
                // When location is absent, bit 0x2000 asks for bluetooth to be read further down.
                // Only in that case does the combined check need the bluetooth value.
                if ((dirtyFlags & 0xc25L) != 0) {
                    if (viewModelHasLocationRequirementGone) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // A null or missing padding value unboxes to 0.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainContentBottomPadding
                        viewModelMainContentBottomPadding = viewModel.getMainContentBottomPadding();
                    }
                    updateLiveDataRegistration(4, viewModelMainContentBottomPadding);

                    if (viewModelMainContentBottomPadding != null) {
                        // read viewModel.mainContentBottomPadding.getValue()
                        viewModelMainContentBottomPaddingGetValue = viewModelMainContentBottomPadding.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.mainContentBottomPadding.getValue())
                    viewModelMainContentBottomPaddingValue = ViewDataBinding.safeUnbox(viewModelMainContentBottomPaddingGetValue);
            }
            // 0xc20 re-reads bluetooth on its own change. The location branch may also force the
            // same read through 0x2000.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBluetoothRequirement
                        viewModelHasBluetoothRequirement = viewModel.getHasBluetoothRequirement();
                    }
                    updateLiveDataRegistration(5, viewModelHasBluetoothRequirement);

                    if (viewModelHasBluetoothRequirement != null) {
                        // read viewModel.hasBluetoothRequirement.getValue()
                        viewModelHasBluetoothRequirementGetValue = viewModelHasBluetoothRequirement.getValue();
                    }

                    // read !ViewDataBinding.safeUnbox(viewModel.hasBluetoothRequirement.getValue())
                    viewModelHasBluetoothRequirementGone = !ViewDataBinding.safeUnbox(viewModelHasBluetoothRequirementGetValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(6, viewModelUsername);

                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                    }
            }
            // 0xc80 covers favorite. A null value unboxes to false and picks the outlined star,
            // while true picks the filled star. Both drawables are resolved through
            // favoriteToggle's resources.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFavorite
                        viewModelIsFavorite = viewModel.isFavorite();
                    }
                    updateLiveDataRegistration(7, viewModelIsFavorite);

                    if (viewModelIsFavorite != null) {
                        // read viewModel.isFavorite.getValue()
                        viewModelIsFavoriteGetValue = viewModelIsFavorite.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.isFavorite.getValue())
                    viewModelIsFavoriteValue = ViewDataBinding.safeUnbox(viewModelIsFavoriteGetValue);
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModelIsFavoriteValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.isFavorite.getValue() ? @drawable/ic_star_accent_24dp : @drawable/ic_star_border_accent_24dp
                    viewModelIsFavoriteDrawable = viewModelIsFavoriteValue
                            ? getDrawableFromResource(favoriteToggle, R.drawable.ic_star_accent_24dp)
                            : getDrawableFromResource(favoriteToggle, R.drawable.ic_star_border_accent_24dp);
            }
            // 0xd00 is 0x800 | 0x400 | 0x100. A missing canLaunch value unboxes to false and
            // disables the launch view.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canLaunch
                        viewModelCanLaunch = viewModel.getCanLaunch();
                    }
                    updateLiveDataRegistration(8, viewModelCanLaunch);

                    if (viewModelCanLaunch != null) {
                        // read viewModel.canLaunch.getValue()
                        viewModelCanLaunchGetValue = viewModelCanLaunch.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.canLaunch.getValue())
                    viewModelCanLaunchValue = ViewDataBinding.safeUnbox(viewModelCanLaunchGetValue);
            }
            // 0xe00 is 0x800 | 0x400 | 0x200. The details Resource is passed on without unboxing
            // and may be null.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storyboardDetails
                        viewModelStoryboardDetails = viewModel.getStoryboardDetails();
                    }
                    updateLiveDataRegistration(9, viewModelStoryboardDetails);

                    if (viewModelStoryboardDetails != null) {
                        // read viewModel.storyboardDetails.getValue()
                        viewModelStoryboardDetailsGetValue = viewModelStoryboardDetails.getValue();
                    }
            }
        }
        // This block runs only when location is absent, and it re-reads bluetooth even if its own
        // bit 0x20 was clean. For example, with only 0x4 dirty the 0xc20 block is skipped. Without
        // this step viewModelHasBluetoothRequirementGone would keep its default of false, and the
        // label check would use that default instead of the real value.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasBluetoothRequirement
                    viewModelHasBluetoothRequirement = viewModel.getHasBluetoothRequirement();
                }
                updateLiveDataRegistration(5, viewModelHasBluetoothRequirement);

                if (viewModelHasBluetoothRequirement != null) {
                    // read viewModel.hasBluetoothRequirement.getValue()
                    viewModelHasBluetoothRequirementGetValue = viewModelHasBluetoothRequirement.getValue();
                }

                // read !ViewDataBinding.safeUnbox(viewModel.hasBluetoothRequirement.getValue())
                viewModelHasBluetoothRequirementGone = !ViewDataBinding.safeUnbox(viewModelHasBluetoothRequirementGetValue);
        }
        // Location and bluetooth count as gone together only when both are gone. For example,
        // location false and bluetooth true give Gone flags of true and false, so the combined
        // flag is false.
        if ((dirtyFlags & 0xc25L) != 0) {

                // read no location requirement ? no bluetooth requirement : false
                viewModelLocationAndBluetoothGone = viewModelHasLocationRequirementGone ? viewModelHasBluetoothRequirementGone : false;
            if ((dirtyFlags & 0xc25L) != 0) {
                // Bit 0x8000 asks for the repeat value further down. That value is only needed
                // when location and bluetooth are both absent.
                if (viewModelLocationAndBluetoothGone) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // The reason matches the bluetooth re-read. With only 0x4 or 0x20 dirty, the 0xc01 block
        // was skipped, so repeat must be read here before the label decision.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasRepeatRequirement
                    viewModelHasRepeatRequirement = viewModel.getHasRepeatRequirement();
                }
                updateLiveDataRegistration(0, viewModelHasRepeatRequirement);

                if (viewModelHasRepeatRequirement != null) {
                    // read viewModel.hasRepeatRequirement.getValue()
                    viewModelHasRepeatRequirementGetValue = viewModelHasRepeatRequirement.getValue();
                }

                // read !ViewDataBinding.safeUnbox(viewModel.hasRepeatRequirement.getValue())
                viewModelHasRepeatRequirementGone = !ViewDataBinding.safeUnbox(viewModelHasRepeatRequirementGetValue);
        }
        // With all three requirement values false, every Gone flag is true and the label hides.
        // Any single true value keeps the label: only repeat true gives Gone flags true, true and
        // false, and a result of false.
        if ((dirtyFlags & 0xc25L) != 0) {

                // the requirements label is gone only when no requirement is shown
                viewModelRequirementsLabelGone = viewModelLocationAndBluetoothGone ? viewModelHasRepeatRequirementGone : false;
        }
        // The favorite drawable is applied only when the favorite value, the view model or full
        // invalidation is dirty.
        if ((dirtyFlags & 0xc80L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.favoriteToggle, viewModelIsFavoriteDrawable);
        }
        // The listeners are attached only on full invalidation. Each click resolves mViewModel at
        // click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {

            this.favoriteToggle.setOnClickListener(mCallback37);
            this.icon.setOnClickListener(mCallback36);
            this.reqBluetooth.setOnClickListener(mCallback39);
            this.reqLocation.setOnClickListener(mCallback38);
            this.reqRepeat.setOnClickListener(mCallback40);
            // Toolbar navigation clicks go through the DataBindingsKt helper, with source id 6.
            DataBindingsKt.setNavigationOnClick(this.toolbar, mCallback41);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Reloads the icon from the current URL value, which is null when the view model or
            // its value is missing.
            DataBindingsKt.loadImage(this.icon, viewModelIconUrlGetValue, true, (Drawable) null, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Applies the unboxed padding value, or 0 when it is absent, as the main container's
            // bottom padding.
            ViewBindingAdapter.setPaddingBottom(this.mainContainer, viewModelMainContentBottomPaddingValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView4.setEnabled(viewModelCanLaunchValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The corner radius dimension is read from resources on every details change and boxed
            // to Float for the helper, along with the current details Resource.
            SeededColorDrawable.setSeededColorDrawableBackground(this.qrCode, viewModelStoryboardDetailsGetValue, Float.valueOf(this.qrCode.getResources().getDimension(R.dimen.storyboard_detail_corner_radius)));
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Each badge uses only its own Gone flag. The location badge uses the narrower mask
            // 0xc04, even though location is read under 0xc25.
            DataBindingsKt.goneIf(this.reqBluetooth, viewModelHasBluetoothRequirementGone);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            DataBindingsKt.goneIf(this.reqLocation, viewModelHasLocationRequirementGone);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            DataBindingsKt.goneIf(this.reqRepeat, viewModelHasRepeatRequirementGone);
        }
        if ((dirtyFlags & 0xc25L) != 0) {

            // The label follows the combined flag computed above, so it is rewritten whenever any
            // of the three requirements changes.
            DataBindingsKt.goneIf(this.requirementsLabel, viewModelRequirementsLabelGone);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The title text comes straight from the LiveData value, null included.
            TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // UsernameButton gets the raw username value, null included.
            this.username.setUsername(viewModelUsernameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Every case first
        // copies mViewModel into a local, so the null check and the call use the same object. With
        // no view model, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.startStoryboard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleFavorite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // reqLocation.getResources().getString(R.string.storyboard_detail_requirement_location)
                java.lang.String reqLocationGetResourcesAndroid009stringstoryboard_detail_requirement_location = null;
                // view.getId()
                int viewId = 0;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Besides a view model, the clicked view must also be non-null. Its id and the
                // location requirement text go to showRequirementInfoWindow, so the view model
                // learns which badge was tapped and which label to show.
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

                    viewId = callbackArg_0.getId();
                    reqLocationGetResourcesAndroid009stringstoryboard_detail_requirement_location = reqLocation.getResources().getString(R.string.storyboard_detail_requirement_location);

                    viewModel.showRequirementInfoWindow(viewId, reqLocationGetResourcesAndroid009stringstoryboard_detail_requirement_location);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // view.getId()
                int viewId = 0;
                // reqBluetooth.getResources().getString(R.string.storyboard_detail_requirement_beacon)
                java.lang.String reqBluetoothGetResourcesAndroid009stringstoryboard_detail_requirement_beacon = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same as the location case, except that the beacon requirement string is taken
                // from reqBluetooth's resources.
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

                    viewId = callbackArg_0.getId();
                    reqBluetoothGetResourcesAndroid009stringstoryboard_detail_requirement_beacon = reqBluetooth.getResources().getString(R.string.storyboard_detail_requirement_beacon);

                    viewModel.showRequirementInfoWindow(viewId, reqBluetoothGetResourcesAndroid009stringstoryboard_detail_requirement_beacon);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // reqRepeat.getResources().getString(R.string.storyboard_detail_requirement_once)
                java.lang.String reqRepeatGetResourcesAndroid009stringstoryboard_detail_requirement_once = null;
                // view.getId()
                int viewId = 0;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same pattern again, with the once-requirement string taken from reqRepeat's
                // resources.
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {

                    viewId = callbackArg_0.getId();
                    reqRepeatGetResourcesAndroid009stringstoryboard_detail_requirement_once = reqRepeat.getResources().getString(R.string.storyboard_detail_requirement_once);

                    viewModel.showRequirementInfoWindow(viewId, reqRepeatGetResourcesAndroid009stringstoryboard_detail_requirement_once);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The toolbar navigation click, source id 6, asks the view model to navigate
                    // up.
                    viewModel.navigateUp();
                }
                break;
            }
        }
    }
}
