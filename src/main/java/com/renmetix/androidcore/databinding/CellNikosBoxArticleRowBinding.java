/*
 * Abstract binding for the cell_nikos_box_article_row layout. It holds six views as final fields
 * and two bindable slots, item and style, whose setters a concrete subclass must implement. The
 * static inflate and bind overloads all pass this layout id to ViewDataBinding; the overloads
 * without a component argument supply DataBindingUtil's default component.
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
import com.renmetix.androidcore.grid.article.NikosBoxArticleRowCellItem;
import com.renmetix.androidcore.grid.channel.style.NikosBoxStyle;

public abstract class CellNikosBoxArticleRowBinding
        extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final LinearLayout labelsContainer;
    @NonNull
    public final ImageView mediaItemView;
    @NonNull
    public final ConstraintLayout mediaLayout;
    @NonNull
    public final TextView metaLabel;

    /**
     * Protected so that subclass setters can write them. The getters below return the last value
     * set, or null before any set.
     */
    @Bindable
    protected NikosBoxArticleRowCellItem mItem;
    @Bindable
    protected NikosBoxStyle mStyle;

    protected CellNikosBoxArticleRowBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView dateLabel
        , android.widget.LinearLayout labelsContainer
        , android.widget.ImageView mediaItemView
        , androidx.constraintlayout.widget.ConstraintLayout mediaLayout
        , android.widget.TextView metaLabel
        ) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.dateLabel = dateLabel;
        this.labelsContainer = labelsContainer;
        this.mediaItemView = mediaItemView;
        this.mediaLayout = mediaLayout;
        this.metaLabel = metaLabel;
    }
    public abstract void setItem(@Nullable com.renmetix.androidcore.grid.article.NikosBoxArticleRowCellItem Item);
    public abstract void setStyle(@Nullable com.renmetix.androidcore.grid.channel.style.NikosBoxStyle Style);
    @Nullable
    public com.renmetix.androidcore.grid.article.NikosBoxArticleRowCellItem getItem() {
        return mItem;
    }
    @Nullable
    public com.renmetix.androidcore.grid.channel.style.NikosBoxStyle getStyle() {
        return mStyle;
    }
    @NonNull
    public static CellNikosBoxArticleRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellNikosBoxArticleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_nikos_box_article_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellNikosBoxArticleRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellNikosBoxArticleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null root and false means the new view is not attached to any parent and gets
        // no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_nikos_box_article_row, null, false, bindingComponent);
    }
    @NonNull
    public static CellNikosBoxArticleRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CellNikosBoxArticleRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view that was already inflated, keyed by this
        // layout id.
        return (CellNikosBoxArticleRowBinding)bind(bindingComponent, view, R.layout.cell_nikos_box_article_row);
    }
}
