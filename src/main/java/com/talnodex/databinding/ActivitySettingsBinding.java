/*
 * Holds typed references to every ID-bearing view of the settings screen layout, plus the binding
 * of the included toolbar, so activity code can reach the rows, checkboxes, lock icons and labels
 * without calling findViewById. The static inflate and bind methods are the entry points. Each one
 * hands the activity_settings layout to the ViewDataBinding library, which builds
 * ActivitySettingsBindingImpl. That subclass pulls each view out of the inflated tree and passes
 * it to the protected constructor. All view fields are final and set once there, so one binding
 * instance is tied to one inflated view tree.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

/**
 * Abstract so callers work against the public view fields while ActivitySettingsBindingImpl
 * supplies the tree mapping; every field except the toolbar is marked non-null.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCheckboxCost;

  @NonNull
  public final LinearLayout layoutCheckboxDate;

  @NonNull
  public final LinearLayout layoutCheckboxQunatity;

  @NonNull
  public final LinearLayout layoutCheckboxSale;

  @NonNull
  public final LinearLayout layoutCheckboxUnit;

  @NonNull
  public final CardView mCardViewGoPro;

  @NonNull
  public final CardView mCardViewGoProView;

  @NonNull
  public final CheckBox mChkCategory;

  @NonNull
  public final CheckBox mChkCostPrice;

  @NonNull
  public final CheckBox mChkDateTime;

  @NonNull
  public final CheckBox mChkQuantity;

  @NonNull
  public final CheckBox mChkSalePrice;

  @NonNull
  public final CheckBox mChkSizeWeight;

  @NonNull
  public final ImageView mIvGoogleLogout;

  @NonNull
  public final ImageView mIvLockBackUpData;

  @NonNull
  public final ImageView mIvLockGoogleSign;

  @NonNull
  public final ImageView mIvLockRestoreData;

  @NonNull
  public final LinearLayout mLLBackUp;

  @NonNull
  public final LinearLayout mLLClearAllData;

  @NonNull
  public final LinearLayout mLLContactUS;

  @NonNull
  public final LinearLayout mLLCurrency;

  @NonNull
  public final LinearLayout mLLGoogleSign;

  @NonNull
  public final LinearLayout mLLManageCategory;

  @NonNull
  public final LinearLayout mLLPDFSetting;

  @NonNull
  public final LinearLayout mLLPrivacyPolicy;

  @NonNull
  public final LinearLayout mLLRateUs;

  @NonNull
  public final LinearLayout mLLRestore;

  @NonNull
  public final LinearLayout mLLRestorePurchase;

  @NonNull
  public final LinearLayout mLLSelectLanguage;

  @NonNull
  public final LinearLayout mLLShareApp;

  @NonNull
  public final LinearLayout mLLShowCategory;

  @NonNull
  public final LinearLayout mLLTermsOfUse;

  /**
   * A nested binding for the included toolbar layout rather than a single view, so
   * ActivitySettingsBindingImpl passes invalidation, lifecycle owner and rebinds on to it.
   */
  @Nullable
  public final ToolbarBinding mToolbar;

  @NonNull
  public final TextView mTvClearAllData;

  @NonNull
  public final TextView mTvCurrencyName;

  @NonNull
  public final TextView mTvCurrencySign;

  @NonNull
  public final TextView mTvGoPro;

  @NonNull
  public final TextView mTvLastBackUp;

  @NonNull
  public final TextView mTvLastRestore;

  @NonNull
  public final TextView mTvManageCategory;

  @NonNull
  public final TextView mTvPDFSetting;

  @NonNull
  public final TextView mTvSelectLanguage;

  @NonNull
  public final TextView mTvSignIn;

  @NonNull
  public final TextView mTvVersion;

  /**
   * Called only by the subclass, with views already cast from the mapped array; _localFieldCount
   * tells the base class how many observable slots to track, and the subclass passes 1 for the
   * toolbar. Many parameters share a type, so the argument order in the subclass must match this
   * list exactly, or a swapped pair would compile but wire the wrong view to a field.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCheckboxCost, LinearLayout layoutCheckboxDate,
      LinearLayout layoutCheckboxQunatity, LinearLayout layoutCheckboxSale,
      LinearLayout layoutCheckboxUnit, CardView mCardViewGoPro, CardView mCardViewGoProView,
      CheckBox mChkCategory, CheckBox mChkCostPrice, CheckBox mChkDateTime, CheckBox mChkQuantity,
      CheckBox mChkSalePrice, CheckBox mChkSizeWeight, ImageView mIvGoogleLogout,
      ImageView mIvLockBackUpData, ImageView mIvLockGoogleSign, ImageView mIvLockRestoreData,
      LinearLayout mLLBackUp, LinearLayout mLLClearAllData, LinearLayout mLLContactUS,
      LinearLayout mLLCurrency, LinearLayout mLLGoogleSign, LinearLayout mLLManageCategory,
      LinearLayout mLLPDFSetting, LinearLayout mLLPrivacyPolicy, LinearLayout mLLRateUs,
      LinearLayout mLLRestore, LinearLayout mLLRestorePurchase, LinearLayout mLLSelectLanguage,
      LinearLayout mLLShareApp, LinearLayout mLLShowCategory, LinearLayout mLLTermsOfUse,
      ToolbarBinding mToolbar, TextView mTvClearAllData, TextView mTvCurrencyName,
      TextView mTvCurrencySign, TextView mTvGoPro, TextView mTvLastBackUp, TextView mTvLastRestore,
      TextView mTvManageCategory, TextView mTvPDFSetting, TextView mTvSelectLanguage,
      TextView mTvSignIn, TextView mTvVersion) {
    // The base constructor runs first and records the component, the root and the observer slot
    // count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCheckboxCost = layoutCheckboxCost;
    this.layoutCheckboxDate = layoutCheckboxDate;
    this.layoutCheckboxQunatity = layoutCheckboxQunatity;
    this.layoutCheckboxSale = layoutCheckboxSale;
    this.layoutCheckboxUnit = layoutCheckboxUnit;
    this.mCardViewGoPro = mCardViewGoPro;
    this.mCardViewGoProView = mCardViewGoProView;
    this.mChkCategory = mChkCategory;
    this.mChkCostPrice = mChkCostPrice;
    this.mChkDateTime = mChkDateTime;
    this.mChkQuantity = mChkQuantity;
    this.mChkSalePrice = mChkSalePrice;
    this.mChkSizeWeight = mChkSizeWeight;
    this.mIvGoogleLogout = mIvGoogleLogout;
    this.mIvLockBackUpData = mIvLockBackUpData;
    this.mIvLockGoogleSign = mIvLockGoogleSign;
    this.mIvLockRestoreData = mIvLockRestoreData;
    this.mLLBackUp = mLLBackUp;
    this.mLLClearAllData = mLLClearAllData;
    this.mLLContactUS = mLLContactUS;
    this.mLLCurrency = mLLCurrency;
    this.mLLGoogleSign = mLLGoogleSign;
    this.mLLManageCategory = mLLManageCategory;
    this.mLLPDFSetting = mLLPDFSetting;
    this.mLLPrivacyPolicy = mLLPrivacyPolicy;
    this.mLLRateUs = mLLRateUs;
    this.mLLRestore = mLLRestore;
    this.mLLRestorePurchase = mLLRestorePurchase;
    this.mLLSelectLanguage = mLLSelectLanguage;
    this.mLLShareApp = mLLShareApp;
    this.mLLShowCategory = mLLShowCategory;
    this.mLLTermsOfUse = mLLTermsOfUse;
    this.mToolbar = mToolbar;
    this.mTvClearAllData = mTvClearAllData;
    this.mTvCurrencyName = mTvCurrencyName;
    this.mTvCurrencySign = mTvCurrencySign;
    this.mTvGoPro = mTvGoPro;
    this.mTvLastBackUp = mTvLastBackUp;
    this.mTvLastRestore = mTvLastRestore;
    this.mTvManageCategory = mTvManageCategory;
    this.mTvPDFSetting = mTvPDFSetting;
    this.mTvSelectLanguage = mTvSelectLanguage;
    this.mTvSignIn = mTvSignIn;
    this.mTvVersion = mTvVersion;
  }

  /**
   * Uses the application-wide default component from DataBindingUtil, which is null unless one was
   * set; root and attachToRoot mean the same as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity_settings layout through DataBindingUtil and returns
    // the binding created for its root; root supplies layout params and becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and takes no layout params
   * from a container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Builds the binding over a tree already inflated from activity_settings instead of inflating a
   * new one, using the default component.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind, keyed by the layout id, returns the general
    // ViewDataBinding type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
