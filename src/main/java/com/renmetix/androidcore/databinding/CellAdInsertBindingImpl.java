/*
 * Binds an ad cell, made of a ConstraintLayout root with an image and a text label, from a
 * ScheduleAdCellItem. setItem stores the item, sets a dirty bit under a lock and requests a
 * rebind. executeBindings later takes a snapshot of the bits, clears them, and pushes the image
 * URL, label text, label text style and a click listener onto the views. The label's text style is
 * taken from item.getStyle(). One reusable listener object forwards image clicks to the current
 * item.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.inserts.ads.ScheduleAdCellItem;
import com.renmetix.androidcore.engine.inserts.ads.ScheduleAdItemStyle;
import com.renmetix.androidcore.engine.styling.Style;
import com.renmetix.androidcore.engine.styling.TextStyle;

public class CellAdInsertBindingImpl extends CellAdInsertBinding  {

    /**
     * Both are null, meaning the layout has no included layouts and no views mapped by id, so
     * mapBindings fills the bindings array only from the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout constraintRoot;
    // cached click listener, reused across rebinds
    @Nullable
    private OnClickListenerImpl itemOnClickListener;

    public CellAdInsertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: index 0 is the root, 1 the label and 2 the image, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellAdInsertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared once the views are captured, so the binding markers are not left on the
        // views.
        this.imageView.setTag(null);
        this.labelView.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first executeBindings fills every view even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit, next to 0x1 for the item and 0x2 for the style.
                // Because executeBindings masks with 0x5, this bit alone forces all item-driven
                // bindings.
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
        // An unknown id returns false, so the caller learns that this layout declares no such
        // variable.
        if (1 == variableId) {
            setItem((ScheduleAdCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((ScheduleAdItemStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ScheduleAdCellItem Item) {
        // The 0x1 bit makes the next pass rebind all four view properties, and
        // notifyPropertyChanged(1) tells registered observers that the bindable item changed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable ScheduleAdItemStyle Style) {
        // Only stores the reference; executeBindings never reads mStyle and takes the label style
        // from the item.
        this.mStyle = Style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter called while the views are being updated sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleAdCellItem item = mItem;
        Style style = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemLabel = null;
        TextStyle styleMetaTextStyle = null;
        OnClickListenerImpl itemOnClickListener = null;

        // Only bits 0x1 and 0x4 matter here. For example, flags 0x2 alone give 0x2 & 0x5 = 0 and
        // nothing is touched. With a null item every value stays null, so the views are bound with
        // null text, URL, style and listener.
        if ((dirtyFlags & 0x5L) != 0) {

                // The listener is created on first use and kept in the field, so rebinding a new
                // item only swaps the item it forwards to.
                if (item != null) {
                    // read item.style
                    style = item.getStyle();
                    // read item.mainImage
                    itemImageUrl = item.getMainImage();
                    // read item.meta
                    itemLabel = item.getMeta();
                    // read item.onClick
                    itemOnClickListener = (((this.itemOnClickListener) == (null)) ? (this.itemOnClickListener = new OnClickListenerImpl()) : this.itemOnClickListener).setValue(item);
                }

            // read item.style != null ? item.style.metaTextStyle : null
            styleMetaTextStyle = ((style) != (null)) ? (style.getMetaTextStyle()) : null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingPropertiesKt.bindOnClick(this.imageView, itemOnClickListener);
            DataBindingPropertiesKt.bindImageSrc(this.imageView, itemImageUrl, null, null, null, null, false, false);
            TextViewBindingAdapter.setText(this.labelView, itemLabel);
            DataBindingPropertiesKt.bind(this.labelView, styleMetaTextStyle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the current item and forwards clicks to its onClick. setValue returns null for a null
     * item, so the caller would bind no listener at all instead of one with nothing to forward to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ScheduleAdCellItem value;
        public OnClickListenerImpl setValue(ScheduleAdCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

}
