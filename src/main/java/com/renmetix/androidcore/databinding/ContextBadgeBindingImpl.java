/*
 * Pushes a ContextBadge's style and text into the badge views, tracking what changed in a bit mask
 * of dirty flags. setItem, invalidateAll and changes to the item's text LiveData each set a bit
 * and ask for a rebind. Later, executeBindings takes the mask under a lock, clears it, reads the
 * item, and updates only the views whose bits are set. The text LiveData is observed as local
 * field 0. A new text value sets bit 0x1, which refreshes the label's text and visibility without
 * reapplying the badge style.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class ContextBadgeBindingImpl extends ContextBadgeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps dummyView's id to slot 2 of the bindings array. Slot 0 holds the root and slot 1 the
    // label; those are the two views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dummyView, 2);
  }

  public ContextBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array, one slot per view, which the private constructor casts
    // into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ContextBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Tags on the bound views are cleared. setRootTag then stores this binding on the root view,
    // so a later bind on that root can find it.
    this.badgeLabel.setTag(null);
    this.tabBadge.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass applies every binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the "null" entry in the flag mapping. Both masks that executeBindings tests,
      // 0x6 and 0x7, include it, so setting it alone forces a full pass. The assignment replaces
      // the mask rather than OR-ing into it.
      mDirtyFlags = 0x4L;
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
    // Variable id 1 is the only one this binding accepts. Any other id returns false so the caller
    // knows nothing was set.
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.content.tabs.ContextBadge) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.renmetix.androidcore.content.tabs.ContextBadge Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x2 means the item itself was replaced, so the next pass re-reads both its style and
      // its text.
      mDirtyFlags |= 0x2L;
    }
    // The rebind is only requested here. The views change later, when executeBindings runs.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the item.text LiveData registered in executeBindings. Any other id reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItemText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemText(androidx.lifecycle.LiveData<java.lang.String> ItemText, int fieldId) {
    // Only fieldId 0, a change of the LiveData's whole value, sets bit 0x1. Returning true tells
    // the base class a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting the mask inside the lock keeps any bits set by another thread during
      // this pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renmetix.androidcore.content.tabs.ContextBadge item = mItem;
    java.lang.String itemTextGetValue = null;
    boolean itemTextIfNotNullItemText = false;
    androidx.lifecycle.LiveData<java.lang.String> itemText = null;
    com.renmetix.androidcore.engine.styling.Style itemStyle = null;
    com.renmetix.androidcore.engine.styling.TextStyle itemStyleBadgeTextStyle = null;
    int itemStyleBadgeColor = 0;

    // Example: a text-only change leaves the mask at 0x1. That passes the 0x7 test but fails 0x6,
    // so the style reads are skipped and itemStyleBadgeColor stays 0. The style setters below are
    // skipped for the same reason.
    if ((dirtyFlags & 0x7L) != 0) {



        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.style
                itemStyle = item.getStyle();
            }


            if (itemStyle != null) {
                // read item.style.badgeTextStyle
                itemStyleBadgeTextStyle = itemStyle.getBadgeTextStyle();
                // read item.style.badgeColor
                itemStyleBadgeColor = itemStyle.getBadgeColor();
            }
        }
        if (item != null) {
            // read item.text
            itemText = item.getText();
        }
        // The observer is re-registered on every pass, so it follows whichever LiveData the
        // current item returns. Passing null drops the previous observer.
        updateLiveDataRegistration(0, itemText);


        if (itemText != null) {
            // read item.text.getValue()
            itemTextGetValue = itemText.getValue();
        }


        // item.text.getValue() != null
        itemTextIfNotNullItemText = (itemTextGetValue) != (null);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        // setBackgroundTintList needs API 21. On older builds only the text style is applied.
        if (getBuildSdkInt() >= 21) {
            this.badgeLabel.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemStyleBadgeColor));
        }
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.badgeLabel, itemStyleBadgeTextStyle);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The label's visibility follows whether the text is non-null. A null item, a null
        // LiveData or a null value all pass false to bindShow.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeLabel, itemTextGetValue);
        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.badgeLabel, itemTextIfNotNullItemText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.text
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
