/*
 * Binds the articles-bar insert. The item's articleRows LiveData fills the grid's cells, and the
 * style sets the grid's dimension ratio from its row count and is passed on to the grid. Dirty
 * bits are 0x1 for a change in the row list, 0x2 for setItem, 0x4 for setStyle and 0x8 for
 * invalidateAll. The row list is observed as local field 0. Through onFieldChange, a new list
 * value sets bit 0x1 and returns true, so the grid can refresh without setItem being called again.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class CellArticlesBarInsertBindingImpl extends CellArticlesBarInsertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellArticlesBarInsertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root layout and slot 1 is the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellArticlesBarInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the articleRows LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.renmetix.androidcore.grid.StandardGridView) bindings[1]
            );
        this.channelGrid.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks 0xb and 0xc, so a full invalidate rebinds the cells
                // and the style.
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
        // Id 1 selects the item and id 6 the style; any other id returns false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.articles.ArticlesBarCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.inserts.articles.ArticlesBarStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.articles.ArticlesBarCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x2 is set; the row list under the new item is picked up because 0x2 lies
            // inside mask 0xb.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.articles.ArticlesBarStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the articleRows LiveData; no other field is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeItemArticleRows((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemArticleRows(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>> ItemArticleRows, int fieldId) {
        // Field id 0 marks a change of the LiveData's value; the true result tells the caller a
        // rebind is needed.
        if (fieldId == 0) {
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
        // localize variables for thread safety
        // item
        com.renmetix.androidcore.engine.inserts.articles.ArticlesBarCellItem Item = mItem;
        // style
        com.renmetix.androidcore.engine.inserts.articles.ArticlesBarStyle Style = mStyle;
        // item.articleRows
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>> ItemArticleRows = null;
        // item.articleRows.getValue()
        java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem> ItemArticleRowsGetValue = null;
        // style.numberOfRows
        int StyleNumberOfRows = 0;
        // (style.numberOfRows) * (0.444444f)
        float StyleNumberOfRowsFloat0444444Float = 0f;

        // 0xb combines a row-list change, a new item and a full invalidate, the three cases that
        // can change the cells.
        if ((dirtyFlags & 0xbL) != 0) {


                	if (Item != null) {
                	    // read item.articleRows
                        ItemArticleRows = Item.getArticleRows();
                	}
                	// This runs even when the item or its LiveData is null; registering null drops
                	// the observer on the previous list, so an old item's list stops triggering
                	// rebinds.
                	updateLiveDataRegistration(0, ItemArticleRows);


                	// The list is null when there is no LiveData, and it can also be null when the
                	// LiveData has no value yet; setCells then receives null.
                	if (ItemArticleRows != null) {
                	    // read item.articleRows.getValue()
                        ItemArticleRowsGetValue = ItemArticleRows.getValue();
                	}
        }

        // Mask 0xc covers a new style or a full invalidate. With a null style the row count stays
        // 0, so the ratio is 0. With numberOfRows 3 the ratio is 3 × 0.444444 = 1.333332.
        if ((dirtyFlags & 0xcL) != 0) {



                	if (Style != null) {
                	    // read style.numberOfRows
                        StyleNumberOfRows = Style.getNumberOfRows();
                	}


                    // read (style.numberOfRows) * (0.444444f)
                    StyleNumberOfRowsFloat0444444Float = StyleNumberOfRows * 0.444444f;
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // The grid receives whatever list the LiveData held when this pass started.
            this.channelGrid.setCells(ItemArticleRowsGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The ratio from the row count is applied to the grid before the style itself is
            // passed on, including a null style.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindDimensionRatio(this.channelGrid, StyleNumberOfRowsFloat0444444Float);
            this.channelGrid.setStyle(Style);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.articleRows
        flag 1 (0x2L): item
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
