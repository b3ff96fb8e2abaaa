package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

/**
 * Binding for fragment_intro_first, the first intro page. The page only shows fixed text, so the
 * binding has no view fields.
 */
public abstract class FragmentIntroFirstBinding extends ViewDataBinding {

    /**
     * With no views to hold, only the root and the component are passed on.
     */
    protected FragmentIntroFirstBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<FragmentIntroFirstBinding>inflateInternal(inflater, R.layout.fragment_intro_first, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the inflated root has no parent layout params and is not attached
        // anywhere.
        return ViewDataBinding.<FragmentIntroFirstBinding>inflateInternal(inflater, R.layout.fragment_intro_first, null, false, component);
    }

    public static FragmentIntroFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIntroFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_intro_first for this cast to hold.
        return (FragmentIntroFirstBinding)bind(component, view, R.layout.fragment_intro_first);
    }
}
