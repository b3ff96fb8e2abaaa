/*
 * Gives typed access to the views of the activity_edit_product layout: product inputs, category
 * and barcode rows, the image view, the save button, the scroll container and the included
 * toolbar's binding. All static inflate and bind methods pass this layout id to ViewDataBinding,
 * which creates the binding object. The fields are final and set once in the constructor.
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

public abstract class ActivityEditProductBinding extends ViewDataBinding {

    @NonNull
    public final TextView editTextScanBarcode;

    @NonNull
    public final ImageView imageViewIconScanBarcode;

    @NonNull
    public final AppCompatButton mBtnSaveEditProduct;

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
    public final LinearLayout mLLCategory;

    @NonNull
    public final LinearLayout mLLSanBarcode;

    /**
     * Holds the binding of the included toolbar layout; the toolbar's own views are reached
     * through this object.
     */
    @NonNull
    public final ToolbarBinding mToolbar;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Views are matched to parameters by position, not by name, so a subclass must pass them in
     * exactly this order. This order differs from ActivityAddProductBinding, with mLLCategory in
     * place of layoutCategory. _localFieldCount is the number of observed fields the subclass
     * tracks.
     */
    protected ActivityEditProductBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView editTextScanBarcode, ImageView imageViewIconScanBarcode,
        AppCompatButton mBtnSaveEditProduct, EditText mEdtBarCode, TextView mEdtCategory,
        EditText mEdtCost, EditText mEdtDescription, EditText mEdtProductName, EditText mEdtQuantity,
        EditText mEdtSale, EditText mEdtUnit, ImageView mIvSelectImage, LinearLayout mLLCategory,
        LinearLayout mLLSanBarcode, ToolbarBinding mToolbar, ScrollView scrollView) {
        // The base class stores the root and sizes its observer slots before the view fields below
        // are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextScanBarcode = editTextScanBarcode;
        this.imageViewIconScanBarcode = imageViewIconScanBarcode;
        this.mBtnSaveEditProduct = mBtnSaveEditProduct;
        this.mEdtBarCode = mEdtBarCode;
        this.mEdtCategory = mEdtCategory;
        this.mEdtCost = mEdtCost;
        this.mEdtDescription = mEdtDescription;
        this.mEdtProductName = mEdtProductName;
        this.mEdtQuantity = mEdtQuantity;
        this.mEdtSale = mEdtSale;
        this.mEdtUnit = mEdtUnit;
        this.mIvSelectImage = mIvSelectImage;
        this.mLLCategory = mLLCategory;
        this.mLLSanBarcode = mLLSanBarcode;
        this.mToolbar = mToolbar;
        this.scrollView = scrollView;
    }

    /**
     * Standard form using the default component. With attachToRoot true the tree is added to root;
     * otherwise root, which may be null, only lends layout parameters.
     */
    @NonNull
    public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflation and construction of the binding happen inside ViewDataBinding, keyed by
        // R.layout.activity_edit_product.
        return ViewDataBinding.<ActivityEditProductBinding>inflateInternal(inflater, R.layout.activity_edit_product, root, attachToRoot, component);
    }

    /**
     * With no parent, the returned root has no layout parameters until it is attached somewhere.
     */
    @NonNull
    public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProductBinding>inflateInternal(inflater, R.layout.activity_edit_product, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, using the default binding component.
     */
    public static ActivityEditProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view came from activity_edit_product.
        return (ActivityEditProductBinding)bind(component, view, R.layout.activity_edit_product);
    }
}
