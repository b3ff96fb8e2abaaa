/*
 * Declares the typed fields for the activity_feed_back layout and the static inflate and bind
 * entry points that produce them. The overloads without a component pass the default component
 * from DataBindingUtil, and every inflate reaches inflateInternal with
 * R.layout.activity_feed_back, while bind goes through the view-based lookup for the same layout.
 * ActivityFeedBackBindingImpl fills the fields from its slot array in its constructor, and since
 * they are final they never change afterwards.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

/**
 * Typed access to the views of activity_feed_back: name, email and message fields and the
 * submit button, under the shared toolbar.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton mBtnSubmit;

    @NonNull
    public final EditText mEdtEmail;

    @NonNull
    public final EditText mEdtMessage;

    @NonNull
    public final EditText mEdtName;

    /**
     * This is the binding of the included toolbar layout, not a view; the subclass registers it so
     * that its changes mark this binding dirty.
     */
    @NonNull
    public final ToolbarBinding mToolbar;

    /**
     * The subclass passes 1 as _localFieldCount, which reserves local id 0 for the toolbar
     * binding; the view arguments come from its slots 5, 3, 4, 2 and 1.
     */
    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton mBtnSubmit, EditText mEdtEmail, EditText mEdtMessage, EditText mEdtName,
        ToolbarBinding mToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBtnSubmit = mBtnSubmit;
        this.mEdtEmail = mEdtEmail;
        this.mEdtMessage = mEdtMessage;
        this.mEdtName = mEdtName;
        this.mToolbar = mToolbar;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding made for it.
        return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout's root is not attached, and its XML layout params are not
        // resolved against any parent.
        return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
    }

    public static ActivityFeedBackBinding bind(@NonNull View view) {
        // The view must already be the root of an inflated activity_feed_back.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_feed_back for this cast to hold.
        return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
    }
}
