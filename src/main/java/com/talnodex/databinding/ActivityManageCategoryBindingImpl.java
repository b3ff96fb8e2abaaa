/*
 * Builds the concrete binding for the manage-category screen by walking the inflated tree once and
 * placing the root, the included toolbar binding and five id-bearing views into slots of an array.
 * Those slots are then handed to the abstract parent. Beyond the toolbar, executeBindings
 * evaluates nothing of its own, so the dirty flags only schedule passes. Invalidation, lifecycle
 * and execution calls are forwarded to the toolbar binding. A whole-object toolbar change raises
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears both before running the
 * toolbar's bindings.
 */
package com.talnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.talnodex.R;

public class ActivityManageCategoryBindingImpl extends ActivityManageCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the included toolbar, and 2 to 6 the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the element in slot 0 includes the toolbar layout, with its binding going
        // to slot 1, so mapBindings stores a ToolbarBinding there instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.talnodex.R.layout.toolbar});
        // Maps each view id to its slot; an id missing here leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLLSearchBar, 2);
        sViewsWithIds.put(R.id.imageView_Icon_Scan_Barcode, 3);
        sViewsWithIds.put(R.id.mEdtSearchCategory, 4);
        sViewsWithIds.put(R.id.mRvCategory, 5);
        sViewsWithIds.put(R.id.mBtnAddCategory, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityManageCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must exceed the highest slot used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityManageCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer id 0 for the toolbar. Casts pick slots by index in
        // the parent's parameter order, not slot order; for example, the first argument comes from
        // slot 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.talnodex.databinding.ToolbarBinding) bindings[1]
            );
        // Links the toolbar binding to this one so that the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.mToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root element and stores this binding on root, so a later bind on
        // the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run once super returned, so this replaces its
        // all-ones value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well because its bindings run inside this binding's pass.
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
        // Pending work in the included toolbar counts too, so the result is false only when both
        // are clean.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMToolbar((com.talnodex.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMToolbar(com.talnodex.databinding.ToolbarBinding MToolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; a single-property change
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change arriving during the pass sets a bit
            // again and requests another pass.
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
