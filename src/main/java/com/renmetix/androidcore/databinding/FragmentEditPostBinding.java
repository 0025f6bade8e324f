/*
 * Typed access to the fragment_edit_post layout. The coordinator layout, the root constraint
 * layout (editPostLayout) and the table view are exposed as final fields, and an EditPostViewModel
 * is held for the layout's expressions. The static inflate and bind factories route to
 * ViewDataBinding with that layout resource and return the concrete subclass, whose setModel
 * stores the model and schedules a rebind.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.reporter.EditPostViewModel;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class FragmentEditPostBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout editPostLayout;

  @NonNull
  public final TableView tableView;

  /**
   * Null until setModel is called; the subclass also derives the table and root background colour
   * from it.
   */
  @Bindable
  protected EditPostViewModel mModel;

  /**
   * The implementation passes two observable slots: the loading flag and the table sections.
   */
  protected FragmentEditPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ConstraintLayout editPostLayout, TableView tableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.editPostLayout = editPostLayout;
    this.tableView = tableView;
  }

  public abstract void setModel(@Nullable EditPostViewModel model);

  @Nullable
  public EditPostViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentEditPostBinding>inflateInternal(inflater, R.layout.fragment_edit_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflater ignores the root element's layout params, and the caller
    // attaches the view.
    return ViewDataBinding.<FragmentEditPostBinding>inflateInternal(inflater, R.layout.fragment_edit_post, null, false, component);
  }

  public static FragmentEditPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPostBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_edit_post; the cast is needed because the base
    // bind returns a plain ViewDataBinding.
    return (FragmentEditPostBinding)bind(component, view, R.layout.fragment_edit_post);
  }
}
