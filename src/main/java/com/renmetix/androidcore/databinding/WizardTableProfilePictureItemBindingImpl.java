/*
 * Fills one profile-picture table row from its item: title text and style, edit label, background
 * color, clicks while editable, and whether the add-image icon or the picked picture shows.
 * setItem and three ObservableField callbacks (local image uri, image url, title) only set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, reads just the values they cover, and
 * adds bits above 0x1f to its own copy to carry branch results to later steps of the same pass.
 * The url value is tested first, and the local uri decides visibility only when the url value is
 * null.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.media.MediaPicker;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.row.ProfilePictureRowStyle;
import com.renmetix.androidcore.engine.table.row.WizardProfilePictureTableItem;

public class WizardTableProfilePictureItemBindingImpl extends WizardTableProfilePictureItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ConstraintLayout mboundView2;

  @NonNull
  private final CircularImageView mboundView4;

  @NonNull
  private final TextView mboundView5;

  /**
   * A single listener is created lazily and reused across passes; setValue re-points it at the
   * current item instead of allocating a new one.
   */
  @Nullable
  private WizardTableProfilePictureItemBindingImpl.OnClickListenerImpl itemClickListener;

  // Dirty bits: 0x1 mediaPicker.localImageUri, 0x2 mediaPicker.imageUrl, 0x4 item.title,
  // 0x8 item, 0x10 invalidate all.
  private long mDirtyFlags = -1L;

  public WizardTableProfilePictureItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the row's 6 views by index. Entries 0 to 5 are the LinearLayout, title
    // label, inner ConstraintLayout, add-icon image view, picture image view and edit label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WizardTableProfilePictureItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are three observer slots: 0 for the local image uri, 1 for the image url and 2 for the
    // title, the same ids that onFieldChange switches on.
    super(bindingComponent, root, 3, (CircularImageView) bindings[3], (TextView) bindings[1]);
    this.circularImageView2.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (CircularImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.titleLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 belongs to every mask that executeBindings tests (0x1f, 0x18, 0x1c, 0x1b, 0x1a,
      // 0x19), so the next pass rebinds all views.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the item; any other id returns false.
    if (1 == variableId) {
      setItem((WizardProfilePictureTableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable WizardProfilePictureTableItem Item) {
    this.mItem = Item;
    synchronized (this) {
      // Bit 0x8 is also in every one of those masks, so a new item rereads all of its fields and
      // moves all three observers.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemMediaPickerLocalImageUri((ObservableField<android.net.Uri>) object, fieldId);
      case 1 :
        return onChangeItemMediaPickerImageUrl((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeItemTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemMediaPickerLocalImageUri(
      ObservableField<android.net.Uri> ItemMediaPickerLocalImageUri, int fieldId) {
    // A local uri change sets 0x1, which matches 0x1f, 0x1b and 0x19 only. The next pass
    // recomputes image visibility and calls bindLocalSrc, but leaves title, style and the url
    // image alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemMediaPickerImageUrl(ObservableField<String> ItemMediaPickerImageUrl,
      int fieldId) {
    // An image url change sets 0x2, which reaches 0x1b and 0x1a, so visibility and the remote
    // image are rebound but bindLocalSrc is not called.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags together lets any change that lands during this pass schedule
      // a new one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WizardTableProfilePictureItemBindingImpl.OnClickListenerImpl itemOnTapOnClickListener = null;
    int boundView4AndroidViewViewGoneBooleanBooleanViewGoneViewVISIBLE = 0;
    LocalImageResource itemAddImageIcon = null;
    WizardProfilePictureTableItem item = mItem;
    int itemStyleTextBackgroundColor = 0;
    TextStyle itemStyleTitleTextStyle = null;
    boolean itemEditable = false;
    ObservableField<android.net.Uri> itemMediaPickerLocalImageUri = null;
    String itemTitleGet = null;
    int itemEditableViewIndexOfChildMboundView2AndroidAttrSelectableItemBackgroundViewGoneInt = 0;
    android.net.Uri itemMediaPickerLocalImageUriGetUriGetUri = null;
    ObservableField<String> itemMediaPickerImageUrl = null;
    TextStyle itemEditLabelTextStyle = null;
    String itemMediaPickerImageUrlGet = null;
    ObservableField<String> itemTitle = null;
    boolean itemMediaPickerImageUrlGetNull = false;
    boolean itemMediaPickerLocalImageUriGetNull = false;
    MediaPicker itemMediaPicker = null;
    String itemEditLabelText = null;
    int itemMediaPickerImageUrlGetNullBooleanTrueBooleanFalseViewGoneView8View0 = 0;

    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x18L) != 0) {
        // read item != null
        boolean itemNull = item != null;
        // read item.style
        ProfilePictureRowStyle itemStyle1 = null;
        // read item.style != null
        boolean itemStyleNull = false;
        if (itemNull) {
          itemEditable = item.getEditable();
          itemStyle1 = item.getStyle();
          itemEditLabelTextStyle = item.getEditLabelTextStyle();
          itemEditLabelText = item.getEditLabelText();
        }
        // Records the editable result in the local flag copy; bit 0x100 is what later allows the
        // click listener to be built.
        if ((dirtyFlags & 0x18L) != 0) {
          if (itemEditable) {
            dirtyFlags |= 0x100l;
            dirtyFlags |= 0x4000l;
          }
          else {
            dirtyFlags |= 0x80l;
            dirtyFlags |= 0x2000l;
          }
        }
        if (itemNull) {
          // Editable rows pass the platform selectableItemBackground attribute to
          // resolveAttrDrawable for the foreground; otherwise 0 is passed.
          itemEditableViewIndexOfChildMboundView2AndroidAttrSelectableItemBackgroundViewGoneInt = (itemEditable) ? (android.R.attr.selectableItemBackground) : (0);
        }
        itemStyleNull = itemStyle1 != null;

        // read item.style.titleTextStyle
        // read item.style.textBackgroundColor
        if (itemStyleNull) {
          itemStyleTitleTextStyle = itemStyle1.getTitleTextStyle();
          itemStyleTextBackgroundColor = itemStyle1.getTextBackgroundColor();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        // read item.title
        // read item.title.get()
        if ((dirtyFlags & 0x1cL) != 0) {
          itemTitle = null;
          if (item != null) {
            itemTitle = item.getTitle();
          }
          updateRegistration(2, itemTitle);
          if (itemTitle != null) {
            itemTitleGet = itemTitle.get();
          }
        }
      }
      if ((dirtyFlags & 0x1bl) != 0) {
        // read item.mediaPicker
        itemMediaPicker = null;
        if (item != null) {
          itemMediaPicker = item.getMediaPicker();
        }
        // The add icon is read for 0x1a, that is an item change or a url change, because both
        // bindImageSrc calls below take it.
        if ((dirtyFlags & 0x1al) != 0) {
          if (item != null) {
            // read item.addImageIcon
            itemAddImageIcon = item.getAddImageIcon();
          }
        }
        if ((dirtyFlags & 0x19l) != 0) {
          // read item.mediaPicker.localImageUri
          itemMediaPickerLocalImageUri = null;
          if (itemMediaPicker != null) {
            itemMediaPickerLocalImageUri = itemMediaPicker.getLocalImageUri();
          }
          updateRegistration(0, itemMediaPickerLocalImageUri);
          if (itemMediaPickerLocalImageUri != null) {
            // read item.mediaPicker.localImageUri.get()
            itemMediaPickerLocalImageUriGetUriGetUri = itemMediaPickerLocalImageUri.get();
          }
        }
        // read item.mediaPicker.imageUrl
        itemMediaPickerImageUrl = null;
        if (itemMediaPicker != null) {
          itemMediaPickerImageUrl = itemMediaPicker.getImageUrl();
        }
        // The url observer is re-registered in every pass that touches the media picker, including
        // passes caused only by the local uri, so the visibility test uses a current url value.
        updateRegistration(1, itemMediaPickerImageUrl);
        if (itemMediaPickerImageUrl != null) {
          // read item.mediaPicker.imageUrl.get()
          itemMediaPickerImageUrlGet = itemMediaPickerImageUrl.get();
        }
        // read item.mediaPicker.imageUrl != null
        itemMediaPickerImageUrlGetNull = itemMediaPickerImageUrlGet != null;
        // 0x1000 marks a present url value. 0x800 marks a null one and triggers the extra
        // local-uri read below.
        if ((dirtyFlags & 0x1bl) != 0) {
          if (itemMediaPickerImageUrlGetNull) {
            dirtyFlags |= 0x1000l;
          }
          else {
            dirtyFlags |= 0x800l;
          }
        }
      }
    }
    // Runs only when the url value was null, so itemMediaPickerLocalImageUriGetNull stays false
    // whenever a url exists. It reads the local uri for the visibility decision.
    if ((dirtyFlags & 0x800l) != 0) {
      // read item.mediaPicker.localImageUri
      if (itemMediaPicker != null) {
        itemMediaPickerLocalImageUri = itemMediaPicker.getLocalImageUri();
      }
      updateRegistration(0, itemMediaPickerLocalImageUri);
      if (itemMediaPickerLocalImageUri != null) {
        // read item.mediaPicker.localImageUri.get()
        itemMediaPickerLocalImageUriGetUriGetUri = itemMediaPickerLocalImageUri.get();
      }
      itemMediaPickerLocalImageUriGetNull = itemMediaPickerLocalImageUriGetUriGetUri != null;
    }
    // The listener is built only for editable items. setValue returns null when the item is null,
    // which leaves no listener.
    if ((dirtyFlags & 0x100l) != 0) {
      if (item != null) {
        // read item::onClick
        itemOnTapOnClickListener = (((itemClickListener == null) ? (itemClickListener = new WizardTableProfilePictureItemBindingImpl.OnClickListenerImpl()) : itemClickListener).setValue(item));
      }
    }
    // the click listener is only bound while the item is editable
    if ((dirtyFlags & 0x18l) == 0 || !itemEditable) {
      itemOnTapOnClickListener = null;
    }
    // Example: a null url with a local uri set gives 0x800, a non-null uri and itemHasImage true,
    // so the add-icon view goes GONE and the picture view VISIBLE. With both values null, the add
    // icon shows and the picture view is GONE.
    if ((dirtyFlags & 0x1bl) != 0) {
      // an image is shown when either a remote url or a local uri is present
      boolean itemHasImage = itemMediaPickerImageUrlGetNull ? true : itemMediaPickerLocalImageUriGetNull;
      itemMediaPickerImageUrlGetNullBooleanTrueBooleanFalseViewGoneView8View0 = itemHasImage ? android.view.View.GONE : android.view.View.VISIBLE;
      boundView4AndroidViewViewGoneBooleanBooleanViewGoneViewVISIBLE = itemHasImage ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x18l) != 0) {
      // View.setForeground is available on every view only from API 23, so older devices get no
      // foreground from this binding.
      if (getBuildSdkInt() >= 23) {
        this.mboundView2.setForeground(DataBindingPropertiesKt.resolveAttrDrawable(this.mboundView2, itemEditableViewIndexOfChildMboundView2AndroidAttrSelectableItemBackgroundViewGoneInt));
      }
      DataBindingPropertiesKt.bindImageSrc(this.circularImageView2, itemAddImageIcon, null);
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemStyleTextBackgroundColor));
      // The inner layout and the edit label receive the same listener, which is null unless the
      // item is editable.
      DataBindingPropertiesKt.bindOnClick(this.mboundView2, itemOnTapOnClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemEditLabelText);
      DataBindingPropertiesKt.bind(this.mboundView5, itemEditLabelTextStyle);
      DataBindingPropertiesKt.bindOnClick(this.mboundView5, itemOnTapOnClickListener);
      DataBindingPropertiesKt.bind(this.titleLabel, itemStyleTitleTextStyle);
    }
    if ((dirtyFlags & 0x1bl) != 0) {
      this.circularImageView2.setVisibility(itemMediaPickerImageUrlGetNullBooleanTrueBooleanFalseViewGoneView8View0);
      this.mboundView4.setVisibility(boundView4AndroidViewViewGoneBooleanBooleanViewGoneViewVISIBLE);
    }
    if ((dirtyFlags & 0x1al) != 0) {
      // Runs on a url or item change with the url value and add icon. bindLocalSrc below runs
      // instead for uri or item changes.
      DataBindingPropertiesKt.bindImageSrc(this.mboundView4, itemMediaPickerImageUrlGet, itemAddImageIcon, null, null, null, false, false);
    }
    if ((dirtyFlags & 0x19l) != 0) {
      DataBindingPropertiesKt.bindLocalSrc(this.mboundView4, itemMediaPickerLocalImageUriGetUriGetUri, null, null);
    }
    // Title text updates on a title field change or a new item, independently of the style bits.
    if ((dirtyFlags & 0x1cl) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemTitleGet);
    }
  }
  /**
   * Reusable click forwarder. setValue swaps the target item and returns this, or returns null for
   * a null item so the caller gets no listener. onClick passes the clicked view on to the item's
   * onClick.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private WizardProfilePictureTableItem value;
    public OnClickListenerImpl setValue(WizardProfilePictureTableItem value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
}
