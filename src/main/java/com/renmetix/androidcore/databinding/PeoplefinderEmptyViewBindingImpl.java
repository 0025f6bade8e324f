/*
 * Keeps the people-finder empty view in step with a PeopleFinderViewModel. It shows the root
 * container only when the paged cell list has loaded with no items. It picks the title and
 * subtitle strings by whether the search text is empty, and styles the icon and both texts from
 * the model's style. setModel and the two LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 mark search text, cells,
 * model and full invalidation; higher bits record which branch a value took during one run.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class PeoplefinderEmptyViewBindingImpl extends PeoplefinderEmptyViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // innerLayout is found by id and goes into slot 4 of the bindings array, after the tagged
        // views in slots 0 to 3.
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PeoplefinderEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root: slot 0 is the root ConstraintLayout,
        // 1 the icon, 2 the title, 3 the subtitle and 4 innerLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PeoplefinderEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, matching local field ids 0 (search text) and
        // 1 (cells) handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once it has been stored, since mapBindings only read the tags
        // to locate the views.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Starts with bit 0x8 so the first executeBindings run fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 falls inside every group mask (0xc, 0xd,
                // 0xe) and so covers any bits already pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; stays true until executeBindings takes the
        // flags.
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
        // Variable id 2 is the model; any other id is ignored and reported as false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 matches the style, search text and cells groups, so a new model re-reads all
            // three on the next rebind.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that property 2, the model, has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for search text, 1 for
        // cells. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCells((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchText, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1 and returns true so
        // a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCells(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> ModelCells, int fieldId) {
        // Same rule for the cells LiveData, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this run sets
            // fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelCellsLiveDataValueInt0 = false;
        boolean modelSearchTextLiveDataValueJavaLangObjectNull = false;
        java.lang.String modelSearchTextLiveDataValue = null;
        boolean modelCellsLiveDataValueNull = false;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleTitleTextStyle = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleEmptyViewIcon = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        boolean modelSearchTextEmptyJavaLangObjectNull = false;
        androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem> modelCellsLiveDataValue = null;
        int modelStyleThemeColor = 0;
        com.renmetix.androidcore.content.peoplefinder.PeopleFinderViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSearchText = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.renmetix.androidcore.grid.CellItem>> modelCells = null;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle modelStyle = null;

        // 0xf is the union of the four input bits; the higher, derived bits are only added further
        // down.
        if ((dirtyFlags & 0xfL) != 0) {


            // Style values depend only on the model, so they are read on a model change or full
            // invalidation, not on LiveData updates.
            if ((dirtyFlags & 0xcL) != 0) {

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
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (model != null) {
                        // read model.searchText
                        modelSearchText = model.getSearchText();
                    }
                    // Points observer slot 0 at the current model's search text LiveData, so its
                    // later value changes reach onChangeModelSearchText.
                    updateLiveDataRegistration(0, modelSearchText);


                    if (modelSearchText != null) {
                        // read model.searchText.getValue()
                        modelSearchTextLiveDataValue = modelSearchText.getValue();
                    }


                    // read (model.searchText.getValue()) == (null)
                    modelSearchTextLiveDataValueJavaLangObjectNull = (modelSearchTextLiveDataValue) == (null);
                // 0x80 records a null search text and 0x40 a non-null one; only 0x40 leads to the
                // TextUtils.isEmpty check below.
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelSearchTextLiveDataValueJavaLangObjectNull) {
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
                    // Slot 1 follows the current cells LiveData the same way, feeding
                    // onChangeModelCells.
                    updateLiveDataRegistration(1, modelCells);


                    if (modelCells != null) {
                        // read model.cells.getValue()
                        modelCellsLiveDataValue = modelCells.getValue();
                    }


                    // read model.cells.getValue() != null
                    modelCellsLiveDataValueNull = modelCellsLiveDataValue != null;
                if((dirtyFlags & 0xeL) != 0) {
                    // 0x2000 marks a loaded list whose size must be read; 0x1000 marks that no
                    // list value exists yet.
                    if(modelCellsLiveDataValueNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        int modelCellsLiveDataValueSize = 0;
        // The size is read only for a non-null list, so modelCellsLiveDataValueInt0 stays false
        // when there is no list.
        if ((dirtyFlags & 0x2000L) != 0) {


            if (modelCellsLiveDataValue != null) {
                // read model.cells.getValue().size()
                modelCellsLiveDataValueSize = modelCellsLiveDataValue.size();
            }


            // read (model.cells.getValue().size()) == (0)
            modelCellsLiveDataValueInt0 = (modelCellsLiveDataValueSize) == (0);
        }
        // A non-null value counts as empty only at length 0: "" gives true, "ann" gives false.
        if ((dirtyFlags & 0x40L) != 0) {


            // read TextUtils.isEmpty(model.searchText.getValue())
            modelSearchTextEmptyJavaLangObjectNull = android.text.TextUtils.isEmpty(modelSearchTextLiveDataValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // a missing search text counts as empty
            modelSearchTextEmptyJavaLangObjectNull = modelSearchTextLiveDataValueJavaLangObjectNull ? true : modelSearchTextEmptyJavaLangObjectNull;


            if((dirtyFlags & 0xdL) != 0) {
                // Empty text selects the plain empty-view strings (0x200 title, 0x800 message).
                // Non-empty text selects the empty-search strings (0x100 title, 0x400 subtitle),
                // so only the two needed getters run.
                if(modelSearchTextEmptyJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
        }

        boolean modelCellsLiveDataValueInt0ModelCellsLiveDataValueNull = false;
        // Example: a loaded list of size 0 gives true; a list of size 3, or a null value, gives
        // false.
        if ((dirtyFlags & 0xeL) != 0) {

            // visible only when the list is loaded and empty
            modelCellsLiveDataValueInt0ModelCellsLiveDataValueNull = modelCellsLiveDataValueNull ? modelCellsLiveDataValueInt0 : false;


            if((dirtyFlags & 0xeL) != 0) {
                if(modelCellsLiveDataValueInt0ModelCellsLiveDataValueNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }


        java.lang.String modelStyleEmptySearchTitle = null;
        java.lang.String modelStyleEmptyViewTitle = null;
        java.lang.String modelStyleEmptySearchSubtitle = null;
        java.lang.String modelStyleEmptyViewMessage = null;
        // The four string-choice bits are set only when the 0xd branch ran, so this block runs
        // only alongside a title and subtitle update.
        if ((dirtyFlags & 0xf00L) != 0) {


                // The style is fetched again because a search-text-only change (0x1) skips the
                // earlier 0xc read, which leaves modelStyle null.
                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                }


            if ((dirtyFlags & 0x800L) != 0) {

                    if (modelStyle != null) {
                        // read model.style.emptyViewMessage
                        modelStyleEmptyViewMessage = modelStyle.getEmptyViewMessage();
                    }
            }
            if ((dirtyFlags & 0x100L) != 0) {

                    if (modelStyle != null) {
                        // read model.style.emptySearchViewTitle
                        modelStyleEmptySearchTitle = modelStyle.getEmptySearchViewTitle();
                    }
            }
            if ((dirtyFlags & 0x200L) != 0) {

                    if (modelStyle != null) {
                        // read model.style.emptyViewTitle
                        modelStyleEmptyViewTitle = modelStyle.getEmptyViewTitle();
                    }
            }
            if ((dirtyFlags & 0x400L) != 0) {

                    if (modelStyle != null) {
                        // read model.style.emptySearchViewSubtitle
                        modelStyleEmptySearchSubtitle = modelStyle.getEmptySearchViewSubtitle();
                    }
            }
        }
        java.lang.String javaLangObjectNullModelCellsLiveDataValueInt0ModelCellsLiveDataValueNullTitleFlagEmptySearchTitleEmptyViewTitle = null;
        java.lang.String javaLangObjectNullModelCellsLiveDataValueInt0ModelCellsLiveDataValueNullSubtitleFlagEmptySearchSubtitleModelStyleEmptyViewMessage = null;
        if ((dirtyFlags & 0xdL) != 0) {

                    // Empty search text shows emptyViewTitle and emptyViewMessage; otherwise the
                    // empty-search title and subtitle are shown. A null style leaves both strings
                    // null.
                    javaLangObjectNullModelCellsLiveDataValueInt0ModelCellsLiveDataValueNullTitleFlagEmptySearchTitleEmptyViewTitle = modelSearchTextEmptyJavaLangObjectNull ? modelStyleEmptyViewTitle : modelStyleEmptySearchTitle;
                    javaLangObjectNullModelCellsLiveDataValueInt0ModelCellsLiveDataValueNullSubtitleFlagEmptySearchSubtitleModelStyleEmptyViewMessage = modelSearchTextEmptyJavaLangObjectNull ? modelStyleEmptyViewMessage : modelStyleEmptySearchSubtitle;
        }
        // Styling happens on model change or full invalidation, and it runs before the texts are
        // set later in the same pass.
        if ((dirtyFlags & 0xcL) != 0) {

            // The theme color is boxed for bindImageSrc; with no style it is 0.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, modelStyleEmptyViewIcon, java.lang.Integer.valueOf(modelStyleThemeColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, modelStyleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, modelStyleTitleTextStyle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Shows or hides the whole root container through setAnimatedVisibility, using the
            // loaded-and-empty result.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.setAnimatedVisibility(this.mboundView0, modelCellsLiveDataValueInt0ModelCellsLiveDataValueNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The texts change only when the search text, the model or everything changed; a
            // cells-only change keeps the current strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, javaLangObjectNullModelCellsLiveDataValueInt0ModelCellsLiveDataValueNullSubtitleFlagEmptySearchSubtitleModelStyleEmptyViewMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, javaLangObjectNullModelCellsLiveDataValueInt0ModelCellsLiveDataValueNullTitleFlagEmptySearchTitleEmptyViewTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
