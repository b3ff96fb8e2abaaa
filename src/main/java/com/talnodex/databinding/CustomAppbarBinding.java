package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

/**
 * Typed access to the views of custom_appbar, the home screen's top bar: the category
 * manager icon, the barcode scanner icon and the settings area.
 */
public abstract class CustomAppbarBinding extends ViewDataBinding {

    /**
     * The whole settings area is the click target, not only the icon inside it.
     */
    @NonNull
    public final ConstraintLayout mCLMore;

    @NonNull
    public final ImageView mIvDrawer;

    @NonNull
    public final ImageView mIvScanner;

    /**
     * The parameters follow the field order, and the subclass passes its casts in that order.
     */
    protected CustomAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout mCLMore, ImageView mIvDrawer, ImageView mIvScanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCLMore = mCLMore;
        this.mIvDrawer = mIvDrawer;
        this.mIvScanner = mIvScanner;
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static CustomAppbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomAppbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<CustomAppbarBinding>inflateInternal(inflater, R.layout.custom_appbar, root, attachToRoot, component);
    }

    @NonNull
    public static CustomAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomAppbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the inflated root has no parent layout params and is not attached
        // anywhere.
        return ViewDataBinding.<CustomAppbarBinding>inflateInternal(inflater, R.layout.custom_appbar, null, false, component);
    }

    public static CustomAppbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomAppbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of custom_appbar for this cast to hold.
        return (CustomAppbarBinding)bind(component, view, R.layout.custom_appbar);
    }
}
