/*
 * Keeps fragment_history's views in step with a HistoryViewModel. A view model swap or a LiveData
 * change sets a dirty bit and requests a rebind, and executeBindings later reads only the values
 * whose bits are set and writes them to the views. Edits in the search bar flow the other way
 * through searchBarandroidTextAttrChanged into queryText, and the scan button's click reaches
 * _internalCallbackOnClick. Every dirty-bit read and write holds the binding's monitor, so bits
 * set while a pass runs are kept for the next one.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syviro.metaverse.R;

/**
 * Binds fragment_history to HistoryViewModel: two-way text of the search bar to queryText, the
 * empty state shown by showEmptyState, and the scan button calling launchBarcodeScanner(). Dirty
 * bits are 0x1 queryText, 0x2 showEmptyState, 0x4 view model replaced and 0x8 full rebind.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding implements com.syviro.metaverse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no binding tag, so their slots 4 and 5 come from this map;
        // they are handed to the superclass and no value is bound to them.
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchBarandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in searchBar once the watcher is attached in a full rebind;
        // it copies the text into queryText and drops it while the view model or queryText is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getQueryText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchBar);
            // viewModel.getQueryText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getQueryText() != null
            boolean viewModelQueryTextJavaLangObjectNull = false;
            // viewModel
            com.syviro.metaverse.ui.main.history.HistoryViewModel viewModel = mViewModel;



            // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
            // between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQueryText = viewModel.getQueryText();

                viewModelQueryTextJavaLangObjectNull = (viewModelQueryText) != (null);
                if (viewModelQueryTextJavaLangObjectNull) {




                    // setValue must run on the main thread, which holds because text watchers fire
                    // there; the change then sets bit 0x1 through onChangeViewModelQueryText, and
                    // the following setText finds equal text and leaves the field alone.
                    viewModelQueryText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8 before any pass
     * reads it.
     */
    private long mDirtyFlags = -1L;
    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 to 3 from the layout's binding tags, 4 and 5 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields: queryText 0, showEmptyState 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The cleared tags were only markers for mapBindings, so the views are free to carry app
        // tags afterwards.
        this.scanQrCode.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.syviro.metaverse.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first pass, which attaches the click listener
        // and text watcher and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops other pending bits, which loses nothing because 0x8 lies in
                // every mask executeBindings tests (0xf, 0xd, 0xe and 0x8).
                mDirtyFlags = 0x8L;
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
        // 7 is the only id handled; others return false and leave the binding unchanged.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.main.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syviro.metaverse.ui.main.history.HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so the next pass re-reads queryText and
            // showEmptyState from the new view model and moves both observers to them; it is not
            // in the 0x8 mask, so listeners are not re-attached.
            mDirtyFlags |= 0x4L;
        }
        // Announces a change of property 7, the id setVariable maps to setViewModel.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is queryText and 1 is showEmptyState, matching the slots given to
                // updateLiveDataRegistration; a true return makes the base class request a rebind.
                return onChangeViewModelQueryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQueryText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQueryText, int fieldId) {
        // LiveData observers report field id 0, so any other id is ignored and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field currentViewModelQueryText
        java.lang.String currentViewModelQueryText = null;
        // !viewModel.getShowEmptyState().getValue()
        boolean viewModelShowEmptyStateInv = false;
        // Read once so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        com.syviro.metaverse.ui.main.history.HistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a queryText change sets 0x1, and 0x1 & 0xd is non-zero, so this block runs
            // while the showEmptyState block (0xe) is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    // viewModel.getQueryText()
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryText = null;
                    if (viewModel != null) {
                        // read viewModel.getQueryText()
                        viewModelQueryText = viewModel.getQueryText();
                    }
                    // Moves observer slot 0 to the current LiveData, or clears it when the view
                    // model is null, so a replaced view model stops triggering this binding.
                    updateLiveDataRegistration(0, viewModelQueryText);

                    if (viewModelQueryText != null) {
                        // read viewModel.getQueryText().getValue()
                        currentViewModelQueryText = viewModelQueryText.getValue();
                    }
                }
            if ((dirtyFlags & 0xeL) != 0) {
                    // viewModel.getShowEmptyState()
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowEmptyState = null;
                    if (viewModel != null) {
                        // read viewModel.getShowEmptyState()
                        viewModelShowEmptyState = viewModel.getShowEmptyState();
                    }
                    // Slot 1 follows the same rule for showEmptyState; safeUnbox turns a null
                    // value or a null LiveData into false before the negation.
                    updateLiveDataRegistration(1, viewModelShowEmptyState);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowEmptyState().getValue())
                    viewModelShowEmptyStateInv = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmptyState != null ? viewModelShowEmptyState.getValue() : null);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // goneIf receives the negation: showEmptyState true gives false, while false, null or
            // a null view model gives true.
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.mboundView3, viewModelShowEmptyStateInv);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, since neither listener depends on which view model
            // is set; both read mViewModel when they fire.
            this.scanQrCode.setOnClickListener(mCallback34);
            // On a full rebind the watcher is attached before the setText below, so the initial
            // text write can pass through searchBarandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchBarandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText leaves the field alone when its text already matches, which ends the round
            // trip started by the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBar, currentViewModelQueryText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.syviro.metaverse.ui.main.history.HistoryViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.launchBarcodeScanner();
        }
    }

}
