/*
 * Concrete binding for activity_customize_pdf. A static table assigns each id-bearing view a slot
 * in a 16-entry array, mapBindings fills that array from the inflated root, and the private
 * constructor passes the slots to the typed fields. With no layout variables, the only tracked
 * state is one dirty-flag word plus the nested toolbar binding. Invalidation, pending checks and
 * execution of the toolbar binding are forwarded alongside this binding's own.
 */
package com.talnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

public class ActivityCustomizePdfBindingImpl extends ActivityCustomizePdfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: 0 is the root RelativeLayout, 1 the toolbar binding, and 2 to 15 the views
        // with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Unlike the add-product layout, the toolbar is included directly in the root (slot 0),
        // and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.talnodex.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talnodex.R.id.mLLDefault, 2);
        sViewsWithIds.put(com.talnodex.R.id.mChkDefault, 3);
        sViewsWithIds.put(com.talnodex.R.id.mLLCustomLogoAndText, 4);
        sViewsWithIds.put(com.talnodex.R.id.mChkCustomLogoAndText, 5);
        sViewsWithIds.put(com.talnodex.R.id.mLLNone, 6);
        sViewsWithIds.put(com.talnodex.R.id.mChkNone, 7);
        sViewsWithIds.put(com.talnodex.R.id.mLLCustomizeHeader, 8);
        sViewsWithIds.put(com.talnodex.R.id.mIvPDFImage, 9);
        sViewsWithIds.put(com.talnodex.R.id.mEdtName, 10);
        sViewsWithIds.put(com.talnodex.R.id.mEdtEmail, 11);
        sViewsWithIds.put(com.talnodex.R.id.mEdtAddress, 12);
        sViewsWithIds.put(com.talnodex.R.id.mEdtPhoneNumber, 13);
        sViewsWithIds.put(com.talnodex.R.id.mEdtWebsite, 14);
        sViewsWithIds.put(com.talnodex.R.id.mBtnSave, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCustomizePdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses the root once and yields the slot array read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCustomizePdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar becomes local field 0 of the single observed field. The bindings indices
        // must agree with the static table, or a view is cast to the wrong field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.talnodex.databinding.ToolbarBinding) bindings[1]
            );
        // Puts the toolbar under this binding, so its invalidations reach onFieldChange and its
        // execution runs from executeBindings.
        setContainedBinding(this.mToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is the only view without an id; its marker tag is cleared once the view has
        // been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-bits-set starting value of mDirtyFlags to 0x2 and asks for the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, so any bits set earlier are dropped in favour of bit 1, the
                // general refresh flag with no variable behind it.
                mDirtyFlags = 0x2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either this binding's flags or the toolbar's pending work makes the answer true.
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
        // No variables exist for this layout, so any id returns true without anything being kept.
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
        // A BR._all change of the toolbar sets bit 0 and reports the change as handled; any other
        // field id is ignored.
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
            // The flags are reset before the toolbar executes, so an invalidation that arrives
            // meanwhile sets a new bit and is not wiped out.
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
