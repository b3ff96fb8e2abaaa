/*
 * Implements the settings binding by locating each view of an inflated activity_settings tree by
 * slot number and tracking whether a rebind is pending. The static tables place the included
 * toolbar at slot 2 and every ID-bearing view at slots 3 to 45. mapBindings fills a 46-entry array
 * from them, and the private constructor casts each entry into the matching field of
 * ActivitySettingsBinding. A long of dirty bits records pending work: invalidateAll and toolbar
 * notifications set bits, and hasPendingBindings reads them together with the toolbar's own state.
 * executeBindings clears them and binds no expressions of its own, so a rebind here only runs the
 * toolbar's pending bindings.
 */
package com.talnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.talnodex.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 46 must equal the count given to mapBindings; setIncludes says the toolbar
        // include sits inside the view in slot 1, and that its binding, inflated from the toolbar
        // layout, goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Keys are view IDs and values are slot indices in the bindings array. The private
        // constructor reads the same indices, so adding or moving a view means changing both
        // places. Slots 0 and 1 are absent because those two views are matched by binding tags,
        // not IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCardViewGoProView, 3);
        sViewsWithIds.put(R.id.mCardViewGoPro, 4);
        sViewsWithIds.put(R.id.mTvGoPro, 5);
        sViewsWithIds.put(R.id.mLLGoogleSign, 6);
        sViewsWithIds.put(R.id.mTvSignIn, 7);
        sViewsWithIds.put(R.id.mIvGoogleLogout, 8);
        sViewsWithIds.put(R.id.mIvLockGoogleSign, 9);
        sViewsWithIds.put(R.id.mLLBackUp, 10);
        sViewsWithIds.put(R.id.mTvLastBackUp, 11);
        sViewsWithIds.put(R.id.mIvLockBackUpData, 12);
        sViewsWithIds.put(R.id.mLLRestore, 13);
        sViewsWithIds.put(R.id.mTvLastRestore, 14);
        sViewsWithIds.put(R.id.mIvLockRestoreData, 15);
        sViewsWithIds.put(R.id.mLLClearAllData, 16);
        sViewsWithIds.put(R.id.mTvClearAllData, 17);
        sViewsWithIds.put(R.id.mLLCurrency, 18);
        sViewsWithIds.put(R.id.mTvCurrencyName, 19);
        sViewsWithIds.put(R.id.mTvCurrencySign, 20);
        sViewsWithIds.put(R.id.mLLManageCategory, 21);
        sViewsWithIds.put(R.id.mTvManageCategory, 22);
        sViewsWithIds.put(R.id.mLLPDFSetting, 23);
        sViewsWithIds.put(R.id.mTvPDFSetting, 24);
        sViewsWithIds.put(R.id.mLLSelectLanguage, 25);
        sViewsWithIds.put(R.id.mTvSelectLanguage, 26);
        sViewsWithIds.put(R.id.layout_checkbox_unit, 27);
        sViewsWithIds.put(R.id.mChkSizeWeight, 28);
        sViewsWithIds.put(R.id.layout_checkbox_qunatity, 29);
        sViewsWithIds.put(R.id.mChkQuantity, 30);
        sViewsWithIds.put(R.id.layout_checkbox_cost, 31);
        sViewsWithIds.put(R.id.mChkCostPrice, 32);
        sViewsWithIds.put(R.id.layout_checkbox_date, 33);
        sViewsWithIds.put(R.id.mChkDateTime, 34);
        sViewsWithIds.put(R.id.mLLShowCategory, 35);
        sViewsWithIds.put(R.id.mChkCategory, 36);
        sViewsWithIds.put(R.id.layout_checkbox_sale, 37);
        sViewsWithIds.put(R.id.mChkSalePrice, 38);
        sViewsWithIds.put(R.id.mLLContactUS, 39);
        sViewsWithIds.put(R.id.mLLRateUs, 40);
        sViewsWithIds.put(R.id.mLLShareApp, 41);
        sViewsWithIds.put(R.id.mLLRestorePurchase, 42);
        sViewsWithIds.put(R.id.mLLTermsOfUse, 43);
        sViewsWithIds.put(R.id.mLLPrivacyPolicy, 44);
        sViewsWithIds.put(R.id.mTvVersion, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root RelativeLayout (slot 0) and this LinearLayout (slot 1) have no public field. They
     * are kept so their binding tags can be cleared in the constructor, and slot 1 is the parent
     * of the toolbar include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the tree once and returns the 46-slot array that the private constructor
     * consumes.
     */
    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, namely the toolbar at local field id 0.
        // The casts turn array slots into typed views in the parent's parameter order; for
        // example, slot 31 becomes layoutCheckboxCost and slot 2 becomes mToolbar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[43]
            , (ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[45]
            );
        // Registers the toolbar as a child binding, so its changes reach onFieldChange under local
        // id 0 and it rebinds together with this one.
        setContainedBinding(this.mToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root's tag, so a later bind on the same root can return this
        // instance.
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initial value; this call replaces it
        // with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending toolbar bit 0x1 is dropped and only 0x2 remains. The
     * toolbar is then invalidated on its own, and a rebind is requested. The lock is the same one
     * the other methods take around mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any local bit is set or if the toolbar has its own pending work. The lock is
     * released before the toolbar is asked, so the two checks are not a single atomic read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and value without storing anything and always reports true, so the result
     * does not tell a caller whether the variable exists.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is tracked; any other id returns false, which tells the
     * base class that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for that catch-all id, which lets the base class schedule
     * a rebind; a notification about a single property returns false and changes nothing.
     */
    private boolean onChangeMToolbar(ToolbarBinding MToolbar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are cleared before any work, so a change raised while the toolbar rebinds sets fresh
     * bits and is not lost. For example, flags of 0x2 from construction plus a toolbar
     * notification make 0x3, which becomes 0 here before the toolbar runs its own bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
