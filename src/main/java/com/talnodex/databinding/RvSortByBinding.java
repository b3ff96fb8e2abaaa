/*
 * Declares the view holder for the rv_sort_by layout: a check image, the container and the
 * sort-option label, each exposed as a final non-null field. The static factories inflate the
 * layout or bind an already inflated view. The factories without a component argument forward to
 * the deprecated overloads with DataBindingUtil's default component. Those overloads call
 * ViewDataBinding's inflateInternal or bind with R.layout.rv_sort_by, which create the concrete
 * binding.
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

public abstract class RvSortByBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvSortByText;

    /**
     * Views arrive already located and cast by the subclass; _localFieldCount is passed straight
     * to ViewDataBinding, which sizes its observable-field tracking from it.
     */
    protected RvSortByBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelect, LinearLayout llMain, TextView tvSortByText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.llMain = llMain;
        this.tvSortByText = tvSortByText;
    }

    @NonNull
    public static RvSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when true, the inflated row is added to root
        // at once, which a RecyclerView item must not do.
        return ViewDataBinding.<RvSortByBinding>inflateInternal(inflater, R.layout.rv_sort_by, root, attachToRoot, component);
    }

    @NonNull
    public static RvSortByBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the row standalone, so layout params from
        // a parent are not applied.
        return ViewDataBinding.<RvSortByBinding>inflateInternal(inflater, R.layout.rv_sort_by, null, false, component);
    }

    public static RvSortByBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvSortByBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from rv_sort_by; bind looks up the binding class
        // by the layout id given here.
        return (RvSortByBinding)bind(component, view, R.layout.rv_sort_by);
    }
}
