/*
 * Declares the typed binding base for the cell_article_thumb layout: it exposes thumbView and
 * holds the bindable item and style, whose setters a subclass must implement. The static inflate
 * and bind factories all go through ViewDataBinding, either inflating R.layout.cell_article_thumb
 * or attaching to an already inflated view. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.article.ArticleThumbCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle;

public abstract class CellArticleThumbBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout thumbView;

  @Bindable
  protected ArticleThumbCellItem mItem;

  @Bindable
  protected ChannelThumbStyle mStyle;

  protected CellArticleThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout thumbView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register; thumbView is fixed once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbView = thumbView;
  }

  public abstract void setItem(@Nullable ArticleThumbCellItem Item);

  @Nullable
  public ArticleThumbCellItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ChannelThumbStyle Style);

  @Nullable
  public ChannelThumbStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static CellArticleThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellArticleThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<CellArticleThumbBinding>inflateInternal(inflater, R.layout.cell_article_thumb, root, attachToRoot, component);
  }

  @NonNull
  public static CellArticleThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellArticleThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot leave the inflated view detached for the caller to
    // add.
    return ViewDataBinding.<CellArticleThumbBinding>inflateInternal(inflater, R.layout.cell_article_thumb, null, false, component);
  }

  @NonNull
  public static CellArticleThumbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellArticleThumbBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (CellArticleThumbBinding)bind(component, view, R.layout.cell_article_thumb);
  }
}
