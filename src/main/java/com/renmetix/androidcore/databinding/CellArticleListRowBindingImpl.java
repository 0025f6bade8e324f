/*
 * Binds one article list row: an ArticleListRowCellItem supplies text, media, visibility, click
 * handling, activation and LiveData text styles, and an ArticleRowStyle supplies casing, corner
 * radius, shadow, detail icon and background colours. Setters and LiveData callbacks only OR a bit
 * into mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and reruns only the view updates whose inputs changed. Bits 0x1, 0x2 and 0x4
 * track the three observed LiveData values, 0x8 the item, 0x10 the style and 0x20 a full
 * invalidation; 0x40 to 0x200 are set only on a local copy during one pass to pick branches.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellArticleListRowBindingImpl extends CellArticleListRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes=null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds=null;

    // views
    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // variables
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags=-0x1L;

    public CellArticleListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root){

        // mapBindings collects the layout's five bound views into the array that the private
        // constructor reads by index.
        this(bindingComponent,root,mapBindings(bindingComponent,root,5,sIncludes,sViewsWithIds));
    }

    private CellArticleListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,View root,Object[] bindings){

        // Index 0 is the root ConstraintLayout, 1 the media image, 2 the title, 3 the body and 4
        // the detail icon. The 3 passed to super reserves the three observer slots that
        // updateLiveDataRegistration uses in executeBindings.
        super(bindingComponent,root,3,(android.widget.TextView)bindings[3],(android.widget.ImageView)bindings[4],(android.widget.ImageView)bindings[1],(android.widget.TextView)bindings[2]);

        this.bodyTextView.setTag(null);

        this.detailIconView.setTag(null);

        this.mboundView0=(androidx.constraintlayout.widget.ConstraintLayout)bindings[0];

        this.mboundView0.setTag(null);

        this.mediaItemView.setTag(null);

        this.titleTextView.setTag(null);

        // Associates the root view with this binding so the binding can be found from the view
        // later.
        setRootTag(root);

        // Marks everything dirty and schedules the first pass, so the views get their default
        // values even if no item or style is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll(){

        synchronized(this){

            // Assigns rather than ORs: 0x20 is in every mask checked in executeBindings, so this
            // bit alone forces every view update and makes any earlier bits redundant.
            mDirtyFlags=0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){

        synchronized(this){

            if(mDirtyFlags!=0){

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId,@Nullable Object variable){

        boolean variableSet=true;

        // These ids match the ones setItem and setStyle pass to notifyPropertyChanged. Any other
        // id returns false to say this layout has no such variable, and a value of the wrong type
        // fails the cast.
        if(1==variableId){

            setItem((com.renmetix.androidcore.grid.article.ArticleListRowCellItem)variable);
        }
        else if(6==variableId){

            setStyle((com.renmetix.androidcore.grid.article.style.ArticleRowStyle)variable);
        }
        else{

            variableSet=false;
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.article.ArticleListRowCellItem Item){

        // There is no equality check, so setting the same item again still marks it dirty and
        // rebinds.
        this.mItem=Item;

        synchronized(this){

            mDirtyFlags|=0x8L;
        }

        notifyPropertyChanged(1);

        // Only schedules a pass; bits from several setters called before it runs are all handled
        // together, because executeBindings reads the accumulated flags.
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.article.style.ArticleRowStyle Style){

        this.mStyle=Style;

        synchronized(this){

            // 0x10 triggers every block whose mask includes it: casing and corner radius (0x38),
            // shadow and detail icon (0x30) and the background colour (0x39).
            mDirtyFlags|=0x10L;
        }

        notifyPropertyChanged(6);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,Object object,int fieldId){

        // localFieldId is the slot given to updateLiveDataRegistration: 0 for item.isActivated, 1
        // for bodyTextStyle, 2 for titleTextStyle. Any other slot reports no change.
        switch(localFieldId){

            case 0:
                return onChangeItemIsActivated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>)object,fieldId);
            case 1:
                return onChangeItemBodyTextStyle((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.TextStyle>)object,fieldId);
            case 2:
                return onChangeItemTitleTextStyle((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.TextStyle>)object,fieldId);
        }

        return false;
    }

    private boolean onChangeItemIsActivated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsActivated,int fieldId){

        // Only fieldId 0, a change to the LiveData value as a whole, sets bit 0x1 and returns
        // true; any other id leaves the flags alone and returns false.
        switch(fieldId){

            case 0:
                synchronized(this){

                    mDirtyFlags|=0x1L;
                }

                return true;
        }

        return false;
    }

    private boolean onChangeItemBodyTextStyle(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.TextStyle> ItemBodyTextStyle,int fieldId){

        // Same rule as onChangeItemIsActivated, recording the body style change in bit 0x2.
        switch(fieldId){

            case 0:
                synchronized(this){

                    mDirtyFlags|=0x2L;
                }

                return true;
        }

        return false;
    }

    private boolean onChangeItemTitleTextStyle(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.TextStyle> ItemTitleTextStyle,int fieldId){

        // Same rule again, recording the title style change in bit 0x4.
        switch(fieldId){

            case 0:
                synchronized(this){

                    mDirtyFlags|=0x4L;
                }

                return true;
        }

        return false;
    }

    @Override
    protected void executeBindings(){

        long dirtyFlags;

        synchronized(this){

            // The flags are copied and cleared in one locked step, so a setter or LiveData change
            // arriving during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags=mDirtyFlags;

            mDirtyFlags=0;
        }

        // Every local starts at null, false or 0, and these defaults reach the views whenever item
        // or style is null; for example, a null style leaves both casing flags false and the
        // elevation at 0.
        java.lang.String ItemBody=null;
        com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem ItemCellMediaItem=null;
        boolean ItemCellMediaItemShown=false;
        com.renmetix.androidcore.engine.styling.TextStyle ItemBodyTextStyleGetValue=null;
        java.lang.String ItemTitle=null;
        boolean ItemCanShowTitle=false;
        boolean ItemCanShowBody=false;
        OnClickListenerImpl ItemOnClick=null;
        com.renmetix.androidcore.engine.styling.TextStyle ItemTitleTextStyleGetValue=null;
        boolean ItemIsActivatedValue=false;
        com.renmetix.androidcore.grid.article.ArticleListRowCellItem item=mItem;
        com.renmetix.androidcore.grid.article.style.ArticleRowStyle style=mStyle;
        com.renmetix.androidcore.engine.styling.Icon StyleDetailIcon=null;
        boolean StyleShadowEnabled=false;
        int StyleShadowElevation=0;

        int StyleTextBackgroundColor=0;
        boolean StyleLowerCaseTitle=false;
        boolean StyleLowerCaseBody=false;

        int StyleTextSelectedBackgroundColor=0;
        boolean StyleUpperCaseTitle=false;
        boolean StyleUpperCaseBody=false;
        int StyleCornerRadius=0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsActivated=null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.TextStyle> itemBodyTextStyle=null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.styling.TextStyle> itemTitleTextStyle=null;

        int ItemBackgroundColor=0;

        // 0x3f covers the six input bits; bits 0x40 and higher are never in mDirtyFlags and are
        // only set on the local copy below.
        if((dirtyFlags&0x3f)!=0){

            // Body, title and media item are read on item, style or full changes, because bindText
            // and bindImageMediaSrc below also take the style's casing and corner radius.
            if((dirtyFlags&0x38)!=0){

                if(item!=null){
                    // read item.body
                    ItemBody=item.getBody();
                    // read item.cellMediaItem
                    ItemCellMediaItem=item.getCellMediaItem();
                    // read item.title
                    ItemTitle=item.getTitle();
                }

                if((dirtyFlags&0x28)!=0){

                    // The media view is shown exactly when the item has a media item. It is
                    // recomputed only under 0x28 because only the 0x28 block below uses it.
                    ItemCellMediaItemShown=ItemCellMediaItem!=null;
                }
            }

            if((dirtyFlags&0x39)!=0){

                if(item!=null){

                    itemIsActivated=item.isActivated();
                }

                // Re-registering slot 0 moves the observer to the current item's LiveData, or
                // drops it when item or its isActivated is null, so later value changes reach
                // onChangeItemIsActivated.
                updateLiveDataRegistration(0,itemIsActivated);

                // safeUnbox turns a null or unset value into false, so an item without an
                // activation value gets the normal background.
                ItemIsActivatedValue=androidx.databinding.ViewDataBinding.safeUnbox(itemIsActivated!=null?itemIsActivated.getValue():null);

                // 0x200 selects the selected text background colour, 0x100 the normal one
                if(ItemIsActivatedValue){

                    dirtyFlags|=0x200L;
                }
                else{

                    dirtyFlags|=0x100L;
                }
            }

            if((dirtyFlags&0x28)!=0){

                if(item!=null){
                    // read item.canShowTitle
                    ItemCanShowTitle=item.getCanShowTitle();
                    // read item.canShowBody
                    ItemCanShowBody=item.getCanShowBody();
                    // read (item != null) ? item::onClick : null
                    if((mItemOnClickAndroidViewViewOnClickListener)==null){

                        (mItemOnClickAndroidViewViewOnClickListener)=new OnClickListenerImpl();
                    }

                    // One listener instance is reused across passes; setValue points it at the
                    // current item, and since item is non-null here the listener itself is
                    // returned.
                    ItemOnClick=(mItemOnClickAndroidViewViewOnClickListener).setValue(item);
                }
            }

            if((dirtyFlags&0x2a)!=0){

                if(item!=null){
                    // read item.bodyTextStyle
                    itemBodyTextStyle=item.getBodyTextStyle();
                }

                // Slot 1 follows the item's body style LiveData; only its current value is passed
                // on, and that value stays null when the LiveData is missing or holds nothing yet.
                updateLiveDataRegistration(1,itemBodyTextStyle);

                if(itemBodyTextStyle!=null){

                    ItemBodyTextStyleGetValue=itemBodyTextStyle.getValue();
                }
            }

            if((dirtyFlags&0x2c)!=0){

                if(item!=null){
                    // read item.titleTextStyle
                    itemTitleTextStyle=item.getTitleTextStyle();
                }

                // Slot 2 does the same for the title style LiveData.
                updateLiveDataRegistration(2,itemTitleTextStyle);

                if(itemTitleTextStyle!=null){

                    ItemTitleTextStyleGetValue=itemTitleTextStyle.getValue();
                }
            }
        }

        // This block sits outside the 0x3f check, but its mask is a subset of 0x3f, so the effect
        // is the same.
        if ((dirtyFlags & 0x38) != 0) {

            if(style!=null) {
                // read (style != null) ? style.upperCaseBody : false
                StyleUpperCaseBody = style.getUpperCaseBody();
                // read (style != null) ? style.lowerCaseTitle : false
                StyleLowerCaseTitle = style.getLowerCaseTitle();
                // read (style != null) ? style.lowerCaseBody : false
                StyleLowerCaseBody = style.getLowerCaseBody();
                // read (style != null) ? style.upperCaseTitle : false
                StyleUpperCaseTitle = style.getUpperCaseTitle();
                // read (style != null) ? style.cornerRadius : 0
                StyleCornerRadius = style.getCornerRadius();
            }
        }
        if ((dirtyFlags & 0x30) != 0) {

            if(style!=null) {
                // read (style != null) ? style.shadowEnabled : false
                StyleShadowEnabled = style.getShadowEnabled();
                // read (style != null) ? style.detailIcon : null
                StyleDetailIcon = style.getDetailIcon();
            }

            // 0x80 and 0x40 record the shadow branch for this pass only; nothing later reads them.
            if(StyleShadowEnabled){

                dirtyFlags|=0x80L;
            }
            else{

                dirtyFlags|=0x40L;
            }

            // read (style != null) ? style.shadowEnabled : false ? 6 : 0
            StyleShadowElevation=StyleShadowEnabled?6:0;
        }

        // The activation branch above sets only one of 0x100 and 0x200, so just the colour in use
        // is read. Both bits are set only when a 0x39 block runs, and that is also the only case
        // where the colour is applied.
        if((dirtyFlags&0x300)!=0){

            if((dirtyFlags&0x100)!=0&&style!=null){
                // read style.textBackgroundColor
                StyleTextBackgroundColor=style.getTextBackgroundColor();
            }

            if((dirtyFlags&0x200)!=0&&style!=null){
                // read style.textSelectedBackgroundColor
                StyleTextSelectedBackgroundColor=style.getTextSelectedBackgroundColor();
            }
        }

        if((dirtyFlags&0x39)!=0){

            // For example, with isActivated true, bit 0x200 was set and the row gets
            // style.textSelectedBackgroundColor; with a null style the colour is 0 in either case.
            if(ItemIsActivatedValue){

                ItemBackgroundColor=StyleTextSelectedBackgroundColor;
            }
            else{

                ItemBackgroundColor=StyleTextBackgroundColor;
            }
        }

        if((dirtyFlags&0x28)!=0){

            // Visibility and the click handler depend only on the item, so a style-only change
            // (0x10) skips these four calls.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bodyTextView, ItemCanShowBody);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, ItemOnClick);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mediaItemView, ItemCellMediaItemShown);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.titleTextView, ItemCanShowTitle);
        }

        if((dirtyFlags&0x2a)!=0){
            // read DataBindingPropertiesKt.bind(bodyTextView, item.bodyTextStyle)
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyTextView, ItemBodyTextStyleGetValue);
        }

        if((dirtyFlags&0x38)!=0){
            // read DataBindingPropertiesKt.bindText(bodyTextView, item.body, (style != null) ? style.upperCaseBody : false, (style != null) ? style.lowerCaseBody : false)
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.bodyTextView, ItemBody, StyleUpperCaseBody, StyleLowerCaseBody);
            // For a style-only change, 0x10 matches 0x38, so both texts and the image are rebound
            // with the new casing and radius even though the item values are unchanged.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageMediaSrc(this.mediaItemView, ItemCellMediaItem, StyleCornerRadius, null, null, false);
            // read DataBindingPropertiesKt.bindText(titleTextView, item.title, (style != null) ? style.upperCaseTitle : false, (style != null) ? style.lowerCaseTitle : false)
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.titleTextView, ItemTitle, StyleUpperCaseTitle, StyleLowerCaseTitle);
        }

        if((dirtyFlags&0x30)!=0){

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.detailIconView, StyleDetailIcon, null, null);

            // setElevation exists only from API 21, so on older devices the shadow setting has no
            // effect; the int 6 or 0 widens to a float.
            if(getBuildSdkInt()>=21){
                // read (style != null) ? style.shadowEnabled : false ? 6 : 0
                this.mboundView0.setElevation(StyleShadowElevation);
            }
        }

        if((dirtyFlags&0x39)!=0){

            // The chosen colour int is wrapped in a drawable and used as the root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemBackgroundColor));
        }

        if((dirtyFlags&0x2c)!=0){
            // read DataBindingPropertiesKt.bind(titleTextView, item.titleTextStyle)
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleTextView, ItemTitleTextStyleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{

        /**
         * Holds the item whose onClick receives the row's clicks; it is replaced on each pass that
         * runs the 0x28 block.
         */
        private com.renmetix.androidcore.grid.article.ArticleListRowCellItem value;

            public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.article.ArticleListRowCellItem value){

                this.value=value;

                // Returning null for a null item means bindOnClick gets null instead of a listener
                // with nothing to forward to.
                return value==null?null:this;
            }

        @Override
        public void onClick(android.view.View arg0){

            // Forwards the clicked view unchanged to the current item's onClick.
            value.onClick(arg0);
        }
    }

}
