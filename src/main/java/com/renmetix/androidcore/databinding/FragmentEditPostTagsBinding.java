/*
 * Typed access to the fragment_edit_post_tags layout, with eleven views exposed as final fields.
 * Among them are a text input, an image button, and two StandardGridView grids for user tags and
 * suggested tags, each paired with a title and a separator view. An EditPostTagsViewModel is held
 * for the layout's expressions and set through the abstract setModel. The static inflate and bind
 * factories route to ViewDataBinding with this layout resource and return the concrete subclass.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.reporter.tags.EditPostTagsViewModel;
import com.renmetix.androidcore.grid.StandardGridView;

public abstract class FragmentEditPostTagsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout editTagsLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final EditText newTagInput;

  @NonNull
  public final TextView newTagsTitle;

  @NonNull
  public final StandardGridView suggestedTagsGrid;

  /**
   * Declared as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View suggestedTagsSeparator;

  @NonNull
  public final TextView suggestedTagsTitle;

  @NonNull
  public final StandardGridView userTagsGrid;

  @NonNull
  public final View userTagsSeparator;

  @NonNull
  public final TextView userTagsTitle;

  /**
   * Null until setModel is called; getModel returns it unchanged.
   */
  @Bindable
  protected EditPostTagsViewModel mModel;

  /**
   * All eleven views arrive already located by the subclass; _localFieldCount is the number of
   * observable slots that subclass watches.
   */
  protected FragmentEditPostTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ConstraintLayout editTagsLayout,
      ImageButton imageButton, EditText newTagInput, TextView newTagsTitle,
      StandardGridView suggestedTagsGrid, View suggestedTagsSeparator, TextView suggestedTagsTitle,
      StandardGridView userTagsGrid, View userTagsSeparator, TextView userTagsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.editTagsLayout = editTagsLayout;
    this.imageButton = imageButton;
    this.newTagInput = newTagInput;
    this.newTagsTitle = newTagsTitle;
    this.suggestedTagsGrid = suggestedTagsGrid;
    this.suggestedTagsSeparator = suggestedTagsSeparator;
    this.suggestedTagsTitle = suggestedTagsTitle;
    this.userTagsGrid = userTagsGrid;
    this.userTagsSeparator = userTagsSeparator;
    this.userTagsTitle = userTagsTitle;
  }

  /**
   * Implementations store the model and request a rebind; the views reflect the model only after
   * the next binding pass.
   */
  public abstract void setModel(@Nullable EditPostTagsViewModel model);

  @Nullable
  public EditPostTagsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentEditPostTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPostTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentEditPostTagsBinding>inflateInternal(inflater, R.layout.fragment_edit_post_tags, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPostTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPostTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflater ignores the root element's layout params, and the caller
    // attaches the view.
    return ViewDataBinding.<FragmentEditPostTagsBinding>inflateInternal(inflater, R.layout.fragment_edit_post_tags, null, false, component);
  }

  public static FragmentEditPostTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPostTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_edit_post_tags; the cast is needed because the
    // base bind returns a plain ViewDataBinding.
    return (FragmentEditPostTagsBinding)bind(component, view, R.layout.fragment_edit_post_tags);
  }
}
