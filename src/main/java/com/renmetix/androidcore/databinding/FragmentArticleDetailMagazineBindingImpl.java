/*
 * Concrete binding for the magazine detail layout: it paints the model style's background colour
 * onto both the root layout and the ViewPager2, and hands the model to the included navbar
 * binding. Dirty bits are 0x1 for navbar changes, 0x2 set by setModel and 0x4 set by
 * invalidateAll. executeBindings applies the style only when 0x2 or 0x4 is present, then always
 * runs the include's pending bindings. The style is read, not observed, so a later style change
 * shows only after setModel or invalidateAll.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.BR;
import com.renmetix.androidcore.R;

public class FragmentArticleDetailMagazineBindingImpl extends FragmentArticleDetailMagazineBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root is 0, the pager is 1, and the navbar include under the root is 2.
        // No views need id-only slots, so sViewsWithIds is null.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"default_collapsing_navbar"},
            new int[] {2},
            new int[] {R.layout.default_collapsing_navbar});
        sViewsWithIds = null;
    }

    public FragmentArticleDetailMagazineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailMagazineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id, 0, which is the navbar include handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.articleDetailMagazineLayout.setTag(null);
        setContainedBinding(this.navBarLayout);
        // The pager's mapping tag is replaced with the string articleDetailViewPager instead of
        // being cleared, so the pager carries that tag at runtime.
        this.viewPager.setTag("articleDetailViewPager");
        setRootTag(root);
        // Runs after the fields are assigned, because invalidateAll dereferences navBarLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 mask, so the first pass applies the style even before any
                // model is set, painting a transparent background.
                mDirtyFlags = 0x4L;
        }
        navBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 triggers a style re-read and hands the new model to the navbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavBarLayout((com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, but no block tests that bit on its own, so the pass it triggers only runs
     * executeBindingsOn(navBarLayout).
     */
    private boolean onChangeNavBarLayout(com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding NavBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelStyleGetBackgroundColor = 0;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConvertersConvertColorToDrawableModelStyleGetBackgroundColor = null;
        com.renmetix.androidcore.engine.article.ArticleDetailPageStyle modelStyle = null;
        com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineViewModel model = mModel;

        // 0x6 is model or full. A null model or null style leaves colour 0, which becomes a
        // transparent drawable.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                }


                if (modelStyle != null) {
                    // read model.style.getBackgroundColor()
                    modelStyleGetBackgroundColor = modelStyle.getBackgroundColor();
                }


                // read androidx.databinding.adapters.Converters.convertColorToDrawable(model.style.getBackgroundColor())
                androidxDatabindingAdaptersConvertersConvertColorToDrawableModelStyleGetBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleGetBackgroundColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same Drawable instance is set on both the root layout and the pager.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.articleDetailMagazineLayout, androidxDatabindingAdaptersConvertersConvertColorToDrawableModelStyleGetBackgroundColor);
            this.navBarLayout.setModel(model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewPager, androidxDatabindingAdaptersConvertersConvertColorToDrawableModelStyleGetBackgroundColor);
        }
        // Runs on every pass, after the include has received the model above.
        executeBindingsOn(navBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navBarLayout
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
