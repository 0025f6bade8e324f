/*
 * Declares the binding surface for activity_core. A subclass supplies setModel, while this base
 * keeps the progress bar reference and the bindable model field that getModel returns.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.CoreApplicationModel;

/**
 * Typed access to the views of R.layout.activity_core plus the bound CoreApplicationModel.
 */
public abstract class ActivityCoreBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar globalLoadingIndicator;

  /**
   * Written by the subclass's setModel. getModel only reads it back.
   */
  @Bindable
  protected CoreApplicationModel mModel;

  protected ActivityCoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar globalLoadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalLoadingIndicator = globalLoadingIndicator;
  }

  public CoreApplicationModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable CoreApplicationModel model);
}
