/*
 * Holds typed references to the manage-category layout's views and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument fills in DataBindingUtil's default component and forwards to its deprecated
 * overload. That overload calls ViewDataBinding with R.layout.activity_manage_category, and the
 * concrete subclass then supplies the views through the protected constructor.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;

// ActivityManageCategoryBinding is a {@link ViewDataBinding} for layout {@code activity_manage_category.xml}.
public abstract class ActivityManageCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewIconScanBarcode;
  @NonNull
  public final AppCompatButton mBtnAddCategory;
  @NonNull
  public final EditText mEdtSearchCategory;
  @NonNull
  public final LinearLayout mLLSearchBar;
  @NonNull
  public final RecyclerView mRvCategory;
  /**
   * Unlike the other fields, this holds the binding object of the included toolbar layout rather
   * than a view, and it is the only one marked nullable.
   */
  @Nullable
  public final ToolbarBinding mToolbar;

  /**
   * The local field count tells the base class how many observable objects the subclass will
   * track. The view arguments must arrive in this exact order because the subclass passes them
   * positionally.
   */
  protected ActivityManageCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewIconScanBarcode, AppCompatButton mBtnAddCategory, EditText mEdtSearchCategory,
      LinearLayout mLLSearchBar, RecyclerView mRvCategory, ToolbarBinding mToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIconScanBarcode = imageViewIconScanBarcode;
    this.mBtnAddCategory = mBtnAddCategory;
    this.mEdtSearchCategory = mEdtSearchCategory;
    this.mLLSearchBar = mLLSearchBar;
    this.mRvCategory = mRvCategory;
    this.mToolbar = mToolbar;
  }

  @NonNull
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding the data binding
    // library creates for it.
    return ViewDataBinding.<ActivityManageCategoryBinding>inflateInternal(inflater, R.layout.activity_manage_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the inflated root has no parent layout parameters and the
    // caller must add it to a window or container itself.
    return ViewDataBinding.<ActivityManageCategoryBinding>inflateInternal(inflater, R.layout.activity_manage_category, null, false, component);
  }

  @NonNull
  public static ActivityManageCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_manage_category, whose layout id
    // is passed so the matching binding is looked up or created.
    return (ActivityManageCategoryBinding)bind(component, view, R.layout.activity_manage_category);
  }
}
