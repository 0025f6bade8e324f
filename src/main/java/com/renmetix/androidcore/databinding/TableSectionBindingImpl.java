/*
 * Pushes a TableSection into the section layout: title and intro text with their styles, three
 * spacers whose visibility depends on which header parts show, and the section's items handed to
 * the TableSectionView. No fields of the section are observed, since the local field count is 0
 * and onFieldChange always returns false. Views therefore update only after setSection or
 * invalidateAll schedules a rebind. executeBindings reads all section values in one pass, derives
 * the header and spacer flags, then applies them together.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TableSectionBindingImpl extends TableSectionBinding {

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
    private final android.widget.Space mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Space mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Space mboundView5;
    @NonNull
    private final android.widget.Space mboundView7;

    // state
    private long mDirtyFlags = -1L;

    public TableSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array. Slot 0 is the LinearLayout and slot 6 the
        // TableSectionView, which the parent class stores as public fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TableSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.renmetix.androidcore.engine.table.TableSectionView) bindings[6]
            );
        this.mboundView1 = (android.widget.Space) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Space) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.Space) bindings[7];
        this.mboundView7.setTag(null);
        this.tableSectionLayout.setTag(null);
        this.tableSectionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full bind. Every mask here tests 0x3, so it has the same effect as a
                // section change.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 maps to the section; other ids return false and change nothing.
        if (4 == variableId) {
            setSection((com.renmetix.androidcore.engine.table.TableSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable com.renmetix.androidcore.engine.table.TableSection Section) {
        // The section is stored without registration, so later changes inside it go unseen until
        // setSection is called again.
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.table.TableSection section = mSection;
        java.lang.String sectionTitle = null;
        boolean booleanSectionCanShowTitle = false;
        java.util.List<com.renmetix.androidcore.engine.table.TableItem> sectionItems = null;
        com.renmetix.androidcore.engine.styling.TextStyle sectionHeaderStyleBodyTextStyle = null;
        boolean booleanSectionHeaderSpacer = false;
        boolean booleanSectionCanShowTitleTrueSectionCanShowIntro = false;
        boolean booleanSectionItemSpacer = false;
        com.renmetix.androidcore.engine.styling.TextStyle sectionHeaderStyleTitleTextStyle = null;
        boolean booleanSectionItemsIsEmptySectionItems = false;
        boolean booleanSectionCanShowIntro = false;
        com.renmetix.androidcore.engine.table.SettingsHeaderStyle sectionHeaderStyle = null;
        java.lang.String sectionIntro = null;

        // With a null section, the title, intro and items stay null and the flags stay false. The
        // empty check is then skipped for the null list, so the item spacer still receives true.
        if ((dirtyFlags & 0x3L) != 0) {


                if (section != null) {
                    // read section.headerStyle
                    sectionHeaderStyle = section.getHeaderStyle();
                    // read section.canShowTitle
                    booleanSectionCanShowTitle = section.getCanShowTitle();
                    // read section.title
                    sectionTitle = section.getTitle();
                    // read section.items
                    sectionItems = section.getItems();
                    // read section.intro
                    sectionIntro = section.getIntro();
                    // read section.canShowIntro
                    booleanSectionCanShowIntro = section.getCanShowIntro();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (booleanSectionCanShowTitle) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            // Text styles are read only when a header style exists; otherwise both text views get
            // null styles.
            if (sectionHeaderStyle != null) {



                    // read section.headerStyle.bodyTextStyle
                    sectionHeaderStyleBodyTextStyle = sectionHeaderStyle.getBodyTextStyle();
                    // read section.headerStyle.titleTextStyle
                    sectionHeaderStyleTitleTextStyle = sectionHeaderStyle.getTitleTextStyle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read section.canShowTitle ? true : section.canShowIntro
                if (booleanSectionCanShowTitle) {
                    booleanSectionCanShowTitleTrueSectionCanShowIntro = true;
                }
                else {
                    booleanSectionCanShowTitleTrueSectionCanShowIntro = booleanSectionCanShowIntro;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanSectionCanShowTitleTrueSectionCanShowIntro) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read section.canShowTitle ? section.canShowIntro : false
                if (booleanSectionCanShowTitle) {
                    booleanSectionHeaderSpacer = booleanSectionCanShowIntro;
                }
                else {
                    booleanSectionHeaderSpacer = false;
                }
        }
        // Bit 0x10 is set only when no header part shows, so emptiness is checked only then. When
        // a header shows, the item spacer is true regardless.
        if ((dirtyFlags & 0x10L) != 0) {
            if(sectionItems != null) {
                // read section.items.isEmpty()
                booleanSectionItemsIsEmptySectionItems = sectionItems.isEmpty();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (booleanSectionCanShowTitleTrueSectionCanShowIntro) {
                    booleanSectionItemSpacer = true;
            }
            else {
                // Without a header, the item spacer follows the list. An empty list gives false
                // and one item gives true. A null list also gives true, because the empty check
                // never ran.
                booleanSectionItemSpacer = !booleanSectionItemsIsEmptySectionItems;
            }
        }
        // Every view is set in one block whenever the section changes or a full bind is due; there
        // is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView1, booleanSectionCanShowTitleTrueSectionCanShowIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sectionTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView2, booleanSectionCanShowTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, sectionHeaderStyleTitleTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView3, booleanSectionHeaderSpacer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sectionIntro);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView4, booleanSectionCanShowIntro);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView4, sectionHeaderStyleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView5, booleanSectionCanShowTitleTrueSectionCanShowIntro);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView7, booleanSectionItemSpacer);
            // The list is handed over exactly as read from the section, possibly null.
            this.tableSectionView.setItems(sectionItems);
        }
    }
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
        flag 2 (0x4L): section.canShowTitle (false)
        flag 3 (0x8L): section.canShowTitle (true)
        flag 4 (0x10L): section.canShowTitle ? true : section.canShowIntro (false)
        flag 5 (0x20L): section.canShowTitle ? true : section.canShowIntro (true)
        flag 6 (0x40L): section.canShowTitle (false)
        flag 7 (0x80L): section.canShowTitle (true)
    flag mapping end*/
}
