/*
 * Holds direct references to the views of the reporter post cell layout,
 * R.layout.cell_flex_reporterpost, and creates itself either by inflating that layout or by
 * binding a view already inflated from it. The inflate and bind overloads that take no component
 * fill in DataBindingUtil's default component and forward to the overloads that take one, which
 * pass the layout id to ViewDataBinding. The constructor only stores the views it is given. The
 * item and style that drive the cell sit in two bindable fields whose setters are abstract, so a
 * concrete subclass decides how a new item or style reaches the views.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.FlexReporterPostCellItem;
import com.renmetix.androidcore.grid.article.style.FlexReporterPostCellStyle;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public abstract class CellFlexReporterpostBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorLabel;

  @NonNull
  public final TextView bodylabel;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageView editMenu;

  @NonNull
  public final ArticleToolBarView footerBarView;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mediaItemView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reporterPost;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final TextView titlelabel;

  @NonNull
  public final ImageView videoIconView;

  @Bindable
  protected FlexReporterPostCellItem mItem;

  /**
   * Style counterpart of mItem, returned by getStyle and likewise null until assigned.
   */
  @Bindable
  protected FlexReporterPostCellStyle mStyle;

  /**
   * Each view argument is assigned once to a final field, so the references cannot change for the
   * life of the binding; the root view, component and _localFieldCount go unchanged to
   * ViewDataBinding.
   */
  protected CellFlexReporterpostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorLabel, TextView bodylabel, CircularImageView circularImageView,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView dateLabel,
      ConstraintLayout editLayout, ImageView editMenu, ArticleToolBarView footerBarView,
      LinearLayout labelsContainer, LinearLayout linearLayout, ImageView mediaItemView,
      ProgressBar progressBar, LinearLayout reporterPost, View separatorLine, ImageView stopButton,
      TextView titlelabel, ImageView videoIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorLabel = authorLabel;
    this.bodylabel = bodylabel;
    this.circularImageView = circularImageView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.dateLabel = dateLabel;
    this.editLayout = editLayout;
    this.editMenu = editMenu;
    this.footerBarView = footerBarView;
    this.labelsContainer = labelsContainer;
    this.linearLayout = linearLayout;
    this.mediaItemView = mediaItemView;
    this.progressBar = progressBar;
    this.reporterPost = reporterPost;
    this.separatorLine = separatorLine;
    this.stopButton = stopButton;
    this.titlelabel = titlelabel;
    this.videoIconView = videoIconView;
  }

  /**
   * Abstract, so the concrete binding decides how a new item, including null, is pushed into the
   * views.
   */
  public abstract void setItem(@Nullable FlexReporterPostCellItem item);

  @Nullable
  public FlexReporterPostCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable FlexReporterPostCellStyle style);

  @Nullable
  public FlexReporterPostCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellFlexReporterpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only this overload and its deprecated sibling below call into ViewDataBinding, so the
   * non-deprecated overloads depend on them and they cannot be removed while those remain.
   */
  @Deprecated
  @NonNull
  public static CellFlexReporterpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with root null, the layout
    // params of its top view are not resolved against a parent.
    return ViewDataBinding.<CellFlexReporterpostBinding>inflateInternal(inflater, R.layout.cell_flex_reporterpost, root, attachToRoot, component);
  }

  @NonNull
  public static CellFlexReporterpostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellFlexReporterpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root view has no parent and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<CellFlexReporterpostBinding>inflateInternal(inflater, R.layout.cell_flex_reporterpost, null, false, component);
  }

  @NonNull
  public static CellFlexReporterpostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellFlexReporterpostBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from cell_flex_reporterpost instead of inflating a new one;
    // the cast assumes the binding found for that layout id is this type.
    return (CellFlexReporterpostBinding)bind(component, view, R.layout.cell_flex_reporterpost);
  }
}
