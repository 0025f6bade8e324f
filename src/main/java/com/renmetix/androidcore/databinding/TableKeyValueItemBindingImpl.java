/*
 * Implements the key-value row binding, which fills four views from a KeyValueTableItem: a root
 * ConstraintLayout, an error indicator view, a title TextView and an editable value TextView. The
 * item's title, error and value ObservableFields occupy observer slots 0, 1 and 2 and raise flags
 * 0x1, 0x2 and 0x4; setItem raises 0x8 and invalidateAll raises 0x10. executeBindings tests these
 * bits with masks, so each view is rewritten only when one of its inputs changed. The value also
 * flows back: text typed into the value view is written into Item.value through an inverse-binding
 * listener that is installed on the full refresh.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TableKeyValueItemBindingImpl extends TableKeyValueItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Reused click listener, created on first bind and pointed at each new item by setValue, so a
   * rebind does not allocate a fresh listener.
   */
  @Nullable
  private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    // Runs when the value view's text changes: it reads the current text and stores it into
    // Item.value. Because Item.value is observed in slot 2, a change it accepts sets flag 0x4 and
    // schedules a rebind of the value text.
    @Override
    public void onChange() {
      // Inverse of Item.value.get()
      //         is Item.value.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
      // Item
      com.renmetix.androidcore.engine.table.row.KeyValueTableItem Item = mItem;
      // Item.value
      androidx.databinding.ObservableField<java.lang.String> ItemValue = null;
      // Item != null
      boolean ItemJavaLangObjectNull = false;
      // Item.value != null
      boolean ItemValueNotNull = false;



      // These null checks mirror the forward binding, so text entered in a row with no item or no
      // value field is dropped.
      ItemJavaLangObjectNull = (Item) != (null);
      if (ItemJavaLangObjectNull) {




        ItemValue = Item.getValue();

        ItemValueNotNull = (ItemValue) != (null);
        if (ItemValueNotNull) {




          ItemValue.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Starts as all ones, so hasPendingBindings is true until the first pass; the constructor
   * narrows it to 0x10.
   */
  private  long mDirtyFlags = -1L;

  public TableKeyValueItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped: 0 is the root layout, 1 the error indicator, 2 the title and 3 the
    // value, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TableKeyValueItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observer slots are reserved, for the title, error and value ObservableFields.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings, so the next pass rewrites all views and
      // reinstalls the text watcher, which only this bit triggers.
      mDirtyFlags = 0x10L;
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
    // Variable id 1 is the item; any other id returns false.
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.engine.table.row.KeyValueTableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.KeyValueTableItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x8 falls in the 0x19, 0x18, 0x1a and 0x1c masks, so every field is reread and the
      // observers move to the new item's fields; the text watcher, gated by 0x10 alone, is kept.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Routes the observer slot registered in executeBindings to its flag handler; an unknown slot
    // reports no change.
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
    switch (fieldId) {
      // Field id 0 means the whole field changed, which is what ObservableField.set reports; other
      // property ids are ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeItemError(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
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
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under one lock keeps any flag raised during the pass for the next
      // one.
      mDirtyFlags = 0;
    }
    com.renmetix.androidcore.engine.table.row.KeyValueTableItem Item = mItem;
    int ItemTitleGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
    java.lang.String ItemValueGet = null;
    int ItemErrorGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
    com.renmetix.androidcore.engine.styling.TextStyle ItemTextStyle = null;
    com.renmetix.androidcore.engine.table.TableStyle ItemTableStyle = null;
    OnClickListenerImpl ItemJavaLangObjectNullItemOnClickAndroidViewViewOnClickListenerNullMItemOnClickAndroidViewViewOnClickListenerValue = null;
    int ItemTableStyleTextBackgroundColor = 0;
    com.renmetix.androidcore.engine.styling.TextStyle ItemTableStyleRowTitleTextStyle = null;
    com.renmetix.androidcore.engine.table.Table ItemTable = null;
    java.lang.String ItemTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> ItemTitle = null;
    androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemError = null;
    com.renmetix.androidcore.engine.table.TableItemError ItemErrorGet = null;
    androidx.databinding.ObservableField<java.lang.String> ItemValue = null;

    // 0x1f is the union of all five flags. For example, a title change gives 0x1, which enters
    // here and then only the 0x19 blocks, so just the title text and visibility are rewritten.
    if ((dirtyFlags & 0x1fL) != 0) {


          if ((dirtyFlags & 0x19L) != 0) {

                if (Item != null) {
                  // read Item.title
                  ItemTitle = Item.getTitle();
                }
                // Registration runs even when the title is null, so slot 0 is released or moved to
                // the current item's field instead of still following a previous item.
                updateRegistration(0, ItemTitle);


                if (ItemTitle != null) {
                  // read Item.title.get()
                  ItemTitleGet = ItemTitle.get();
                }
                // read Item.title.get() != null ? View.VISIBLE : View.GONE
                ItemTitleGetJavaLangObjectNullViewVISIBLEViewGONE = ((ItemTitleGet) != (null) ? android.view.View.VISIBLE : android.view.View.GONE);
          }
          // The click listener, text style and table style have no observers, so 0x18 rereads them
          // only for a new item (0x8) or a full refresh (0x10).
          if ((dirtyFlags & 0x18L) != 0) {

                // Inside this check the item is non-null, so setValue returns the shared listener,
                // now pointing at this item.
                if (Item != null) {
                  // read Item::onClick
                  ItemJavaLangObjectNullItemOnClickAndroidViewViewOnClickListenerNullMItemOnClickAndroidViewViewOnClickListenerValue = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(Item));
                  // read Item.textStyle
                  ItemTextStyle = Item.getTextStyle();
                  // read Item.table
                  ItemTable = Item.getTable();
                }


                if (ItemTable != null) {
                  // read Item.table.style
                  ItemTableStyle = ItemTable.getStyle();
                }


                // Without a table or style, the background colour stays 0, giving a transparent
                // drawable, and the title style stays null.
                if (ItemTableStyle != null) {
                  // read Item.table.style.rowTitleTextStyle
                  ItemTableStyleRowTitleTextStyle = ItemTableStyle.getRowTitleTextStyle();
                  // read Item.table.style.textBackgroundColor
                  ItemTableStyleTextBackgroundColor = ItemTableStyle.getTextBackgroundColor();
                }
          }
          // 0x1a selects an error change, a new item or a full refresh.
          if ((dirtyFlags & 0x1aL) != 0) {

                if (Item != null) {
                  // read Item.error
                  ItemError = Item.getError();
                }
                updateRegistration(1, ItemError);


                // A missing error field or a null error hides the indicator with GONE; any
                // non-null error shows it.
                if (ItemError != null) {
                  // read Item.error.get()
                  ItemErrorGet = ItemError.get();
                }
                // read Item.error.get() != null ? View.VISIBLE : View.GONE
                ItemErrorGetJavaLangObjectNullViewVISIBLEViewGONE = ((ItemErrorGet) != (null) ? android.view.View.VISIBLE : android.view.View.GONE);
          }
          // 0x1c selects a value change, a new item or a full refresh; a null item or field leaves
          // the text null.
          if ((dirtyFlags & 0x1cL) != 0) {

                if (Item != null) {
                  // read Item.value
                  ItemValue = Item.getValue();
                }
                updateRegistration(2, ItemValue);


                if (ItemValue != null) {
                  // read Item.value.get()
                  ItemValueGet = ItemValue.get();
                }
          }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ItemTableStyleTextBackgroundColor));
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, ItemTableStyleRowTitleTextStyle);
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, ItemTextStyle);
      // With no item the listener variable stays null, so null is passed here.
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView3, ItemJavaLangObjectNullItemOnClickAndroidViewViewOnClickListenerNullMItemOnClickAndroidViewViewOnClickListenerValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.mboundView1.setVisibility(ItemErrorGetJavaLangObjectNullViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // The title view is GONE only when the title is null; an empty but non-null title stays
      // VISIBLE.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemTitleGet);
      this.mboundView2.setVisibility(ItemTitleGetJavaLangObjectNullViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemValueGet);
    }
    // Installed only on the full refresh, because the listener reads mItem each time it runs and
    // so needs no rebinding when the item changes.
    if ((dirtyFlags & 0x10L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item.title
      flag 1 (0x2L): item.error
      flag 2 (0x4L): item.value
      flag 3 (0x8L): item
      flag 4 (0x10L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The item that clicks are forwarded to; onClick calls it without a null check, so it relies
     * on setValue having been given a non-null item.
     */
    private com.renmetix.androidcore.engine.table.row.KeyValueTableItem value;
    public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.KeyValueTableItem value) {
      this.value = value;
      // Returns null for a null item, so callers bind no listener in that case; otherwise returns
      // this listener so the call can be used inline.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onClick(arg0);
    }
  }
}
