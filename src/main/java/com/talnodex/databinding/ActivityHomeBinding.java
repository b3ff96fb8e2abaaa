/*
 * Holds typed references to the activity_home views and offers the inflate and bind factories that
 * create them. The overloads without a component forward the default component from
 * DataBindingUtil; the others call inflateInternal or bind with R.layout.activity_home, which
 * returns the ActivityHomeBindingImpl built for that layout. That subclass casts each slot of its
 * 13-slot array into the constructor arguments, so the argument order here must match the order of
 * its casts. The fields are final, so a binding always points at the views it was built with.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;

/**
 * Typed access to the views of activity_home. Every field is final and is set once, in the
 * constructor.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final EditText mEditSearch;

    /**
     * Shows the chosen category. It is a TextView that opens the category chooser when tapped,
     * not an editable field.
     */
    @NonNull
    public final TextView mEdtCategoryHome;

    @NonNull
    public final ImageView mIvAddProduct;

    @NonNull
    public final ImageView mIvExport;

    @NonNull
    public final ImageView mIvImport;

    @NonNull
    public final ImageView mIvNoDataFound;

    @NonNull
    public final ImageView mIvShowCategory;

    @NonNull
    public final LinearLayout mLLSearchBar;

    @NonNull
    public final RecyclerView mRvProduct;

    /**
     * This is the binding of the included custom_appbar layout, not a plain view.
     */
    @NonNull
    public final CustomAppbarBinding mToolbar;

    @NonNull
    public final TextView mTvExport;

    @NonNull
    public final TextView mTvImport;

    /**
     * The arguments come in alphabetical order of field name and must match the casts in
     * ActivityHomeBindingImpl, for example mEditSearch from slot 5 and mEdtCategoryHome from slot
     * 2.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText mEditSearch, TextView mEdtCategoryHome, ImageView mIvAddProduct,
        ImageView mIvExport, ImageView mIvImport, ImageView mIvNoDataFound,
        ImageView mIvShowCategory, LinearLayout mLLSearchBar, RecyclerView mRvProduct,
        CustomAppbarBinding mToolbar, TextView mTvExport, TextView mTvImport) {
        // The subclass passes 1 here, reserving local id 0 for the app bar binding it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.mEditSearch = mEditSearch;
        this.mEdtCategoryHome = mEdtCategoryHome;
        this.mIvAddProduct = mIvAddProduct;
        this.mIvExport = mIvExport;
        this.mIvImport = mIvImport;
        this.mIvNoDataFound = mIvNoDataFound;
        this.mIvShowCategory = mIvShowCategory;
        this.mLLSearchBar = mLLSearchBar;
        this.mRvProduct = mRvProduct;
        this.mToolbar = mToolbar;
        this.mTvExport = mTvExport;
        this.mTvImport = mTvImport;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding made for it.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the view is not attached, and its root's XML layout params are not
        // resolved against any parent.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        // Uses the default component; the view must already be the root of an inflated
        // activity_home.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_home for this cast to hold.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
