/*
 * Gives typed access to the views of the social post cell layout, R.layout.cell_flex_socialpost,
 * and builds the binding by inflating that layout or by attaching to a view already inflated from
 * it. The inflate and bind overloads without a component supply DataBindingUtil's default
 * component and delegate to the deprecated overloads, which alone call into ViewDataBinding. The
 * item and style feeding the cell live in two bindable fields whose setters are left abstract for
 * a concrete subclass.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.renmetix.androidcore.grid.article.FlexSocialPostCellItem;
import com.renmetix.androidcore.grid.article.style.FlexSocialPostCellStyle;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

public abstract class CellFlexSocialpostBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorLabel;

  @NonNull
  public final TextView bodylabel;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ArticleToolBarView footerBarView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mediaItemView;

  @NonNull
  public final CircularImageView networkImageView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final LinearLayout socialPost;

  @NonNull
  public final ImageView videoIconView;

  /**
   * Null until assigned, so getItem may return null before any item is set.
   */
  @Bindable
  protected FlexSocialPostCellItem mItem;

  @Bindable
  protected FlexSocialPostCellStyle mStyle;

  /**
   * Stores the twelve views in final fields after handing the root, component and _localFieldCount
   * to ViewDataBinding.
   */
  protected CellFlexSocialpostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorLabel, TextView bodylabel, CircularImageView circularImageView,
      ConstraintLayout constraintLayout, TextView dateLabel, ArticleToolBarView footerBarView,
      LinearLayout linearLayout, ImageView mediaItemView, CircularImageView networkImageView,
      View separatorLine, LinearLayout socialPost, ImageView videoIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorLabel = authorLabel;
    this.bodylabel = bodylabel;
    this.circularImageView = circularImageView;
    this.constraintLayout = constraintLayout;
    this.dateLabel = dateLabel;
    this.footerBarView = footerBarView;
    this.linearLayout = linearLayout;
    this.mediaItemView = mediaItemView;
    this.networkImageView = networkImageView;
    this.separatorLine = separatorLine;
    this.socialPost = socialPost;
    this.videoIconView = videoIconView;
  }

  public abstract void setItem(@Nullable FlexSocialPostCellItem item);

  @Nullable
  public FlexSocialPostCellItem getItem() {
    return mItem;
  }

  /**
   * The concrete subclass defines how a style, or null, is applied to the views.
   */
  public abstract void setStyle(@Nullable FlexSocialPostCellStyle style);

  @Nullable
  public FlexSocialPostCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellFlexSocialpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellFlexSocialpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_flex_socialpost under root, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<CellFlexSocialpostBinding>inflateInternal(inflater, R.layout.cell_flex_socialpost, root, attachToRoot, component);
  }

  @NonNull
  public static CellFlexSocialpostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellFlexSocialpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the new view is left detached for the caller to place.
    return ViewDataBinding.<CellFlexSocialpostBinding>inflateInternal(inflater, R.layout.cell_flex_socialpost, null, false, component);
  }

  @NonNull
  public static CellFlexSocialpostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellFlexSocialpostBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view against this layout id and casts it to this type.
    return (CellFlexSocialpostBinding)bind(component, view, R.layout.cell_flex_socialpost);
  }
}
