/*
 * Binds a compact article cell layout to a CompactArticleCellItem and a CompactArticleCellStyle,
 * and pushes titles, body text, media, toolbars, padding, colours and visibility into its views.
 * Setting either variable, or a change in one of five observed LiveData values (liked, comment
 * count, read state, bookmarked, like count), sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views that depend on
 * them. Bits above 0x80 are added during a pass to record style choices (shadow, separator, read
 * indicator), so later steps know which dependent values to load.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.article.ArticleMetaField;
import com.renmetix.androidcore.engine.context.ArticleContext;
import com.renmetix.androidcore.engine.feature.BookmarksConfiguration;
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.article.CompactArticleCellItem;
import com.renmetix.androidcore.grid.article.style.CompactArticleCellStyle;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import java.util.List;

import kotlin.Pair;

public class CellCompactArticleBindingImpl extends CellCompactArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only byLine is looked up by id, and mapBindings puts it in slot 9 of the 10-element
        // bindings array; the other slots are filled from the layout's tagged views.
        sViewsWithIds.put(R.id.byLine, 9);
    }
    // views
    @NonNull
    private final View mboundView7;
    /**
     * Created on the first bind and then reused; each rebind only swaps its target item.
     */
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 0x1 liked, 0x2 comment count, 0x4 read state, 0x8 bookmarked, 0x10 like
     * count, 0x20 item, 0x40 style, 0x80 full invalidate. Starting at -1 marks everything dirty
     * until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public CellCompactArticleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped because the layout's bound views occupy indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellCompactArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching local field ids 0
        // to 4 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[0]
            , (ArticleToolBarView) bindings[1]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (ArticleToolBarView) bindings[8]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (View) bindings[2]
            , (TextView) bindings[3]
            );
        // Tags are cleared on the views taken from the bindings array; byLine was found by id and
        // is left untouched.
        this.articleCell.setTag(null);
        this.articleToolBarView.setTag(null);
        this.bodyLabel.setTag(null);
        this.footerBarView.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mediaItemView.setTag(null);
        this.metaFieldsContainer.setTag(null);
        this.readStatusIndicator.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask built from the variable and LiveData bits in
                // executeBindings, so all views are rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item and style, so the caller can tell that the
        // variable doesn't belong to this layout.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((CompactArticleCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((CompactArticleCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CompactArticleCellItem Item) {
        // The field is written before the dirty bit, so the next pass reads the new item. 0x20
        // rebinds everything that depends on the item, but not style-only views such as padding
        // and colours (mask 0xc0).
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable CompactArticleCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // 0x40 drives the style-only updates under mask 0xc0. Through 0xe0 and 0xe4 it also
            // drives text casing, the separator and the read indicator.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // each case maps back to one observed LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeItemContextLiked((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemContextNumberOfComments((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeItemIsRead((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeItemContextBookmarksConfIsBookmarked((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeItemContextNumberOfLikes((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemContextLiked(LiveData<Boolean> ItemContextLiked, int fieldId) {
        // fieldId 0 signals a change of the whole LiveData value; only then is the bit set and
        // true returned, which tells the base binding that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContextNumberOfComments(LiveData<Integer> ItemContextNumberOfComments, int fieldId) {
        // Bit 0x2 reruns only the comment-count step (mask 0xa2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsRead(LiveData<Boolean> ItemIsRead, int fieldId) {
        // Bit 0x4 is left out of the 0xfb gate, so a read-state change skips the item reads and
        // reaches only the 0xe4 read-indicator path.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContextBookmarksConfIsBookmarked(LiveData<Boolean> ItemContextBookmarksConfIsBookmarked, int fieldId) {
        // Bit 0x8 refreshes only the bookmarked state on the footer bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContextNumberOfLikes(LiveData<Integer> ItemContextNumberOfLikes, int fieldId) {
        // Bit 0x10 refreshes only the like count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits that a later pass picks up instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompactArticleCellItem item = mItem;
        CompactArticleCellStyle style = mStyle;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        boolean itemHasBylineItems = false;
        boolean itemHasFooterItems = false;
        boolean itemCanShowTitle = false;
        boolean itemCanShowBody = false;
        String itemBody = null;
        String itemTitle = null;
        CellRepresentableMediaItem itemCellMediaItem = null;
        Pair<List<ArticleToolBarItem>, List<ArticleToolBarItem>> itemFooterBarItems = null;
        Pair<List<ArticleToolBarItem>, List<ArticleToolBarItem>> itemByLineItems = null;
        boolean itemCellMediaItemNotNull = false;
        ArticleContext itemContext = null;
        Boolean itemContextBookmarksConfIsBookmarkedGetValue = null;
        boolean itemContextLikedGetValue = false;
        int itemContextNumberOfCommentsGetValue = 0;
        int itemContextNumberOfLikesGetValue = 0;

        // 0xfb covers every variable and LiveData bit except 0x4 (read state), which is handled
        // further down.
        if ((dirtyFlags & 0xfbL) != 0) {
            // Listener and visibility flags are reloaded only when the item changed or everything
            // was invalidated. With a null item they stay false and the listener stays null.
            if ((dirtyFlags & 0xa0L) != 0 && item != null) {
                // read item::onClick
                itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener;
                if (itemOnClickAndroidViewViewOnClickListener == null) {
                    itemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mItemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener;
                }
                itemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener.setValue(item);
                // read item.getHasBylineItems()
                itemHasBylineItems = item.getHasBylineItems();
                // read item.getHasFooterItems()
                itemHasFooterItems = item.getHasFooterItems();
                // read item.getCanShowTitle()
                itemCanShowTitle = item.getCanShowTitle();
                // read item.getCanShowBody()
                itemCanShowBody = item.getCanShowBody();
            }

            // 0xe0 also fires on a style-only change; text, media and toolbar items are reread
            // then because their binding calls also take style values.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (item != null) {
                    // read item.getBody()
                    itemBody = item.getBody();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getCellMediaItem()
                    itemCellMediaItem = item.getCellMediaItem();
                    // read item.getFooterBarItems()
                    itemFooterBarItems = item.getFooterBarItems();
                    // read item.getByLineItems()
                    itemByLineItems = item.getByLineItems();
                }
                // the media item counts as present only when the item itself changed
                itemCellMediaItemNotNull = (dirtyFlags & 0xa0L) != 0 && itemCellMediaItem != null;
            }

            // read item.getContext()
            itemContext = item != null ? item.getContext() : null;

            // Each LiveData block re-registers its own observer slot, so swapping the item moves
            // observation to the new item's LiveData. A null is registered when the context,
            // configuration or LiveData is missing, and only then is the current value read.
            if ((dirtyFlags & 0xa8L) != 0) {
                // read item.getContext().getBookmarksConf().isBookmarked()
                BookmarksConfiguration itemContextBookmarksConf = itemContext != null ? itemContext.getBookmarksConf() : null;
                LiveData<Boolean> itemContextBookmarksConfIsBookmarked = itemContextBookmarksConf != null ? itemContextBookmarksConf.isBookmarked() : null;
                updateLiveDataRegistration(3, itemContextBookmarksConfIsBookmarked);
                if (itemContextBookmarksConfIsBookmarked != null) {
                    // Unlike the other values, bookmarked stays a boxed Boolean and can reach
                    // setBookmarked as null.
                    itemContextBookmarksConfIsBookmarkedGetValue = itemContextBookmarksConfIsBookmarked.getValue();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                // read item.getContext().getLiked()
                LiveData<Boolean> itemContextLiked = itemContext != null ? itemContext.getLiked() : null;
                updateLiveDataRegistration(0, itemContextLiked);
                // safeUnbox turns a missing or unset value into false here, and into 0 for the two
                // counts below.
                itemContextLikedGetValue = ViewDataBinding.safeUnbox(itemContextLiked != null ? itemContextLiked.getValue() : null);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                // read item.getContext().getNumberOfComments()
                LiveData<Integer> itemContextNumberOfComments = itemContext != null ? itemContext.getNumberOfComments() : null;
                updateLiveDataRegistration(1, itemContextNumberOfComments);
                itemContextNumberOfCommentsGetValue = ViewDataBinding.safeUnbox(itemContextNumberOfComments != null ? itemContextNumberOfComments.getValue() : null);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                // read item.getContext().getNumberOfLikes()
                LiveData<Integer> itemContextNumberOfLikes = itemContext != null ? itemContext.getNumberOfLikes() : null;
                updateLiveDataRegistration(4, itemContextNumberOfLikes);
                itemContextNumberOfLikesGetValue = ViewDataBinding.safeUnbox(itemContextNumberOfLikes != null ? itemContextNumberOfLikes.getValue() : null);
            }
        }

        float stylePaddingLeft = 0f;
        float stylePaddingTop = 0f;
        float stylePaddingRight = 0f;
        float stylePaddingBottom = 0f;
        int styleElevation = 0;
        int styleCornerRadius = 0;
        int styleTextBackgroundColor = 0;
        int styleThemeColor = 0;
        boolean styleShowReadStatusIndicator = false;
        boolean styleLowerCaseTitle = false;
        boolean styleLowerCaseBody = false;
        boolean styleUpperCaseTitle = false;
        boolean styleUpperCaseBody = false;
        boolean styleShowSeparator = false;
        List<ArticleMetaField> styleMetaFields = null;
        TextStyle styleTitleTextStyle = null;
        TextStyle styleBodyTextStyle = null;

        // 0xe4 is the style-related gate, and it includes the read bit 0x4. Example: if only
        // isRead changes (0x4), both inner blocks are skipped and showReadStatusIndicator is
        // reread. If it is true, 0x2000 is set so the read value is loaded below.
        if ((dirtyFlags & 0xe4L) != 0) {
            if ((dirtyFlags & 0xe0L) != 0) {
                if (style != null) {
                    styleLowerCaseTitle = style.getLowerCaseTitle();
                    styleLowerCaseBody = style.getLowerCaseBody();
                    styleShowSeparator = style.getShowSeparator();
                    styleCornerRadius = style.getCornerRadius();
                    styleUpperCaseTitle = style.getUpperCaseTitle();
                    styleUpperCaseBody = style.getUpperCaseBody();
                }
                // 0x800 records that the separator is enabled, so the item's footer presence can
                // be fetched below even on a style-only pass.
                if (styleShowSeparator) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                Spacing styleSpacing = null;
                boolean styleShadowEnabled = false;
                if (style != null) {
                    styleMetaFields = style.getMetaFields();
                    styleSpacing = style.getSpacing();
                    styleShadowEnabled = style.getShadowEnabled();
                    styleThemeColor = style.getThemeColor();
                    styleTitleTextStyle = style.getTitleTextStyle();
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    styleBodyTextStyle = style.getBodyTextStyle();
                }
                // Bits 0x200 and 0x100 record shadow on and off. Elevation is set straight from
                // the flag: shadow on gives 6, off gives 0.
                if (styleShadowEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                styleElevation = styleShadowEnabled ? 6 : 0;
                // Without a Spacing, all four paddings stay 0.
                if (styleSpacing != null) {
                    stylePaddingLeft = styleSpacing.value(SpacingProperty.CELL_PADDING_LEFT);
                    stylePaddingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                    stylePaddingRight = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                    stylePaddingBottom = styleSpacing.value(SpacingProperty.CELL_PADDING_BOTTOM);
                }
            }
            // read style.getShowReadStatusIndicator()
            styleShowReadStatusIndicator = style != null ? style.getShowReadStatusIndicator() : false;
            // 0x2000 enables reading the item's read state below. When the style hides the
            // indicator, the read LiveData is neither reread nor re-registered.
            if (styleShowReadStatusIndicator) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        boolean itemIsNotRead = false;
        // 0x2800 combines the separator-on and indicator-on bits set above.
        if ((dirtyFlags & 0x2800L) != 0) {
            // On a style-only change the item block was skipped, so footer presence is fetched
            // here when the separator needs it. Example: the style changes (0x40) with
            // showSeparator true, so 0x800 is set, itemHasFooterItems is read here, and the
            // separator shows if that value is true.
            if ((dirtyFlags & 0x800L) != 0 && item != null) {
                itemHasFooterItems = item.getHasFooterItems();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // read item.isRead()
                LiveData<Boolean> itemIsRead = item != null ? item.isRead() : null;
                updateLiveDataRegistration(2, itemIsRead);
                // Because the value is negated, a missing or null read value counts as unread and
                // lets the indicator show.
                itemIsNotRead = !ViewDataBinding.safeUnbox(itemIsRead != null ? itemIsRead.getValue() : null);
            }
        }

        // separator is shown only when enabled by style and the item has footer items
        boolean showSeparatorLine = (dirtyFlags & 0xe0L) != 0 && styleShowSeparator && itemHasFooterItems;
        // read indicator is shown only when enabled by style and the item is unread
        boolean showReadIndicator = (dirtyFlags & 0xe4L) != 0 && styleShowReadStatusIndicator && itemIsNotRead;

        // Style-only views: background colour, padding, text styles and meta fields. Elevation and
        // indicator tint are applied only on API 21 and above.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapter.setBackground(this.articleCell, Converters.convertColorToDrawable(styleTextBackgroundColor));
            DataBindingPropertiesKt.bindPaddings(this.articleCell, stylePaddingLeft, stylePaddingTop, stylePaddingRight, stylePaddingBottom);
            DataBindingPropertiesKt.bind(this.bodyLabel, styleBodyTextStyle);
            DataBindingPropertiesKt.bindArticleMetaFields(this.metaFieldsContainer, styleMetaFields, style);
            DataBindingPropertiesKt.bind(this.titleLabel, styleTitleTextStyle);
            if (getBuildSdkInt() >= 21) {
                this.articleCell.setElevation(styleElevation);
                this.readStatusIndicator.setBackgroundTintList(Converters.convertColorToColorStateList(styleThemeColor));
            }
        }
        // These use only item-derived values, so they run only on an item change or a full
        // invalidate.
        if ((dirtyFlags & 0xa0L) != 0) {
            DataBindingPropertiesKt.bindOnClick(this.articleCell, itemOnClickAndroidViewViewOnClickListener);
            DataBindingPropertiesKt.bindShow(this.articleToolBarView, itemHasBylineItems);
            DataBindingPropertiesKt.bindShow(this.bodyLabel, itemCanShowBody);
            DataBindingPropertiesKt.bindShow(this.footerBarView, itemHasFooterItems);
            DataBindingPropertiesKt.bindShow(this.mediaItemView, itemCellMediaItemNotNull);
            DataBindingPropertiesKt.bindShow(this.titleLabel, itemCanShowTitle);
        }
        // Casing, corner radius and toolbar styling come from the style while the content comes
        // from the item, so a change to either rebinds this group.
        if ((dirtyFlags & 0xe0L) != 0) {
            DataBindingPropertiesKt.bindToolbarItems(this.articleToolBarView, itemContext, itemByLineItems, style);
            DataBindingPropertiesKt.bindText(this.bodyLabel, itemBody, styleUpperCaseBody, styleLowerCaseBody);
            DataBindingPropertiesKt.bindToolbarItems(this.footerBarView, itemContext, itemFooterBarItems, style);
            DataBindingPropertiesKt.bindShow(this.mboundView7, showSeparatorLine);
            DataBindingPropertiesKt.bindImageMediaSrc(this.mediaItemView, itemCellMediaItem, styleCornerRadius, null, null, false);
            DataBindingPropertiesKt.bindText(this.titleLabel, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
        // Each footer counter has its own bit, so a single LiveData change touches only its own
        // setter.
        if ((dirtyFlags & 0xb0L) != 0) {
            this.footerBarView.setNumberOfLikes(itemContextNumberOfLikesGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.footerBarView.setLiked(itemContextLikedGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.footerBarView.setNumberOfComments(itemContextNumberOfCommentsGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.footerBarView.setBookmarked(itemContextBookmarksConfIsBookmarkedGetValue);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            DataBindingPropertiesKt.bindShow(this.readStatusIndicator, showReadIndicator);
        }
    }

    /**
     * Forwards clicks to the bound item. setValue retargets the single reused instance and returns
     * null for a null item, in which case no listener is attached.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.renmetix.androidcore.grid.article.CompactArticleCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.article.CompactArticleCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
