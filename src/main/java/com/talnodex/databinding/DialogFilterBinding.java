/*
 * Exposes the eight views of the dialog_filter layout as final fields, so a caller reaches the
 * category search box, the category list, the price seek bar and the apply, cancel, reset and
 * min/max labels without lookups. The static inflate methods build a new view tree from the
 * layout, and bind wraps a tree that already exists. The non-deprecated overloads pass the default
 * binding component to the deprecated ones, which do the work. A subclass supplies the views
 * through the protected constructor, so each field is set once and never changes.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.util.RangeSeekBar;

public abstract class DialogFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText mEdtSearchCategory;

  @NonNull
  public final LinearLayout mLLSearchBar;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Typed as the app's own RangeSeekBar, so the view in the layout must be that class or the cast
   * that fills this field fails.
   */
  @NonNull
  public final RangeSeekBar seekbarPrice;

  @NonNull
  public final TextView tvApplyFilter;

  @NonNull
  public final TextView tvCancelFilter;

  @NonNull
  public final TextView tvMinMaxPrice;

  @NonNull
  public final TextView tvResetFilter;

  /**
   * The views arrive in field-name order, not layout order, so a subclass must pass them in
   * exactly this order or fields would hold the wrong widgets.
   */
  protected DialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mEdtSearchCategory, LinearLayout mLLSearchBar, RecyclerView rvCategories,
      RangeSeekBar seekbarPrice, TextView tvApplyFilter, TextView tvCancelFilter,
      TextView tvMinMaxPrice, TextView tvResetFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEdtSearchCategory = mEdtSearchCategory;
    this.mLLSearchBar = mLLSearchBar;
    this.rvCategories = rvCategories;
    this.seekbarPrice = seekbarPrice;
    this.tvApplyFilter = tvApplyFilter;
    this.tvCancelFilter = tvCancelFilter;
    this.tvMinMaxPrice = tvMinMaxPrice;
    this.tvResetFilter = tvResetFilter;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the new top view.
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the new tree unattached and without parent layout parameters.
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, null, false, bindingComponent);
  }

  public static DialogFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the binder which binding to build for this view; the cast assumes the
    // view is the top of a dialog_filter tree.
    return (DialogFilterBinding)bind(bindingComponent, view, R.layout.dialog_filter);
  }
}
