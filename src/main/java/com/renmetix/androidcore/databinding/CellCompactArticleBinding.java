/*
 * Declares the typed view fields and the item and style variables for the compact article cell
 * layout, along with the static entry points that inflate or bind that layout. Every inflate
 * overload ends in inflateInternal with R.layout.cell_compact_article, and bind casts the binding
 * obtained for an existing view. A concrete subclass supplies setItem and setStyle and the view
 * updates they drive.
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
import com.renmetix.androidcore.grid.article.CompactArticleCellItem;
import com.renmetix.androidcore.grid.article.style.CompactArticleCellStyle;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

/**
 * Each final view field is set once by the constructor and never reassigned.
 */
public abstract class CellCompactArticleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout articleCell;
    @NonNull
    public final ArticleToolBarView articleToolBarView;
    @NonNull
    public final TextView bodyLabel;
    @NonNull
    public final ConstraintLayout byLine;
    @NonNull
    public final ArticleToolBarView footerBarView;
    @NonNull
    public final ImageView mediaItemView;
    @NonNull
    public final LinearLayout metaFieldsContainer;
    @NonNull
    public final View readStatusIndicator;
    @NonNull
    public final TextView titleLabel;
    /**
     * Read by getItem and written through the abstract setItem, so getItem returns whatever a
     * subclass last stored, possibly null.
     */
    @Bindable
    protected CompactArticleCellItem mItem;
    @Bindable
    protected CompactArticleCellStyle mStyle;
    /**
     * _localFieldCount is passed to ViewDataBinding to size the observable slots that a subclass
     * registers.
     */
    protected CellCompactArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout articleCell, ArticleToolBarView articleToolBarView, TextView bodyLabel,
        ConstraintLayout byLine, ArticleToolBarView footerBarView, ImageView mediaItemView,
        LinearLayout metaFieldsContainer, View readStatusIndicator, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleCell = articleCell;
        this.articleToolBarView = articleToolBarView;
        this.bodyLabel = bodyLabel;
        this.byLine = byLine;
        this.footerBarView = footerBarView;
        this.mediaItemView = mediaItemView;
        this.metaFieldsContainer = metaFieldsContainer;
        this.readStatusIndicator = readStatusIndicator;
        this.titleLabel = titleLabel;
    }
    public abstract void setItem(@Nullable CompactArticleCellItem item);
    public CompactArticleCellItem getItem() {
        return mItem;
    }
    public abstract void setStyle(@Nullable CompactArticleCellStyle style);
    public CompactArticleCellStyle getStyle() {
        return mStyle;
    }
    /**
     * Uses DataBindingUtil's default component; with attachToRoot true, the inflated view is added
     * to root.
     */
    @NonNull
    public static CellCompactArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellCompactArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellCompactArticleBinding>inflateInternal(inflater, R.layout.cell_compact_article, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the view is not attached to any parent.
     */
    @NonNull
    public static CellCompactArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellCompactArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CellCompactArticleBinding>inflateInternal(inflater, R.layout.cell_compact_article, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout; the cast throws ClassCastException if the
     * binding returned is of another type.
     */
    public static CellCompactArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellCompactArticleBinding bind(@NonNull View view, @Nullable Object component) {
        return (CellCompactArticleBinding)bind(component, view, R.layout.cell_compact_article);
    }
}
