/*
 * Implements the system-message cell binding by tracking changed inputs in a bit mask and
 * refreshing only what those bits select. setItem, setStyle and updates from the item's
 * messageBody LiveData each set a bit and request a rebind. executeBindings then takes and clears
 * the mask, reads the current item and style, and writes the text, background tint and text style
 * to bodyTextLabel. The mask is read and changed under the object's monitor, so a change that
 * arrives while bindings run is handled in the next pass.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem;
import com.renmetix.androidcore.grid.messenger.messages.SystemMessageRowStyle;

public class CellConversationSystemMessageBindingImpl extends CellConversationSystemMessageBinding {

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

    public CellConversationSystemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // body TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellConversationSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, used for the messageBody LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the mapped views; setRootTag then records this binding on the root
        // view.
        this.bodyTextLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings (0xb and 0xc) include 0x8, so an invalidate
                // refreshes both text and style. The assignment replaces any bits set earlier
                // rather than adding to them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setItem and id 6 goes to setStyle, the same ids those setters pass to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.messenger.messages.MessageCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.messenger.messages.SystemMessageRowStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MessageCellItem Item) {
        // The item is stored before bit 0x2 is set, so the rebind reads the new value. A null item
        // leads to null text.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable SystemMessageRowStyle Style) {
        // Bit 0x4 marks only the style. For example, with flags 0x4, 0x4 & 0xb is 0, so the text
        // is skipped, while 0x4 & 0xc is 4, so tint and text style are applied.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable, the item's messageBody LiveData; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMessageBody((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMessageBody(androidx.lifecycle.LiveData<java.lang.String> ItemMessageBody, int fieldId) {
        // Returning true after setting bit 0x1 tells the base class a rebind is needed.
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
        // Because the mask is copied and cleared under the lock, bits set while the rest of this
        // method runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMessageBodyGetValue = null;
        com.renmetix.androidcore.grid.messenger.messages.MessageCellItem item = mItem;
        com.renmetix.androidcore.grid.messenger.messages.SystemMessageRowStyle style = mStyle;
        int styleSystemBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;

        // 0xb combines body (0x1), item (0x2) and invalidate (0x8); any of these rereads the body.
        if ((dirtyFlags & 0xbL) != 0) {



                // read item.messageBody
                androidx.lifecycle.LiveData<java.lang.String> itemMessageBody = null;
                if (item != null) {
                    // read item.getMessageBody()
                    itemMessageBody = item.getMessageBody();
                }
                // Points slot 0 at the current item's LiveData in place of the previous
                // registration, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, itemMessageBody);


                if (itemMessageBody != null) {
                    // read item.messageBody.getValue()
                    itemMessageBodyGetValue = itemMessageBody.getValue();
                }
        }
        // 0xc combines style (0x4) and invalidate (0x8). A null style leaves the color at 0 and
        // the text style at null, and both are still applied below.
        if ((dirtyFlags & 0xcL) != 0) {



                if (style != null) {
                    // read style.systemBackgroundColor
                    styleSystemBackgroundColor = style.getSystemBackgroundColor();
                    // read style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setBackgroundTintList is only called when the build SDK level is 21 or higher.
            if (getBuildSdkInt() >= 21) {
                this.bodyTextLabel.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(styleSystemBackgroundColor));
            }
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyTextLabel, styleBodyTextStyle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null item or an unset LiveData value passes null text to the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextLabel, itemMessageBodyGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.messageBody
        flag 1 (0x2L): item
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
