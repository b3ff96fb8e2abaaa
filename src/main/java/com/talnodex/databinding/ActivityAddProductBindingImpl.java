/*
 * Concrete binding for activity_add_product. A static table maps view ids to slots in an 18-entry
 * array that mapBindings fills from the inflated tree, and the private constructor unpacks that
 * array into the typed fields. The layout declares no variables. The only state is the dirty-flag
 * word and the nested toolbar binding, whose invalidation, pending work and execution are
 * forwarded together with this binding's own.
 */
package com.talnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

public class ActivityAddProductBindingImpl extends ActivityAddProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root RelativeLayout, 1 its LinearLayout child, 2 the toolbar binding,
        // and 3 to 17 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The toolbar include sits inside slot 1, and its binding, built from R.layout.toolbar, is
        // stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.talnodex.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talnodex.R.id.scrollView, 3);
        sViewsWithIds.put(com.talnodex.R.id.mIvSelectImage, 4);
        sViewsWithIds.put(com.talnodex.R.id.layoutCategory, 5);
        sViewsWithIds.put(com.talnodex.R.id.mEdtCategory, 6);
        sViewsWithIds.put(com.talnodex.R.id.mEdtProductName, 7);
        sViewsWithIds.put(com.talnodex.R.id.mEdtUnit, 8);
        sViewsWithIds.put(com.talnodex.R.id.mEdtQuantity, 9);
        sViewsWithIds.put(com.talnodex.R.id.mEdtCost, 10);
        sViewsWithIds.put(com.talnodex.R.id.mEdtSale, 11);
        sViewsWithIds.put(com.talnodex.R.id.mEdtDescription, 12);
        sViewsWithIds.put(com.talnodex.R.id.mEdtBarCode, 13);
        sViewsWithIds.put(com.talnodex.R.id.mLLSanBarcode, 14);
        sViewsWithIds.put(com.talnodex.R.id.imageView_Icon_Scan_Barcode, 15);
        sViewsWithIds.put(com.talnodex.R.id.editText_Scan_Barcode, 16);
        sViewsWithIds.put(com.talnodex.R.id.mBtnSaveProduct, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAddProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the toolbar field 0. Each index here must match the slot
        // numbers in the static block, or the wrong view is cast into a field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.talnodex.databinding.ToolbarBinding) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            );
        // Registers the toolbar so that its changes come back through onFieldChange as local field
        // 0.
        setContainedBinding(this.mToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view in the layout, so the tag is not left on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 1, the flag with no variable behind it, replaces
                // any earlier bits; the toolbar is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the nested toolbar counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables: every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) of the toolbar sets bit 0. Any other field id
        // returns false and leaves the flags unchanged.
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
            // Flags are cleared before the toolbar runs, so a change raised during that run sets a
            // fresh bit and is not lost.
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
