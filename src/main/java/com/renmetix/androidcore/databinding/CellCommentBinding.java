/*
 * Abstract data-binding class for the comment cell layout: it holds non-null references to eight
 * of the layout's views and two @Bindable variables, item and style. Subclasses implement the
 * setters, while the getters return the stored fields. Each inflate overload without a component
 * passes the default DataBindingUtil component to its deprecated overload, which inflates
 * R.layout.cell_comment through inflateInternal; bind works the same way for an existing view.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.comment.CommentCellItem;
import com.renmetix.androidcore.grid.comment.style.CommentCellStyle;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public abstract class CellCommentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView authorLabel;

  @NonNull
  public final MentionsEditText bodyLabel;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final ConstraintLayout commentRowLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ImageView editMenu;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView repliesLabel;

  /**
   * Written only by the subclass's setItem; getItem returns this field as is.
   */
  @Bindable
  protected CommentCellItem mItem;

  @Bindable
  protected CommentCellStyle mStyle;

  /**
   * Subclasses pass the views in this parameter order, and _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected CellCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorLabel, MentionsEditText bodyLabel, CircularImageView circularImageView,
      ConstraintLayout commentRowLayout, TextView dateLabel, ImageView editMenu,
      ConstraintLayout innerLayout, TextView repliesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorLabel = authorLabel;
    this.bodyLabel = bodyLabel;
    this.circularImageView = circularImageView;
    this.commentRowLayout = commentRowLayout;
    this.dateLabel = dateLabel;
    this.editMenu = editMenu;
    this.innerLayout = innerLayout;
    this.repliesLabel = repliesLabel;
  }

  public abstract void setItem(@Nullable CommentCellItem Item);

  @Nullable
  public CommentCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable CommentCellStyle Style);

  @Nullable
  public CommentCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through to inflation unchanged.
    return ViewDataBinding.<CellCommentBinding>inflateInternal(inflater, R.layout.cell_comment, root, attachToRoot, component);
  }

  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is not attached to
    // any parent.
    return ViewDataBinding.<CellCommentBinding>inflateInternal(inflater, R.layout.cell_comment, null, false, component);
  }

  public static CellCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a cell_comment layout; the result of the lookup is
    // cast to this type.
    return (CellCommentBinding)bind(component, view, R.layout.cell_comment);
  }
}
