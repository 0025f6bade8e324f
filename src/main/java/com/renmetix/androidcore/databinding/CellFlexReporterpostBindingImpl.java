/*
 * Binds a reporter-post cell layout to a FlexReporterPostCellItem and a FlexReporterPostCellStyle.
 * Setting either variable, or a change in one of six observed values on the item (the deleting
 * field and five LiveData values for liked, comment count, bookmarked, like count and editable
 * state), ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, reads only the item and style properties whose masks are hit,
 * re-registers the observed values it walks through, and pushes text, visibility, listeners,
 * colours, paddings, elevation and alpha into the views. The four nested listener classes forward
 * clicks to whichever item was bound last.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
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
import com.renmetix.androidcore.grid.article.FlexReporterPostCellItem;
import com.renmetix.androidcore.grid.article.style.FlexReporterPostCellStyle;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import java.util.List;

import kotlin.Pair;

/**
 * Dirty bit layout: 0x1 to 0x20 follow observed slots 0 to 5 in onFieldChange order, 0x40 is the
 * item, 0x80 the style and 0x100 a full invalidation. Bits 0x200 to 0x4000 are only set on the
 * local copy during executeBindings to record which branch a style or deleting flag took. Every
 * mask tested in executeBindings includes 0x100, so a full invalidation refreshes every view.
 */
public class CellFlexReporterpostBindingImpl extends CellFlexReporterpostBinding {

