/*
 * Maps the thirteen views of cell_flex_article, holds the item and style, and turns their changes
 * into dirty bits for executeBindings to consume. Setters and LiveData callbacks only set bits and
 * request a rebind. executeBindings takes and clears the bits under the lock. It then either
 * rebinds every view from style and item, or refreshes only the footer like, comment, bookmark and
 * like values and the read indicator from the five observed LiveData values.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.context.ArticleContext;
import com.renmetix.androidcore.engine.feature.BookmarksConfiguration;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.grid.article.FlexArticleCellItem;
import com.renmetix.androidcore.grid.article.style.FlexArticleCellStyle;

/**
 * Binds a FlexArticleCellItem and its FlexArticleCellStyle to cell_flex_article. Dirty bits: 0x1
 * liked, 0x2 comment count, 0x4 isRead, 0x8 bookmarked, 0x10 like count, 0x20 item, 0x40 style,
 * 0x80 full rebind; an item, style or full change rebinds everything.
 */
public class CellFlexArticleBindingImpl extends CellFlexArticleBinding {

    /**
     * Both tables are null because the layout has no includes and no id-only views, so mapBindings
     * finds every view through the tags in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 8 is not passed to the base constructor, so the impl keeps its own reference;
     * executeBindings writes the title text and title style into it.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Created on the first full pass that has an item and reused after that; setValue only changes
     * which item it forwards clicks to.
     */
    @Nullable
    private OnClickListenerImpl mItemOnClickListener;

