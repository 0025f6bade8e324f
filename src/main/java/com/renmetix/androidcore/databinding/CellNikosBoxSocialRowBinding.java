/*
 * Typed binding for the social-row cell layout, holding five view references and bindable item and
 * style fields. Inflate overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one, which inflate R.layout.cell_nikos_box_social_row through
 * inflateInternal. bind does the same for a view that is already inflated.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.NikosBoxSocialRowCellItem;
import com.renmetix.androidcore.grid.channel.style.NikosBoxSocialStyle;

public abstract class CellNikosBoxSocialRowBinding extends ViewDataBinding {
  /**
   * Protected so a concrete subclass can write it; getItem returns it as it is, null until it is
   * set.
   */
  @Bindable
  protected NikosBoxSocialRowCellItem mItem;

  @Bindable
  protected NikosBoxSocialStyle mStyle;

  public final CircularImageView circularImageView;

  public final ConstraintLayout contentLayout;

  public final TextView dateLabel;

  public final LinearLayout labelsContainer;

  public final TextView metaLabel;

  /**
   * _localFieldCount is passed to ViewDataBinding and sets how many observable fields a subclass
   * can register.
   */
  protected CellNikosBoxSocialRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView circularImageView, ConstraintLayout contentLayout, TextView dateLabel,
      LinearLayout labelsContainer, TextView metaLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularImageView = circularImageView;
    this.contentLayout = contentLayout;
    this.dateLabel = dateLabel;
    this.labelsContainer = labelsContainer;
    this.metaLabel = metaLabel;
  }

  /**
   * Abstract; the concrete binding decides how the value is stored and when views are rebound.
   */
  public abstract void setItem(@Nullable NikosBoxSocialRowCellItem item);

  @Nullable
  public NikosBoxSocialRowCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable NikosBoxSocialStyle style);

  @Nullable
  public NikosBoxSocialStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellNikosBoxSocialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the four-argument form inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNikosBoxSocialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return ViewDataBinding.<CellNikosBoxSocialRowBinding>inflateInternal(inflater, R.layout.cell_nikos_box_social_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellNikosBoxSocialRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNikosBoxSocialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<CellNikosBoxSocialRowBinding>inflateInternal(inflater, R.layout.cell_nikos_box_social_row, null, false, bindingComponent);
  }

  public static CellNikosBoxSocialRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNikosBoxSocialRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes that view is the root of cell_nikos_box_social_row; a view from another
    // layout yields another binding type or none.
    return (CellNikosBoxSocialRowBinding)bind(bindingComponent, view, R.layout.cell_nikos_box_social_row);
  }
}