    /**
     * No included layouts, so mapBindings only walks this layout's own view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots 14 to 17 in the
     * bindings array so the constructor can hand them to the base class; slots 0 to 13 are the
     * views tagged for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.editLayout, 16);
        sViewsWithIds.put(R.id.constraintLayout2, 17);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mItemCancelArticlePostAndroidViewViewOnClickListener;
    /**
     * Each listener is created on the first bind with a non-null item and then reused; later binds
     * only point it at the new item through setValue.
     */
    @Nullable
    private OnClickListenerImpl1 mItemOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mItemShowEditMenuAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mItemOnAuthorClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 18 is the number of view slots mapBindings fills; the resulting array goes to the private
     * constructor, which casts each slot to its view type.
     */
    public CellFlexReporterpostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CellFlexReporterpostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 in onFieldChange.
        // Slot 0 of the bindings array is the root LinearLayout, stored as reporterPost.
        super(bindingComponent, root, 6
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (CircularImageView) bindings[1]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[4]
            , (ArticleToolBarView) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[7]
            , (ProgressBar) bindings[5]
            , (LinearLayout) bindings[0]
            , (View) bindings[12]
            , (ImageView) bindings[6]
            , (TextView) bindings[10]
            , (ImageView) bindings[8]
            );
        // mapBindings located these views through their tags; once each is held in a field its tag
        // is cleared to null.
        this.authorLabel.setTag(null);
        this.bodylabel.setTag(null);
        this.circularImageView.setTag(null);
        this.dateLabel.setTag(null);
        this.editMenu.setTag(null);
        this.footerBarView.setTag(null);
        this.labelsContainer.setTag(null);
        this.mediaItemView.setTag(null);
        this.progressBar.setTag(null);
        this.reporterPost.setTag(null);
        this.separatorLine.setTag(null);
        this.stopButton.setTag(null);
        this.titlelabel.setTag(null);
        this.videoIconView.setTag(null);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x100 and
        // schedules the first executeBindings, which then fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so pending bits are dropped; nothing is lost because 0x100 is
        // part of every mask executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit, including one set by an observed field change, is still waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 routes to setItem and id 6 to setStyle; any other id changes nothing and returns false.
     * Example: setVariable(6, style) returns true, setVariable(3, x) returns false. A value of the
     * wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((FlexReporterPostCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((FlexReporterPostCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks 0x40, notifies property 1 and asks for a rebind. 0x40 is in every
     * item-related mask, so all item reads, listeners and the six observed registrations are
     * redone for the new item.
     */
    @Override
    public void setItem(@Nullable FlexReporterPostCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * 0x80 is only in the 0x180, 0x1c0 and 0x1de masks, so a style change reapplies style-only
     * bindings, the item-plus-style ones (body and title casing, avatar, toolbar items, media,
     * separator) and rereads item.context for the toolbar, but leaves author, date, listeners and
     * the visibilities under 0x140 untouched.
     */
    @Override
    public void setStyle(@Nullable FlexReporterPostCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration; each
     * handler maps its slot to one dirty bit, and a true result lets the base class schedule a
     * rebind. Slots outside 0 to 5 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDeleting((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemContextLiked((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeItemContextNumberOfComments((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeItemContextBookmarksConfIsBookmarked((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeItemContextNumberOfLikes((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeItemArticleEditable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0, the whole value, sets bit 0x1 and returns true; any
     * other field id is ignored. The five handlers below follow the same rule for their own bits.
     */
    private boolean onChangeItemDeleting(ObservableField<Boolean> Item_deleting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested through mask 0x142, which ends in footerBarView.setLiked.
     */
    private boolean onChangeItemContextLiked(LiveData<Boolean> Item_context_liked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested through mask 0x144, which ends in footerBarView.setNumberOfComments.
     */
    private boolean onChangeItemContextNumberOfComments(LiveData<Integer> Item_context_numberOfComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested through mask 0x148, which ends in footerBarView.setBookmarked.
     */
    private boolean onChangeItemContextBookmarksConfIsBookmarked(LiveData<Boolean> Item_context_bookmarksConf_isBookmarked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested through mask 0x150, which ends in footerBarView.setNumberOfLikes.
     */
    private boolean onChangeItemContextNumberOfLikes(LiveData<Integer> Item_context_numberOfLikes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested through mask 0x160, which sets the edit menu's visibility.
     */
    private boolean onChangeItemArticleEditable(LiveData<Boolean> Item_articleEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits for the
        // next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the two variables into locals keeps one item and one style for the whole pass
        // even if a setter runs meanwhile.
        FlexReporterPostCellItem item = mItem;
        FlexReporterPostCellStyle style = mStyle;
        String authorJavaLangStringItemAuthor = null;
        String titleJavaLangStringItemTitle = null;
        CellRepresentableMediaItem mediaItem = null;
        Pair<List<ArticleToolBarItem>, List<ArticleToolBarItem>> itemFooterBarItems = null;
        String avatarImageJavaLangStringItemAvatarImage = null;
        ArticleContext itemContext = null;
        String bodyJavaLangStringItemBody = null;
        boolean itemHasFooterItems = false;
        int liveDataItemContextNumberOfLikesGetValueItem = 0;
        boolean showMediaItem = false;
        boolean liveDataItemArticleEditableGetValueItem = false;
        View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener itemShowEditMenuAndroidViewViewOnClickListener = null;
        View.OnClickListener itemCancelArticlePostAndroidViewViewOnClickListener = null;
        boolean booleanItemPendingArticle = false;
        boolean itemShowBody = false;
        Boolean liveDataItemContextBookmarksConfIsBookmarkedGetValue = null;
        boolean itemShowTitle = false;
        boolean liveDataItemContextLikedGetValueItem = false;
        boolean itemShowVideoIcon = false;
        int liveDataItemContextNumberOfCommentsGetValueItem = 0;
        float itemDeletingAlpha = 0.0f;
        View.OnClickListener itemOnAuthorClickAndroidViewViewOnClickListener = null;
        String dateJavaLangStringItemDate = null;

        // 0x1ff covers all nine externally set bits, so the item section is skipped only when
        // nothing at all is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Runs on an item change or full invalidation. With a null item every value here keeps
            // its default: null texts, false visibility flags and null listeners.
            if (((dirtyFlags & 0x140L) != 0) && (item != null)) {
                    // read item::cancelArticlePost
                    itemCancelArticlePostAndroidViewViewOnClickListener = (((mItemCancelArticlePostAndroidViewViewOnClickListener == null) ? (mItemCancelArticlePostAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemCancelArticlePostAndroidViewViewOnClickListener).setValue(item));
                    // read item.date
                    dateJavaLangStringItemDate = item.getDate();
                    // read item.hasFooterItems
                    itemHasFooterItems = item.getHasFooterItems();
                    // read item.showVideoIcon
                    itemShowVideoIcon = item.getShowVideoIcon();
                    // read item.author
                    authorJavaLangStringItemAuthor = item.getAuthor();
                    // read item.canShowTitle
                    itemShowTitle = item.getCanShowTitle();
                    // read item.canShowBody
                    itemShowBody = item.getCanShowBody();
                    // read item::onClick
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                    // read item::showEditMenu
                    itemShowEditMenuAndroidViewViewOnClickListener = (((mItemShowEditMenuAndroidViewViewOnClickListener == null) ? (mItemShowEditMenuAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mItemShowEditMenuAndroidViewViewOnClickListener).setValue(item));
                    // read item::onAuthorClick
                    itemOnAuthorClickAndroidViewViewOnClickListener = (((mItemOnAuthorClickAndroidViewViewOnClickListener == null) ? (mItemOnAuthorClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mItemOnAuthorClickAndroidViewViewOnClickListener).setValue(item));
            }
            // The style bit is part of this mask because these item values are bound together with
            // style settings further down, so a style change has to reread them.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (item != null) {
                        // read item.body
                        bodyJavaLangStringItemBody = item.getBody();
                        // read item.title
                        titleJavaLangStringItemTitle = item.getTitle();
                        // read item.cellMediaItem
                        mediaItem = item.getCellMediaItem();
                        // read item.footerBarItems
                        itemFooterBarItems = item.getFooterBarItems();
                        // read item.avatarImage
                        avatarImageJavaLangStringItemAvatarImage = item.getAvatarImage();
                    }
                    // Example: a style-only change (0x80) yields false here, but this value is
                    // only applied under 0x140, so the media view's visibility is left as it was.
                    showMediaItem = ((dirtyFlags & 0x140L) != 0) && (mediaItem != null);
            }
            // 0x1de joins the four context LiveData bits to item, style and invalidate, so
            // item.context is reread when any of them fires; the style bit is included because the
            // toolbar binding needs the context.
            if ((dirtyFlags & 0x1deL) != 0) {
                    if (item != null) {
                        // read item.context
                        itemContext = item.getContext();
                    }
                    // read item.context.pendingArticle
                    booleanItemPendingArticle = ((dirtyFlags & 0x140L) != 0) && (itemContext != null) ? itemContext.isPendingArticle() : false;

                    // Each LiveData block re-registers its slot with whatever LiveData the current
                    // context returns, null included, so observation follows the item when it is
                    // replaced, and then reads the current value.
                    if ((dirtyFlags & 0x148L) != 0) {
                        BookmarksConfiguration itemContextBookmarksConf = null;
                        LiveData<Boolean> itemContextBookmarksConfIsBookmarked = null;
                        if (itemContext != null) {
                            // read item.context.bookmarksConf
                            itemContextBookmarksConf = itemContext.getBookmarksConf();
                        }
                        if (itemContextBookmarksConf != null) {
                            // read item.context.bookmarksConf.isBookmarked
                            itemContextBookmarksConfIsBookmarked = itemContextBookmarksConf.isBookmarked();
                        }
                        updateLiveDataRegistration(3, itemContextBookmarksConfIsBookmarked);
                        // Bookmarked stays a nullable Boolean and reaches setBookmarked as is; the
                        // three other LiveData values are unboxed with safeUnbox, turning null
                        // into false or 0.
                        if (itemContextBookmarksConfIsBookmarked != null) {
                            // read item.context.bookmarksConf.isBookmarked.getValue()
                            liveDataItemContextBookmarksConfIsBookmarkedGetValue = itemContextBookmarksConfIsBookmarked.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x142L) != 0) {
                        LiveData<Boolean> itemContextLiked = null;
                        if (itemContext != null) {
                            // read item.context.liked
                            itemContextLiked = itemContext.getLiked();
                        }
                        // Example: no context, no liked LiveData or a null value all give false
                        // for the liked state.
                        updateLiveDataRegistration(1, itemContextLiked);
                        // read safeUnbox(item.context.liked.getValue())
                        liveDataItemContextLikedGetValueItem = ViewDataBinding.safeUnbox(itemContextLiked != null ? itemContextLiked.getValue() : null);
                    }
                    if ((dirtyFlags & 0x144L) != 0) {
                        LiveData<Integer> itemContextNumberOfComments = null;
                        if (itemContext != null) {
                            // read item.context.numberOfComments
                            itemContextNumberOfComments = itemContext.getNumberOfComments();
                        }
                        // A missing context or a null count gives 0 comments.
                        updateLiveDataRegistration(2, itemContextNumberOfComments);
                        // read safeUnbox(item.context.numberOfComments.getValue())
                        liveDataItemContextNumberOfCommentsGetValueItem = ViewDataBinding.safeUnbox(itemContextNumberOfComments != null ? itemContextNumberOfComments.getValue() : null);
                    }
                    if ((dirtyFlags & 0x150L) != 0) {
                        LiveData<Integer> itemContextNumberOfLikes = null;
                        if (itemContext != null) {
                            // read item.context.numberOfLikes
                            itemContextNumberOfLikes = itemContext.getNumberOfLikes();
                        }
                        // A missing context or a null count gives 0 likes.
                        updateLiveDataRegistration(4, itemContextNumberOfLikes);
                        // read safeUnbox(item.context.numberOfLikes.getValue())
                        liveDataItemContextNumberOfLikesGetValueItem = ViewDataBinding.safeUnbox(itemContextNumberOfLikes != null ? itemContextNumberOfLikes.getValue() : null);
                    }
            }
            // Runs on a deleting change, item change or invalidation. Example: deleting holding
            // true gives alpha 0.5; false, null or a null item gives 1.0, applied to the root view
            // at the end.
            if ((dirtyFlags & 0x141L) != 0) {
                    ObservableField<Boolean> itemDeleting = null;
                    if (item != null) {
                        // read item.deleting
                        itemDeleting = item.getDeleting();
                    }
                    // Slot 0 is an ObservableField, so it uses updateRegistration instead of the
                    // LiveData variant used by slots 1 to 5.
                    updateRegistration(0, itemDeleting);

                    // read safeUnbox(item.deleting.get())
                    boolean booleanItemDeleting = ViewDataBinding.safeUnbox(itemDeleting != null ? itemDeleting.get() : null);
                    if(booleanItemDeleting) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    // read item.deleting ? (0.5) : (1.0)
                    itemDeletingAlpha = ((booleanItemDeleting) ? (0.5f) : (1.0f));
            }
            // Editable state drives the edit menu's visibility; a null item, LiveData or value
            // hides the menu.
            if ((dirtyFlags & 0x160L) != 0) {
                    LiveData<Boolean> itemArticleEditable = null;
                    if (item != null) {
                        // read item.articleEditable
                        itemArticleEditable = item.getArticleEditable();
                    }
                    updateLiveDataRegistration(5, itemArticleEditable);

                    // read safeUnbox(item.articleEditable.getValue())
                    liveDataItemArticleEditableGetValueItem = ViewDataBinding.safeUnbox(itemArticleEditable != null ? itemArticleEditable.getValue() : null);
            }
        }

        // Style values default to zero, false or null, which is what the views receive when style
        // is null.
        boolean styleShowSeparator = false;
        int styleCornerRadius = 0;
        int styleSeparatorColor = 0;
        int styleTextBackgroundColor = 0;
        float stylePaddingBottom = 0;
        float stylePaddingEnd = 0;
        float stylePaddingStart = 0;
        float stylePaddingTop = 0;
        int styleShadowEnabledInt = 0;
        boolean styleLowerCaseBody = false;
        boolean styleUpperCaseBody = false;
        boolean styleLowerCaseTitle = false;
        boolean styleUpperCaseTitle = false;
        TextStyle styleTitleTextStyle = null;
        Icon styleEditDropdownIcon = null;
        TextStyle styleBodyTextStyle = null;
        Icon styleStopButtonIcon = null;
        Icon styleVideoIcon = null;
        TextStyle styleDateTextStyle = null;
        LocalImageResource styleDefaultAvatarImage = null;
        TextStyle styleAuthorTextStyle = null;
        int styleButtonColor = 0;

        // These style values are read under 0x1c0 because they are bound together with item
        // values; the casing flags feed bindText for body and title, the default avatar backs the
        // avatar URL, and the corner radius shapes the media image.
        if ((dirtyFlags & 0x1c0L) != 0) {
            if(style != null) {
                // read style.lowerCaseBody
                styleLowerCaseBody = style.getLowerCaseBody();
                // read style.defaultAvatarImage
                styleDefaultAvatarImage = style.getDefaultAvatarImage();
                // read style.upperCaseBody
                styleUpperCaseBody = style.getUpperCaseBody();
                // read style.lowerCaseTitle
                styleLowerCaseTitle = style.getLowerCaseTitle();
                // read style.showSeparator
                styleShowSeparator = style.getShowSeparator();
                // read style.cornerRadius
                styleCornerRadius = style.getCornerRadius();
                // read style.upperCaseTitle
                styleUpperCaseTitle = style.getUpperCaseTitle();
            }
            // The separator branch is recorded as 0x400 or 0x200 on the local flags; 0x400 is what
            // the footer-visibility expression below tests.
            if(styleShowSeparator) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // Only a style change or full invalidation rereads these style-only values.
            if((dirtyFlags & 0x180L) != 0) {
                Spacing styleSpacing = null;
                boolean styleShadowEnabled = false;
                if(style != null) {
                    // read style.shadowEnabled
                    styleShadowEnabled = style.getShadowEnabled();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                    // read style.editDropdownIcon
                    styleEditDropdownIcon = style.getEditDropdownIcon();
                    // read style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    // read style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                    // read style.authorTextStyle
                    styleAuthorTextStyle = style.getAuthorTextStyle();
                    // read style.spacing
                    styleSpacing = style.getSpacing();
                    // read style.stopButtonIcon
                    styleStopButtonIcon = style.getStopButtonIcon();
                    // read style.videoIcon
                    styleVideoIcon = style.getVideoIcon();
                    // read style.separatorColor
                    styleSeparatorColor = style.getSeparatorColor();
                    // read style.buttonColor
                    styleButtonColor = style.getButtonColor();
                    // read style.dateTextStyle
                    styleDateTextStyle = style.getDateTextStyle();
                }

                // A shadow gives an elevation of 6 on the root view, otherwise 0; the value is
                // applied only from API 21.
                if(styleShadowEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // read style.shadowEnabled ? 6 : 0
                styleShadowEnabledInt = ((styleShadowEnabled) ? (6) : (0));

                // Without a Spacing all four paddings stay 0; the left and right cell padding
                // properties become the start and end paddings.
                if (styleSpacing != null) {
                    stylePaddingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                    stylePaddingStart = styleSpacing.value(SpacingProperty.CELL_PADDING_LEFT);
                    stylePaddingEnd = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                    stylePaddingBottom = styleSpacing.value(SpacingProperty.CELL_PADDING_BOTTOM);
                }
            }
        }
        // with a separator the footer visibility is read from the item again
        boolean booleanItemHasFooterItem = ((dirtyFlags & 0x400L) != 0) && (item != null) ? item.getHasFooterItems() : itemHasFooterItems;
        // read (style.showSeparator) && (item.hasFooterItems)
        boolean booleanItemHasFooterItemStyl = ((dirtyFlags & 0x1c0L) != 0) ? (styleShowSeparator ? booleanItemHasFooterItem : false) : false;

        // Example for the two flags computed above: with showSeparator true and an item that has
        // footer items both are true, so footer bar and separator line show; with showSeparator
        // false the separator is hidden while the footer bar still follows hasFooterItems.
        if ((dirtyFlags & 0x140L) != 0) {
                TextViewBindingAdapter.setText(this.authorLabel, authorJavaLangStringItemAuthor);
                // The author label and the avatar share the onAuthorClick listener, so tapping
                // either forwards to the same item method.
                DataBindingPropertiesKt.bindOnClick(this.authorLabel, itemOnAuthorClickAndroidViewViewOnClickListener);
                DataBindingPropertiesKt.bindShow(this.bodylabel, itemShowBody);
                DataBindingPropertiesKt.bindOnClick(this.circularImageView, itemOnAuthorClickAndroidViewViewOnClickListener);
                TextViewBindingAdapter.setText(this.dateLabel, dateJavaLangStringItemDate);
                DataBindingPropertiesKt.bindOnClick(this.editMenu, itemShowEditMenuAndroidViewViewOnClickListener);
                DataBindingPropertiesKt.bindShow(this.footerBarView, booleanItemHasFooterItem);
                DataBindingPropertiesKt.bindShow(this.mediaItemView, showMediaItem);
                // Progress bar and stop button both show only while the article is pending, and
                // tapping the progress bar calls cancelArticlePost on the item.
                DataBindingPropertiesKt.bindShow(this.progressBar, booleanItemPendingArticle);
                DataBindingPropertiesKt.bindOnClick(this.progressBar, itemCancelArticlePostAndroidViewViewOnClickListener);
                // The whole cell root forwards plain taps to item.onClick.
                DataBindingPropertiesKt.bindOnClick(this.reporterPost, itemOnClickAndroidViewViewOnClickListener);
                DataBindingPropertiesKt.bindShow(this.stopButton, booleanItemPendingArticle);
                DataBindingPropertiesKt.bindShow(this.titlelabel, itemShowTitle);
                DataBindingPropertiesKt.bindShow(this.videoIconView, itemShowVideoIcon);
        }
        // Style-only bindings: text styles, icons tinted with buttonColor, background colours for
        // the labels container, root and separator, root paddings and elevation.
        if ((dirtyFlags & 0x180L) != 0) {
                DataBindingPropertiesKt.bind(this.authorLabel, styleAuthorTextStyle);
                DataBindingPropertiesKt.bind(this.bodylabel, styleBodyTextStyle);
                DataBindingPropertiesKt.bind(this.dateLabel, styleDateTextStyle);
                // The edit menu and stop button receive their icons together with buttonColor,
                // while the video icon gets no colour.
                DataBindingPropertiesKt.bindBackground(this.editMenu, styleEditDropdownIcon, null, Integer.valueOf(styleButtonColor));
                ViewBindingAdapter.setBackground(this.labelsContainer, Converters.convertColorToDrawable(styleTextBackgroundColor));
                DataBindingPropertiesKt.bindProgressBarColor(this.progressBar, styleButtonColor);
                ViewBindingAdapter.setBackground(this.reporterPost, Converters.convertColorToDrawable(styleTextBackgroundColor));
                DataBindingPropertiesKt.bindPaddings(this.reporterPost, stylePaddingStart ,stylePaddingTop ,stylePaddingEnd ,stylePaddingBottom);
                ViewBindingAdapter.setBackground(this.separatorLine, Converters.convertColorToDrawable(styleSeparatorColor));
                DataBindingPropertiesKt.bindBackground(this.stopButton, styleStopButtonIcon, null, Integer.valueOf(styleButtonColor));
                DataBindingPropertiesKt.bind(this.titlelabel, styleTitleTextStyle);
                DataBindingPropertiesKt.bindBackground(this.videoIconView, styleVideoIcon, null, null);
            // setElevation exists only from API 21, so older platforms keep the default elevation.
            if (getBuildSdkInt() >= 21) {
                this.reporterPost.setElevation(styleShadowEnabledInt);
            }
        }
        // Item values that depend on style settings are bound here, so either variable changing
        // refreshes them.
        if ((dirtyFlags & 0x1c0L) != 0) {
                DataBindingPropertiesKt.bindText(this.bodylabel, bodyJavaLangStringItemBody, styleUpperCaseBody, styleLowerCaseBody);
                DataBindingPropertiesKt.bindImageSrc(this.circularImageView, avatarImageJavaLangStringItemAvatarImage, styleDefaultAvatarImage, null, null, null, false, false);
                // The toolbar receives the context, the pair of toolbar item lists and the whole
                // style, which may be null.
                DataBindingPropertiesKt.bindToolbarItems(this.footerBarView, itemContext, itemFooterBarItems, style);
                DataBindingPropertiesKt.bindImageMediaSrc(this.mediaItemView, mediaItem, styleCornerRadius, null, null, false);
                DataBindingPropertiesKt.bindShow(this.separatorLine, booleanItemHasFooterItemStyl);
                DataBindingPropertiesKt.bindText(this.titlelabel, titleJavaLangStringItemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
        // Only an editable change, item change or invalidation updates the edit menu's visibility.
        if ((dirtyFlags & 0x160L) != 0) {
                DataBindingPropertiesKt.bindShow(this.editMenu, liveDataItemArticleEditableGetValueItem);
        }
        // Each footer counter updates only when its own bit, the item or invalidation is set, so a
        // change in the like count alone refreshes just that number.
        if ((dirtyFlags & 0x148L) != 0) {
                this.footerBarView.setBookmarked(liveDataItemContextBookmarksConfIsBookmarkedGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
                this.footerBarView.setLiked(liveDataItemContextLikedGetValueItem);
        }
        if ((dirtyFlags & 0x144L) != 0) {
                this.footerBarView.setNumberOfComments(liveDataItemContextNumberOfCommentsGetValueItem);
        }
        if ((dirtyFlags & 0x150L) != 0) {
                this.footerBarView.setNumberOfLikes(liveDataItemContextNumberOfLikesGetValueItem);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // setAlpha is guarded for API 11, so older platforms keep full opacity during
            // deletion.
            if (getBuildSdkInt() >= 11) {
                this.reporterPost.setAlpha(itemDeletingAlpha);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FlexReporterPostCellItem value;
        /**
         * Returns null for a null item, so the view gets no listener; otherwise it points this
         * same instance at the new item and returns it.
         */
        public OnClickListenerImpl setValue(FlexReporterPostCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to cancelArticlePost on the item last passed to setValue.
            this.value.cancelArticlePost(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FlexReporterPostCellItem value;
        /**
         * Same contract as OnClickListenerImpl.setValue: null in gives null back, otherwise this
         * instance is reused for the new item.
         */
        public OnClickListenerImpl1 setValue(FlexReporterPostCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped root view to the item's onClick.
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private FlexReporterPostCellItem value;
        /**
         * Same contract as the other setValue methods: null in gives null back, otherwise this
         * instance is reused for the new item.
         */
        public OnClickListenerImpl2 setValue(FlexReporterPostCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped edit menu to the item's showEditMenu.
            this.value.showEditMenu(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private FlexReporterPostCellItem value;
        /**
         * Same contract as the other setValue methods: null in gives null back, otherwise this
         * instance is reused for the new item.
         */
        public OnClickListenerImpl3 setValue(FlexReporterPostCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped author label or avatar to the item's onAuthorClick.
            this.value.onAuthorClick(arg0); 
        }
    }

}
