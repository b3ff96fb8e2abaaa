/*
 * Binds the dialog_product tree. The static table gives seventeen view ids slots 1 to 17,
 * mapBindings fills an eighteen-slot array from the tree with the root in slot 0, and the private
 * constructor casts each slot to its widget type for the parent. Unlike the other dialogs, the
 * root here is a ConstraintLayout. The layout has no variables, so the dirty-flag cycle has
 * nothing to apply.
 */
package com.talnodex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

public class DialogProductBindingImpl extends DialogProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order ids are registered, not field order; the constructor's indexes
        // must match them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.imageView5, 2);
        sViewsWithIds.put(R.id.imageView_delete, 3);
        sViewsWithIds.put(R.id.imageView_edit, 4);
        sViewsWithIds.put(R.id.imageView_share, 5);
        sViewsWithIds.put(R.id.layout_dialog_image, 6);
        sViewsWithIds.put(R.id.cardView_image_bg, 7);
        sViewsWithIds.put(R.id.imageView_product_image, 8);
        sViewsWithIds.put(R.id.product_name, 9);
        sViewsWithIds.put(R.id.product_category, 10);
        sViewsWithIds.put(R.id.product_unit, 11);
        sViewsWithIds.put(R.id.product_quantity, 12);
        sViewsWithIds.put(R.id.layout_cost_price, 13);
        sViewsWithIds.put(R.id.product_cost, 14);
        sViewsWithIds.put(R.id.product_sale, 15);
        sViewsWithIds.put(R.id.product_desc, 16);
        sViewsWithIds.put(R.id.product_time, 17);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DialogProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is seventeen id-bearing views plus the root.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogProductBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Example: R.id.product_name maps to slot 9, so bindings[9] is cast to TextView and
        // becomes productName, the thirteenth view parameter; the card at slot 7 comes first
        // because cardViewImageBg sorts first.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // The cast requires the layout's top view to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view after its walk marker is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is ever set; hasPendingBindings treats any non-zero value as pending.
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
            // The layout declares no variables; every id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
