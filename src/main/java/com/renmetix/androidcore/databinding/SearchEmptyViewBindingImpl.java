/*
 * Drives the search empty-state view from a search view model. The model's style sets the icon,
 * icon tint, background and text styles, and two LiveData strings fill the title and subtitle. The
 * root's animated visibility gets true only when loading has finished and the result list exists
 * but is empty. Setting the model, a change in any of four observed LiveData values, or
 * invalidateAll set bits in mDirtyFlags; executeBindings takes and clears them, then derives local
 * branch bits from 0x40 to 0x800 to decide which LiveData to read. Observer slots 0 to 3 follow
 * subtitle, title, loading state and cells.
 */
package com.renmetix.androidcore.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class SearchEmptyViewBindingImpl extends SearchEmptyViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // innerLayout is used in no binding, so it is found by its id and placed at index 4;
        // indexes 0 to 3 hold the root, image, title and subtitle views as the casts below show.
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 local observer slots, one for each LiveData the view watches.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 is in every mask used by executeBindings (0x3f, 0x30, 0x31, 0x32 and
                // 0x3c), so the next pass rebuilds every view.
                mDirtyFlags = 0x20L;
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
        // Variable id 2 is the model; other ids return false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.search.SearchViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x10 is also in every mask, so a new model refreshes style, texts and
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings: 0 subtitle, 1
        // title, 2 loading state, 3 cells; each handler sets its own dirty bit for fieldId 0 only.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmptyViewSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelEmptyViewTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmptyViewSubtitle(androidx.lifecycle.LiveData<java.lang.String> ModelEmptyViewSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only in mask 0x31, so a subtitle change rewrites just the subtitle
                    // text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyViewTitle(androidx.lifecycle.LiveData<java.lang.String> ModelEmptyViewTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only in mask 0x32, which rewrites just the title text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls in mask 0x3c, which recomputes the whole visibility chain.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 also falls in mask 0x3c, so a change to the cells list rereads the
                    // loading state too before recomputing visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock so changes arriving during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleEmptyViewIcon = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        java.lang.String modelEmptyViewSubtitleGet = null;
        java.lang.String modelEmptyViewTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleTitleTextStyle = null;
        androidx.lifecycle.LiveData<java.lang.String> modelEmptyViewTitle = null;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsGet = null;
        com.renmetix.androidcore.grid.styling.SearchGridStyle modelStyle = null;
        int modelStyleThemeColor = 0;
        androidx.lifecycle.LiveData<java.lang.String> modelEmptyViewSubtitle = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        int modelStyleBackgroundColor = 0;
        boolean modelIsLoadingGetNot = false;
        boolean modelCellsGetNotNull = false;
        boolean modelCellsGetEmpty = false;
        com.renmetix.androidcore.content.search.SearchViewModel model = mModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Style values depend only on the model reference, so only model (0x10) or full (0x20)
            // changes read them; a null model or style leaves the colors at 0 and the styles null.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (model != null) {
                        // read model.style
                        modelStyle = model.getStyle();
                    }


                    if (modelStyle != null) {
                        // read model.style.titleTextStyle
                        modelStyleTitleTextStyle = modelStyle.getTitleTextStyle();
                        // read model.style.emptyViewIcon
                        modelStyleEmptyViewIcon = modelStyle.getEmptyViewIcon();
                        // read model.style.themeColor
                        modelStyleThemeColor = modelStyle.getThemeColor();
                        // read model.style.bodyTextStyle
                        modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                        // read model.style.backgroundColor
                        modelStyleBackgroundColor = modelStyle.getBackgroundColor();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.emptyViewSubtitle
                        modelEmptyViewSubtitle = model.getEmptyViewSubtitle();
                    }
                    // Rebinding slot 0 on each pass follows the current model's subtitle LiveData;
                    // LiveData slots deliver changes only once the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, modelEmptyViewSubtitle);


                    if (modelEmptyViewSubtitle != null) {
                        // read model.emptyViewSubtitle.getValue()
                        modelEmptyViewSubtitleGet = modelEmptyViewSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.emptyViewTitle
                        modelEmptyViewTitle = model.getEmptyViewTitle();
                    }
                    updateLiveDataRegistration(1, modelEmptyViewTitle);


                    if (modelEmptyViewTitle != null) {
                        // read model.emptyViewTitle.getValue()
                        modelEmptyViewTitleGet = modelEmptyViewTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                    // safeUnbox turns a null Boolean into false, so a null model, a null LiveData
                    // or an unset value counts as not loading and modelIsLoadingGetNot becomes
                    // true.
                    updateLiveDataRegistration(2, modelIsLoading);


                    // read !model.isLoading.getValue()
                    modelIsLoadingGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoading != null ? modelIsLoading.getValue() : null);
                if((dirtyFlags & 0x3cL) != 0) {
                    // The result goes into local branch bits, never into mDirtyFlags: 0x80 when
                    // not loading, which allows the cells to be read, and 0x40 when loading.
                    if(modelIsLoadingGetNot) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

                // Cells are read and slot 3 observed only when not loading; while loading this
                // step is skipped and modelCellsGetNotNull stays false.
                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                updateLiveDataRegistration(3, modelCells);


                if (modelCells != null) {
                    // read model.cells.getValue()
                    modelCellsGet = modelCells.getValue();
                }


                // read model.cells.getValue() != null
                modelCellsGetNotNull = (modelCellsGet) != (null);
        }

        // Combines the two conditions into the 0x800 or 0x400 branch bit; when mask 0x3c is clear
        // the result is forced false, and the visibility binding below is skipped anyway.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read !model.isLoading.getValue() && model.cells.getValue() != null
                modelCellsGetNotNull = modelIsLoadingGetNot && modelCellsGetNotNull;
            if((dirtyFlags & 0x3cL) != 0) {
                if(modelCellsGetNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            modelCellsGetNotNull = false;
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

                // The same cells LiveData and slot are read again here to get the list size; a
                // null list would count as size 0, but the 0x800 branch already excludes it.
                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                updateLiveDataRegistration(3, modelCells);


                if (modelCells != null) {
                    // read model.cells.getValue()
                    modelCellsGet = modelCells.getValue();
                }


                // read model.cells.getValue().size() == 0
                modelCellsGetEmpty = ((modelCellsGet != null) ? modelCellsGet.size() : 0) == 0;
        }

        // Final condition: not loading, cells present and zero items. For example, loading false
        // with an empty PagedList gives 0x80, then 0x800, then true; loading true gives 0x40, then
        // 0x400, then false, whatever the cells hold.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read !model.isLoading.getValue() && model.cells.getValue() != null && model.cells.getValue().size() == 0
                modelCellsGetEmpty = modelCellsGetNotNull && modelCellsGetEmpty;
            if((dirtyFlags & 0x3cL) != 0) {
                dirtyFlags |= modelCellsGetEmpty ? 0x200L : 0x100L;
            }
        }
        else {
            modelCellsGetEmpty = false;
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // The theme color is passed boxed with the icon, so a missing style still yields
            // Integer 0 rather than null.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, modelStyleEmptyViewIcon, java.lang.Integer.valueOf(modelStyleThemeColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, modelStyleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, modelStyleTitleTextStyle);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Runs for loading, cells, model or full changes and passes the combined empty
            // condition.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.setAnimatedVisibility(this.mboundView0, modelCellsGetEmpty);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelEmptyViewSubtitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelEmptyViewTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.emptyViewSubtitle
        flag 1 (0x2L): model.emptyViewTitle
        flag 2 (0x4L): model.isLoading
        flag 3 (0x8L): model.cells
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): !model.isLoading.getValue() is false
        flag 7 (0x80L): !model.isLoading.getValue() is true
        flag 8 (0x100L): !model.isLoading.getValue() && model.cells.getValue() != null && model.cells.getValue().size() == 0 is false
        flag 9 (0x200L): !model.isLoading.getValue() && model.cells.getValue() != null && model.cells.getValue().size() == 0 is true
        flag 10 (0x400L): !model.isLoading.getValue() && model.cells.getValue() != null is false
        flag 11 (0x800L): !model.isLoading.getValue() && model.cells.getValue() != null is true
    flag mapping end*/
}
