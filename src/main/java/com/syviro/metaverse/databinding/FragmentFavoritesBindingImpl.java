/*
 * Keeps the favorites empty-state text in step with the view model's isEmpty LiveData.
 * setViewModel and LiveData changes set dirty bits and schedule a rebind. executeBindings then
 * re-reads isEmpty(), re-registers that LiveData in observed slot 0 so later changes come back
 * through onFieldChange, and updates the text's visibility. The recycler view is mapped for the
 * base class but not bound.
 */
package com.syviro.metaverse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syviro.metaverse.R;

/**
 * Binds fragment_favorites to FavoritesViewModel: the empty state shows while isEmpty() is true.
 * Dirty bits are 0x1 isEmpty, 0x2 view model replaced and 0x4 full rebind.
 */
public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view has an id without an expression; it takes slot 2, after the root
        // and the text.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1L;
    public FragmentFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root FrameLayout, the empty-state TextView and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the isEmpty LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass reads isEmpty and registers the LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; executeBindings tests all three bits together.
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
        // Only variable id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.syviro.metaverse.ui.main.favorites.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.syviro.metaverse.ui.main.favorites.FavoritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        // Needed because the new view model may hold a different isEmpty LiveData, which the next
        // pass must register.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered in executeBindings; changes from any other slot are
                // ignored.
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Only fieldId 0 marks isEmpty dirty. Returning true makes the base class schedule a
        // rebind.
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
            // Reads and clears under the lock, so changes that arrive mid-bind are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // !viewModel.isEmpty().getValue()
        boolean viewModelIsEmptyInv = false;
        // Read once into a local, so the whole pass uses the same view model.
        com.syviro.metaverse.ui.main.favorites.FavoritesViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads isEmpty.
        if ((dirtyFlags & 0x7L) != 0) {
                // viewModel.isEmpty()
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
                // A null view model leaves the LiveData null, which the registration below treats
                // as nothing to observe.
                if (viewModel != null) {
                    // read viewModel.isEmpty()
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                // Replaces whatever LiveData slot 0 observed before: a new view model's LiveData
                // takes over, and null stops observation.
                updateLiveDataRegistration(0, viewModelIsEmpty);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty().getValue())
                viewModelIsEmptyInv = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isEmpty holding true passes false to goneIf. Holding false, or no value yet
            // because safeUnbox maps null to false, passes true.
            com.syviro.metaverse.ui.utils.DataBindingsKt.goneIf(this.mboundView1, viewModelIsEmptyInv);
        }
    }

}
