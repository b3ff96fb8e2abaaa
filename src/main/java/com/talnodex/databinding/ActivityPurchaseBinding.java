/*
 * Holds references to the twelve views of the purchase layout, most of them text views, plus
 * static factories that inflate the layout or bind a view already inflated from it. The factories
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads hand R.layout.activity_purchase to ViewDataBinding, and
 * the concrete subclass fills the fields through the protected constructor.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

// ActivityPurchaseBinding is a {@link ViewDataBinding} for layout {@code activity_purchase.xml}.
public abstract class ActivityPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mBtnContinue;
  @NonNull
  public final ImageView mIvBack;
  /**
   * Declared as a RelativeLayout, while the row below is a LinearLayout; a layout edit that
   * changes either element type would fail the subclass's cast.
   */
  @NonNull
  public final RelativeLayout mLLLifeTimeSubscription;
  @NonNull
  public final LinearLayout mLLPrivacyPolicyTermsOfUSeRestore;
  @NonNull
  public final TextView mTvLifeTime;
  @NonNull
  public final TextView mTvLifeTimeThreeDaysFree;
  @NonNull
  public final TextView mTvPriceLifeTime;
  @NonNull
  public final TextView mTvPrivacyPolicy;
  @NonNull
  public final TextView mTvRestore;
  @NonNull
  public final TextView mTvTermsOfUse;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView textView9;

  /**
   * Eight of the parameters are TextViews, so swapping two of them still compiles and binds the
   * wrong view silently; the subclass must pass them exactly in this field order.
   */
  protected ActivityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton mBtnContinue, ImageView mIvBack, RelativeLayout mLLLifeTimeSubscription,
      LinearLayout mLLPrivacyPolicyTermsOfUSeRestore, TextView mTvLifeTime,
      TextView mTvLifeTimeThreeDaysFree, TextView mTvPriceLifeTime, TextView mTvPrivacyPolicy,
      TextView mTvRestore, TextView mTvTermsOfUse, TextView textView7, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnContinue = mBtnContinue;
    this.mIvBack = mIvBack;
    this.mLLLifeTimeSubscription = mLLLifeTimeSubscription;
    this.mLLPrivacyPolicyTermsOfUSeRestore = mLLPrivacyPolicyTermsOfUSeRestore;
    this.mTvLifeTime = mTvLifeTime;
    this.mTvLifeTimeThreeDaysFree = mTvLifeTimeThreeDaysFree;
    this.mTvPriceLifeTime = mTvPriceLifeTime;
    this.mTvPrivacyPolicy = mTvPrivacyPolicy;
    this.mTvRestore = mTvRestore;
    this.mTvTermsOfUse = mTvTermsOfUse;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, a non-null root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_purchase and returns the binding created for it.
    return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root must be added by the
    // caller.
    return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, null, false, component);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_purchase, the layout id used to find
    // its binding.
    return (ActivityPurchaseBinding)bind(component, view, R.layout.activity_purchase);
  }
}
