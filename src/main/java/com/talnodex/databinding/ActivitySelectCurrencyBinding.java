/*
 * Holds references to the currency-selection layout's icon, search view and list, and offers
 * static factories that inflate R.layout.activity_select_currency or bind an existing view from
 * it. The short overloads add DataBindingUtil's default component and forward to the deprecated
 * ones, which call ViewDataBinding. The concrete subclass passes the three views into the
 * protected constructor.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;

// ActivitySelectCurrencyBinding is a {@link ViewDataBinding} for layout {@code activity_select_currency.xml}.
public abstract class ActivitySelectCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewIconScanBarcode;
  /**
   * This is androidx.appcompat's SearchView, not the platform android.widget one, so callers must
   * use that class's listener types.
   */
  @NonNull
  public final SearchView mSearchView;
  @NonNull
  public final RecyclerView recyclerviewCurrency;

  /**
   * Receives the views positionally from the concrete subclass in the order icon, search view,
   * list.
   */
  protected ActivitySelectCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewIconScanBarcode, SearchView mSearchView,
      RecyclerView recyclerviewCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIconScanBarcode = imageViewIconScanBarcode;
    this.mSearchView = mSearchView;
    this.recyclerviewCurrency = recyclerviewCurrency;
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the tree to root, and false only borrows
    // root's layout parameters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the currency layout id and returns its binding.
    return ViewDataBinding.<ActivitySelectCurrencyBinding>inflateInternal(inflater, R.layout.activity_select_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view.
    return ViewDataBinding.<ActivitySelectCurrencyBinding>inflateInternal(inflater, R.layout.activity_select_currency, null, false, component);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under the currency layout id and casts it, which
    // requires view to come from that layout.
    return (ActivitySelectCurrencyBinding)bind(component, view, R.layout.activity_select_currency);
  }
}
