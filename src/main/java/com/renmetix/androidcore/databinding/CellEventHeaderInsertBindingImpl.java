/*
 * Binds an event header cell to an EventHeaderInsertCellItem and an EventHeaderInsertCellStyle:
 * the two setters store the objects, set bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads those bits to decide which views to rewrite. The item's background
 * image is a LiveData watched through observable slot 0, so a new image value reaches
 * onFieldChange and marks only the image bit dirty. Item fields drive text, date and image. Style
 * fields drive colors, icons, corner radius, elevation, aspect ratio and text case. The meta label
 * is shown only when the meta text is non-empty and the style enables it.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.inserts.eventHeader.EventHeaderInsertCellItem;
import com.renmetix.androidcore.engine.inserts.eventHeader.EventHeaderInsertCellStyle;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.TextStyle;

public class CellEventHeaderInsertBindingImpl extends CellEventHeaderInsertBinding  {

    /**
     * Both are null because this layout has no included layouts and no views found only by id, so
     * mapBindings locates all nine views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The one bound view with no public field in the base class; it is kept here so
     * executeBindings can set its background color.
     */
    @NonNull
    private final ConstraintLayout mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CellEventHeaderInsertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the nine tagged views of the layout into an array indexed by their
        // tag numbers, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellEventHeaderInsertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateLiveDataRegistration later fills with
        // the item's background image LiveData; array indices 0 to 8 are matched to the base class
        // view parameters by position.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        // The tags were needed only by mapBindings to find the views; clearing them leaves the
        // views' tags free once binding has been set up.
        this.dateImageView.setTag(null);
        this.dateTextView.setTag(null);
        this.headerCardView.setTag(null);
        this.headerView.setTag(null);
        this.locationImageView.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mediaItemView.setTag(null);
        this.metaLabel.setTag(null);
        this.titleLabel.setTag(null);
        // invalidateAll runs last so the first executeBindings pass sees every view already
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in every mask executeBindings tests (0xf, 0xb, 0xa, 0xe,
                // 0xc), so a full invalidation rewrites every view; plain assignment is enough
                // because this bit already covers all the others.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because mDirtyFlags begins at -1, and stays true until executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 6 are handled; any other id leaves both fields untouched and returns
        // false.
        if (1 == variableId) {
            setItem((EventHeaderInsertCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((EventHeaderInsertCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is accepted; executeBindings then leaves the item-derived locals at their
     * defaults, which hides the image and meta label and clears the texts.
     */
    public void setItem(@Nullable EventHeaderInsertCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable EventHeaderInsertCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot this binding owns, so every other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLiveBackgroundImage((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLiveBackgroundImage(LiveData<String> ItemLiveBackgroundImage, int fieldId) {
        // Only fieldId 0 counts as a change; it sets the image bit, so the next pass rebinds just
        // the media view (mask 0xb).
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
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String metaTitle = null;
        int itemMetaLength = 0;
        boolean hasMeta = false;
        String date = null;
        float headerHeightRatio = 0.0f;
        int textBackgroundColor = 0;
        int cornerRadius = 0;
        String backgroundImage = null;
        boolean backgroundImageVisible = false;
        boolean upperCaseHeadline = false;
        boolean upperCaseMeta = false;
        EventHeaderInsertCellItem item = mItem;
        boolean metaLabelVisible = false;
        boolean showMeta = false;
        boolean headlineVisible = false;
        EventHeaderInsertCellStyle style = mStyle;
        TextStyle dateTextStyle = null;
        Icon locationIcon = null;
        Icon dateIcon = null;
        boolean shadowEnabled = false;
        int iconTint = 0;
        String headline = null;
        TextStyle metaTextStyle = null;
        TextStyle headlineTextStyle = null;
        boolean lowerCaseHeadline = false;
        int dynamicElevation = 0;
        boolean lowerCaseMeta = false;

        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {
                        LiveData<String> ItemLiveBackgroundImage = null;
                        if (item != null) {
                            // read item.liveBackgroundImage
                            ItemLiveBackgroundImage = item.getLiveBackgroundImage();
                        }
                    // Re-points slot 0 at the current item's LiveData, or clears it when there is
                    // none, so later value changes keep reaching onFieldChange.
                    updateLiveDataRegistration(0, ItemLiveBackgroundImage);


                    if (ItemLiveBackgroundImage != null) {
                        // read item.liveBackgroundImage.value
                        backgroundImage = ItemLiveBackgroundImage.getValue();
                    }
                    // read item.liveBackgroundImage.value != null
                    backgroundImageVisible = backgroundImage != null;
                }
                if ((dirtyFlags & 0xaL) != 0) {



                        if (item != null) {
                            // read item.date
                            date = item.getDate();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {



                        if (item != null) {
                            // read item.title
                            headline = item.getTitle();
                            // read item.meta
                            metaTitle = item.getMeta();
                        }


                        if (metaTitle != null) {
                            // read item.meta.length()
                            itemMetaLength = metaTitle.length();
                        }

                    // read item.meta.length() > 0
                    hasMeta = (itemMetaLength) > (0);

                    // These bits are set only on the local copy and decide whether style.showMeta
                    // needs to be read below.
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(hasMeta) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {



                        // With a null style these locals keep their defaults: tint, radius and
                        // color 0, title hidden, no shadow and null icons and text styles.
                        if (style != null) {
                            // read style.iconTint
                            iconTint = style.getIconTint();
                            // read style.cornerRadius
                            cornerRadius = style.getCornerRadius();
                            // read style.showTitle
                            headlineVisible = style.getShowTitle();
                            // read style.shadowEnabled
                            shadowEnabled = style.getShadowEnabled();
                            // read style.titleTextStyle
                            headlineTextStyle = style.getTitleTextStyle();
                            // read style.locationIcon
                            locationIcon = style.getLocationIcon();
                            // read style.dateIcon
                            dateIcon = style.getDateIcon();
                            // read style.textBackgroundColor
                            textBackgroundColor = style.getTextBackgroundColor();
                            // read style.metaTextStyle
                            metaTextStyle = style.getMetaTextStyle();
                            // read style.headerHeightRatio
                            headerHeightRatio = style.getHeaderHeightRatio();
                            // read style.dateTextStyle
                            dateTextStyle = style.getDateTextStyle();
                        }

                    if ((dirtyFlags & 0xcL) != 0) {
                        if(shadowEnabled) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    int ShadowEnabledInt0 = shadowEnabled ? 1 : 0;
                    // Elevation is 6 when shadows are enabled and 0 otherwise.
                    dynamicElevation = ShadowEnabledInt0 != 0 ? 6 : 0;
                }


                // The case flags are read whenever the item or the style changed, because the
                // bindText calls at the end need them together with the item's texts.
                if (style != null) {
                    // read style.lowerCaseTitle
                    lowerCaseHeadline = style.getLowerCaseTitle();
                    // read style.upperCaseTitle
                    upperCaseHeadline = style.getUpperCaseTitle();
                    // read style.upperCaseMeta
                    upperCaseMeta = style.getUpperCaseMeta();
                    // read style.lowerCaseMeta
                    lowerCaseMeta = style.getLowerCaseMeta();
                }
        }

        // showMeta is read only when the meta text is non-empty; otherwise it stays false.
        if ((dirtyFlags & 0x80L) != 0) {

                    if (style != null) {
                        // read style.showMeta
                        showMeta = style.getShowMeta();
                    }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // read item.meta.length() > 0 ? style.showMeta : false
            metaLabelVisible = hasMeta ? showMeta : false;
        }
        // These views depend only on the style, so setItem alone (bits 0x2) leaves them untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            DataBindingPropertiesKt.bindBackground(this.dateImageView, dateIcon, null, iconTint);
            DataBindingPropertiesKt.bind(this.dateTextView, dateTextStyle);
            DataBindingPropertiesKt.bindCardCornerRadius(this.headerCardView, cornerRadius);
            ViewBindingAdapter.setBackground(this.headerView, Converters.convertColorToDrawable(textBackgroundColor));
            DataBindingPropertiesKt.bindBackground(this.locationImageView, locationIcon, null, iconTint);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(textBackgroundColor));
            DataBindingPropertiesKt.bindDimensionRatio(this.mediaItemView, headerHeightRatio);
            DataBindingPropertiesKt.bind(this.metaLabel, metaTextStyle);
            DataBindingPropertiesKt.bindShow(this.titleLabel, headlineVisible);
            DataBindingPropertiesKt.bind(this.titleLabel, headlineTextStyle);
                // View.setElevation exists only from API 21, so earlier platforms keep the card's
                // default elevation.
                if (getBuildSdkInt() >= 21) {

                    this.headerCardView.setElevation(dynamicElevation);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.dateTextView, date);
        }
        // Runs when the item, its image LiveData or everything changed, so image updates refresh
        // only the media view.
        if ((dirtyFlags & 0xbL) != 0) {

            DataBindingPropertiesKt.bindShow(this.mediaItemView, backgroundImageVisible);
            DataBindingPropertiesKt.bindImageSrc(this.mediaItemView, backgroundImage, null, null, null, null, false, false);
        }
        // Both labels depend on item text and on style case flags, hence the combined
        // item-or-style mask.
        if ((dirtyFlags & 0xeL) != 0) {

            DataBindingPropertiesKt.bindShow(this.metaLabel, metaLabelVisible);
            DataBindingPropertiesKt.bindText(this.metaLabel, metaTitle, upperCaseMeta, lowerCaseMeta);
            DataBindingPropertiesKt.bindText(this.titleLabel, headline, upperCaseHeadline, lowerCaseHeadline);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.liveBackgroundImage
        flag 1 (0x2L): item
        flag 2 (0x4L): style
        flag 3 (0x8L): null
        flag 4 (0x10L): style.shadowEnabled ? 6 : 0 == false
        flag 5 (0x20L): style.shadowEnabled ? 6 : 0 == true
        flag 6 (0x40L): item.meta.length() > 0 ? style.showMeta : false == false
        flag 7 (0x80L): item.meta.length() > 0 ? style.showMeta : false == true
    flag mapping end*/
}
