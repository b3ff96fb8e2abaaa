/*
 * Declares the view holder for the rv_units layout: a check image, a LinearLayout and the
 * unit-name label, each exposed as a final non-null field. The static inflate and bind factories
 * build or attach the binding. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated ones. Those call ViewDataBinding's inflateInternal or
 * bind with R.layout.rv_units, which construct the concrete binding.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

public abstract class RvUnitsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvUnitName;

    /**
     * Takes views already found and cast by the subclass; the field count goes unchanged to
     * ViewDataBinding.
     */
    protected RvUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelect, LinearLayout llMain, TextView tvUnitName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.llMain = llMain;
        this.tvUnitName = tvUnitName;
    }

    @NonNull
    public static RvUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root immediately; RecyclerView adapters need
        // it false.
        return ViewDataBinding.<RvUnitsBinding>inflateInternal(inflater, R.layout.rv_units, root, attachToRoot, component);
    }

    @NonNull
    public static RvUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent means no parent-specific layout params are generated for the row.
        return ViewDataBinding.<RvUnitsBinding>inflateInternal(inflater, R.layout.rv_units, null, false, component);
    }

    public static RvUnitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvUnitsBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from rv_units; bind resolves the binding class from this
        // layout id.
        return (RvUnitsBinding)bind(component, view, R.layout.rv_units);
    }
}
