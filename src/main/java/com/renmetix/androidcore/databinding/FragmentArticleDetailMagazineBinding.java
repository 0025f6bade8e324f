/*
 * Abstract binding type for the fragment_article_detail_magazine layout, exposing its root
 * ConstraintLayout, the included navbar binding, the ViewPager2 and a bindable model. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * subclass, and setModel is left to that subclass.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public abstract class FragmentArticleDetailMagazineBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout articleDetailMagazineLayout;
    @NonNull
    public final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding navBarLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Protected so the subclass's setModel can store it; getModel returns null until a model is
     * set.
     */
    @Bindable
    protected com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineViewModel mModel;
    /**
     * _localFieldCount is the number of observed field ids that the subclass tracks.
     */
    protected FragmentArticleDetailMagazineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout articleDetailMagazineLayout
        , com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding navBarLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleDetailMagazineLayout = articleDetailMagazineLayout;
        this.navBarLayout = navBarLayout;
        this.viewPager = viewPager;
    }
    public abstract void setModel(@Nullable com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineViewModel Model);
    @Nullable
    public com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentArticleDetailMagazineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentArticleDetailMagazineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id and returns its binding; root and attachToRoot behave as they
        // do for LayoutInflater.
        return ViewDataBinding.<FragmentArticleDetailMagazineBinding>inflateInternal(inflater, R.layout.fragment_article_detail_magazine, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentArticleDetailMagazineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentArticleDetailMagazineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentArticleDetailMagazineBinding>inflateInternal(inflater, R.layout.fragment_article_detail_magazine, null, false, component);
    }
    public static FragmentArticleDetailMagazineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentArticleDetailMagazineBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from this layout rather than inflating a new one.
        return (FragmentArticleDetailMagazineBinding)bind(component, view, R.layout.fragment_article_detail_magazine);
    }
}
