/*
 * Exposes the views of the event header insert layout as typed fields: a card holding title, meta
 * and date labels, and date, location and media images. It also holds the item and style that the
 * layout's bindings read. Callers get an instance from inflate or bind, then supply data through
 * the abstract setItem and setStyle, which a subclass implements to refresh the views.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.engine.inserts.eventHeader.EventHeaderInsertCellItem;
import com.renmetix.androidcore.engine.inserts.eventHeader.EventHeaderInsertCellStyle;

public abstract class CellEventHeaderInsertBinding extends ViewDataBinding {

    @NonNull
    public final ImageView dateImageView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final CardView headerCardView;

    @NonNull
    public final ConstraintLayout headerView;

    @NonNull
    public final ImageView locationImageView;

    @NonNull
    public final ImageView mediaItemView;

    @NonNull
    public final TextView metaLabel;

    @NonNull
    public final TextView titleLabel;

    /**
     * Stays null until setItem stores an item; getItem returns this field directly.
     */
    @Bindable
    protected EventHeaderInsertCellItem mItem;

    @Bindable
    protected EventHeaderInsertCellStyle mStyle;

    /**
     * Each view argument is stored once and never reassigned. _localFieldCount tells the base
     * class how many observable fields the bindings may register.
     */
    protected CellEventHeaderInsertBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView dateImageView, TextView dateTextView,
        CardView headerCardView, ConstraintLayout headerView, ImageView locationImageView,
        ImageView mediaItemView, TextView metaLabel, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateImageView = dateImageView;
        this.dateTextView = dateTextView;
        this.headerCardView = headerCardView;
        this.headerView = headerView;
        this.locationImageView = locationImageView;
        this.mediaItemView = mediaItemView;
        this.metaLabel = metaLabel;
        this.titleLabel = titleLabel;
    }

    /**
     * Abstract so that an implementation can both store the value and schedule view updates.
     */
    public abstract void setItem(@Nullable EventHeaderInsertCellItem item);

    @Nullable
    public EventHeaderInsertCellItem getItem() {
        return mItem;
    }

    public abstract void setStyle(@Nullable EventHeaderInsertCellStyle style);

    @Nullable
    public EventHeaderInsertCellStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellEventHeaderInsertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellEventHeaderInsertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.cell_event_header_insert under the given root and returns its binding,
        // typed as this class.
        return ViewDataBinding.<CellEventHeaderInsertBinding>inflateInternal(inflater, R.layout.cell_event_header_insert, root, attachToRoot, component);
    }

    @NonNull
    public static CellEventHeaderInsertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellEventHeaderInsertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses the same layout with no parent and no attachment, so the root view gets no
        // container layout parameters.
        return ViewDataBinding.<CellEventHeaderInsertBinding>inflateInternal(inflater, R.layout.cell_event_header_insert, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout rather than creating one.
     */
    public static CellEventHeaderInsertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellEventHeaderInsertBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base lookup returns a general binding, which is cast here to this type.
        return (CellEventHeaderInsertBinding)bind(component, view, R.layout.cell_event_header_insert);
    }
}
