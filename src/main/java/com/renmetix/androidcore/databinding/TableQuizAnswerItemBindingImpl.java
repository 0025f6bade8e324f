/*
 * Binds a QuizAnswerTableItem to one Button inside a ConstraintLayout root. The button gets the
 * item's text, click handler and body text styling, plus a background tint, text colour and icon
 * that are chosen by the item's ObservableBoolean selection flag. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, reads only the item properties the set bits require, and pushes the results to the
 * button.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TableQuizAnswerItemBindingImpl extends TableQuizAnswerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views addressed by id,
        // so mapBindings finds views only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private com.renmetix.androidcore.databinding.TableQuizAnswerItemBindingImpl.OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public TableQuizAnswerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a two-slot array: the root goes at index 0 and the button at index
        // 1, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TableQuizAnswerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, is reserved; executeBindings fills it with
        // item.isSelected.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-bits initial value. 0x4
                // lies inside both the 0x7 and 0x6 masks tested in executeBindings, so a full
                // invalidation rereads every property.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether 0x1, 0x2 or 0x4, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 ("item") belongs to this layout, and any other id returns false. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "item"
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.QuizAnswerTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.QuizAnswerTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 lies inside 0x6 and 0x7, so replacing the item rereads text, style and
            // listener as well as the selection flag.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with id 1, the same id that setVariable maps to "item".
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made by updateRegistration(0, itemIsSelected) in
        // executeBindings. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        // Only fieldId 0 is acted on; returning true tells the base class that this change needs a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 is inside 0x7 but not 0x6. A selection toggle therefore recomputes
                    // colours and icon without touching text, styling or the click listener.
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
        // Snapshots and clears under the same lock the setters use, so a change arriving during
        // binding leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.table.row.QuizAnswerTableItem item = mItem;
        androidx.databinding.ObservableBoolean itemIsSelected = null;
        java.lang.String itemText = null;
        com.renmetix.androidcore.engine.styling.Icon itemIcon = null;
        boolean itemIsSelectedGet = false;
        int answerBackgroundColor = 0;
        com.renmetix.androidcore.engine.inserts.forms.QuizStyle style = null;
        com.renmetix.androidcore.engine.inserts.forms.QuizStyle itemStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle itemStyleBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.Icon itemSelectedIcon = null;
        int alternativeTextColor = 0;
        int selectedAnswerBackgroundColor = 0;
        int selectedAlternativeTextColor = 0;
        int backgroundColor = 0;
        int textColor = 0;
        com.renmetix.androidcore.engine.styling.Icon _icon = null;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

        // Example: a selection-only change gives dirtyFlags 0x1. Since 0x1 & 0x7 is nonzero and
        // 0x1 & 0x6 is zero, the selection is reread but the text/style/listener reads are
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.style
                    itemStyle = item.getStyle();
                    // read Item::onClick.(android.view.View)->void
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.text
                    itemText = item.getText();
                }


                if (itemStyle != null) {
                    // read item.style.bodyTextStyle
                    itemStyleBodyTextStyle = itemStyle.getBodyTextStyle();
                }
            }

                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
            // Points observable slot 0 at the current item's flag, so its changes reach
            // onFieldChange as localFieldId 0.
            updateRegistration(0, itemIsSelected);


                if (itemIsSelected != null) {
                    // read item.isSelected.get()
                    itemIsSelectedGet = itemIsSelected.get();
                }

            // These bits exist only in the local copy and pick a branch. Selected sets 0x10
            // (selected background), 0x40 (selected text colour) and 0x100 (selected icon);
            // unselected sets 0x8, 0x20 and 0x80. A null item yields false and takes the
            // unselected branch.
            if(itemIsSelectedGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        // 0x78 is 0x8|0x10|0x20|0x40, the four colour bits. They are set only by the branch above,
        // because setters and callbacks set nothing beyond 0x7.
        if ((dirtyFlags & 0x78L) != 0) {


                if (item != null) {
                    // read item.style
                    style = item.getStyle();
                }


                // Example: when selected, 0x10 and 0x40 are set, so only the two selected colours
                // are read and the unselected ones stay 0.
                if((dirtyFlags & 0x10L) != 0) {



                        if (style != null) {
                            // read item.style.selectedAnswerBackgroundColor
                            selectedAnswerBackgroundColor = style.getSelectedAnswerBackgroundColor();
                        }
                }


                if((dirtyFlags & 0x20L) != 0) {



                        if (style != null) {
                            // read item.style.alternativeTextColor
                            alternativeTextColor = style.getAlternativeTextColor();
                        }
                }


                if((dirtyFlags & 0x40L) != 0) {



                        if (style != null) {
                            // read item.style.selectedAlternativeTextColor
                            selectedAlternativeTextColor = style.getSelectedAlternativeTextColor();
                        }
                }


                if((dirtyFlags & 0x8L) != 0) {



                        if (style != null) {
                            // read item.style.answerBackgroundColor
                            answerBackgroundColor = style.getAnswerBackgroundColor();
                        }
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (item != null) {
                    // read item.selectedIcon
                    itemSelectedIcon = item.getSelectedIcon();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        // With a null item or style, the chosen colour stays 0 and the icon stays null, and those
        // values are still applied below.
        if ((dirtyFlags & 0x7L) != 0) {


                // read item.isSelected ? style.selectedAnswerBackgroundColor : style.answerBackgroundColor
                backgroundColor = itemIsSelectedGet ? selectedAnswerBackgroundColor : answerBackgroundColor;


                // read item.isSelected ? style.selectedAlternativeTextColor : style.alternativeTextColor
                textColor = itemIsSelectedGet ? selectedAlternativeTextColor : alternativeTextColor;


                // read item.isSelected ? item.selectedIcon : item.icon
                _icon = itemIsSelectedGet ? itemSelectedIcon : itemIcon;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // api target 21
                if (getBuildSdkInt() >= 21) {

                    this.mboundView1.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundColor));
                }
                this.mboundView1.setTextColor(textColor);
                // read item.isSelected ? item.selectedIcon : item.icon
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindIcon(this.mboundView1, _icon, null, textColor);
        }
        // Runs only on item replacement or full invalidation. With a null item, the listener, text
        // and style passed here are all null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read Item::onClick.(android.view.View)->void
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView1, itemOnClickAndroidViewViewOnClickListener);
                // read item.text
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemText);
                // read item.style.bodyTextStyle
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextStyling(this.mboundView1, itemStyleBodyTextStyle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that the last executeBindings attached.
         */
        private com.renmetix.androidcore.engine.table.row.QuizAnswerTableItem value;
        /**
         * Returns null for a null item, so the caller binds no listener instead of one that would
         * fail in onClick.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.QuizAnswerTableItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // In this class setValue is called only with a non-null item, so value is set whenever
            // this listener is bound.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
