/*
 * Declares the bound views of the article media picker row: a floating action button, an image
 * view and a video view. It also holds the picker item that a subclass binds to them. The static
 * inflate and bind methods create the binding from the table_article_media_item layout or attach
 * it to an existing view, with the shorter forms passing the default binding component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.table.row.ArticleMediaPickerTableItem;

public abstract class TableArticleMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final VideoView videoView;

  /**
   * Set through the subclass's setItem; getItem returns null until then.
   */
  @Bindable
  protected ArticleMediaPickerTableItem mItem;

  /**
   * _localFieldCount is the number of observed values the subclass tracks; the three views arrive
   * from the subclass already found in the layout.
   */
  protected TableArticleMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingActionButton, ImageView imageView2, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.imageView2 = imageView2;
    this.videoView = videoView;
  }

  public abstract void setItem(@Nullable ArticleMediaPickerTableItem item);

  @Nullable
  public ArticleMediaPickerTableItem getItem() {
    return mItem;
  }

  @NonNull
  public static TableArticleMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableArticleMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TableArticleMediaItemBinding>inflateInternal(inflater, R.layout.table_article_media_item, root, attachToRoot, component);
  }

  @NonNull
  public static TableArticleMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableArticleMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is unattached.
    return ViewDataBinding.<TableArticleMediaItemBinding>inflateInternal(inflater, R.layout.table_article_media_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from table_article_media_item instead of inflating a new one.
   */
  public static TableArticleMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableArticleMediaItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TableArticleMediaItemBinding)bind(component, view, R.layout.table_article_media_item);
  }
}
