/*
 * Binds a bookmarks view model to an empty-state layout: an icon, a title and a subtitle inside a
 * root ConstraintLayout. Each of these sets a bit in mDirtyFlags and requests a rebind: setting
 * the model, invalidating, or a value change in the model's search-text or cells LiveData.
 * executeBindings later takes and clears those bits and refreshes only the views that the set bits
 * cover. The search text picks which pair of style strings fills the title and subtitle. The cells
 * list decides the flag passed to the root's animated visibility.
 */
package com.renmetix.androidcore.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.bookmarks.BookmarksViewModel;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.CellItem;
import com.renmetix.androidcore.grid.styling.BookmarksGridStyle;

public class BookmarksEmptyViewBindingImpl extends BookmarksEmptyViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // innerLayout has an id but no binding expression, so it is found by id and stored in slot
        // 4 of the bindings array, which the constructor hands to the base class as its second
        // view.
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookmarksEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array: the root and three bound views in slots 0 to 3, and
        // innerLayout in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookmarksEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: slot 0 holds the search text and slot 1 the
        // cells list, matching the localFieldId values in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags used to locate these views are cleared once the views are captured.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which every mask in executeBindings includes, so the first pass binds all
        // views.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them: 0x8 alone matches masks 0xc, 0xd and 0xe, so
     * every branch of executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use; true while any change is waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the model, is accepted; any other id changes nothing and returns false
     * so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.bookmarks.BookmarksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new model refreshes style, texts and visibility
     * and re-registers both LiveData observers; a null model leaves every bound value at its
     * default.
     */
    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.bookmarks.BookmarksViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration; unknown slots report no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for the LiveData value itself; only then is bit 0x1 set, which mask 0xd
     * picks up to recompute the texts.
     */
    private boolean onChangeModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0xe, so a cells change refreshes visibility without touching texts
     * or style.
     */
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving during this pass sets fresh
     * bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookmarksViewModel model = mModel;
        BookmarksGridStyle modelStyle = null;
        int modelStyleThemeColor = 0;
        TextStyle modelStyleTitleTextStyle = null;
        LocalImageResource modelStyleEmptyViewIcon = null;
        TextStyle modelStyleBodyTextStyle = null;
        MutableLiveData<String> modelSearchText = null;
        String modelSearchTextValue = null;
        boolean modelSearchTextValueIsNull = false;
        LiveData<PagedList<CellItem>> modelCells = null;
        PagedList<CellItem> modelCellsValue = null;
        boolean modelCellsValueNotNull = false;
        boolean modelCellsIsEmpty = false;
        boolean modelSearchTextIsEmpty = false;
        String modelStyleEmptyViewMessage = null;
        String modelStyleEmptySearchViewTitle = null;
        String modelStyleEmptyViewTitle = null;
        String modelStyleEmptySearchViewSubtitle = null;
        String titleText = null;
        String subtitleText = null;

        // Icon, theme color and text styles depend only on the model object, so they are read only
        // when bit 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                }
                if (modelStyle != null) {
                    modelStyleTitleTextStyle = modelStyle.getTitleTextStyle();
                    modelStyleEmptyViewIcon = modelStyle.getEmptyViewIcon();
                    modelStyleThemeColor = modelStyle.getThemeColor();
                    modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.searchText
                    modelSearchText = model.getSearchText();
                }
                // Moves observer slot 0 onto the current model's search-text LiveData, or clears
                // it when the model or that LiveData is null.
                updateLiveDataRegistration(0, modelSearchText);
                if (modelSearchText != null) {
                    // read model.searchText.value
                    modelSearchTextValue = modelSearchText.getValue();
                }
                // read model.searchText.value == null
                modelSearchTextValueIsNull = modelSearchTextValue == null;
            // Bit 0x80 marks a null search text and 0x40 a non-null one; only the non-null case
            // reaches the TextUtils check below.
            if((dirtyFlags & 0xdL) != 0) {
                if(modelSearchTextValueIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                // Moves observer slot 1 onto the current cells LiveData, or clears it when there
                // is none.
                updateLiveDataRegistration(1, modelCells);
                if (modelCells != null) {
                    // read model.cells.value
                    modelCellsValue = modelCells.getValue();
                }
                // read model.cells.value != null
                modelCellsValueNotNull = modelCellsValue != null;
            // 0x2000 marks a loaded list and 0x1000 a missing one; only a loaded list is measured
            // below.
            if((dirtyFlags & 0xeL) != 0) {
                if(modelCellsValueNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            // Example: a PagedList of size 0 gives true, one of size 3 gives false.
            modelCellsIsEmpty = (modelCellsValue != null ? modelCellsValue.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // TextUtils.isEmpty counts "" as empty, so a cleared search box behaves like no search
            // at all.
            modelSearchTextIsEmpty = TextUtils.isEmpty(modelSearchTextValue);
        }
        // an empty search shows the empty-bookmarks texts, otherwise the empty-search texts
        if ((dirtyFlags & 0xdL) != 0) {
            // A null search text is treated as empty, so before any search the empty-bookmarks
            // texts are shown.
            if (modelSearchTextValueIsNull) {
                modelSearchTextIsEmpty = true;
            }
            if (modelSearchTextIsEmpty) {
                // 0x200 and 0x800 request the empty-view title and message; 0x100 and 0x400
                // request the empty-search title and subtitle, so only the two strings that will
                // be shown are read.
                dirtyFlags |= 0x200L | 0x800L;
            }
            else {
                dirtyFlags |= 0x100L | 0x400L;
            }
        }
        else {
            // Without a text-related change this stays false, but the texts are then neither
            // recomputed nor applied.
            modelSearchTextIsEmpty = false;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A list not yet loaded counts as not empty: a null value gives false, while a loaded
            // list with 0 items gives true.
            if (!modelCellsValueNotNull) {
                modelCellsIsEmpty = false;
            }
            dirtyFlags |= modelCellsIsEmpty ? 0x20L : 0x10L;
        }
        else {
            modelCellsIsEmpty = false;
        }
        // 0xf00 covers the four string-request bits set above; model.style is read again because
        // the first read ran under a different mask.
        if ((dirtyFlags & 0xf00L) != 0) {
            if (model != null) {
                // read model.style
                modelStyle = model.getStyle();
            }
            if ((dirtyFlags & 0x800L) != 0 && modelStyle != null) {
                modelStyleEmptyViewMessage = modelStyle.getEmptyViewMessage();
            }
            if ((dirtyFlags & 0x100L) != 0 && modelStyle != null) {
                modelStyleEmptySearchViewTitle = modelStyle.getEmptySearchViewTitle();
            }
            if ((dirtyFlags & 0x200L) != 0 && modelStyle != null) {
                modelStyleEmptyViewTitle = modelStyle.getEmptyViewTitle();
            }
            if ((dirtyFlags & 0x400L) != 0 && modelStyle != null) {
                modelStyleEmptySearchViewSubtitle = modelStyle.getEmptySearchViewSubtitle();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With search text "cat" both texts come from the empty-search getters; with null or
            // "" they come from getEmptyViewTitle and getEmptyViewMessage.
            titleText = modelSearchTextIsEmpty ? modelStyleEmptyViewTitle : modelStyleEmptySearchViewTitle;
            subtitleText = modelSearchTextIsEmpty ? modelStyleEmptyViewMessage : modelStyleEmptySearchViewSubtitle;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The icon receives the style's theme color, which stays 0 when the model or its
                // style is null.
                DataBindingPropertiesKt.bindImageSrc(this.imageView, modelStyleEmptyViewIcon, Integer.valueOf(modelStyleThemeColor));
                DataBindingPropertiesKt.bind(this.subtitleView, modelStyleBodyTextStyle);
                DataBindingPropertiesKt.bind(this.titleView, modelStyleTitleTextStyle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Receives true only when a loaded cells list has zero items.
                com.renmetix.androidcore.android.DataBindingPropertiesKt.setAnimatedVisibility(this.mboundView0, modelCellsIsEmpty);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Applied only under 0xd, so a cells-only change leaves both texts as they were.
                TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
                TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
