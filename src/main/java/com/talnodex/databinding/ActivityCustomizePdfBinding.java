/*
 * Gives typed access to the activity_customize_pdf layout: a save button, check boxes with their
 * row layouts, text inputs, an image view and the nested toolbar binding. All static inflate and
 * bind methods pass this layout id to ViewDataBinding, which builds the matching binding. The
 * subclass hands the views to the constructor, and the fields stay fixed once it returns.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

public abstract class ActivityCustomizePdfBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton mBtnSave;

    @NonNull
    public final CheckBox mChkCustomLogoAndText;

    @NonNull
    public final CheckBox mChkDefault;

    @NonNull
    public final CheckBox mChkNone;

    @NonNull
    public final EditText mEdtAddress;

    @NonNull
    public final EditText mEdtEmail;

    @NonNull
    public final EditText mEdtName;

    @NonNull
    public final EditText mEdtPhoneNumber;

    @NonNull
    public final EditText mEdtWebsite;

    @NonNull
    public final ImageView mIvPDFImage;

    @NonNull
    public final LinearLayout mLLCustomLogoAndText;

    @NonNull
    public final LinearLayout mLLCustomizeHeader;

    @NonNull
    public final LinearLayout mLLDefault;

    @NonNull
    public final LinearLayout mLLNone;

    /**
     * Nested binding of the included toolbar layout; the toolbar's views are reached through it,
     * not found directly in this tree.
     */
    @NonNull
    public final ToolbarBinding mToolbar;

    /**
     * Parameters are assigned by position, so any subclass super call must list the views in
     * exactly this order. _localFieldCount counts the observed fields, which is 1 here: the
     * toolbar.
     */
    protected ActivityCustomizePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton mBtnSave, CheckBox mChkCustomLogoAndText, CheckBox mChkDefault,
        CheckBox mChkNone, EditText mEdtAddress, EditText mEdtEmail, EditText mEdtName,
        EditText mEdtPhoneNumber, EditText mEdtWebsite, ImageView mIvPDFImage,
        LinearLayout mLLCustomLogoAndText, LinearLayout mLLCustomizeHeader, LinearLayout mLLDefault,
        LinearLayout mLLNone, ToolbarBinding mToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBtnSave = mBtnSave;
        this.mChkCustomLogoAndText = mChkCustomLogoAndText;
        this.mChkDefault = mChkDefault;
        this.mChkNone = mChkNone;
        this.mEdtAddress = mEdtAddress;
        this.mEdtEmail = mEdtEmail;
        this.mEdtName = mEdtName;
        this.mEdtPhoneNumber = mEdtPhoneNumber;
        this.mEdtWebsite = mEdtWebsite;
        this.mIvPDFImage = mIvPDFImage;
        this.mLLCustomLogoAndText = mLLCustomLogoAndText;
        this.mLLCustomizeHeader = mLLCustomizeHeader;
        this.mLLDefault = mLLDefault;
        this.mLLNone = mLLNone;
        this.mToolbar = mToolbar;
    }

    /**
     * Uses the default component. With attachToRoot false, root only provides layout parameters;
     * with true, the inflated tree becomes its child.
     */
    @NonNull
    public static ActivityCustomizePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomizePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and construction of the binding both happen inside ViewDataBinding, keyed by
        // R.layout.activity_customize_pdf.
        return ViewDataBinding.<ActivityCustomizePdfBinding>inflateInternal(inflater, R.layout.activity_customize_pdf, root, attachToRoot, component);
    }

    /**
     * Has no parent, so the returned root carries no layout parameters until it is placed in a
     * container.
     */
    @NonNull
    public static ActivityCustomizePdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomizePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCustomizePdfBinding>inflateInternal(inflater, R.layout.activity_customize_pdf, null, false, component);
    }

    /**
     * Binds an existing view through the default component instead of inflating a new one.
     */
    public static ActivityCustomizePdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomizePdfBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast holds only for a view inflated from activity_customize_pdf.
        return (ActivityCustomizePdfBinding)bind(component, view, R.layout.activity_customize_pdf);
    }
}
