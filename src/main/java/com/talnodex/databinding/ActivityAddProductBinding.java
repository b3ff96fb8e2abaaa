/*
 * Gives typed access to the views of the activity_add_product layout. Each public final field
 * points at one view in the inflated tree, and mToolbar holds the nested binding of the included
 * toolbar. Every static inflate and bind method passes this layout id to ViewDataBinding, which
 * builds the matching binding object, so callers get an instance through these methods rather than
 * a constructor. Fields are assigned once in the constructor and never change afterwards.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

public abstract class ActivityAddProductBinding extends ViewDataBinding {

    @NonNull
    public final TextView editTextScanBarcode;

    @NonNull
    public final ImageView imageViewIconScanBarcode;

    @NonNull
    public final LinearLayout layoutCategory;

    @NonNull
    public final AppCompatButton mBtnSaveProduct;

    @NonNull
    public final EditText mEdtBarCode;

    @NonNull
    public final TextView mEdtCategory;

    @NonNull
    public final EditText mEdtCost;

    @NonNull
    public final EditText mEdtDescription;

    @NonNull
    public final EditText mEdtProductName;

    @NonNull
    public final EditText mEdtQuantity;

    @NonNull
    public final EditText mEdtSale;

    @NonNull
    public final EditText mEdtUnit;

    @NonNull
    public final ImageView mIvSelectImage;

    @NonNull
    public final LinearLayout mLLSanBarcode;

    /**
     * This is a binding object for the included toolbar layout, not a plain view; the toolbar's
     * own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding mToolbar;

    @NonNull
    public final ScrollView scrollView;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * ActivityAddProductBindingImpl passes 1, for the toolbar binding. The view arguments are
     * matched by position, so their order must follow this signature exactly.
     */
    protected ActivityAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView editTextScanBarcode, ImageView imageViewIconScanBarcode,
        LinearLayout layoutCategory, AppCompatButton mBtnSaveProduct, EditText mEdtBarCode,
        TextView mEdtCategory, EditText mEdtCost, EditText mEdtDescription,
        EditText mEdtProductName, EditText mEdtQuantity, EditText mEdtSale, EditText mEdtUnit,
        ImageView mIvSelectImage, LinearLayout mLLSanBarcode, ToolbarBinding mToolbar,
        ScrollView scrollView) {
        // The base class records the root and sets up its observer slots before any view field is
        // assigned here.
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextScanBarcode = editTextScanBarcode;
        this.imageViewIconScanBarcode = imageViewIconScanBarcode;
        this.layoutCategory = layoutCategory;
        this.mBtnSaveProduct = mBtnSaveProduct;
        this.mEdtBarCode = mEdtBarCode;
        this.mEdtCategory = mEdtCategory;
        this.mEdtCost = mEdtCost;
        this.mEdtDescription = mEdtDescription;
        this.mEdtProductName = mEdtProductName;
        this.mEdtQuantity = mEdtQuantity;
        this.mEdtSale = mEdtSale;
        this.mEdtUnit = mEdtUnit;
        this.mIvSelectImage = mIvSelectImage;
        this.mLLSanBarcode = mLLSanBarcode;
        this.mToolbar = mToolbar;
        this.scrollView = scrollView;
    }

    /**
     * Usual entry point, using the default binding component. With attachToRoot true the new tree
     * is added to root; with false, root only supplies layout parameters and may be null.
     */
    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the layout id to ViewDataBinding, which inflates the layout and builds the
        // binding.
        return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters until
     * it is added to a container.
     */
    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityAddProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_add_product.
        return (ActivityAddProductBinding)bind(component, view, R.layout.activity_add_product);
    }
}
