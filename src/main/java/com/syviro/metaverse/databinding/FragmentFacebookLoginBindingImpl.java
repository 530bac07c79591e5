/*
 * Binds the Facebook login layout to its view model: the message text follows viewModel.message,
 * and the icon gets a loading animation on a full refresh. mDirtyFlags holds bit 0x1 for a message
 * change, 0x2 for a new view model and 0x4 for full invalidation. setViewModel and
 * onChangeViewModelMessage set bits, and executeBindings consumes them with one LiveData slot, 0.
 */
package com.syviro.metaverse.databinding;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syviro.metaverse.R;

public class FragmentFacebookLoginBindingImpl extends FragmentFacebookLoginBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFacebookLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: the root at 0, the icon at 1 and the message at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFacebookLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the LiveData slot count; only slot 0, the message, is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass, which also
        // starts the icon animation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.auth.facebook.FacebookLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.auth.facebook.FacebookLoginViewModel ViewModel) {
        // Bit 0x2 falls in mask 0x7, so the message is re-read and re-observed. It is not in 0x4,
        // so the animation is not restarted.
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
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. Any other id leaves the flags unchanged and returns false, so no
     * rebind is requested.
     */
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelMessage, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.message.getValue()
        java.lang.String viewModelMessageGetValue = null;
        // viewModel.message
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        // viewModel
        com.syviro.metaverse.ui.auth.facebook.FacebookLoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The inner test repeats the outer mask because all three bits affect the one message
            // value. A null LiveData passed to updateLiveDataRegistration drops the observer on
            // the previous view model's message.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, which comes from invalidateAll. The animation is
            // loaded from the root view's context each time.
            com.syviro.metaverse.ui.utils.DataBindingsKt.setAnimation(this.icon, AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.facebook_icon_loading));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null message, from a missing view model or an unset LiveData, is passed to setText
            // as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
