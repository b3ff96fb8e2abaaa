package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.talnodex.R;

/**
 * Typed access to the views of item_color_layout, one swatch in the template colour list.
 */
public abstract class ItemColorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mIvCheck;

    /**
     * Shown only on the first swatch, which removes the colour.
     */
    @NonNull
    public final ImageView mIvColor;

    /**
     * The swatch itself: the adapter sets its fill and its stroke, which marks the selection.
     */
    @NonNull
    public final MaterialCardView mMaterialCardView;

    /**
     * The parameters follow the field order, and the subclass passes its casts in that order.
     */
    protected ItemColorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView mIvCheck, ImageView mIvColor, MaterialCardView mMaterialCardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvCheck = mIvCheck;
        this.mIvColor = mIvColor;
        this.mMaterialCardView = mMaterialCardView;
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static ItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<ItemColorLayoutBinding>inflateInternal(inflater, R.layout.item_color_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the inflated root has no parent layout params and is not attached
        // anywhere.
        return ViewDataBinding.<ItemColorLayoutBinding>inflateInternal(inflater, R.layout.item_color_layout, null, false, component);
    }

    public static ItemColorLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemColorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_color_layout for this cast to hold.
        return (ItemColorLayoutBinding)bind(component, view, R.layout.item_color_layout);
    }
}
