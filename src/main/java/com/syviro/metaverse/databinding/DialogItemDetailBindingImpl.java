/*
 * Binds an item-detail dialog layout to an ItemDetailViewModel. Four LiveData values from the view
 * model (count, title, description and icon) feed a count text, an icon image, a description text
 * and a title text. Setting the view model, or a change in any watched LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Bits 0x1, 0x2, 0x4 and 0x8 stand for count, title,
 * description and icon, 0x10 stands for the view model itself, and 0x20 for a full refresh.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.R;

public class DialogItemDetailBindingImpl extends DialogItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier is found by its resource id rather than by a layout tag, so it gets index 5
        // in the bindings array. mapBindings below allocates six slots, indices 0 to 5.
        sViewsWithIds.put(R.id.icon_count_bottom_barrier, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four LiveData observation slots, numbered 0 to 3. They match the
        // localFieldId cases in onFieldChange and the first argument of each
        // updateLiveDataRegistration call.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views are mapped, and setRootTag then links the root view back
        // to this binding.
        this.count.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit means the first executeBindings reads every LiveData
        // and writes every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x20 alone falls inside every mask
                // checked in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x3f).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting to be consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows nothing was set.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.detail.item.ItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.detail.item.ItemDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every per-view mask, so a new view model (or null) makes the next
            // pass re-read and re-register all four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets its own
        // dirty bit. Returning true makes the base class schedule a rebind, while an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIcon((androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelCount, int fieldId) {
        // Only fieldId 0, a change of the LiveData value as a whole, marks the count dirty; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl> ViewModelIcon, int fieldId) {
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
            // Flags are copied and zeroed under the lock. Changes that arrive while the views are
            // being updated therefore set fresh bits and cause another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelCount = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelCountGet = null;
        java.lang.String viewModelTitleGet = null;
        com.syviro.metaverse.ui.detail.item.ItemDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.LiveData<com.syviro.metaverse.sdk.repository.api.model.ImgixUrl> viewModelIcon = null;
        java.lang.String viewModelDescriptionGet = null;
        boolean viewModelDescriptionViewModelDescriptionIsNullJavaLangStringIsNull = false;
        boolean viewModelDescriptionViewModelDescriptionIsEmpty = false;
        com.syviro.metaverse.sdk.repository.api.model.ImgixUrl viewModelIconGet = null;

        // Example: only the title LiveData changed, so dirtyFlags is 0x2. Only the 0x32 block
        // reads the title, and only the title view is written, leaving count, icon and description
        // untouched.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read ViewModel.count
                    viewModelCount = (viewModel != null) ? viewModel.getCount() : null;
                    // Re-registering moves slot 0 onto the current LiveData, or drops it when the
                    // view model is null, so later count changes reach onChangeViewModelCount.
                    updateLiveDataRegistration(0, viewModelCount);

                if (viewModelCount != null) {
                    // read ViewModel.count.getValue()
                    viewModelCountGet = viewModelCount.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read ViewModel.title
                    viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                    updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read ViewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read ViewModel.description
                    viewModelDescription = (viewModel != null) ? viewModel.getDescription() : null;
                    updateLiveDataRegistration(2, viewModelDescription);

                if (viewModelDescription != null) {
                    // read ViewModel.description.getValue()
                    viewModelDescriptionGet = viewModelDescription.getValue();
                }


                    // read ViewModel.description.getValue() == null
                    viewModelDescriptionViewModelDescriptionIsNullJavaLangStringIsNull = (viewModelDescriptionGet) == (null);
                // Bits 0x40 and 0x80 live only in this local copy. They record whether the
                // description value was non-null or null, so the isEmpty check below runs only on
                // a non-null value.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelDescriptionViewModelDescriptionIsNullJavaLangStringIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read ViewModel.icon
                    viewModelIcon = (viewModel != null) ? viewModel.getIcon() : null;
                    updateLiveDataRegistration(3, viewModelIcon);

                if (viewModelIcon != null) {
                    // read ViewModel.icon.getValue()
                    viewModelIconGet = viewModelIcon.getValue();
                }
            }
        }

                // Example: a description of "" sets 0x40 and isEmpty gives true, and "Blue" gives
                // false. A null description sets 0x80 instead, so this check is skipped.
                if ((dirtyFlags & 0x40L) != 0) {

                        // read ViewModel.description.getValue().isEmpty()
                        viewModelDescriptionViewModelDescriptionIsEmpty = (viewModelDescriptionGet != null) ? (viewModelDescriptionGet).isEmpty() : false;
                }

        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, viewModelCountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The icon value may be null when there is no view model or no value yet, and
            // loadImage is still called with it.
            com.syviro.metaverse.ui.utils.DataBindingsKt.loadImage(this.icon, viewModelIconGet, false, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The conditional passed to goneIf picks true outright for a null value and uses the
            // isEmpty result only for a non-null one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGet);
            // hidden when the description is null or empty
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.mboundView3, (viewModelDescriptionViewModelDescriptionIsNullJavaLangStringIsNull) ? (true) : (viewModelDescriptionViewModelDescriptionIsEmpty));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
