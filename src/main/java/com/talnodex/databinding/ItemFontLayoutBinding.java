package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

/**
 * Typed access to the views of item_font_layout, one font sample in the template font list.
 */
public abstract class ItemFontLayoutBinding extends ViewDataBinding {

    /**
     * A fixed sample text; the adapter only changes its typeface.
     */
    @NonNull
    public final TextView mTvFontName;

    /**
     * The subclass passes the one view it finds by id.
     */
    protected ItemFontLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView mTvFontName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTvFontName = mTvFontName;
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static ItemFontLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFontLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<ItemFontLayoutBinding>inflateInternal(inflater, R.layout.item_font_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFontLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the inflated root has no parent layout params and is not attached
        // anywhere.
        return ViewDataBinding.<ItemFontLayoutBinding>inflateInternal(inflater, R.layout.item_font_layout, null, false, component);
    }

    public static ItemFontLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFontLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_font_layout for this cast to hold.
        return (ItemFontLayoutBinding)bind(component, view, R.layout.item_font_layout);
    }
}
