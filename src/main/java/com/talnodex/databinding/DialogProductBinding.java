/*
 * Exposes the seventeen views of the dialog_product layout as final fields: the product image
 * inside its card, the edit, delete and share icons, and text views for name, category, unit,
 * quantity, cost, sale price, description and time, plus the cost-price row. Callers either
 * inflate a new tree or bind to one that exists. The non-deprecated entry points pass the default
 * binding component to the deprecated ones, which call the shared helpers with
 * R.layout.dialog_product. A subclass fills every field once through the protected constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

public abstract class DialogProductBinding extends ViewDataBinding {
  /**
   * A CardView from the androidx cardview library, so the layout must use that class here.
   */
  @NonNull
  public final CardView cardViewImageBg;

  /**
   * The ConstraintLayout child held under this name, distinct from the dialog's root view, which
   * the binding keeps privately.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final ImageView imageViewProductImage;

  @NonNull
  public final ImageView imageViewShare;

  /**
   * The row that holds the cost text, kept as a field so it can be handled as a group apart from
   * productCost.
   */
  @NonNull
  public final LinearLayout layoutCostPrice;

  @NonNull
  public final LinearLayout layoutDialogImage;

  @NonNull
  public final TextView productCategory;

  @NonNull
  public final TextView productCost;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final TextView productSale;

  @NonNull
  public final TextView productTime;

  @NonNull
  public final TextView productUnit;

  /**
   * Seventeen views in field-name order; the subclass passes slots in this exact sequence, so
   * adding or renaming a field means reordering both lists.
   */
  protected DialogProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewImageBg, ConstraintLayout constraintLayout2, ImageView imageView5,
      ImageView imageViewDelete, ImageView imageViewEdit, ImageView imageViewProductImage,
      ImageView imageViewShare, LinearLayout layoutCostPrice, LinearLayout layoutDialogImage,
      TextView productCategory, TextView productCost, TextView productDesc, TextView productName,
      TextView productQuantity, TextView productSale, TextView productTime, TextView productUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewImageBg = cardViewImageBg;
    this.constraintLayout2 = constraintLayout2;
    this.imageView5 = imageView5;
    this.imageViewDelete = imageViewDelete;
    this.imageViewEdit = imageViewEdit;
    this.imageViewProductImage = imageViewProductImage;
    this.imageViewShare = imageViewShare;
    this.layoutCostPrice = layoutCostPrice;
    this.layoutDialogImage = layoutDialogImage;
    this.productCategory = productCategory;
    this.productCost = productCost;
    this.productDesc = productDesc;
    this.productName = productName;
    this.productQuantity = productQuantity;
    this.productSale = productSale;
    this.productTime = productTime;
    this.productUnit = productUnit;
  }

  @NonNull
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates dialog_product under root, adding the tree to root only when attachToRoot is true.
    return ViewDataBinding.<DialogProductBinding>inflateInternal(inflater, R.layout.dialog_product, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the tree is left unattached and gets no parent layout parameters.
    return ViewDataBinding.<DialogProductBinding>inflateInternal(inflater, R.layout.dialog_product, null, false, bindingComponent);
  }

  public static DialogProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent used to provide custom BindingAdapters and
   *                          BindingConversions.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from dialog_product; the cast matches the binding type the
    // layout id selects.
    return (DialogProductBinding)bind(bindingComponent, view, R.layout.dialog_product);
  }
}
