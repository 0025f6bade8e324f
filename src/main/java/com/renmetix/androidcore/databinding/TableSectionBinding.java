/*
 * Declares the binding contract for the table_section layout: it exposes the root LinearLayout and
 * the TableSectionView, holds the bound TableSection, and offers static factories that either
 * inflate the layout or bind an already inflated view. The concrete subclass supplies setSection
 * and the view updates. The factories only choose the parent, the attachment and the binding
 * component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.TableSection;
import com.renmetix.androidcore.engine.table.TableSectionView;

public abstract class TableSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tableSectionLayout;

  @NonNull
  public final TableSectionView tableSectionView;

  /**
   * Returned as is by getSection, so it may be null.
   */
  @Bindable
  protected TableSection mSection;

  protected TableSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tableSectionLayout, TableSectionView tableSectionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableSectionLayout = tableSectionLayout;
    this.tableSectionView = tableSectionView;
  }

  public abstract void setSection(@Nullable TableSection section);

  @Nullable
  public TableSection getSection() {
    return mSection;
  }

  @NonNull
  public static TableSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library create the matching concrete binding for the inflated
    // view.
    return ViewDataBinding.<TableSectionBinding>inflateInternal(inflater, R.layout.table_section, root, attachToRoot, component);
  }

  @NonNull
  public static TableSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<TableSectionBinding>inflateInternal(inflater, R.layout.table_section, null, false, component);
  }

  @NonNull
  public static TableSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing table_section view tree instead of inflating a new one.
    return (TableSectionBinding)bind(component, view, R.layout.table_section);
  }
}
