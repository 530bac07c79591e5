/*
 * Binds the QR-code bottom sheet to a QrCodeBottomSheetViewModel. The view model's qrCodeBitmap
 * LiveData feeds the QR image, the two buttons forward clicks to copyLink and shareOther, and
 * layout changes of the image report its width and height through setSize. Bits 0x1, 0x2 and 0x4
 * of mDirtyFlags mark a bitmap change, a new view model and a full refresh, and executeBindings
 * consumes them. The listeners are fixed objects that read the current view model only when they
 * fire, so they are attached once and keep working across view model swaps.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogQrCodeBottomSheetBindingImpl extends DialogQrCodeBottomSheetBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener, com.syviro.metaverse.generated.callback.OnLayoutChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null map means every bound view, indices 0 to 3, is located by its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnLayoutChangeListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    private android.view.View.OnLayoutChangeListener mOldCallback2;

    public DialogQrCodeBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogQrCodeBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, is used for the qrCodeBitmap LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.copyToClipboard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrCode.setTag(null);
        this.shareOther.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 2);
        // Each listener's second argument is the source id handed back to the callbacks. Id 2
        // leads to copyLink and id 3 to shareOther, while id 1 belongs to the layout-change
        // handler, which does not check it.
        mCallback4 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.syviro.metaverse.generated.callback.OnLayoutChangeListener(this, 1);
        // The full-refresh bit makes the first pass attach the listeners and read the bitmap.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because it falls inside both masks checked in
                // executeBindings.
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
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.detail.QrCodeBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syviro.metaverse.ui.detail.QrCodeBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads and re-registers the bitmap LiveData on the next pass. It does not
            // touch the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQrCodeBitmap((androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeBitmap(androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable> ViewModelQrCodeBitmap, int fieldId) {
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
        androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable> viewModelQrCodeBitmap = null;
        android.graphics.drawable.BitmapDrawable viewModelQrCodeBitmapGet = null;
        com.syviro.metaverse.ui.detail.QrCodeBottomSheetViewModel viewModel = mViewModel;

        // Mask 0x7 covers every bit, so the bitmap is re-read whether the LiveData, the view model
        // or everything changed.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read ViewModel.qrCodeBitmap
                    viewModelQrCodeBitmap = (viewModel != null) ? viewModel.getQrCodeBitmap() : null;
                    updateLiveDataRegistration(0, viewModelQrCodeBitmap);

                if (viewModelQrCodeBitmap != null) {
                    // read ViewModel.qrCodeBitmap.getValue()
                    viewModelQrCodeBitmapGet = viewModelQrCodeBitmap.getValue();
                }
        }
        // Only a full refresh reattaches the listeners, since they look up the view model when
        // they fire rather than at bind time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.copyToClipboard.setOnClickListener(mCallback3);
            // Passing the previous listener lets the adapter remove it before adding the new one,
            // so repeated full refreshes do not stack duplicate layout listeners. mOldCallback2 is
            // updated right after to match.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.qrCode, mOldCallback2, mCallback2);
            this.shareOther.setOnClickListener(mCallback4);
            mOldCallback2 = mCallback2;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.qrCode, viewModelQrCodeBitmapGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        com.syviro.metaverse.ui.detail.QrCodeBottomSheetViewModel viewModel = mViewModel;



        // Example: a tap on copyToClipboard arrives with sourceId 2 and calls copyLink. With a
        // null view model, or an unknown id, the tap does nothing.
        switch(sourceId) {
            case 2: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.copyLink();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.shareOther();
                }
                break;
            }
        }
    }
    /**
     * sourceId and the bounds arguments are unused, and the size is read from qrCode itself.
     * setSize therefore gets the image's current width and height after each layout change, but
     * only while a view model is set.
     */
    @Override
    public final void _internalCallbackOnLayoutChange(int sourceId , android.view.View callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3, int callbackArg_4, int callbackArg_5, int callbackArg_6, int callbackArg_7, int callbackArg_8) {
        // localize variables for thread safety
        // ViewModel
        com.syviro.metaverse.ui.detail.QrCodeBottomSheetViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // ViewModel != null && qrCode != null
            boolean viewModelJavaLangObjectNullQrCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNullQrCodeJavaLangObjectNull = ((viewModelJavaLangObjectNull)) && ((qrCode) != (null));
            if (viewModelJavaLangObjectNullQrCodeJavaLangObjectNull) {


                // ViewModel.setSize(qrCode.width, qrCode.height)
                viewModel.setSize(qrCode.getWidth(), qrCode.getHeight());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