    public CellFlexArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-slot array, one slot per tagged view,
        // which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CellFlexArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the five LiveData registrations in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView) bindings[3]
            , (TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (View) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Each view's tag is cleared once mapBindings has used it to find the view.
        this.articleCell.setTag(null);
        this.articleComponentsContainer.setTag(null);
        this.articleToolBarView.setTag(null);
        this.bodyLabel.setTag(null);
        this.byLine.setTag(null);
        this.footerBarView.setTag(null);
        this.mediaItemContainer.setTag(null);
        this.mediaItemView.setTag(null);
        this.metaFieldsContainer.setTag(null);
        this.readStatusIndicator.setTag(null);
        this.titleContainer.setTag(null);
        this.videoIconView.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so bind and DataBindingUtil.getBinding on that
        // view return it.
        setRootTag(root);
        // Leaves a full rebind pending, so the first executeBindings touches every view even
        // before an item or style is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 falls inside the 0xe0 mask in executeBindings, so the next pass rebinds all
                // views and re-registers all five LiveData slots.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or LiveData change until the next executeBindings clears the
            // bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 1 selects the item and 6 the style, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (1 == variableId) {
            setItem((FlexArticleCellItem) variable);
        } else if (6 == variableId) {
            setStyle((FlexArticleCellStyle) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable FlexArticleCellItem Item) {
        // The field is assigned before the bit is set and the rebind requested, so the pass this
        // triggers reads the new item; bit 0x20 makes it a full pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable FlexArticleCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 on slots 0 through 4 is handled; any other combination returns false and
        // sets no bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        // Slots 0-4 are liked, comments, isRead, bookmarked and likes; each sets its own bit.
        synchronized(this) {
            // For example, a change in the bookmarked LiveData at slot 3 sets 1 << 3, which is
            // 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlexArticleCellItem item = mItem;
        FlexArticleCellStyle style = mStyle;
        // Example: dirty 0x48 (style plus bookmarked) is a full pass because 0x40 is set, while
        // 0x18 runs only the bookmarked and likes blocks at the end.
        boolean all = (dirtyFlags & 0xe0L) != 0;
        ArticleContext itemContext = item != null ? item.getContext() : null;

        // These lookups run on every pass, partial ones included, because the blocks at the end
        // read the current values.
        LiveData<Boolean> liked = itemContext != null ? itemContext.getLiked() : null;
        LiveData<Integer> numberOfComments = itemContext != null ? itemContext.getNumberOfComments() : null;
        boolean showRead = style != null && style.getShowReadStatusIndicator();
        // isRead is looked up only when the style shows the indicator; otherwise it stays null, so
        // a full pass unregisters slot 2 and the indicator stays hidden.
        LiveData<Boolean> isRead = showRead && item != null ? item.isRead() : null;
        BookmarksConfiguration bookmarksConf = itemContext != null ? itemContext.getBookmarksConf() : null;
        LiveData<Boolean> isBookmarked = bookmarksConf != null ? bookmarksConf.isBookmarked() : null;
        LiveData<Integer> numberOfLikes = itemContext != null ? itemContext.getNumberOfLikes() : null;
        if (all) {
            // Registrations change only on a full pass, when a new item or style may bring
            // different LiveData objects; passing null removes the observer for that slot.
            updateLiveDataRegistration(0, liked);
            updateLiveDataRegistration(1, numberOfComments);
            updateLiveDataRegistration(2, isRead);
            updateLiveDataRegistration(3, isBookmarked);
            updateLiveDataRegistration(4, numberOfLikes);
        }

        // With a null style these views keep whatever the previous pass gave them.
        if (all && style != null) {
            ViewBindingAdapter.setBackground(this.articleCell, Converters.convertColorToDrawable(style.getTextBackgroundColor()));
            Spacing spacing = style.getSpacing();
            DataBindingPropertiesKt.bindPaddings(this.articleCell, spacing.value(SpacingProperty.CELL_PADDING_LEFT),
                    spacing.value(SpacingProperty.CELL_PADDING_TOP), spacing.value(SpacingProperty.CELL_PADDING_RIGHT),
                    spacing.value(SpacingProperty.CELL_PADDING_BOTTOM));
            DataBindingPropertiesKt.bindComponentsOrder(this.articleComponentsContainer, style.getComponentsOrder(), style.getDefaultComponentsOrder());
            DataBindingPropertiesKt.bind(this.mboundView8, style.getTitleTextStyle());
            DataBindingPropertiesKt.bind(this.bodyLabel, style.getBodyTextStyle());
            DataBindingPropertiesKt.bindArticleMetaFields(this.metaFieldsContainer, style.getMetaFields(), style);
            this.articleCell.setElevation(style.getShadowEnabled() ? 6 : 0);
            this.readStatusIndicator.setBackgroundTintList(Converters.convertColorToColorStateList(style.getThemeColor()));
        }
        if (all && item != null) {
            if (mItemOnClickListener == null) {
                mItemOnClickListener = new OnClickListenerImpl();
            }
            // item is non-null here, so setValue returns the listener itself and the cell always
            // gets a click handler.
            DataBindingPropertiesKt.bindOnClick(this.articleCell, mItemOnClickListener.setValue(item));
            boolean upperTitle = style != null && style.getUpperCaseTitle();
            boolean lowerTitle = style != null && style.getLowerCaseTitle();
            DataBindingPropertiesKt.bindText(this.mboundView8, item.getTitle(), upperTitle, lowerTitle);
            DataBindingPropertiesKt.bindShow(this.titleContainer, item.getCanShowTitle());
            boolean upperBody = style != null && style.getUpperCaseBody();
            boolean lowerBody = style != null && style.getLowerCaseBody();
            DataBindingPropertiesKt.bindText(this.bodyLabel, item.getBody(), upperBody, lowerBody);
            DataBindingPropertiesKt.bindShow(this.bodyLabel, item.getCanShowBody());
            DataBindingPropertiesKt.bindShow(this.mediaItemContainer, item.getCellMediaItem() != null);
            // The corner radius falls back to 0 when there is no style.
            DataBindingPropertiesKt.bindImageMediaSrc(this.mediaItemView, item.getCellMediaItem(), style != null ? style.getCornerRadius() : 0, null, null, false);
            DataBindingPropertiesKt.bindShow(this.videoIconView, item.getShowVideoIcon());
            DataBindingPropertiesKt.bindShow(this.byLine, item.getHasBylineItems());
            DataBindingPropertiesKt.bindShow(this.footerBarView, item.getHasFooterItems());
            // Toolbar items are bound only when both style and context exist; otherwise the
            // visibility set above still applies, but the toolbars get no items from this pass.
            if (style != null && itemContext != null) {
                DataBindingPropertiesKt.bindToolbarItems(this.articleToolBarView, itemContext, item.getByLineItems(), style);
                DataBindingPropertiesKt.bindToolbarItems(this.footerBarView, itemContext, item.getFooterBarItems(), style);
            }
        }
        if (all || (dirtyFlags & 0x1L) != 0) {
            // safeUnbox turns a missing LiveData or a null value into false, so an item without a
            // context shows the footer as not liked; counts become 0 the same way.
            this.footerBarView.setLiked(ViewDataBinding.safeUnbox(liked != null ? liked.getValue() : null));
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            this.footerBarView.setNumberOfComments(ViewDataBinding.safeUnbox(numberOfComments != null ? numberOfComments.getValue() : null));
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            // With showRead true and no value yet, safeUnbox gives false, so notRead is true and
            // the indicator shows; with showRead false it is always hidden.
            boolean notRead = showRead && !ViewDataBinding.safeUnbox(isRead != null ? isRead.getValue() : null);
            DataBindingPropertiesKt.bindShow(this.readStatusIndicator, notRead);
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            // Unlike the other footer values, bookmarked is passed as a Boolean without unboxing,
            // so null reaches setBookmarked when there is no bookmarks configuration or value.
            this.footerBarView.setBookmarked(isBookmarked != null ? isBookmarked.getValue() : null);
        }
        if (all || (dirtyFlags & 0x10L) != 0) {
            this.footerBarView.setNumberOfLikes(ViewDataBinding.safeUnbox(numberOfLikes != null ? numberOfLikes.getValue() : null));
        }
    }

    /**
     * setValue returns null for a null item, so the cell gets no click listener then.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private FlexArticleCellItem value;
        public OnClickListenerImpl setValue(FlexArticleCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the item set on the last full pass.
            this.value.onClick(arg0);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
