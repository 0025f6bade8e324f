/*
 * Binds the agenda header, a ConstraintLayout root with a title label and a body label, from an
 * AgendaHeaderCellItem and an AgendaHeaderStyle. setItem sets dirty bit 0x1 and setStyle sets 0x2,
 * each under a lock followed by a rebind request; invalidateAll sets 0x4. executeBindings takes a
 * snapshot of the bits, clears them, and applies only the affected groups. Title text follows the
 * item, while background, text styles and title visibility follow the style. The body text needs
 * both, because its casing comes from the style.
 */
package com.renmetix.androidcore.databinding;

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
import com.renmetix.androidcore.grid.agenda.AgendaHeaderCellItem;
import com.renmetix.androidcore.grid.agenda.AgendaHeaderStyle;

public class CellAgendaHeaderBindingImpl extends CellAgendaHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout constraintRoot;

    public CellAgendaHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, 1 the title label and 2 the body label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellAgendaHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.bodyLabel.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every mask used in executeBindings (0x7, 0x5, 0x6), so a full
                // invalidation rebinds every view.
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
            setItem((AgendaHeaderCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((AgendaHeaderStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AgendaHeaderCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 drives the title text and the body text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable AgendaHeaderStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x2 drives the background, both text styles, the title visibility and the body
            // casing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter racing with this pass sets new bits and
            // causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgendaHeaderCellItem item = mItem;
        AgendaHeaderStyle style = mStyle;
        boolean styleLowerCaseDate = false;
        boolean styleUpperCaseDate = false;
        java.lang.String itemBody = null;
        int styleBackgroundColor = 0;
        TextStyle styleDateTextStyle = null;
        boolean styleShowTitle = false;
        java.lang.String itemTitle = null;
        TextStyle styleTitleTextStyle = null;

        // The body and the case flags are read for any dirty bit, because bindText combines
        // item.body with style.upperCaseDate and lowerCaseDate. A null item leaves the body null,
        // and a null style leaves both flags false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.body
                    itemBody = item.getBody();
                }
                if (style != null) {
                    // read style.lowerCaseDate
                    styleLowerCaseDate = style.getLowerCaseDate();
                    // read style.upperCaseDate
                    styleUpperCaseDate = style.getUpperCaseDate();
                }
                // The title is read only when the item or everything changed. For example, flags
                // 0x2 give 0x2 & 0x5 = 0, so the title text is left as it is.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                }
                // These values depend only on the style. With a null style they stay 0, null, null
                // and false.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (style != null) {
                        // read style.backgroundColor
                        styleBackgroundColor = style.getBackgroundColor();
                        // read style.dateTextStyle
                        styleDateTextStyle = style.getDateTextStyle();
                        // read style.titleTextStyle
                        styleTitleTextStyle = style.getTitleTextStyle();
                        // read style.showTitle
                        styleShowTitle = style.getShowTitle();
                    }
                }
        }
        // With a null style, the background becomes convertColorToDrawable(0), a fully transparent
        // ColorDrawable, and bindShow receives false.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingPropertiesKt.bind(this.bodyLabel, styleDateTextStyle);
            ViewBindingAdapter.setBackground(this.constraintRoot, Converters.convertColorToDrawable(styleBackgroundColor));
            DataBindingPropertiesKt.bindShow(this.titleLabel, styleShowTitle);
            DataBindingPropertiesKt.bind(this.titleLabel, styleTitleTextStyle);
        }
        // Runs for any dirty bit, since both the item and the style feed the body text.
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingPropertiesKt.bindText(this.bodyLabel, itemBody, styleUpperCaseDate, styleLowerCaseDate);
        }
        // For example, setItem followed by setStyle before a pass gives flags 0x3, and all three
        // blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
