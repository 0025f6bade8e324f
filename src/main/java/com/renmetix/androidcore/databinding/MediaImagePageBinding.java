/*
 * Declares the typed views and three bindable variables for one image page: a
 * MediaViewerViewModel, an ImageMediaPage item and a Style. It also provides static factories that
 * inflate R.layout.media_image_page or attach to an existing view. The setters are abstract, so a
 * subclass stores each variable and turns it into view updates. The getters return the last stored
 * value, which is null before any set. The no-component overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which call the library's inflate or bind for this layout.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.mediaviewer.ImageMediaPage;
import com.renmetix.androidcore.content.mediaviewer.MediaViewerViewModel;
import com.renmetix.androidcore.engine.styling.Style;
import com.ortiz.touchview.TouchImageView;

public abstract class MediaImagePageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout imagePageLayout;
    /**
     * Typed as TouchImageView rather than a plain ImageView, so callers reach that library class's
     * own methods without casting.
     */
    @NonNull
    public final TouchImageView mediaItemView;
    @NonNull
    public final TextView textView;
    @Bindable
    protected MediaViewerViewModel mModel;
    @Bindable
    protected ImageMediaPage mItem;
    @Bindable
    protected Style mStyle;

    /**
     * Receives the views already resolved by the subclass and forwards _localFieldCount, the
     * number of observed fields the subclass registers.
     */
    protected MediaImagePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout imagePageLayout, TouchImageView mediaItemView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePageLayout = imagePageLayout;
        this.mediaItemView = mediaItemView;
        this.textView = textView;
    }

    public abstract void setModel(@Nullable MediaViewerViewModel model);

    @Nullable
    public MediaViewerViewModel getModel() {
        return mModel;
    }

    public abstract void setItem(@Nullable ImageMediaPage item);

    @Nullable
    public ImageMediaPage getItem() {
        return mItem;
    }

    public abstract void setStyle(@Nullable Style style);

    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    @NonNull
    public static MediaImagePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaImagePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MediaImagePageBinding>inflateInternal(inflater, R.layout.media_image_page, root, attachToRoot, component);
    }

    @NonNull
    public static MediaImagePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaImagePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MediaImagePageBinding>inflateInternal(inflater, R.layout.media_image_page, null, false, component);
    }

    public static MediaImagePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the library returns for view with this layout id.
     */
    @Deprecated
    public static MediaImagePageBinding bind(@NonNull View view, @Nullable Object component) {
        return (MediaImagePageBinding)bind(component, view, R.layout.media_image_page);
    }
}
