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
 * Binding for fragment_intro_fourth, the fourth intro page. The page only shows fixed text, so the
 * binding has no view fields.
 */
public abstract class FragmentIntroFourthBinding extends ViewDataBinding {

    /**
     * With no views to hold, only the root and the component are passed on.
     */
    protected FragmentIntroFourthBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static FragmentIntroFourthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntroFourthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<FragmentIntroFourthBinding>inflateInternal(inflater, R.layout.fragment_intro_fourth, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentIntroFourthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIntroFourthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the inflated root has no parent layout params and is not attached
        // anywhere.
        return ViewDataBinding.<FragmentIntroFourthBinding>inflateInternal(inflater, R.layout.fragment_intro_fourth, null, false, component);
    }

    public static FragmentIntroFourthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIntroFourthBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_intro_fourth for this cast to hold.
        return (FragmentIntroFourthBinding)bind(component, view, R.layout.fragment_intro_fourth);
    }
}
