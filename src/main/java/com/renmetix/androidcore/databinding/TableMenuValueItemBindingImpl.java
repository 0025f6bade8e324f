/*
 * Pushes a MenuValueTableItem onto the row: its title and live value go into the two labels, table
 * style colors and text styles onto the views, and its click handler onto the icon and the root
 * layout. Each input has a bit in mDirtyFlags (0x1 title, 0x2 valueLive, 0x4 item, 0x8 full
 * invalidation). setItem, onFieldChange and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears them, updating only the views whose inputs are dirty.
 * Title and valueLive are re-registered as observed slots 0 and 1 on every read, so their later
 * changes come back through onFieldChange.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TableMenuValueItemBindingImpl extends TableMenuValueItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 8L.
   */
  private long mDirtyFlags = -1L;

  public TableMenuValueItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TableMenuValueItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot count 2 covers item.title (slot 0) and item.valueLive (slot 1). Array index 0 is the
    // root layout, 1 and 2 are the labels, and 3 is the icon.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.detailIconView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleLabel.setTag(null);
    this.valueLabel.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass apply every binding, even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8L is the full-invalidation bit, and each mask in executeBindings includes it (for example
      // 8 & 0xd = 8), so every view is refreshed.
      mDirtyFlags = 8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the item; any other id returns false, so the caller knows the value was not
    // consumed.
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.engine.table.row.MenuValueTableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.MenuValueTableItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x4 is part of masks 0xc, 0xd and 0xe, so a new item refreshes the style, click handler,
      // title and value alike.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration: 0 for
    // the title, 1 for the live value. Other slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeItemValueLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
    // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind,
    // which then touches just the title label.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemValueLive(androidx.lifecycle.LiveData<java.lang.String> ItemValueLive, int fieldId) {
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
      // The flags are taken and cleared under the lock. A change that arrives while the views are
      // being updated therefore sets a new bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final com.renmetix.androidcore.engine.table.row.MenuValueTableItem item = mItem;
    com.renmetix.androidcore.engine.styling.Icon itemDetailIconCom2026imgzineAndroidcoreEngineTableTableGetStyleTextStyleIcon = null;
    com.renmetix.androidcore.engine.table.Table itemGetTable = null;
    com.renmetix.androidcore.engine.table.TableStyle itemGetTableGetStyle = null;
    java.lang.String androidxDataBindingAdaptersTextViewBindingAdapterMUpdateTextIfChangedItemValueLiveJavaLangNullStringNullStringNull = null;
    OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
    com.renmetix.androidcore.engine.styling.TextStyle itemDetailIconCom2026imgzineAndroidcoreEngineTableTableGetStyleRowTitleTextStyle = null;
    com.renmetix.androidcore.engine.styling.TextStyle itemGetTableGetStyleRowBodyTextStyle = null;
    androidx.databinding.ObservableField<java.lang.String> ItemTitleJavaLangNullNull = null;
    java.lang.String androidxDataBindingAdaptersTextViewBindingAdapterMUpdateTextIfChangedItemTitleGetNullNull = null;
    androidx.lifecycle.LiveData<java.lang.String> ItemValueLiveJavaLangNullNull = null;
    // Stays 0 when the item, its table or the style is null, so the root background becomes a
    // ColorDrawable of color 0.
    int itemGetTableGetStyleTextBackgroundColor = 0;

    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xcL) != 0) {
            // The single OnClickListenerImpl is reused across rebinds. When item is null the local
            // listener stays null, so bindOnClick receives null.
            if(item != null) {
                // read item.detailIcon
                itemDetailIconCom2026imgzineAndroidcoreEngineTableTableGetStyleTextStyleIcon = item.getDetailIcon();
                // read item.table
                itemGetTable = item.getTable();
                // read (item::onClick)
                itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
            }


            if(itemGetTable != null) {
                // read item.table.style
                itemGetTableGetStyle = itemGetTable.getStyle();
            }


            if(itemGetTableGetStyle != null) {
                // read item.table.style.rowTitleTextStyle
                itemDetailIconCom2026imgzineAndroidcoreEngineTableTableGetStyleRowTitleTextStyle = itemGetTableGetStyle.getRowTitleTextStyle();
                // read item.table.style.textBackgroundColor
                itemGetTableGetStyleTextBackgroundColor = itemGetTableGetStyle.getTextBackgroundColor();
                // read item.table.style.rowBodyTextStyle
                itemGetTableGetStyleRowBodyTextStyle = itemGetTableGetStyle.getRowBodyTextStyle();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {



            if(item != null) {
                // read item.title
                ItemTitleJavaLangNullNull = item.getTitle();
            }
            // Swaps the observed title field. A null field just drops the old observation, so a
            // previous item's title no longer triggers rebinds.
            updateRegistration(0, ItemTitleJavaLangNullNull);


            if(ItemTitleJavaLangNullNull != null) {
                // read ItemTitleJavaLangNullNull.get()
                androidxDataBindingAdaptersTextViewBindingAdapterMUpdateTextIfChangedItemTitleGetNullNull = ItemTitleJavaLangNullNull.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {



            if(item != null) {
                // read item.valueLive
                ItemValueLiveJavaLangNullNull = item.getValueLive();
            }
            updateLiveDataRegistration(1, ItemValueLiveJavaLangNullNull);


            // A LiveData that has no value yet yields null, and the label is then set to null.
            if(ItemValueLiveJavaLangNullNull != null) {
                // read ItemValueLiveJavaLangNullNull.getValue()
                androidxDataBindingAdaptersTextViewBindingAdapterMUpdateTextIfChangedItemValueLiveJavaLangNullStringNullStringNull = ItemValueLiveJavaLangNullNull.getValue();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

        // Both the icon and the whole row forward clicks to the same item.
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.detailIconView, itemOnClickAndroidViewViewOnClickListener);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.detailIconView, itemDetailIconCom2026imgzineAndroidcoreEngineTableTableGetStyleTextStyleIcon, null, null);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetTableGetStyleTextBackgroundColor));
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, itemOnClickAndroidViewViewOnClickListener);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleLabel, itemDetailIconCom2026imgzineAndroidcoreEngineTableTableGetStyleRowTitleTextStyle);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.valueLabel, itemGetTableGetStyleRowBodyTextStyle);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // TextViewBindingAdapter.setText leaves the label untouched when the new text equals the
        // current text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, androidxDataBindingAdaptersTextViewBindingAdapterMUpdateTextIfChangedItemTitleGetNullNull);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, androidxDataBindingAdaptersTextViewBindingAdapterMUpdateTextIfChangedItemValueLiveJavaLangNullStringNullStringNull);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that receives clicks. setValue returns null for a null item, so no listener is
         * handed out for it, which is why onClick does not check the value.
         */
        private com.renmetix.androidcore.engine.table.row.MenuValueTableItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.MenuValueTableItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
  /* flag mapping
      flag 0 (0x1L): item.title
      flag 1 (0x2L): item.valueLive
      flag 2 (0x4L): item
      flag 3 (0x8L): null
    flag mapping end*/
}
