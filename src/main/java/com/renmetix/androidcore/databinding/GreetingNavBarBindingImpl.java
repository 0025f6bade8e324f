/*
 * Fills the avatar image, the name and message labels and the label styling of greeting_nav_bar
 * from a GreetingNavBar item, and sends avatar clicks back to the item's welcome bar. setItem and
 * changes in the three LiveData of item.welcomeBar (name, user, welcomeMessage) each set one bit
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, reads just the
 * parts of item.style and item.welcomeBar those bits need, re-registers the LiveData it reads and
 * calls only the adapters whose mask matches. The click listener is applied only on the full
 * refresh that invalidateAll requests.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GreetingNavBarBindingImpl extends GreetingNavBarBinding implements com.renmetix.androidcore.generated.callback.OnClickListener.Listener {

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
  private final com.renmetix.androidcore.android.CircularImageView mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback14;

  /**
   * mapBindings finds four views by index: 0 the ConstraintLayout root, 1 the CircularImageView
   * avatar, 2 the message label and 3 the name label; the three observed slots are 0 name, 1 user
   * and 2 welcomeMessage.
   */
  public GreetingNavBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GreetingNavBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.renmetix.androidcore.android.CircularImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.messageLabel.setTag(null);
    this.nameLabel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback14 = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit, present in every mask and the only bit tested alone (for
        // the click listener); assigning it replaces the all-ones start value.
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
    // Id 1 maps to the item and id 6 to the style; any other id returns false.
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.engine.navbar.GreetingNavBar) variable);
    }
    else if (6 == variableId) {
      setStyle((com.renmetix.androidcore.engine.navbar.NavigationBarStyle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.renmetix.androidcore.engine.navbar.GreetingNavBar Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x8 is in every mask except the lone 0x20 check, so a new item rebinds all views but the
      // click listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setStyle(@Nullable com.renmetix.androidcore.engine.navbar.NavigationBarStyle Style) {
    // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
    // takes its styling from item.getStyle() rather than from mStyle.
    this.mStyle = Style;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemWelcomeBarName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeItemWelcomeBarUser((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.user.User>) object, fieldId);
      case 2 :
        return onChangeItemWelcomeBarWelcomeMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemWelcomeBarName(androidx.lifecycle.LiveData<java.lang.String> ItemWelcomeBarName, int fieldId) {
    if (fieldId == com.renmetix.androidcore.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * A new user value sets 0x2, which reaches only the 0x2a mask, so only the avatar image is
   * rebound.
   */
  private boolean onChangeItemWelcomeBarUser(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.user.User> ItemWelcomeBarUser, int fieldId) {
    if (fieldId == com.renmetix.androidcore.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemWelcomeBarWelcomeMessage(androidx.lifecycle.LiveData<java.lang.String> ItemWelcomeBarWelcomeMessage, int fieldId) {
    if (fieldId == com.renmetix.androidcore.BR._all) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemWelcomeBarNameGetValue = null;
    com.renmetix.androidcore.engine.user.User itemWelcomeBarUserGetValue = null;
    java.lang.String itemWelcomeBarUserProfileImageUrl = null;
    java.lang.String itemWelcomeBarWelcomeMessageGetValue = null;
    com.renmetix.androidcore.engine.navbar.WelcomeBarButtonStyle itemStyle = null;
    androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.user.User> itemWelcomeBarUser = null;
    com.renmetix.androidcore.engine.styling.TextStyle itemStyleNameLabelTextStyle = null;
    androidx.lifecycle.LiveData<java.lang.String> itemWelcomeBarName = null;
    androidx.lifecycle.LiveData<java.lang.String> itemWelcomeBarWelcomeMessage = null;
    com.renmetix.androidcore.engine.styling.LocalImageResource itemStyleDefaultAvatarImage = null;
    com.renmetix.androidcore.engine.navbar.GreetingNavBar item = mItem;
    boolean employSubtypeWelcomeBarItemStyleHideLabels = false;
    com.renmetix.androidcore.engine.navbar.BarButton.WelcomeBar itemWelcomeBar = null;
    com.renmetix.androidcore.engine.styling.TextStyle itemStyleMessageLabelTextStyle = null;

    if ((dirtyFlags & 0x2fL) != 0) {


      // item.style is needed for the default avatar image (0x2a) and for the labels (0x28), so it
      // is read under the wider 0x2a mask.
      if ((dirtyFlags & 0x2aL) != 0) {

            if (item != null) {
              // read item.style
              itemStyle = item.getStyle();
            }

            // Label visibility and text styles depend on the style object alone, so a LiveData
            // change never reaches them; with no style, hideLabels stays false and both labels are
            // shown.
            if ((dirtyFlags & 0x28L) != 0) {

                if (itemStyle != null) {
                  // read item.style.hideLabels
                  employSubtypeWelcomeBarItemStyleHideLabels = itemStyle.getHideLabels();
                  // read item.style.nameLabelTextStyle
                  itemStyleNameLabelTextStyle = itemStyle.getNameLabelTextStyle();
                  // read item.style.messageLabelTextStyle
                  itemStyleMessageLabelTextStyle = itemStyle.getMessageLabelTextStyle();
                }
            }

            if (itemStyle != null) {
              // read item.style.defaultAvatarImage
              itemStyleDefaultAvatarImage = itemStyle.getDefaultAvatarImage();
            }
      }

      // welcomeBar is read for any bit in 0x2f; each LiveData below is then read only when its own
      // bit, a new item or a full refresh is set.
      if (item != null) {
        // read item.welcomeBar
        itemWelcomeBar = item.getWelcomeBar();
      }


      // Example: a name change gives dirtyFlags 0x1; 0x1 & 0x29 is non-zero while 0x2a and 0x2c
      // give zero, so only nameLabel's text is set.
      if ((dirtyFlags & 0x29L) != 0) {

            if (itemWelcomeBar != null) {
              // read item.welcomeBar.name
              itemWelcomeBarName = itemWelcomeBar.getName();
            }
                // Registering even a null LiveData clears slot 0, so a name LiveData from an
                // earlier welcome bar stops setting bits.
                updateLiveDataRegistration(0, itemWelcomeBarName);


            if (itemWelcomeBarName != null) {
              // read item.welcomeBar.name.value
              itemWelcomeBarNameGetValue = itemWelcomeBarName.getValue();
            }
      }
      if ((dirtyFlags & 0x2aL) != 0) {

            if (itemWelcomeBar != null) {
              // read item.welcomeBar.user
              itemWelcomeBarUser = itemWelcomeBar.getUser();
            }
                updateLiveDataRegistration(1, itemWelcomeBarUser);


            if (itemWelcomeBarUser != null) {
              // read item.welcomeBar.user.value
              itemWelcomeBarUserGetValue = itemWelcomeBarUser.getValue();
            }


            // With a null user or a null URL, null goes to bindImageSrc as the URL alongside the
            // style's default avatar image.
            if (itemWelcomeBarUserGetValue != null) {
              // read item.welcomeBar.user.value.profileImageUrl
              itemWelcomeBarUserProfileImageUrl = itemWelcomeBarUserGetValue.getProfileImageUrl();
            }
      }
      if ((dirtyFlags & 0x2cL) != 0) {

            if (itemWelcomeBar != null) {
              // read item.welcomeBar.welcomeMessage
              itemWelcomeBarWelcomeMessage = itemWelcomeBar.getWelcomeMessage();
            }
                updateLiveDataRegistration(2, itemWelcomeBarWelcomeMessage);


            if (itemWelcomeBarWelcomeMessage != null) {
              // read item.welcomeBar.welcomeMessage.value
              itemWelcomeBarWelcomeMessageGetValue = itemWelcomeBarWelcomeMessage.getValue();
            }
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Runs only on a full refresh; the listener object is fixed, so later item changes do not
      // need it reapplied.
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView1, mCallback14);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      // Shares the 0x2a mask that read the URL and the default image, so both arguments are
      // current whenever this runs.
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mboundView1, itemWelcomeBarUserProfileImageUrl, itemStyleDefaultAvatarImage, null, null, null, false, false);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLabel, itemWelcomeBarWelcomeMessageGetValue);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.messageLabel, !employSubtypeWelcomeBarItemStyleHideLabels);
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.messageLabel, itemStyleMessageLabelTextStyle);
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.nameLabel, !employSubtypeWelcomeBarItemStyleHideLabels);
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.nameLabel, itemStyleNameLabelTextStyle);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, itemWelcomeBarNameGetValue);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.renmetix.androidcore.engine.navbar.GreetingNavBar item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.welcomeBar != null
    boolean itemWelcomeBarJavaLangObjectNull = false;
    // item.welcomeBar
    com.renmetix.androidcore.engine.navbar.BarButton.WelcomeBar itemWelcomeBar = null;



    itemJavaLangObjectNull = (item) != (null);
    // A click while the item or its welcome bar is null does nothing; otherwise the clicked view
    // is passed to the welcome bar's onClick.
    if (itemJavaLangObjectNull) {


      itemWelcomeBar = item.getWelcomeBar();

      itemWelcomeBarJavaLangObjectNull = (itemWelcomeBar) != (null);
      if (itemWelcomeBarJavaLangObjectNull) {




        itemWelcomeBar.onClick(callbackArg_0);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
