/*
 * Pushes one navigation-bar menu item onto a button: title, text and background colors, icon,
 * click and long-click listeners, and the root's show state. Any of these sets bits in mDirtyFlags
 * and requests a rebind: setItem, invalidateAll, or a value change in the item's show LiveData.
 * executeBindings then takes those bits and refreshes only the affected views. The two listener
 * objects are created once and re-pointed at each new item. The style passed to setStyle is stored
 * but never read during binding.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.navbar.BarButton;
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.Style;

import kotlin.jvm.functions.Function1;

public class ButtonMenuItemBindingImpl extends ButtonMenuItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners, reused across rebinds
  @Nullable
  private OnLongClickListenerImpl mItemOnLongClickAndroidViewViewOnLongClickListener;

  @Nullable
  private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

  public ButtonMenuItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 2-entry array: slot 0 is the root ConstraintLayout and slot 1 the
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ButtonMenuItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field: slot 0 holds the item's show LiveData.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
        );
    this.button.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x8 matches both masks 0xa and 0xb, so the next pass rebinds everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Id 1 sets the item and id 6 the style; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.engine.navbar.BarButton.ActionButtonMenuItem) variable);
    }
    else if (6 == variableId) {
      setStyle((com.renmetix.androidcore.engine.navbar.NavigationBarStyle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x2 lies in masks 0xa and 0xb, so a new item refreshes the button and re-registers the
   * show observer.
   */
  @Override
  public void setItem(@Nullable BarButton.ActionButtonMenuItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Unlike setItem, this sets no dirty bit, sends no notifyPropertyChanged and requests no rebind,
   * so a style change on its own leaves the views as they are.
   */
  @Override
  public void setStyle(@Nullable NavigationBarStyle Style) {
    this.mStyle = Style;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeItemShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 lies only in mask 0xb, so a show change updates the root's show state without
   * rebinding the button.
   */
  private boolean onChangeItemShow(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShow,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Flags are copied and cleared under the lock so changes arriving mid-pass schedule another
   * pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BarButton.ActionButtonMenuItem item = mItem;
    String itemTitle = null;
    Icon itemIcon = null;
    LiveData<Boolean> itemShow = null;
    boolean itemShowGetValueSafeUnbox = false;
    int itemButtonStyleTextColor = 0;
    int itemButtonStyleBackgroundColor = 0;
    Function1<View, Boolean> itemLongClickHandler = null;
    boolean itemLongClickHandlerNull = false;
    Style itemButtonStyle = null;
    OnLongClickListenerImpl itemOnLongClickAndroidViewViewOnLongClickListener = null;
    OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xbL) != 0) {
      // Button properties depend only on the item object, not on its show value, so they are read
      // only when the item changes or everything is invalidated.
      if ((dirtyFlags & 0xaL) != 0) {
        if (item != null) {
          // read item.longClickHandler
          itemLongClickHandler = item.getLongClickHandler();
          // read item.title
          itemTitle = item.getTitle();
          // Created lazily once and reused; setValue re-points it at the current item.
          if (this.mItemOnLongClickAndroidViewViewOnLongClickListener == null) {
            this.mItemOnLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl();
          }
          itemOnLongClickAndroidViewViewOnLongClickListener = this.mItemOnLongClickAndroidViewViewOnLongClickListener.setValue(item);
          // read item.buttonStyle
          itemButtonStyle = item.getButtonStyle();
          // read item.icon
          itemIcon = item.getIcon();
          if (this.mItemOnClickAndroidViewViewOnClickListener == null) {
            this.mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
          itemOnClickAndroidViewViewOnClickListener = this.mItemOnClickAndroidViewViewOnClickListener.setValue(item);
        }
        // read item.longClickHandler != null
        itemLongClickHandlerNull = (itemLongClickHandler) != (null);
        // With a null item or button style both colors stay 0, and 0 is then applied as the text
        // color and background tint.
        if (itemButtonStyle != null) {
          // read itemButtonStyle.textColor
          itemButtonStyleTextColor = itemButtonStyle.getTextColor();
          // read itemButtonStyle.backgroundColor
          itemButtonStyleBackgroundColor = itemButtonStyle.getBackgroundColor();
        }
      }
      if (item != null) {
        // read item.show
        itemShow = item.getShow();
      }
      // Re-points observer slot 0 at the current item's show LiveData, or clears it when the item
      // or the LiveData is null.
      updateLiveDataRegistration(0, itemShow);
      // read item.show.value
      itemShowGetValueSafeUnbox = ViewDataBinding.safeUnbox(itemShow != null ? itemShow.getValue() : null);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // setBackgroundTintList exists from API 21, so older builds skip the tint.
        if(getBuildSdkInt() >= 21) {
          this.button.setBackgroundTintList(Converters.convertColorToColorStateList(itemButtonStyleBackgroundColor));
        }
        // With a null item both listener locals stay null, and null is what reaches bindOnClick
        // and setOnLongClick.
        DataBindingPropertiesKt.bindOnClick(this.button, itemOnClickAndroidViewViewOnClickListener);
        TextViewBindingAdapter.setText(this.button, itemTitle);
        this.button.setTextColor(itemButtonStyleTextColor);
        // The icon call receives the same text color as the label.
        DataBindingPropertiesKt.bindIcon(this.button, itemIcon, null, itemButtonStyleTextColor);
        ViewBindingAdapter.setOnLongClick(this.button, itemOnLongClickAndroidViewViewOnLongClickListener, itemLongClickHandlerNull);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        DataBindingPropertiesKt.bindShow(this.mboundView0, itemShowGetValueSafeUnbox);
    }
  }
  // Listener Stub Implementations
  public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
    private BarButton.ActionButtonMenuItem value;
    /**
     * Returns null for a null item so no listener gets installed; otherwise returns this so the
     * call can be assigned directly.
     */
    public OnLongClickListenerImpl setValue(BarButton.ActionButtonMenuItem value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public boolean onLongClick(android.view.View arg0) {
      // value is non-null whenever this listener was handed out, because setValue returns null
      // otherwise; the item's result reports whether the long click was consumed.
      return this.value.onLongClick(arg0);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private BarButton.ActionButtonMenuItem value;
    /**
     * Same contract as the long-click stub: null in gives null out, so no click listener is
     * installed for a missing item.
     */
    public OnClickListenerImpl setValue(BarButton.ActionButtonMenuItem value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
