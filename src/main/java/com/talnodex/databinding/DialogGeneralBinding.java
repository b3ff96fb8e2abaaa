/*
 * Exposes the icon, title, subtitle and yes/no labels of the dialog_general layout as final
 * fields, for a two-choice dialog whose text and image the caller fills in. Inflate builds a fresh
 * tree and bind wraps an existing one. The plain overloads add the default binding component and
 * forward to the deprecated overloads, which reach the shared inflate and bind helpers with
 * R.layout.dialog_general. The protected constructor takes the five views from a subclass and
 * stores them once.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

public abstract class DialogGeneralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Views are expected in field-name order (ivDialog, tvNo, tvSubTitle, tvTitle, tvYes); swapping
   * two TextViews would compile but bind the wrong labels.
   */
  protected DialogGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialog, TextView tvNo, TextView tvSubTitle, TextView tvTitle, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialog = ivDialog;
    this.tvNo = tvNo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the new tree joins root or only takes layout parameters from
    // it.
    return ViewDataBinding.<DialogGeneralBinding>inflateInternal(inflater, R.layout.dialog_general, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root view is unattached and the caller must add it
    // somewhere, such as a dialog's content.
    return ViewDataBinding.<DialogGeneralBinding>inflateInternal(inflater, R.layout.dialog_general, null, false, bindingComponent);
  }

  public static DialogGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogGeneralBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Reuses the existing view tree instead of inflating; the layout id picks the binding type
    // that the cast expects.
    return (DialogGeneralBinding)bind(bindingComponent, view, R.layout.dialog_general);
  }
}
