/*
 * Declares the binding for the cell_channel_icon_thumb layout: a card, a main image and a text
 * view, plus the item and style variables that a concrete subclass must apply through setItem and
 * setStyle. The static inflate and bind methods build an instance either by inflating that layout
 * or by attaching to a view already inflated from it.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.channel.ChannelIconThumbCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelIconThumbStyle;

/**
 * Subclasses supply the dirty-flag tracking and the view updates; this type only holds the views
 * and the two variables.
 */
public abstract class CellChannelIconThumbBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView channelThumbCardView;
    @NonNull
    public final android.widget.ImageView channelTitleMainImage;
    @NonNull
    public final android.widget.TextView textView;
    /**
     * The item and style fields are written by the subclass setters, which also mark the binding
     * dirty and request a rebind.
     */
    @Bindable
    protected ChannelIconThumbCellItem mItem;
    @Bindable
    protected ChannelIconThumbStyle mStyle;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    protected CellChannelIconThumbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView channelThumbCardView
        , android.widget.ImageView channelTitleMainImage
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelThumbCardView = channelThumbCardView;
        this.channelTitleMainImage = channelTitleMainImage;
        this.textView = textView;
    }
    //getters
    @Nullable
    public ChannelIconThumbCellItem getItem() {
        return mItem;
    }

    @Nullable
    public ChannelIconThumbStyle getStyle() {
        return mStyle;
    }

    //setters
    public abstract void setItem(@Nullable ChannelIconThumbCellItem Item);
    public abstract void setStyle(@Nullable ChannelIconThumbStyle Style);

    @NonNull
    public static CellChannelIconThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Non-deprecated overloads use the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellChannelIconThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates cell_channel_icon_thumb and returns its binding; root and
        // attachToRoot follow the usual LayoutInflater meaning.
        return androidx.databinding.ViewDataBinding.<CellChannelIconThumbBinding>inflateInternal(
                inflater,
                R.layout.cell_channel_icon_thumb,
                root,
                attachToRoot,
                component);
    }
    @NonNull
    public static CellChannelIconThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellChannelIconThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and left detached, so the caller must add
        // binding.getRoot() to a container.
        return androidx.databinding.ViewDataBinding.<CellChannelIconThumbBinding>inflateInternal(
                inflater,
                R.layout.cell_channel_icon_thumb,
                null,
                false,
                component);
    }
    @NonNull
    public static CellChannelIconThumbBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellChannelIconThumbBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from cell_channel_icon_thumb rather than inflating a new
        // one.
        return (CellChannelIconThumbBinding)bind(component, view, R.layout.cell_channel_icon_thumb);
    }
}
