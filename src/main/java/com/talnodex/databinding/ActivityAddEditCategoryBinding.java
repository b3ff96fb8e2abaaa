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
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;

/**
 * Typed access to the views of activity_add_edit_category: the name field, the colour grid and
 * the add/edit button, between two spacer views sized from the system bars.
 */
public abstract class ActivityAddEditCategoryBinding extends ViewDataBinding {

    /**
     * A plain spacer that the screen sizes to the navigation bar.
     */
    @NonNull
    public final View bottomBarView;

    @NonNull
    public final AppCompatButton btnAddEdit;

    @NonNull
    public final EditText edtCategoryName;

    /**
     * This is the binding of the included toolbar layout, not a plain view.
     */
    @NonNull
    public final ToolbarBinding mToolbar;

    @NonNull
    public final RecyclerView rvCategories;

    /**
     * A plain spacer whose top padding the screen sets to the status bar height.
     */
    @NonNull
    public final View statusBarView;

    /**
     * The parameters follow the field order. Any subclass must pass the views in this exact order,
     * or they land in the wrong fields.
     */
    protected ActivityAddEditCategoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bottomBarView, AppCompatButton btnAddEdit,
        EditText edtCategoryName, ToolbarBinding mToolbar, RecyclerView rvCategories,
        View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarView = bottomBarView;
        this.btnAddEdit = btnAddEdit;
        this.edtCategoryName = edtCategoryName;
        this.mToolbar = mToolbar;
        this.rvCategories = rvCategories;
        this.statusBarView = statusBarView;
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static ActivityAddEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<ActivityAddEditCategoryBinding>inflateInternal(inflater, R.layout.activity_add_edit_category, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the inflated root has no parent layout params and is not attached
        // anywhere.
        return ViewDataBinding.<ActivityAddEditCategoryBinding>inflateInternal(inflater, R.layout.activity_add_edit_category, null, false, component);
    }

    public static ActivityAddEditCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddEditCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_add_edit_category for this cast to hold.
        return (ActivityAddEditCategoryBinding)bind(component, view, R.layout.activity_add_edit_category);
    }
}
