/*
 * Binds a social post cell's views to a FlexSocialPostCellItem and a FlexSocialPostCellStyle, plus
 * four LiveData values from the item's ArticleContext (liked, comment count, bookmarked, like
 * count) that drive the footer toolbar. setItem, setStyle and the LiveData callbacks routed
 * through onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the view groups whose mask matches. Bits 0x1 to 0x8
 * are the four LiveData slots, 0x10 the item, 0x20 the style and 0x40 a full invalidation, while
 * 0x80 to 0x400 exist only in the local copy during one pass. mDirtyFlags is always read or
 * written while synchronized on the binding.
 */
package com.renmetix.androidcore.databinding;

import android.text.Spannable;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.context.ArticleContext;
import com.renmetix.androidcore.engine.feature.BookmarksConfiguration;
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.article.FlexSocialPostCellItem;
import com.renmetix.androidcore.grid.article.style.FlexSocialPostCellStyle;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import java.util.List;

import kotlin.Pair;

public class CellFlexSocialpostBindingImpl extends CellFlexSocialpostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 10 and 11 of the 12-entry array
        // that mapBindings fills, so the constraint layout and linear layout can still be handed
        // to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mItemOnClickListener;

    public CellFlexSocialpostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 12 views indexed by their binding
        // slot, and the private constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CellFlexSocialpostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the LiveData slots 0 to 3
        // registered in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (CircularImageView) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[3]
            , (ArticleToolBarView) bindings[9]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[5]
            , (CircularImageView) bindings[4]
            , (View) bindings[8]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[6]
            );
        // Once the views are captured, the binding tags that mapBindings used to locate them are
        // cleared; the root is then tagged with this binding and invalidateAll schedules the first
        // full bind.
        this.authorLabel.setTag(null);
        this.bodylabel.setTag(null);
        this.circularImageView.setTag(null);
        this.dateLabel.setTag(null);
        this.footerBarView.setTag(null);
        this.mediaItemView.setTag(null);
        this.networkImageView.setTag(null);
        this.separatorLine.setTag(null);
        this.socialPost.setTag(null);
        this.videoIconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask used in executeBindings (0x50, 0x60, 0x70, 0x51,
                // 0x52, 0x54, 0x58), so the next pass reads and applies everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a single LiveData bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects the item and id 6 the style, and the cast throws ClassCastException for an
        // object of another type. Any other id returns false, so the caller knows the variable was
        // not taken.
        if (1 == variableId) {
            setItem((FlexSocialPostCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((FlexSocialPostCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FlexSocialPostCellItem Item) {
        this.mItem = Item;
        // Marking 0x10 makes the next pass re-read every item value and point the four LiveData
        // slots at the new item's context.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable FlexSocialPostCellStyle Style) {
        this.mStyle = Style;
        // Marking 0x20 re-reads the style values and re-runs the avatar, toolbar, media and
        // separator bindings that combine item and style.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 liked, 1 comment count,
        // 2 bookmarked, 3 like count. An unknown slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeItemContextLiked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemContextNumberOfComments((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemContextBookmarksConfIsBookmarked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemContextNumberOfLikes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemContextLiked(androidx.lifecycle.LiveData<java.lang.Boolean> ItemContextLiked, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which lets the framework schedule a
        // rebind; any other field id is ignored. The three handlers below follow the same rule
        // with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContextNumberOfComments(androidx.lifecycle.LiveData<java.lang.Integer> ItemContextNumberOfComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContextBookmarksConfIsBookmarked(androidx.lifecycle.LiveData<java.lang.Boolean> ItemContextBookmarksConfIsBookmarked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContextNumberOfLikes(androidx.lifecycle.LiveData<java.lang.Integer> ItemContextNumberOfLikes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter or LiveData change that lands
        // during binding therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlexSocialPostCellItem Item = mItem;
        FlexSocialPostCellStyle Style = mStyle;
        OnClickListenerImpl itemOnClickListener = null;
        boolean itemHasFooterItems = false;
        String itemAvatarImage = null;
        CellRepresentableMediaItem itemCellMediaItem = null;
        String itemDate = null;
        Spannable itemAttributedBody = null;
        String itemAuthor = null;
        LocalImageResource itemNetworkImage = null;
        ArticleContext itemContext = null;
        int itemContextNumberOfComments = 0;
        int itemContextNumberOfLikes = 0;
        Boolean itemContextIsBookmarked = null;
        boolean itemShowVideoIcon = false;
        boolean itemCanShowBody = false;
        boolean itemContextLiked = false;
        boolean itemCellMediaItemNotNull = false;
        Pair<List<ArticleToolBarItem>, List<ArticleToolBarItem>> itemFooterBarItems = null;

        // Item and LiveData values are read only when one of the seven source bits is set;
        // otherwise every local keeps its default.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x70L) != 0) {
                if (Item != null) {
                    itemAvatarImage = Item.getAvatarImage();
                    itemCellMediaItem = Item.getCellMediaItem();
                    itemFooterBarItems = Item.getFooterBarItems();
                }
                // The media view counts as present only when the item path (0x10 or 0x40) is dirty
                // and the item has a cell media item.
                itemCellMediaItemNotNull = (dirtyFlags & 0x50L) != 0 && itemCellMediaItem != null;
            }
            // One click listener instance is reused across items, and setValue swaps the item it
            // forwards to.
            if ((dirtyFlags & 0x50L) != 0 && Item != null) {
                if (mItemOnClickListener == null) {
                    mItemOnClickListener = new OnClickListenerImpl();
                }
                itemOnClickListener = mItemOnClickListener.setValue(Item);
                itemDate = Item.getDate();
                itemHasFooterItems = Item.getHasFooterItems();
                itemShowVideoIcon = Item.getShowVideoIcon();
                itemAttributedBody = Item.getAttributedBody();
                itemAuthor = Item.getAuthor();
                itemCanShowBody = Item.getCanShowBody();
                itemNetworkImage = Item.getNetworkImage();
            }
            // The context is read on every dirty pass because each LiveData block below needs it,
            // even when a single LiveData bit started the pass.
            itemContext = (Item != null) ? Item.getContext() : null;

            if ((dirtyFlags & 0x54L) != 0) {
                BookmarksConfiguration itemContextBookmarksConf = (itemContext != null) ? itemContext.getBookmarksConf() : null;
                LiveData<Boolean> isBookmarked = (itemContextBookmarksConf != null) ? itemContextBookmarksConf.isBookmarked() : null;
                // This points observation slot 2 at the current context's bookmark LiveData, so a
                // later value change comes back through onFieldChange case 2.
                updateLiveDataRegistration(2, isBookmarked);
                // Unlike the other three values this stays a nullable Boolean, and it reaches
                // setBookmarked as null when there is no bookmark configuration or no value.
                itemContextIsBookmarked = (isBookmarked != null) ? isBookmarked.getValue() : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData<Boolean> liked = (itemContext != null) ? itemContext.getLiked() : null;
                updateLiveDataRegistration(0, liked);
                // safeUnbox turns a missing LiveData or an unset value into false here, and into 0
                // for the two counts below.
                itemContextLiked = ViewDataBinding.safeUnbox(liked != null ? liked.getValue() : null);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<Integer> numberOfComments = (itemContext != null) ? itemContext.getNumberOfComments() : null;
                updateLiveDataRegistration(1, numberOfComments);
                itemContextNumberOfComments = ViewDataBinding.safeUnbox(numberOfComments != null ? numberOfComments.getValue() : null);
            }
            // Example: the like count LiveData posts 12, so only 0x8 is set. The 0x70 and 0x50
            // blocks are skipped, this block reads 12, and the only view call in the pass is
            // setNumberOfLikes(12).
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData<Integer> numberOfLikes = (itemContext != null) ? itemContext.getNumberOfLikes() : null;
                updateLiveDataRegistration(3, numberOfLikes);
                itemContextNumberOfLikes = ViewDataBinding.safeUnbox(numberOfLikes != null ? numberOfLikes.getValue() : null);
            }
        }

        float styleSpacingPaddingLeft = 0f;
        float styleSpacingPaddingTop = 0f;
        float styleSpacingPaddingRight = 0f;
        float styleSpacingPaddingBottom = 0f;
        LocalImageResource styleDefaultAvatarImage = null;
        int styleTextBackgroundColor = 0;
        Icon styleVideoIcon = null;
        TextStyle styleDateTextStyle = null;
        TextStyle styleBodyTextStyle = null;
        TextStyle styleAuthorTextStyle = null;
        int styleElevation = 0;
        int styleCornerRadius = 0;
        boolean styleShowSeparator = false;

        if ((dirtyFlags & 0x70L) != 0) {
            if (Style != null) {
                styleShowSeparator = Style.getShowSeparator();
                styleCornerRadius = Style.getCornerRadius();
                styleDefaultAvatarImage = Style.getDefaultAvatarImage();
            }
            // The separator choice is recorded in the local flags only, as 0x400 to show and 0x200
            // to hide; 0x400 is tested when footer visibility is worked out.
            dirtyFlags |= styleShowSeparator ? 0x400L : 0x200L;

            if ((dirtyFlags & 0x60L) != 0) {
                Spacing styleSpacing = null;
                boolean styleShadowEnabled = false;
                if (Style != null) {
                    styleSpacing = Style.getSpacing();
                    styleVideoIcon = Style.getVideoIcon();
                    styleShadowEnabled = Style.getShadowEnabled();
                    styleTextBackgroundColor = Style.getTextBackgroundColor();
                    styleBodyTextStyle = Style.getBodyTextStyle();
                    styleDateTextStyle = Style.getDateTextStyle();
                    styleAuthorTextStyle = Style.getAuthorTextStyle();
                }
                dirtyFlags |= styleShadowEnabled ? 0x100L : 0x80L;
                // Without a spacing object all four paddings stay 0.
                if (styleSpacing != null) {
                    styleSpacingPaddingLeft = styleSpacing.value(SpacingProperty.CELL_PADDING_LEFT);
                    styleSpacingPaddingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                    styleSpacingPaddingRight = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                    styleSpacingPaddingBottom = styleSpacing.value(SpacingProperty.CELL_PADDING_BOTTOM);
                }
                // elevation is only applied when the style enables shadows
                styleElevation = styleShadowEnabled ? 6 : 0;
            }
        }

        // Example: a style-only pass (0x20) with showSeparator true sets 0x400. The 0x50 block did
        // not run, so itemHasFooterItems is still false, and the footer state is read from the
        // item directly so the separator rule below still sees it.
        boolean footerVisible = ((dirtyFlags & 0x400L) != 0 && Item != null) ? Item.getHasFooterItems() : itemHasFooterItems;
        // the separator is shown only when the style asks for it and there is a footer
        boolean separatorVisible = (dirtyFlags & 0x70L) != 0 && styleShowSeparator && footerVisible;

        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(authorLabel, itemAuthor);
            TextViewBindingAdapter.setText(bodylabel, itemAttributedBody);
            DataBindingPropertiesKt.bindShow(bodylabel, itemCanShowBody);
            TextViewBindingAdapter.setText(dateLabel, itemDate);
            DataBindingPropertiesKt.bindShow(footerBarView, footerVisible);
            DataBindingPropertiesKt.bindShow(mediaItemView, itemCellMediaItemNotNull);
            DataBindingPropertiesKt.bindImageSrc(networkImageView, itemNetworkImage, null);
            DataBindingPropertiesKt.bindOnClick(socialPost, itemOnClickListener);
            DataBindingPropertiesKt.bindShow(videoIconView, itemShowVideoIcon);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            DataBindingPropertiesKt.bind(authorLabel, styleAuthorTextStyle);
            DataBindingPropertiesKt.bind(bodylabel, styleBodyTextStyle);
            DataBindingPropertiesKt.bind(dateLabel, styleDateTextStyle);
            // The text background color is wrapped in a drawable, and a null style leaves the
            // color at 0.
            ViewBindingAdapter.setBackground(socialPost, Converters.convertColorToDrawable(styleTextBackgroundColor));
            DataBindingPropertiesKt.bindPaddings(socialPost, styleSpacingPaddingLeft, styleSpacingPaddingTop, styleSpacingPaddingRight, styleSpacingPaddingBottom);
            DataBindingPropertiesKt.bindBackground(videoIconView, styleVideoIcon, null, null);
            // View.setElevation exists only from API 21, so older devices get no elevation at all.
            if(getBuildSdkInt() >= 21) {
                this.bodylabel.setElevation(styleElevation);
                this.socialPost.setElevation(styleElevation);
            }
        }
        // These bindings mix item and style values, so they run when either changes; the avatar,
        // context and footer items come from the item reads earlier in the same pass.
        if ((dirtyFlags & 0x70L) != 0) {
            DataBindingPropertiesKt.bindImageSrc(circularImageView, itemAvatarImage, styleDefaultAvatarImage, null, null, null, false, false);
            DataBindingPropertiesKt.bindToolbarItems(footerBarView, itemContext, itemFooterBarItems, Style);
            DataBindingPropertiesKt.bindImageMediaSrc(mediaItemView, itemCellMediaItem, styleCornerRadius, null, null, false);
            DataBindingPropertiesKt.bindShow(separatorLine, separatorVisible);
        }
        // Each footer value is pushed only when its own LiveData bit or the item or invalidation
        // bit is set, so one LiveData change touches only its own setter.
        if ((dirtyFlags & 0x58L) != 0) {
            footerBarView.setNumberOfLikes(itemContextNumberOfLikes);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            footerBarView.setNumberOfComments(itemContextNumberOfComments);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            footerBarView.setLiked(itemContextLiked);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            footerBarView.setBookmarked(itemContextIsBookmarked);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private FlexSocialPostCellItem value;

        /**
         * Returning null for a null item makes the bound view get no listener at all.
         */
        public OnClickListenerImpl setValue(FlexSocialPostCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
