/*
 * Binds an EditKeyValueTableItem to four views: a ConstraintLayout root, an error indicator View,
 * a title TextView and a value EditText. The item's observable title, error, enabled and value are
 * registered as local fields 0 to 3. Their changes set bits in mDirtyFlags through onFieldChange,
 * while setItem and invalidateAll set further bits and request a rebind. executeBindings takes and
 * clears those bits under the object lock, reads only the parts of the item whose bits are set,
 * and pushes them to the views. Text typed into the EditText flows back into item.value through
 * the inverse listener, which is installed on the initial binding.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.Table;
import com.renmetix.androidcore.engine.table.TableItemError;
import com.renmetix.androidcore.engine.table.TableStyle;
import com.renmetix.androidcore.engine.table.row.EditKeyValueTableItem;

public class TableEditKeyValueItemBindingImpl extends TableEditKeyValueItemBinding {

  /**
   * Both tables stay null because the layout has no included layouts and no views reached by id;
   * mapBindings finds the four views by their binding tags alone.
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
  private final ConstraintLayout mboundView0;
  /**
   * This view is shown only while item.error holds a non-null value.
   */
  @NonNull
  private final View mboundView1;
  /**
   * The title label is hidden (GONE) whenever item.title holds null.
   */
  @NonNull
  private final TextView mboundView2;
  /**
   * Two-way bound: item.value fills this EditText, and typing writes back to item.value.
   */
  @NonNull
  private final EditText mboundView3;
  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    // Reads the current text from the EditText and stores it in item.value; if the item or its
    // value field is null, the typed text is dropped.
    @Override
    public void onChange() {
      // Inverse of item.value
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
      // localize variables for thread safety
      EditKeyValueTableItem item = mItem;
      // item != null
      boolean itemJavaLangObjectNull = false;
      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {
        // item.value
        ObservableField<String> itemValue = null;
        itemValue = item.getValue();

        // item.value != null
        boolean itemValueJavaLangObjectNull = false;
        itemValueJavaLangObjectNull = (itemValue) != (null);
        if (itemValueJavaLangObjectNull) {
          // Setting the value fires onChangeItemValue and a rebind that writes the same text back;
          // TextViewBindingAdapter.setText leaves an unchanged text alone, so this does not loop.
          itemValue.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public TableEditKeyValueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of views gathered into the bindings array, at indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TableEditKeyValueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 here counts the local observable fields: title, error, enabled and value.
    super(bindingComponent, root, 4
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Each binding tag is cleared once its view has been captured into a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root, so that a later bind(view) finds it again.
    setRootTag(root);
    // Schedules the first full binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing: the bit for the initial binding replaces every earlier bit, and
      // every mask tested in executeBindings includes 0x20, so all views are refreshed.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means that executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 1 ("item") is handled; any other id leaves this binding untouched and
    // returns false.
    boolean variableSet = true;
    // 1: the "item" variable
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.engine.table.row.EditKeyValueTableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable EditKeyValueTableItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Every read mask in executeBindings includes 0x10, so a new item refreshes all bound views;
      // the text watcher step, which tests only 0x20, does not run again.
      mDirtyFlags |= 0x10L;
    }
    // Tells observers of this binding that its item property has changed.
    notifyPropertyChanged(1);
    // Schedules executeBindings to run later instead of binding right away.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The localFieldId matches the index given to updateRegistration in executeBindings: 0 is
    // title, 1 is error, 2 is enabled and 3 is value.
    switch (localFieldId) {
      case 0 :
        return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeItemError((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError>) object, fieldId);
      case 2 :
        return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeItemValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  // fieldId 0: any property of the observable changed
  private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
    // fieldId 0 means the whole observable changed; returning true asks for a rebind, and any
    // other fieldId is ignored.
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
  private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means that changes arriving during this pass
    // set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field item.value.get()
    java.lang.String itemValueGet = null;
    // field item.title.get()
    java.lang.String itemTitleGet = null;
    // field item.error.get() != null
    boolean itemErrorJavaLangObjectNull = false;
    // field item.placeholder
    java.lang.String itemPlaceholder = null;
    // field item.title.get() != null
    boolean itemTitleJavaLangObjectNull = false;
    // field item.table.style.bodyTextStyle.color
    int itemTableStyleBodyTextStyleColor = 0;
    // field item.table.style.themeColor
    int itemTableStyleThemeColor = 0;
    // field item
    EditKeyValueTableItem item = mItem;
    // field item.table.style.rowTitleTextStyle
    com.renmetix.androidcore.engine.styling.TextStyle itemTableStyleRowTitleTextStyle = null;
    // field item.error
    androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> itemError = null;
    // field item.value
    androidx.databinding.ObservableField<java.lang.String> itemValue = null;
    // field item.title
    androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
    // field item.enabled.get()
    boolean itemEnabledGet = false;
    // field item.error.get()
    com.renmetix.androidcore.engine.table.TableItemError itemErrorGet = null;
    // field item.table
    com.renmetix.androidcore.engine.table.Table itemTable = null;
    // field item.table.style
    com.renmetix.androidcore.engine.table.TableStyle itemTableStyle = null;
    // field item.enabled
    androidx.databinding.ObservableBoolean itemEnabled = null;
    // field item.table.style.textBackgroundColor
    int itemTableStyleTextBackgroundColor = 0;
    // field item.table.style.rowBodyTextStyle
    com.renmetix.androidcore.engine.styling.TextStyle itemTableStyleRowBodyTextStyle = null;
    // field item.table.style.bodyTextStyle
    com.renmetix.androidcore.engine.styling.TextStyle itemTableStyleBodyTextStyle = null;
    // field item.error.get() != null ? VISIBLE : GONE
    int itemErrorIntVISIBLEGONE = 0;
    // field item.title.get() != null ? VISIBLE : GONE
    int itemTitleIntVISIBLEGONE = 0;

    // The mask 0x3f covers the four field bits, the item bit and the initial bit; with none of
    // them set, no view is touched.
    if (((dirtyFlags & 0x3fL) != 0)) {

      // The mask 0x31 is the title, item or initial bit. For example, if only the title changed,
      // dirtyFlags is 0x1, so this block runs, while 0x1 & 0x32 is 0 and the error block is
      // skipped.
      if ((dirtyFlags & 0x31L) != 0) {

        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
        }
        // Re-points local field 0 to the current title observable, or drops it when that
        // observable is null, so a replaced item stops driving this binding.
        updateRegistration(0, itemTitle);

        if (itemTitle != null) {
          // read item.title.get()
          itemTitleGet = itemTitle.get();
        }
        // read item.title.get() != null
        itemTitleJavaLangObjectNull = (itemTitleGet) != (null);
        if((dirtyFlags & 0x31L) != 0) {
          if(itemTitleJavaLangObjectNull) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }

        // A null title collapses the label entirely instead of leaving an empty row.
        itemTitleIntVISIBLEGONE = ((itemTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (item != null) {
          // read item.error
          itemError = item.getError();
        }
        // Registration happens before the read, so a later error change reaches onChangeItemError.
        updateRegistration(1, itemError);

        if (itemError != null) {
          // read item.error.get()
          itemErrorGet = itemError.get();
        }
        // read item.error.get() != null
        itemErrorJavaLangObjectNull = (itemErrorGet) != (null);
        if((dirtyFlags & 0x32L) != 0) {
          if(itemErrorJavaLangObjectNull) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }

        // The error indicator takes space only while an error object is present.
        itemErrorIntVISIBLEGONE = ((itemErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Placeholder and table style are not observable, so they refresh only when the item is
      // replaced or on the initial binding.
      if ((dirtyFlags & 0x30L) != 0) {
        if(item != null) {
          // read item.placeholder
          itemPlaceholder = item.getPlaceholder();
          // read item.table
          itemTable = item.getTable();
        }
        if(itemTable != null) {
          // read item.table.style
          itemTableStyle = itemTable.getStyle();
        }
        // Without a table style, the colors stay 0 and the text styles stay null, and those
        // defaults are what get applied to the views.
        if(itemTableStyle != null) {
          itemTableStyleBodyTextStyle = itemTableStyle.getBodyTextStyle();
          itemTableStyleThemeColor = itemTableStyle.getThemeColor();
          itemTableStyleRowTitleTextStyle = itemTableStyle.getRowTitleTextStyle();
          itemTableStyleTextBackgroundColor = itemTableStyle.getTextBackgroundColor();
          itemTableStyleRowBodyTextStyle = itemTableStyle.getRowBodyTextStyle();
        }
        if(itemTableStyleBodyTextStyle != null) {
          // read item.table.style.bodyTextStyle.color
          itemTableStyleBodyTextStyleColor = itemTableStyleBodyTextStyle.getColor();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (item != null) {
          // read item.enabled
          itemEnabled = item.getEnabled();
        }
        updateRegistration(2, itemEnabled);

        if (itemEnabled != null) {
          // read item.enabled.get()
          itemEnabledGet = itemEnabled.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (item != null) {
          // read item.value
          itemValue = item.getValue();
        }
        // Local field 3 tracks the value observable that both directions of the text binding use.
        updateRegistration(3, itemValue);

        if (itemValue != null) {
          // read item.value.get()
          itemValueGet = itemValue.get();
        }
      }
    }
    // Databinding bindings
    if ((dirtyFlags & 0x30L) != 0) {

      // The background color 0 from a missing style still becomes a drawable through
      // convertColorToDrawable.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemTableStyleTextBackgroundColor));
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, itemTableStyleRowTitleTextStyle);
      this.mboundView3.setHint(itemPlaceholder);
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, itemTableStyleRowBodyTextStyle);
      this.mboundView3.setHintTextColor(itemTableStyleBodyTextStyleColor);
      // Applies the theme color as the EditText tint through the DataBindingPropertiesKt helper.
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.mboundView3, itemTableStyleThemeColor);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // Visibility follows the error bit, or a new item, or the initial binding.
      this.mboundView1.setVisibility(itemErrorIntVISIBLEGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // Text and visibility of the title are both derived from the same title read.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitleGet);
      this.mboundView2.setVisibility(itemTitleIntVISIBLEGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemValueGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // Editing is enabled or disabled from item.enabled, with false as the default.
      this.mboundView3.setEnabled(itemEnabledGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Runs only when the initial bit is set, which happens in invalidateAll. Only the inverse
      // listener is attached; the before, on and after callbacks are null.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: item.title
      0x2L: item.error
      0x4L: item.enabled
      0x8L: item.value
      0x10L: item
      0x20L: initial binding
      0x40L / 0x80L: item.title.get() == null / != null
      0x100L / 0x200L: item.error.get() == null / != null
    flag mapping end*/
}
