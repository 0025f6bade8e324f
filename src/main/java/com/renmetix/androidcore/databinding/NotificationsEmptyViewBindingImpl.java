/*
 * Binds the empty-notifications layout to a NotificationCenterViewModel. It copies the grid
 * style's icon, theme colour, title, message and text styles into three views, and observes the
 * table's sections LiveData to decide whether the whole layout is visible. setModel, invalidateAll
 * and each sections emission set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the lock and redraws only what they cover. The layout shows only
 * when the sections list exists and is empty.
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
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.content.notificationscenter.NotificationCenterViewModel;
import com.renmetix.androidcore.content.notificationscenter.NotificationsTable;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.TableSection;
import com.renmetix.androidcore.grid.styling.NotificationsGridStyle;

import java.util.List;

@SuppressWarnings("unchecked")
public class NotificationsEmptyViewBindingImpl extends NotificationsEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // innerLayout is the only view found by its id instead of a binding tag; it fills index 4
        // of the five-slot array read by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.innerLayout, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 sections LiveData, 0x2 model variable, 0x4 full invalidation. Starting at -1 makes
     * the binding pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public NotificationsEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationsEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 is the single LiveData slot, used for the sections list.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ConstraintLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Variable id 2 is the model; other ids return false.
        if (2 == variableId) {
            setModel((NotificationCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable NotificationCenterViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x2 falls in both the style mask 0x6 and the sections mask 0x7, so a new model
            // refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelTableSections(
                        (LiveData<List<TableSection>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTableSections(
            LiveData<List<TableSection>> ModelTableSections, int fieldId) {
        // Sets 0x1, which re-evaluates visibility but lies outside 0x6, so the style texts and
        // icon are left alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationsTable viewModelTable = null;
        NotificationCenterViewModel viewModel = mModel;
        String gridStyleEmptyViewMessage = null;
        int gridStyleThemeColor = 0;
        String gridStyleEmptyViewTitle = null;
        TextStyle gridStyleTitleTextStyle = null;
        NotificationsGridStyle gridStyle = null;
        boolean emptyState = false;
        TextStyle gridStyleBodyTextStyle = null;
        LocalImageResource gridStyleEmptyViewIcon = null;
        LiveData<List<TableSection>> viewModelTableSections = null;
        List<TableSection> viewModelTableSectionsGetValue = null;
        boolean viewModelTableSectionsGetValueNotNull = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Style values are not observed, so only a new model or a full invalidation re-reads
            // them; a sections change alone skips both this block and the style updates below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.style
                    gridStyle = viewModel.getStyle();
                }

                if (gridStyle != null) {
                    // read viewModel.style.emptyViewMessage
                    gridStyleEmptyViewMessage = gridStyle.getEmptyViewMessage();
                    // read viewModel.style.titleTextStyle
                    gridStyleTitleTextStyle = gridStyle.getTitleTextStyle();
                    // read viewModel.style.emptyViewTitle
                    gridStyleEmptyViewTitle = gridStyle.getEmptyViewTitle();
                    // read viewModel.style.emptyViewIcon
                    gridStyleEmptyViewIcon = gridStyle.getEmptyViewIcon();
                    // read viewModel.style.themeColor
                    gridStyleThemeColor = gridStyle.getThemeColor();
                    // read viewModel.style.bodyTextStyle
                    gridStyleBodyTextStyle = gridStyle.getBodyTextStyle();
                }
            }
            // The table and its sections are re-read on any of the three bits, so slot 0 follows a
            // new model's table.
            if (viewModel != null) {
                // read viewModel.table
                viewModelTable = viewModel.getTable();
            }
            if (viewModelTable != null) {
                // read viewModel.table.sections
                viewModelTableSections = viewModelTable.getSections();
            }
            // Points slot 0 at the current sections LiveData, or clears it when the model, table
            // or sections is null.
            updateLiveDataRegistration(0, viewModelTableSections);


            if (viewModelTableSections != null) {
                // read viewModel.table.sections.getValue()
                viewModelTableSectionsGetValue = viewModelTableSections.getValue();
            }


            // read viewModel.table.sections.getValue() != null
            viewModelTableSectionsGetValueNotNull = (viewModelTableSectionsGetValue) != (null);
            if (viewModelTableSectionsGetValueNotNull) {
                // 0x10 and 0x8 exist only locally and record whether the list is non-null; only
                // 0x10 leads to the size check.
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read viewModel.table.sections.getValue().size() == 0
            emptyState = (viewModelTableSectionsGetValue != null ? viewModelTableSectionsGetValue.size() : 0) == 0;
        }
        // Worked cases: an empty list gives true, a list of two sections gives false, and a null
        // list gives false through the not-null test.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.table.sections.getValue() != null ? viewModel.table.sections.getValue().size() == 0 : false
            emptyState = (viewModelTableSectionsGetValueNotNull) ? (emptyState) : (false);
            if (emptyState) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            // With none of 0x1, 0x2 or 0x4 set, nothing was read, and the visibility update below
            // is skipped as well.
            emptyState = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null style leaves the icon, texts and text styles null and the colour 0.
            DataBindingPropertiesKt.bindImageSrc(this.imageView, gridStyleEmptyViewIcon,
                    gridStyleThemeColor);
            TextViewBindingAdapter.setText(this.subtitleView, gridStyleEmptyViewMessage);
            DataBindingPropertiesKt.bind(this.subtitleView, gridStyleBodyTextStyle);
            TextViewBindingAdapter.setText(this.titleView, gridStyleEmptyViewTitle);
            DataBindingPropertiesKt.bind(this.titleView, gridStyleTitleTextStyle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The root ConstraintLayout is what changes visibility, so the icon, title and
            // subtitle appear and disappear together.
            DataBindingPropertiesKt.setAnimatedVisibility(this.mboundView0, emptyState);
        }
    }
}
