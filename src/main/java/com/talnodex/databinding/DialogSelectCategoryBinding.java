/*
 * Exposes the category search box, its search-bar container and the category list from the
 * dialog_select_category layout as final fields. Inflate builds a new tree from the layout and
 * bind wraps an existing one. The plain overloads supply the default binding component and forward
 * to the deprecated overloads, which call the shared helpers with R.layout.dialog_select_category.
 * A subclass hands the three views to the protected constructor, which stores each once.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;

public abstract class DialogSelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final EditText mEdtSearchCategory;

  @NonNull
  public final LinearLayout mLLSearchBar;

  /**
   * A RecyclerView, so a caller still has to give it a layout manager and adapter before any
   * categories appear.
   */
  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Views come in field-name order: search box, search bar, then list.
   */
  protected DialogSelectCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText mEdtSearchCategory, LinearLayout mLLSearchBar,
      RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEdtSearchCategory = mEdtSearchCategory;
    this.mLLSearchBar = mLLSearchBar;
    this.rvCategory = rvCategory;
  }

  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Whether the new tree is added to root depends on attachToRoot; root also supplies layout
    // parameters.
    return ViewDataBinding.<DialogSelectCategoryBinding>inflateInternal(inflater, R.layout.dialog_select_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, leaving the tree unattached for the caller to place.
    return ViewDataBinding.<DialogSelectCategoryBinding>inflateInternal(inflater, R.layout.dialog_select_category, null, false, bindingComponent);
  }

  public static DialogSelectCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogSelectCategoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the binder builds the matching binding for the given view before the
    // cast.
    return (DialogSelectCategoryBinding)bind(bindingComponent, view, R.layout.dialog_select_category);
  }
}
