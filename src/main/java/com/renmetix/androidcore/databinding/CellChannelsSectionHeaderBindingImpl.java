/*
 * Binds a channels-section-header cell item to four views: the root ConstraintLayout, a title
 * label, a body label and a separator. Setting the item or calling invalidateAll sets a dirty bit
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * and derives visibility flags from the item's section header style. It then writes text, text
 * styles, background colors and visibility into the views. The flags are chained: the title needs
 * the header shown, and the body needs the title shown and non-empty body text.
 */
package com.renmetix.androidcore.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.channel.ChannelsSectionHeaderViewCellItem;
import com.renmetix.androidcore.grid.channel.style.ChannelsSectionHeaderStyle;

public class CellChannelsSectionHeaderBindingImpl extends CellChannelsSectionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so a rebind counts as pending from construction on. Bit 0x1 marks
     * an item change and 0x2 a full invalidate; the higher bits 0x4 to 0x80 are only set on the
     * local copy inside executeBindings, to record which branch was taken.
     */
    private long mDirtyFlags = -1L;

    public CellChannelsSectionHeaderBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings gathers the layout's four views into an array, and the private constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CellChannelsSectionHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (android.view.View) bindings[3],
                (android.widget.TextView) bindings[1]);
        // The view tags are cleared once the views are held in fields.
        this.bodyLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separator.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // This runs the first full bind even if no item is ever set. With a null item the style is
        // null, so hide is false and the header and separator show, while the title and body stay
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; bit 0x2 lies inside the 0x3 mask, so the next pass
            // rewrites every view.
            mDirtyFlags = 2;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 1 is the only one accepted; any other id returns false so the caller can tell it was
        // not handled here.
        if (1 == variableId) {
            setItem((ChannelsSectionHeaderViewCellItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ChannelsSectionHeaderViewCellItem Item) {
        mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This uses the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0 is passed to super), so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock, so a setItem during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelsSectionHeaderViewCellItem item = mItem;
        String itemBody = null;
        String itemTitle = null;
        ChannelsSectionHeaderStyle itemSectionHeaderStyle = null;
        TextStyle cellstyleItemSectionHeaderStyleTitleTextStyle = null;
        int cellstyleItemSectionHeaderStyleSeparatorColorInt = 0;
        int cellstyleItemSectionHeaderStyleBackgroundColorInt = 0;
        TextStyle cellstyleItemSectionHeaderStyleBodyTextStyle = null;
        boolean cellstyleItemSectionHeaderStyleUpperCaseTitleBoolean = false;
        boolean cellstyleItemSectionHeaderStyleHideBoolean = false;
        boolean showHeader = false;
        boolean itemCanShowTitleBoolean = false;
        boolean hasBody = false;
        boolean showBody = false;

        // Mask 0x3 covers both an item change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemBody = item.getBody();
                itemTitle = item.getTitle();
                itemSectionHeaderStyle = item.getSectionHeaderStyle();
            }

            if (itemSectionHeaderStyle != null) {
                cellstyleItemSectionHeaderStyleHideBoolean = itemSectionHeaderStyle.getHide();
                cellstyleItemSectionHeaderStyleSeparatorColorInt = itemSectionHeaderStyle.getSeparatorColor();
                cellstyleItemSectionHeaderStyleUpperCaseTitleBoolean = itemSectionHeaderStyle.getUpperCaseTitle();
                cellstyleItemSectionHeaderStyleTitleTextStyle = itemSectionHeaderStyle.getTitleTextStyle();
                cellstyleItemSectionHeaderStyleBackgroundColorInt = itemSectionHeaderStyle.getBackgroundColor();
                cellstyleItemSectionHeaderStyleBodyTextStyle = itemSectionHeaderStyle.getBodyTextStyle();
            }

            showHeader = !cellstyleItemSectionHeaderStyleHideBoolean;

            // Bit 0x8 gates the read of canShowTitle below, so a hidden header never queries it.
            if (showHeader) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }

        if ((dirtyFlags & 0x8L) != 0L) {
            if (item != null) {
                itemCanShowTitleBoolean = item.getCanShowTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A hidden header forces the title off. Example: hide true with canShowTitle true
            // gives showHeader false, so only bit 0x4 is set, getCanShowTitle is never called and
            // the title is hidden.
            if (!showHeader) {
                itemCanShowTitleBoolean = false;
            }

            if (itemCanShowTitleBoolean) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            itemCanShowTitleBoolean = false;
        }

        // The body is only shown when the title can be shown and the body has text
        if ((dirtyFlags & 0x80L) != 0L) {
            // This is only a null check; emptiness is tested later, once bit 0x20 is set.
            hasBody = itemBody != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (!itemCanShowTitleBoolean) {
                hasBody = false;
            }

            if (hasBody) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        } else {
            hasBody = false;
        }

        if ((dirtyFlags & 0x20L) != 0L) {
            // Example: body "" gives hasBody true but showBody false, so the body label is hidden
            // yet still gets the empty text.
            showBody = !TextUtils.isEmpty(itemBody);
        }
        // With no pending bits nothing is written below, so the flag is just reset.
        if ((dirtyFlags & 0x3L) == 0 || !hasBody) {
            showBody = false;
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // The text is set even when the label ends up hidden.
            TextViewBindingAdapter.setText(this.bodyLabel, itemBody);
            DataBindingPropertiesKt.bindShow(this.bodyLabel, showBody);
            DataBindingPropertiesKt.bind(this.bodyLabel, cellstyleItemSectionHeaderStyleBodyTextStyle);
            // A null style leaves the color at 0, which becomes a transparent ColorDrawable.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(cellstyleItemSectionHeaderStyleBackgroundColorInt));
            DataBindingPropertiesKt.bindShow(this.rootLayout, showHeader);
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(cellstyleItemSectionHeaderStyleSeparatorColorInt));
            DataBindingPropertiesKt.bindShow(this.separator, showHeader);
            // Title visibility follows the can-show-title flag, which is already off when hidden.
            DataBindingPropertiesKt.bindShow(this.titleLabel, itemCanShowTitleBoolean);
            DataBindingPropertiesKt.bind(this.titleLabel, cellstyleItemSectionHeaderStyleTitleTextStyle);
            DataBindingPropertiesKt.bindText(this.titleLabel, itemTitle, cellstyleItemSectionHeaderStyleUpperCaseTitleBoolean, false);
        }
    }
}
