/*
 * Holds references to the privacy-policy layout's included toolbar binding, its WebView and its
 * ProgressBar. It provides static factories that inflate that layout or bind an existing view from
 * it. The short overloads add DataBindingUtil's default component and forward to the deprecated
 * ones, which pass R.layout.activity_privacy_policy to ViewDataBinding.
 */
package com.talnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnodex.R;

// ActivityPrivacyPolicyBinding is a {@link ViewDataBinding} for layout {@code activity_privacy_policy.xml}.
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout, not a view, and it is the only field
   * marked nullable.
   */
  @Nullable
  public final ToolbarBinding mToolbar;
  @NonNull
  public final WebView mWebView;
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Used only by the concrete subclass, which passes the toolbar, web view and progress bar in
   * this order after collecting them from the inflated tree.
   */
  protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding mToolbar, WebView mWebView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mToolbar = mToolbar;
    this.mWebView = mWebView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; a non-null root still lends
    // its layout parameters when not attaching.
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller is responsible for adding the returned root
    // view.
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under the privacy-policy layout id and casts it; view
    // must come from that layout.
    return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
  }
}
