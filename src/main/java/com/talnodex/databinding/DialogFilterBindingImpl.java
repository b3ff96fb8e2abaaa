/*
 * Fills the dialog_filter fields from an existing view tree. A static table gives each view id a
 * slot, mapBindings walks the tree into a nine-slot array with the root in slot 0, and the
 * constructor casts each slot to its widget type. The layout has no variables or observed fields,
 * so the rebind cycle only sets and clears one dirty flag.
 */
package com.talnodex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

public class DialogFilterBindingImpl extends DialogFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots must stay below the size given to mapBindings and match the indexes cast in the
        // constructor; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvResetFilter, 1);
        sViewsWithIds.put(R.id.tvMinMaxPrice, 2);
        sViewsWithIds.put(R.id.seekbarPrice, 3);
        sViewsWithIds.put(R.id.mLLSearchBar, 4);
        sViewsWithIds.put(R.id.mEdtSearchCategory, 5);
        sViewsWithIds.put(R.id.rvCategories, 6);
        sViewsWithIds.put(R.id.tvCancelFilter, 7);
        sViewsWithIds.put(R.id.tvApplyFilter, 8);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public DialogFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 9 covers the eight id-bearing views plus the root in slot 0.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogFilterBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Example: R.id.mEdtSearchCategory maps to slot 5, so bindings[5] is cast to EditText and
        // becomes mEdtSearchCategory, the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.talnodex.util.RangeSeekBar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the marker the tree walk used to find it; setRootTag then
        // stores this binding on the root so the same view maps back to this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock because requestRebind schedules
                // executeBindings to run later, and hasPendingBindings reads the flag until then.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is ignored and true is still returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs applying, so a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
