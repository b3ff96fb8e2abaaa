package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

/**
 * Typed access to the views of rv_custom_color, one cell of the category colour grid.
 */
public abstract class RvCustomColorBinding extends ViewDataBinding {

    /**
     * Its background is tinted with the cell's colour; the first cell shows the colour wheel
     * instead.
     */
    @NonNull
    public final ImageView ivColor;

    /**
     * The tick over the selected cell.
     */
    @NonNull
    public final ImageView ivSelect;

    /**
     * The parameters follow the field order, and the subclass passes its casts in that order.
     */
    protected RvCustomColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivColor, ImageView ivSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivColor = ivColor;
        this.ivSelect = ivSelect;
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static RvCustomColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvCustomColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<RvCustomColorBinding>inflateInternal(inflater, R.layout.rv_custom_color, root, attachToRoot, component);
    }

    @NonNull
    public static RvCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvCustomColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the inflated root has no parent layout params and is not attached
        // anywhere.
        return ViewDataBinding.<RvCustomColorBinding>inflateInternal(inflater, R.layout.rv_custom_color, null, false, component);
    }

    public static RvCustomColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvCustomColorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of rv_custom_color for this cast to hold.
        return (RvCustomColorBinding)bind(component, view, R.layout.rv_custom_color);
    }
}
