/*
 * Binds an EditTagsButtonTableItem to a row made of a constraint layout holding a detail icon, an
 * edit text, an error indicator and a title label. Calling setItem, or a change in one of the
 * item's three observed fields (title, error, value), sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the instance lock, reads only
 * the properties tied to the set bits, and then writes them to the views. Text typed into the edit
 * text is written back to item.value by an inverse binding listener. Taps on the icon and on the
 * text both reach item.onClick through one reusable listener holder.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.Table;
import com.renmetix.androidcore.engine.table.TableItemError;
import com.renmetix.androidcore.engine.table.TableStyle;
import com.renmetix.androidcore.engine.table.row.EditTagsButtonTableItem;

public class TableEditTagsButtonItemBindingImpl extends TableEditTagsButtonItemBinding  {

    /**
     * Both tables stay null, so mapBindings has no included layouts and no id lookup to use, and
     * it finds the five views only through their binding tags.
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
    // variables
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public TableEditTagsButtonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the view array: index 0 is the root layout, 1 the error indicator,
        // 2 the title label, 3 the edit text and 4 the detail icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableEditTagsButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the ids 0 (title), 1 (error) and 2
        // (value) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each view, leaving the views untagged once they
        // are stored in fields.
        this.detailIconView.setTag(null);
        this.editText2.setTag(null);
        this.errorIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLabel.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that root returns
        // it.
        setRootTag(root);
        // Forces the first pass to fill every view and to attach the text watcher, which is only
        // installed under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone is enough because every update mask
                // below (0x19, 0x18, 0x1a, 0x1c) contains it, so all views are refreshed; it also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any change notification until the next executeBindings clears the
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the item, is accepted; any other id returns false and changes
        // nothing, and a value that is not an EditTagsButtonTableItem fails the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.EditTagsButtonTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.EditTagsButtonTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in every update mask, so replacing the item makes the next pass reread
            // all of its properties and re-register all three observed fields.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for item.title, 1 for
        // item.error, 2 for item.value; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemError((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError>) object, fieldId);
            case 2 :
                return onChangeItemValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        // Only fieldId 0, the whole value changing, marks the slot dirty; returning true lets the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemError(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits in one locked step, so a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditTagsButtonTableItem item = mItem;
        String itemTitleGetValue = null;
        boolean itemTitleHasValue = false;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        String itemPlaceholder = null;
        Icon itemDetailIcon = null;
        int itemTableStyleThemeColor = 0;
        int itemTableStyleTextBackgroundColor = 0;
        TextStyle itemTableStyleRowTitleTextStyle = null;
        TextStyle itemTableStyleRowBodyTextStyle = null;
        int itemErrorVisibility = 0;
        String itemValueGetValue = null;

        // 0x1f covers the five bits set from outside this method; bits 0x20 and 0x40 are only ever
        // set on the local copy below.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is title (0x1), item (0x8) and full invalidation (0x10); for example, a title
            // change alone gives dirtyFlags 0x1 and runs only this block and the title-label
            // update.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> itemTitle = null;
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // Moves slot 0's listener to the current item's title field, or drops it when
                // there is none, so later title changes set bit 0x1.
                updateRegistration(0, itemTitle);

                // A null title leaves itemTitleGetValue null and itemTitleHasValue false, which
                // later hides the title label; an empty string still counts as present.
                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGetValue = itemTitle.get();
                }

                // read item.title.get() != null
                itemTitleHasValue = (itemTitleGetValue) != (null);
            }
            // 0x18 is item or full invalidation only. The listener, placeholder, icon and style
            // are not observed, so changing them on the same item shows up only after setItem or
            // invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {
                Table itemTable = null;
                TableStyle itemTableStyle = null;
                // Inside this branch the item is non-null, so setValue returns the single reused
                // holder, created on first use.
                if (item != null) {
                    // read (item::onClick)::invoke
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.placeholder
                    itemPlaceholder = item.getPlaceholder();
                    // read item.detailIcon
                    itemDetailIcon = item.getDetailIcon();
                    // read item.table
                    itemTable = item.getTable();
                }

                if (itemTable != null) {
                    // read item.table.style
                    itemTableStyle = itemTable.getStyle();
                }

                // With no table or no style the colors stay 0 and both text styles stay null, and
                // those values are still pushed to the views below.
                if (itemTableStyle != null) {
                    itemTableStyleThemeColor = itemTableStyle.getThemeColor();
                    itemTableStyleRowTitleTextStyle = itemTableStyle.getRowTitleTextStyle();
                    itemTableStyleTextBackgroundColor = itemTableStyle.getTextBackgroundColor();
                    itemTableStyleRowBodyTextStyle = itemTableStyle.getRowBodyTextStyle();
                }
            }
            // 0x1a is error (0x2), item and full invalidation; the indicator becomes VISIBLE when
            // item.error holds a value and GONE when it is null or missing.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<TableItemError> itemError = null;
                TableItemError itemErrorGetValue = null;
                if (item != null) {
                    // read item.error
                    itemError = item.getError();
                }
                updateRegistration(1, itemError);

                if (itemError != null) {
                    // read item.error.get()
                    itemErrorGetValue = itemError.get();
                }

                // read item.error.get() != null
                boolean itemErrorHasError = (itemErrorGetValue) != (null);
                if (itemErrorHasError) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                itemErrorVisibility = itemErrorHasError ? View.VISIBLE : View.GONE;
            }
            // 0x1c is value (0x4), item and full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> itemValue = null;
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }
                updateRegistration(2, itemValue);

                if (itemValue != null) {
                    // read item.value.get()
                    itemValueGetValue = itemValue.get();
                }
            }
        }
            // Each write block uses the same mask as the read block that produced its values, so
            // views whose sources were not refreshed keep their current state.
            if ((dirtyFlags & 0x18L) != 0) {
                // The icon and the edit text share one listener, so tapping either calls the
                // item's onClick with the tapped view.
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.detailIconView, itemOnClickAndroidViewViewOnClickListener);
                DataBindingPropertiesKt.bindBackground(this.detailIconView, itemDetailIcon, null, null);
                this.editText2.setHint(itemPlaceholder);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.editText2, itemOnClickAndroidViewViewOnClickListener);
                DataBindingPropertiesKt.bind(this.editText2, itemTableStyleRowBodyTextStyle);
                DataBindingPropertiesKt.bindTintColor(this.editText2, Integer.valueOf(itemTableStyleThemeColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemTableStyleTextBackgroundColor));
                DataBindingPropertiesKt.bind(this.titleLabel, itemTableStyleRowTitleTextStyle);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // which keeps the cursor in place when the watcher's own write-back triggers this
                // pass.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, itemValueGetValue);
            }
            // Only full invalidation sets 0x10, so the watcher is attached on the first pass and
            // not again when the item changes.
            if ((dirtyFlags & 0x10L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.editText2, null, null, null, editText2androidTextAttrChanged);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                this.errorIndicator.setVisibility(itemErrorVisibility);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemTitleGetValue);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.titleLabel, itemTitleHasValue);
            }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener editText2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edit text's current string into item.value. Setting it fires slot 2, so the
        // following pass sets the same text back and changes nothing. If the item or its value
        // field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Writes the edited text back into item.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.renmetix.androidcore.engine.table.row.EditTagsButtonTableItem item = mItem;
            // item.value
            androidx.databinding.ObservableField<java.lang.String> itemValue = null;
            // item.value != null
            boolean itemValueJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemValue = item.getValue();

                itemValueJavaLangObjectNull = (itemValue) != (null);
                if (itemValueJavaLangObjectNull) {




                    itemValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Item that taps are forwarded to; replaced on each setValue.
         */
        private com.renmetix.androidcore.engine.table.row.EditTagsButtonTableItem value;
        /**
         * Returns null for a null item, so no listener is bound when there is no item.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.EditTagsButtonTableItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap, with the tapped view, to the stored item; the holder is only
            // handed out after setValue stored a non-null item.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.error
        flag 2 (0x4L): item.value
        flag 3 (0x8L): item
        flag 4 (0x10L): editText2androidTextAttrChanged
        flag 5 (0x20L): item.error.get() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.error.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
