/*
 * Declares the typed view fields and the model slot for the magazine empty-state layout. It also
 * provides static factories that either inflate R.layout.magazine_empty_view or attach to an
 * already inflated view. Subclasses supply setModel and the binding logic. The no-component
 * overloads pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.magazine.MagazineViewModel;

public abstract class MagazineEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * This field is written by the subclass's setModel; getModel returns null until a model is
     * set.
     */
    @Bindable
    protected MagazineViewModel mModel;

    /**
     * The views arrive already resolved and cast by the subclass; _localFieldCount is the number
     * of observed fields the subclass will register.
     */
    protected MagazineEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, ConstraintLayout innerLayout, TextView subtitleView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.innerLayout = innerLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable MagazineViewModel model);

    @Nullable
    public MagazineViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static MagazineEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MagazineEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MagazineEmptyViewBinding>inflateInternal(inflater, R.layout.magazine_empty_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root to a
     * container itself.
     */
    @NonNull
    public static MagazineEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MagazineEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MagazineEmptyViewBinding>inflateInternal(inflater, R.layout.magazine_empty_view, null, false, component);
    }

    public static MagazineEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding the library finds or creates for view against the magazine empty-view
     * layout id.
     */
    @Deprecated
    public static MagazineEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MagazineEmptyViewBinding)bind(component, view, R.layout.magazine_empty_view);
    }
}
