/*
 * Builds the concrete binding for the purchase screen by collecting the root and twelve id-bearing
 * views into a 13-slot array and passing them to the parent. The layout has no includes and no
 * observed objects, so the dirty flag is the only state. invalidateAll sets it and requests a
 * pass, and executeBindings merely clears it because there are no expressions to evaluate.
 */
package com.talnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

public class ActivityPurchaseBindingImpl extends ActivityPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null and only the id table below drives the
        // walk.
        sIncludes = null;
        // Slots 1 to 12 hold the id-bearing views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIvBack, 1);
        sViewsWithIds.put(R.id.mLLLifeTimeSubscription, 2);
        sViewsWithIds.put(R.id.mTvPriceLifeTime, 3);
        sViewsWithIds.put(R.id.mTvLifeTime, 4);
        sViewsWithIds.put(R.id.mTvLifeTimeThreeDaysFree, 5);
        sViewsWithIds.put(R.id.mBtnContinue, 6);
        sViewsWithIds.put(R.id.mLLPrivacyPolicyTermsOfUSeRestore, 7);
        sViewsWithIds.put(R.id.mTvPrivacyPolicy, 8);
        sViewsWithIds.put(R.id.textView9, 9);
        sViewsWithIds.put(R.id.mTvTermsOfUse, 10);
        sViewsWithIds.put(R.id.textView7, 11);
        sViewsWithIds.put(R.id.mTvRestore, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Casts follow the parent's parameter
        // order, so, for example, mTvLifeTime takes slot 4 while mTvPriceLifeTime takes slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root element's tag, and setRootTag then stores this binding on root for later
        // bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer and leaves only bit 0x1 set before scheduling the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the sole flag and means rebind everything.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so every change report returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
