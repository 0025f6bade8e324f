/*
 * Binds a carousel cell item and its style to an ArticlesCarouselView inside a ConstraintLayout
 * root. Setters mark a dirty bit and request a rebind, and executeBindings applies only what those
 * bits cover. The item's article-row LiveData is watched through local field slot 0, so list
 * updates rebind the articles on their own. The style supplies both the view's style object and a
 * preferred ratio, which is applied through bindDimensionRatio. Bits: 0x1 rows LiveData changed,
 * 0x2 item, 0x4 style, 0x8 full invalidation.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellArticlesCarouselInsertBindingImpl extends CellArticlesCarouselInsertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts all ones, but the constructor's invalidateAll call overwrites it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CellArticlesCarouselInsertBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views: the root ConstraintLayout at bindings[0] and the carousel at
        // bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellArticlesCarouselInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the article-rows LiveData.
        super(bindingComponent, root, 1
            , (com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselView) bindings[1]
            );
        this.carouselView.setTag(null);
        // The root is kept as a field here because only the subclass needs it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which both masks 0xb and 0xc contain, so
                // every binding runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 6 match the ids used by notifyPropertyChanged in setItem and setStyle; other
        // ids return false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.inserts.carousel.CarouselStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.carousel.CarouselStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whatever LiveData was last passed to updateLiveDataRegistration(0,
                // ...).
                return onChangeItemArticleRows((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemArticleRows(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>> ItemArticleRows, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a whole-value change from the observer, marks the rows dirty and
            // asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen atomically, so a change made during binding is applied on
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselCellItem item = mItem;
        com.renmetix.androidcore.engine.inserts.carousel.CarouselStyle style = mStyle;
        java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem> itemArticleRowsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>> itemArticleRows = null;
        // Stays 0.0f when style is null, and that zero is what bindDimensionRatio receives.
        float stylePreferredRatio = 0.0f;

        // 0xb is 0x1|0x2|0x8. Example: a LiveData update sets 0x1, and 0x1 & 0xb is nonzero, so
        // the list is re-read while the style block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.articleRows
                    itemArticleRows = item.getArticleRows();
                }
                // Called even with null, so a replaced or null item stops the previous LiveData
                // from being watched.
                updateLiveDataRegistration(0, itemArticleRows);


                if (itemArticleRows != null) {
                    // read item.articleRows.getValue()
                    itemArticleRowsGetValue = itemArticleRows.getValue();
                }
        }
        // 0xc is 0x4|0x8: the ratio is read only when the style changed or everything was
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {



                if (style != null) {
                    // read style.preferredRatio
                    stylePreferredRatio = style.getPreferredRatio();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null if there is no item, no rows LiveData, or no value yet.
            this.carouselView.setArticles(itemArticleRowsGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The ratio and the style object come from the same style and are applied together
            // under the same bits.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindDimensionRatio(this.carouselView, stylePreferredRatio);
            this.carouselView.setStyle(style);
        }
    }
}
