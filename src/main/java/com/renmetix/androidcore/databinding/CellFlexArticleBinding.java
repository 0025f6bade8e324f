/*
 * Declares the view fields and bindable item and style for the cell_flex_article layout, and
 * offers static factories that inflate or wrap that layout and return it typed as this class.
 * Subclasses implement setItem and setStyle, which store into mItem and mStyle; the getters read
 * those fields back. Each factory that takes no component passes DataBindingUtil's default
 * component to its overload that does.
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
import com.renmetix.androidcore.grid.article.FlexArticleCellItem;
import com.renmetix.androidcore.grid.article.style.FlexArticleCellStyle;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

/**
 * The base class only holds references and declarations; all binding work happens in a generated
 * subclass produced by inflateInternal or bind.
 */
public abstract class CellFlexArticleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout articleCell;
    @NonNull
    public final LinearLayout articleComponentsContainer;
    @NonNull
    public final ArticleToolBarView articleToolBarView;
    @NonNull
    public final TextView bodyLabel;
    @NonNull
    public final ConstraintLayout byLine;
    @NonNull
    public final ArticleToolBarView footerBarView;
    @NonNull
    public final ConstraintLayout mediaItemContainer;
    @NonNull
    public final ImageView mediaItemView;
    @NonNull
    public final LinearLayout metaFieldsContainer;
    @NonNull
    public final View readStatusIndicator;
    @NonNull
    public final LinearLayout titleContainer;
    @NonNull
    public final ImageView videoIconView;
    /**
     * Written by the subclass setters and returned by the getters; both may be null until a setter
     * runs.
     */
    @Bindable
    protected FlexArticleCellItem mItem;
    @Bindable
    protected FlexArticleCellStyle mStyle;

    /**
     * _localFieldCount is passed on unchanged to ViewDataBinding and sets how many observable
     * slots the subclass can register.
     */
    protected CellFlexArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout articleCell, LinearLayout articleComponentsContainer,
        ArticleToolBarView articleToolBarView, TextView bodyLabel, ConstraintLayout byLine,
        ArticleToolBarView footerBarView, ConstraintLayout mediaItemContainer,
        ImageView mediaItemView, LinearLayout metaFieldsContainer, View readStatusIndicator,
        LinearLayout titleContainer, ImageView videoIconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleCell = articleCell;
        this.articleComponentsContainer = articleComponentsContainer;
        this.articleToolBarView = articleToolBarView;
        this.bodyLabel = bodyLabel;
        this.byLine = byLine;
        this.footerBarView = footerBarView;
        this.mediaItemContainer = mediaItemContainer;
        this.mediaItemView = mediaItemView;
        this.metaFieldsContainer = metaFieldsContainer;
        this.readStatusIndicator = readStatusIndicator;
        this.titleContainer = titleContainer;
        this.videoIconView = videoIconView;
    }

    /**
     * Implementations are expected to store the item in mItem so that getItem returns it.
     */
    public abstract void setItem(@Nullable FlexArticleCellItem item);

    @Nullable
    public FlexArticleCellItem getItem() {
        return mItem;
    }

    public abstract void setStyle(@Nullable FlexArticleCellStyle style);

    @Nullable
    public FlexArticleCellStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellFlexArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellFlexArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return (CellFlexArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_flex_article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellFlexArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellFlexArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root view has no parent.
        return (CellFlexArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_flex_article, null, false, bindingComponent);
    }
    @NonNull
    public static CellFlexArticleBinding bind(@NonNull View view) {
        // Wraps an existing view that was inflated from cell_flex_article.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellFlexArticleBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id is passed so that ViewDataBinding.bind creates the binding class for this
        // layout; the result is cast to this type.
        return (CellFlexArticleBinding)bind(bindingComponent, view, R.layout.cell_flex_article);
    }
}
