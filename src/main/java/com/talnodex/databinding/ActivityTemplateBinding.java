/*
 * Gives the template screen typed access to its export button, header and footer checkboxes, three
 * RecyclerViews, the PDF preview with its progress bar, and the included toolbar binding. The
 * static inflate and bind methods pass the activity_template layout to the ViewDataBinding
 * library, which builds ActivityTemplateBindingImpl. That subclass extracts the views and fills
 * these final fields once through the protected constructor.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pdfview.PDFView;
import com.talnodex.R;

public abstract class ActivityTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mBtnExportPDF;

  @NonNull
  public final CheckBox mChkFooter;

  @NonNull
  public final CheckBox mChkHeader;

  @NonNull
  public final LinearLayout mLLHeaderFooter;

  @NonNull
  public final RelativeLayout mRLWebView;

  @NonNull
  public final RecyclerView mRvColorList;

  @NonNull
  public final RecyclerView mRvFontList;

  @NonNull
  public final RecyclerView mRvTempList;

  /**
   * A nested binding for the included toolbar rather than a view; ActivityTemplateBindingImpl
   * forwards invalidation, the lifecycle owner and rebinds to it.
   */
  @Nullable
  public final ToolbarBinding mToolbar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass passes 1 as _localFieldCount, covering the toolbar. The three RecyclerView
   * parameters share a type, so their order must match the subclass's arguments, or the lists
   * would be swapped without any compile error.
   */
  protected ActivityTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton mBtnExportPDF, CheckBox mChkFooter, CheckBox mChkHeader,
      LinearLayout mLLHeaderFooter, RelativeLayout mRLWebView, RecyclerView mRvColorList,
      RecyclerView mRvFontList, RecyclerView mRvTempList, ToolbarBinding mToolbar, PDFView pdfView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnExportPDF = mBtnExportPDF;
    this.mChkFooter = mChkFooter;
    this.mChkHeader = mChkHeader;
    this.mLLHeaderFooter = mLLHeaderFooter;
    this.mRLWebView = mRLWebView;
    this.mRvColorList = mRvColorList;
    this.mRvFontList = mRvFontList;
    this.mRvTempList = mRvTempList;
    this.mToolbar = mToolbar;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_template; root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is unattached.
    return ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, null, false, component);
  }

  public static ActivityTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a tree already inflated from activity_template; the cast narrows the library's
    // general return type.
    return (ActivityTemplateBinding)bind(component, view, R.layout.activity_template);
  }
}
