/*
 * Binds a RatingTableItem to a row holding a RatingBar and an error marker view, with the rating
 * bound both ways. Setters and change callbacks only raise bits in mDirtyFlags under a lock and
 * ask for a rebind. executeBindings later takes and clears those bits and pushes just the affected
 * values to the views. The item is observed in local slot 0 and its error ObservableField in slot
 * 1, so changes to either raise flags without a new setItem call. When the user moves the bar, the
 * inverse listener writes the new value back into the item.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TableRatingItemBindingImpl extends TableRatingItemBinding {

    /**
     * Both tables are left null and passed to mapBindings, which then maps no included layouts and
     * no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    private androidx.databinding.InverseBindingListener ratingBarandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called through the listener that RatingBarBindingAdapter registers on the bar when the
        // rating changes. It copies the bar's current rating into the item, and does nothing while
        // no item is set.
        @Override
        public void onChange() {
            // Inverse of item.rating
            //         is item.setRating((float) callbackArg_0)
            float callbackArg_0 = ratingBar.getRating();
            // localize variables for thread safety
            // item
            com.renmetix.androidcore.engine.table.row.RatingTableItem mItem = TableRatingItemBindingImpl.this.mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (mItem) != (null);
            if (itemJavaLangObjectNull) {




                // No clamping or rounding happens here, so the item receives exactly the float the
                // bar reports.
                mItem.setRating((float) ((float) callbackArg_0));
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 3-slot array: slot 0 is the ConstraintLayout root,
     * slot 1 the error view and slot 2 the RatingBar.
     */
    public TableRatingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TableRatingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 observes the item and slot 1 its error field,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RatingBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings fills every view and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full bind, because every mask tested in executeBindings (0x9,
                // 0xb, 0xd and 0x8) includes it.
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
        // Only variable id 1 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell that nothing was set.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.RatingTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.RatingTableItem Item) {
        // Registering the new item in slot 0 also drops the observation of any previous item
        // before the new one is stored.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches all three value masks, since the item feeds the max, tint, error
            // visibility and rating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed object: 0 is the item and 1 its error field. A true
        // return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.renmetix.androidcore.engine.table.row.RatingTableItem) object, fieldId);
            case 1 :
                return onChangeItemError((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.renmetix.androidcore.engine.table.row.RatingTableItem ItemObj, int fieldId) {
        // fieldId 0 is a whole-object change, so everything tied to the item is marked. Id 3 marks
        // only the rating bit 0x4, and any other id is ignored without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemError(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemErrorObj, int fieldId) {
        // ObservableField.set reports fieldId 0, so a new error value marks bit 0x2 and only the
        // error marker is refreshed.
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
        // Copies and clears the flags under the lock, so bits raised while the views are being
        // updated survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.table.row.RatingTableItem item = mItem;
        int maxValue = 0;
        float rating = 0.0f;
        int androidColor = 0;
        int booleanItemErrorVisibilityViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 means the item changed or a full bind is due. A null item, table or style leaves
            // maxValue 0 and colour 0.
            if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.maxValue
                    maxValue = item.getMaxValue();
                    // read item.table
                    com.renmetix.androidcore.engine.table.Table table = item.getTable();


                    if (table != null) {
                        // read item.table.style
                        com.renmetix.androidcore.engine.table.TableStyle style = table.getStyle();


                        if (style != null) {
                            // read item.table.style.themeColor
                            androidColor = style.getThemeColor();
                        }
                    }
                }
            }
            // For example, a change of only the error field leaves dirtyFlags at 0x2: 0x2 & 0xb is
            // nonzero, so visibility is recomputed, while 0x2 & 0x9 and 0x2 & 0xd are zero, so the
            // max, tint and rating are left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read item.error
                    androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemError = null;
                    // read item != null
                    boolean itemJavaLangObjectNull = false;
                    // read item.error.get() != null
                    boolean ItemErrorJavaLangObjectNull = false;



                    itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    ItemError = item.getError();
                }
                // Re-registers slot 1 with the current item's error field, so a replaced item's
                // field gets observed; with no item it passes null and stops observing.
                updateRegistration(1, ItemError);


                // The marker ends up VISIBLE only when the field exists and holds a non-null
                // value. A missing item, a missing field or an empty field all give GONE.
                ItemErrorJavaLangObjectNull = ((ItemError != null) ? ItemError.get() : null) != (null);
                if ((dirtyFlags & 0xbL) != 0) {
                    if (ItemErrorJavaLangObjectNull) {
                                dirtyFlags |= 0x20L;
                    }
                    else {
                                dirtyFlags |= 0x10L;
                    }
                }
                    // read item.error.get() != null ? View.VISIBLE : View.GONE
                    booleanItemErrorVisibilityViewVISIBLEViewGONE = (ItemErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.rating
                    rating = item.getRating();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setVisibility(booleanItemErrorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // maxValue sets both the bar's max and its star count, so 5 gives five stars and a max
            // of 5.
            this.ratingBar.setMax((int) maxValue);
            this.ratingBar.setNumStars((int) maxValue);
            // Progress tint lists exist only from API 21, so older devices keep the default tint.
            if (getBuildSdkInt() >= 21) {
                this.ratingBar.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidColor));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, (float) rating);
        }
        // Listeners are attached only on a full bind, so item or rating changes never re-register
        // them.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, (android.widget.RatingBar.OnRatingBarChangeListener)null, (androidx.databinding.InverseBindingListener)ratingBarandroidRatingAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.error
        flag 2 (0x4L): item.rating
        flag 3 (0x8L): null
        flag 4 (0x10L): item.error.get() != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.error.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
