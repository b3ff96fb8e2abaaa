/*
 * Gives typed fields for activity_view_pdf_screen and the entry points that create them. Every
 * inflate overload ends in inflateInternal with this layout id, and the bind overloads wrap a tree
 * that is already inflated. In both cases the concrete subclass maps the views and fills these
 * fields through the protected constructor.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pdfview.PDFView;
import com.talnodex.R;

/**
 * Typed access to the views of activity_view_pdf_screen: the PDF preview with its progress
 * bar, and the print and share icons below it.
 */
public abstract class ActivityViewPdfScreenBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mIvGmail;

    @NonNull
    public final ImageView mIvMore;

    @NonNull
    public final ImageView mIvPrint;

    @NonNull
    public final ImageView mIvWhatsapp;

    /**
     * Holds the included toolbar's own binding, not a plain view, so the toolbar's views are
     * reached through it.
     */
    @NonNull
    public final ToolbarBinding mToolbar;

    /**
     * Starts hidden; the screen shows it, and hides the progress bar, once the file is written.
     */
    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Parameters follow the field order; the subclass passes 1 as the local field count because it
     * watches the toolbar binding.
     */
    protected ActivityViewPdfScreenBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView mIvGmail, ImageView mIvMore, ImageView mIvPrint,
        ImageView mIvWhatsapp, ToolbarBinding mToolbar, PDFView pdfView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvGmail = mIvGmail;
        this.mIvMore = mIvMore;
        this.mIvPrint = mIvPrint;
        this.mIvWhatsapp = mIvWhatsapp;
        this.mToolbar = mToolbar;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityViewPdfScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityViewPdfScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new root is added to root or only takes its layout
        // parameters from it.
        return ViewDataBinding.<ActivityViewPdfScreenBinding>inflateInternal(inflater, R.layout.activity_view_pdf_screen, root, attachToRoot, component);
    }

    /**
     * With no parent, the root's layout parameters from the XML are not applied and the result is
     * not attached anywhere.
     */
    @NonNull
    public static ActivityViewPdfScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityViewPdfScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityViewPdfScreenBinding>inflateInternal(inflater, R.layout.activity_view_pdf_screen, null, false, component);
    }

    /**
     * For a view tree already inflated from this layout; nothing is inflated again.
     */
    public static ActivityViewPdfScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityViewPdfScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_view_pdf_screen for this cast to hold.
        return (ActivityViewPdfScreenBinding)bind(component, view, R.layout.activity_view_pdf_screen);
    }
}
