/*
 * Binds an articles cell item and its style to the single ArticlesBricksView that forms this
 * cell's layout. Each setter records its input as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values to the view. The item's article-row LiveData is watched through local field slot
 * 0, so a new list value sets its own bit and causes a rebind without a new item being set. Bits:
 * 0x1 rows LiveData changed, 0x2 item, 0x4 style, 0x8 full invalidation.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellArticlesBricksInsertBindingImpl extends CellArticlesBricksInsertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CellArticlesBricksInsertBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 tells mapBindings to collect one view, which becomes bindings[0], the bricks
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CellArticlesBricksInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, used for the article-rows LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksView) bindings[0]
            );
        this.articleBricks.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes both the articles and the
        // style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced, but 0x8 lies in both
                // masks 0xb and 0xc, so every binding still runs.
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
        // Ids 1 and 6 match the ids passed to notifyPropertyChanged for item and style; any other
        // id is reported as not handled by returning false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksStyle Style) {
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
                // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeItemArticleRows((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemArticleRows(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>> ItemArticleRows, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change sent by the LiveData observer; returning true
            // makes the binding schedule a rebind.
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
            // The flags are copied and zeroed together, so a change arriving while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksCellItem item = mItem;
        com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksStyle style = mStyle;
        java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem> itemArticleRowsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.article.ArticleCellItem>> itemArticleRows = null;

        // 0xb is 0x1|0x2|0x8. Example: after only setItem, flags are 0x2, and 0x2 & 0xb = 0x2, so
        // the rows are re-read; after only setStyle, 0x4 & 0xb = 0 and this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.articleRows
                    itemArticleRows = item.getArticleRows();
                }
                // Runs even when itemArticleRows is null, so slot 0 stops watching the LiveData of
                // a previous item.
                updateLiveDataRegistration(0, itemArticleRows);


                if (itemArticleRows != null) {
                    // read item.articleRows.getValue()
                    itemArticleRowsGetValue = itemArticleRows.getValue();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when the item is null, it has no rows LiveData, or the LiveData holds
            // no value yet.
            this.articleBricks.setArticles(itemArticleRowsGetValue);
        }
        // 0xc is 0x4|0x8, so the style is pushed only when it was set or everything was
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

            this.articleBricks.setStyle(style);
        }
    }
}
