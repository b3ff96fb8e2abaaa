package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pdfview.PDFView;
import com.talnodex.R;

/**
 * Typed access to the views of item_template_layout, one template preview in the template
 * list.
 */
public abstract class ItemTemplateLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mIvLockTemplate;

    /**
     * Its background marks the selected template; the adapter swaps it on every bind.
     */
    @NonNull
    public final LinearLayout mLLTemplate;

    @NonNull
    public final TextView mTvTemplateName;

    /**
     * The preview is also the click target that selects the template.
     */
    @NonNull
    public final PDFView mpdfView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The parameters follow the field order, and the subclass passes its casts in that order.
     */
    protected ItemTemplateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView mIvLockTemplate, LinearLayout mLLTemplate, TextView mTvTemplateName,
        PDFView mpdfView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvLockTemplate = mIvLockTemplate;
        this.mLLTemplate = mLLTemplate;
        this.mTvTemplateName = mTvTemplateName;
        this.mpdfView = mpdfView;
        this.progressBar = progressBar;
    }

    /**
     * Same as the four-argument form, using the default binding component.
     */
    @NonNull
    public static ItemTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<ItemTemplateLayoutBinding>inflateInternal(inflater, R.layout.item_template_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the inflated root has no parent layout params and is not attached
        // anywhere.
        return ViewDataBinding.<ItemTemplateLayoutBinding>inflateInternal(inflater, R.layout.item_template_layout, null, false, component);
    }

    public static ItemTemplateLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTemplateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_template_layout for this cast to hold.
        return (ItemTemplateLayoutBinding)bind(component, view, R.layout.item_template_layout);
    }
}
