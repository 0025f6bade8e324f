/*
 * Binds the language check-box table row layout to a LanguageCheckboxTableItem. It holds the
 * check-box view and two text views, exposes the bound item through getItem, and leaves setItem to
 * a subclass. The inflate overloads inflate R.layout.table_language_check_box_item through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view of that layout.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.LanguageCheckboxTableItem;

public abstract class TableLanguageCheckBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView checkbox;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  /**
   * Written by the subclass's setItem and returned by getItem; it is protected so the subclass can
   * read it when it binds the views.
   */
  @Bindable
  protected LanguageCheckboxTableItem mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
   * subclass registers; the language row implementation passes 4, for slots 0 to 3.
   */
  protected TableLanguageCheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView checkbox, TextView label, TextView label2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.label = label;
    this.label2 = label2;
  }

  public abstract void setItem(@Nullable LanguageCheckboxTableItem item);

  @Nullable
  public LanguageCheckboxTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableLanguageCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableLanguageCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableLanguageCheckBoxItemBinding>inflateInternal(inflater, R.layout.table_language_check_box_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableLanguageCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableLanguageCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller has
    // to add binding.getRoot() to a view group itself.
    return ViewDataBinding.<TableLanguageCheckBoxItemBinding>inflateInternal(inflater, R.layout.table_language_check_box_item, null, false, component);
  }

  @NonNull
  public static TableLanguageCheckBoxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableLanguageCheckBoxItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for table_language_check_box_item being of this type,
    // so the view has to come from that layout.
    return (TableLanguageCheckBoxItemBinding)bind(component, view, R.layout.table_language_check_box_item);
  }
}
