/*
 * Gives typed access to the icon view of the article_meta_field_item layout and holds two bound
 * variables: an ArticleMetaField item and an ArticleCellStyle. Instances come from the static
 * inflate or bind factories, which all pass R.layout.article_meta_field_item to ViewDataBinding.
 * The subclass's setItem and setStyle then store each variable and schedule a rebind. The two
 * setters are independent, so either may be called first.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.article.ArticleMetaField;
import com.renmetix.androidcore.grid.article.style.ArticleCellStyle;

public abstract class ArticleMetaFieldItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  /**
   * getItem returns this as stored; it is null until setItem is called.
   */
  @Bindable
  protected ArticleMetaField mItem;

  /**
   * getStyle returns this as stored; it is null until setStyle is called.
   */
  @Bindable
  protected ArticleCellStyle mStyle;

  protected ArticleMetaFieldItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setItem(@Nullable ArticleMetaField item);

  @Nullable
  public ArticleMetaField getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ArticleCellStyle style);

  @Nullable
  public ArticleCellStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static ArticleMetaFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleMetaFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleMetaFieldItemBinding>inflateInternal(inflater, R.layout.article_meta_field_item, root, attachToRoot, component);
  }

  @NonNull
  public static ArticleMetaFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleMetaFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<ArticleMetaFieldItemBinding>inflateInternal(inflater, R.layout.article_meta_field_item, null, false, component);
  }

  @NonNull
  public static ArticleMetaFieldItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleMetaFieldItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from article_meta_field_item instead of inflating a new one.
    return (ArticleMetaFieldItemBinding)bind(component, view, R.layout.article_meta_field_item);
  }
}
