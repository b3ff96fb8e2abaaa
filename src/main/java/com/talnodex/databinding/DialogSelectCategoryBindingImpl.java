/*
 * Binds the dialog_select_category tree. mapBindings fills a four-slot array, with the root in
 * slot 0 and the search bar, search box and list in slots 1 to 3 as the static table gives them,
 * and the constructor casts these for the parent. No variables exist, so a rebind only clears the
 * dirty flag.
 */
package com.talnodex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

public class DialogSelectCategoryBindingImpl extends DialogSelectCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mLLSearchBar, 1);
        sViewsWithIds.put(R.id.mEdtSearchCategory, 2);
        sViewsWithIds.put(R.id.rvCategory, 3);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DialogSelectCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSelectCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Example: R.id.mEdtSearchCategory maps to slot 2, so bindings[2] is cast to EditText and
        // becomes the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the walk marker from the root, then records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Takes the lock because the flag is also read and cleared from the scheduled
                // rebind.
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
        boolean variableSet = true;
            // Any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind for this layout.
            mDirtyFlags = 0;
        }
    }
}
