package com.talnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.talnodex.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: index 0 is the root LinearLayout, 1 the app bar binding, and 2 to 12 the views
        // with ids. This count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The app bar is included directly under the root (index 0), and its binding is stored at
        // index 1.
        sIncludes.setIncludes(0, 
            new String[] {"custom_appbar"},
            new int[] {1},
            new int[] {com.talnodex.R.layout.custom_appbar});
        // Maps each view id to its slot. The constructor casts from the same slots, so the two
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mEdtCategoryHome, 2);
        sViewsWithIds.put(R.id.mIvShowCategory, 3);
        sViewsWithIds.put(R.id.mLLSearchBar, 4);
        sViewsWithIds.put(R.id.mEditSearch, 5);
        sViewsWithIds.put(R.id.mRvProduct, 6);
        sViewsWithIds.put(R.id.mIvNoDataFound, 7);
        sViewsWithIds.put(R.id.mIvImport, 8);
        sViewsWithIds.put(R.id.mTvImport, 9);
        sViewsWithIds.put(R.id.mIvAddProduct, 10);
        sViewsWithIds.put(R.id.mIvExport, 11);
        sViewsWithIds.put(R.id.mTvExport, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills the 13-slot array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the app bar binding is observed, as local field id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.talnodex.databinding.CustomAppbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the app bar, so a change in it reaches onFieldChange and marks this binding
        // dirty.
        setContainedBinding(this.mToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full rebind; flag 0 is left to the included binding's change
                // callback.
                mDirtyFlags = 0x2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the included layout counts as pending here too.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout follows the same lifecycle.
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMToolbar((com.talnodex.databinding.CustomAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMToolbar(com.talnodex.databinding.CustomAppbarBinding MToolbar, int fieldId) {
        // Only a whole-object change marks the include dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions; only the included layout has bindings to run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
