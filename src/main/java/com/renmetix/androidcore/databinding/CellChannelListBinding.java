/*
 * Declares the view references and static inflate/bind entry points for the channel list cell
 * layout; setItem and setStyle are left abstract for a subclass to implement. The inflate
 * overloads without a component fall through to DataBindingUtil's default component and to
 * inflateInternal with R.layout.cell_channel_list. The bind overloads return the binding for a
 * view of that layout that has already been inflated.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.channel.ChannelListCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelListCellStyle;

public abstract class CellChannelListBinding extends ViewDataBinding {
    @NonNull
    public final CardView channelThumbCardView;
    @NonNull
    public final ImageView channelTitleMainImage;
    @NonNull
    public final ImageView itemHandle;
    @NonNull
    public final LinearLayout labelsContainer;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleView;
    /**
     * _localFieldCount is the number of observable fields the subclass watches; the view arguments
     * are the layout's tagged views, stored here as public finals.
     */
    protected CellChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView channelThumbCardView, ImageView channelTitleMainImage, ImageView itemHandle,
        LinearLayout labelsContainer, TextView textView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelThumbCardView = channelThumbCardView;
        this.channelTitleMainImage = channelTitleMainImage;
        this.itemHandle = itemHandle;
        this.labelsContainer = labelsContainer;
        this.textView = textView;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable ChannelListCellItem item);

    @Nullable
    public ChannelListCellItem getItem() {
        // A plain read of the bindable field, which does not schedule any rebind.
        return mItem;
    }

    public abstract void setStyle(@Nullable ChannelListCellStyle style);

    @Nullable
    public ChannelListCellStyle getStyle() {
        return mStyle;
    }

    /**
     * Writes to these go through the abstract setters, while the getters only read them.
     */
    @Bindable
    protected ChannelListCellItem mItem;
    @Bindable
    protected ChannelListCellStyle mStyle;
    @NonNull
    public static CellChannelListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout params, and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate
     */
    @NonNull
    @Deprecated
    public static CellChannelListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellChannelListBinding>inflateInternal(inflater, R.layout.cell_channel_list, root, attachToRoot, component);
    }
    @NonNull
    public static CellChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate
     */
    @NonNull
    @Deprecated
    public static CellChannelListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view receives no layout params from a container.
        return ViewDataBinding.<CellChannelListBinding>inflateInternal(inflater, R.layout.cell_channel_list, null, false, component);
    }
    @NonNull
    public static CellChannelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.bind
     */
    @Deprecated
    public static CellChannelListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated cell_channel_list layout for the returned
        // binding to be of this type.
        return (CellChannelListBinding)bind(component, view, R.layout.cell_channel_list);
    }
}
