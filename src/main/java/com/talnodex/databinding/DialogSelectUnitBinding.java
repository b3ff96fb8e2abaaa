/*
 * Exposes the close icon, the add-custom-unit row, the unit list and the save label of the
 * dialog_select_unit layout as final fields. Inflate builds a fresh tree from the layout and bind
 * wraps one that exists. The non-deprecated overloads add the default binding component and
 * forward to the deprecated overloads, which call the shared helpers with
 * R.layout.dialog_select_unit. A subclass passes the four views to the protected constructor,
 * which stores them once.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;

public abstract class DialogSelectUnitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout row, so a caller can react to taps on the row as a whole.
   */
  @NonNull
  public final LinearLayout llAddCustomUnit;

  /**
   * A RecyclerView that lists units; it needs an adapter from the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final TextView tvSave;

  /**
   * Views arrive in field-name order (ivClose, llAddCustomUnit, rvUnits, tvSave), which the
   * subclass must keep.
   */
  protected DialogSelectUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llAddCustomUnit, RecyclerView rvUnits, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llAddCustomUnit = llAddCustomUnit;
    this.rvUnits = rvUnits;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under root and joins it only when attachToRoot is true.
    return ViewDataBinding.<DialogSelectUnitBinding>inflateInternal(inflater, R.layout.dialog_select_unit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the new tree is unattached.
    return ViewDataBinding.<DialogSelectUnitBinding>inflateInternal(inflater, R.layout.dialog_select_unit, null, false, bindingComponent);
  }

  public static DialogSelectUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogSelectUnitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing dialog_select_unit tree; the layout id picks the binding type the cast
    // assumes.
    return (DialogSelectUnitBinding)bind(bindingComponent, view, R.layout.dialog_select_unit);
  }
}
