/*
 * Binds a navigation-bar action item and a bar style onto a clickable ConstraintLayout that holds
 * one ImageView. setItem and setStyle store their value, set a dirty bit and request a rebind. The
 * runtime then calls executeBindings, which reads only the parts whose bits are set. The item's
 * enabled ObservableBoolean is watched through registration slot 0, so toggling it reaches
 * onFieldChange and schedules another rebind without calling setItem again. Click and long-click
 * go through two reusable listener objects that forward to whichever item was bound last.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.navbar.BarButton;
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.LocalImageResource;

import kotlin.jvm.functions.Function1;

public class IconButtonBindingImpl extends IconButtonBinding {

    /**
     * Both are null: the layout has no included layouts and no extra views looked up by id, so
     * every view is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first rebind that has an item and reused afterwards; setValue only re-points
     * it at the current item.
     */
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    private OnLongClickListenerImpl mItemOnLongClickAndroidViewViewOnLongClickListener;

    /**
     * Bit set of pending changes, read and cleared under this object's lock; it starts as all ones
     * until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public IconButtonBindingImpl(@Nullable    DataBindingComponent bindingComponent, @NonNull    View root) {
        // mapBindings fills a two-slot array from the inflated tree: slot 0 is the root layout and
        // slot 1 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IconButtonBindingImpl(@Nullable    DataBindingComponent bindingComponent, @NonNull    View root, @NonNull    Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch, matching the single
        // slot used for the enabled flag.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]            );
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the views show the initial item and style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is part of every mask in executeBindings
                // (0xf, 0xb, 0xa, 0xe), so it forces every branch to run.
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
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.navbar.BarButton.ActionIconMenuItem) variable);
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
    public void setItem(@Nullable com.renmetix.androidcore.engine.navbar.BarButton.ActionIconMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.engine.navbar.NavigationBarStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableBoolean reports when set, marks bit
        // 0x1; returning true lets the base class schedule the rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the bind sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BarButton.ActionIconMenuItem item = mItem;
        NavigationBarStyle style = mStyle;
        boolean itemEnabled = false;
        ObservableBoolean itemEnabled1 = null;
        View.OnClickListener itemOnClickListener = null;
        View.OnLongClickListener itemOnLongClickListener = null;
        Function1<View, Boolean> itemLongClickHandler = null;
        boolean itemLongClickHandlerNotNull = false;
        Icon itemIcon = null;
        LocalImageResource itemLocalImageIcon = null;
        float itemEnabledViewFloat = 0f;
        int styleIconColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xb covers the enabled flag, the item and a full refresh; a style change alone
            // (0x4 & 0xb = 0) skips this block and leaves the click state as it was.
            if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    itemEnabled1 = item.getEnabled();
                    // The listener is touched only when the item is non-null, so it is created
                    // lazily and then re-pointed at each new item.
                    itemOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                }
                // Moves slot 0 onto the new item's flag; with no item, null drops the previous
                // registration so the old item's flag no longer triggers rebinds.
                updateRegistration(0, itemEnabled1);

                // With no item or no flag, itemEnabled stays false, which gives 0.5 alpha and an
                // unclickable view.
                if (itemEnabled1 != null) {
                    itemEnabled = itemEnabled1.get();
                }
                if(itemEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // disabled buttons are drawn half transparent
                itemEnabledViewFloat = itemEnabled ? 1.0f : 0.5f;
            }

            // Mask 0xa is item or full refresh; toggling enabled (0x1) alone does not rebuild the
            // long-click wiring.
            if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    itemLongClickHandler = item.getLongClickHandler();
                    itemOnLongClickListener = (((mItemOnLongClickAndroidViewViewOnLongClickListener == null) ? (mItemOnLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mItemOnLongClickAndroidViewViewOnLongClickListener).setValue(item));
                }

                // Long-click is turned on only when the item carries a handler; an item without
                // one still gets the listener, but the view is not long-clickable.
                itemLongClickHandlerNotNull = itemLongClickHandler != null;
            }

            // Inside the outer block this also runs on a style-only change (0x4 & 0xe = 4), so the
            // icon is re-read and goes to bindBackground together with the new colour.
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    itemLocalImageIcon = item.getLocalImageIcon();
                    itemIcon = item.getIcon();
                }
            }
        }

        // Without a style the colour stays 0 and is still passed on.
        if ((dirtyFlags & 0xeL) != 0) {

            if (style != null) {
                styleIconColor = style.getIconColor();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // setAlpha exists only from API 11, hence the check.
            if (getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(itemEnabledViewFloat);
            }
            // Passing itemEnabled as the clickable argument means a disabled item keeps its
            // listener, but the root view stops accepting clicks.
            ViewBindingAdapter.setOnClick(this.mboundView0, itemOnClickListener, itemEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            DataBindingPropertiesKt.bindBackground(this.iconView, itemIcon, itemLocalImageIcon, Integer.valueOf(styleIconColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setOnLongClick(this.mboundView0, itemOnLongClickListener, itemLongClickHandlerNotNull);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BarButton.ActionIconMenuItem value;
        /**
         * Returns null for a null item so the binding adapter clears the listener instead of
         * installing one with nothing to forward to.
         */
        public OnClickListenerImpl setValue(BarButton.ActionIconMenuItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the item's own click handler.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Same pattern for long clicks; the item's onLongClick result decides whether the event counts
     * as consumed.
     */
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private BarButton.ActionIconMenuItem value;
        public OnLongClickListenerImpl setValue(BarButton.ActionIconMenuItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.onLongClick(arg0); 
        }
    }

    /* flag mapping
        flag 0 (0x1L): item.enabled
        flag 1 (0x2L): item
        flag 2 (0x4L): style
        flag 3 (0x8L): null
        flag 4 (0x10L): item.enabled.get() ? 1.0f : 0.5f
        flag 5 (0x20L): item.enabled.get() ? 1.0f : 0.5f
    flag mapping end*/
}
