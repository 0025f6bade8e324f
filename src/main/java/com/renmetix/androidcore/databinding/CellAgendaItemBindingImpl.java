/*
 * Binds one agenda row: a clickable inner container with title, start and end dates, timezone,
 * body, location, speaker, a live dot and an included section header binding. The item and style
 * setters store their value, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and clears them under the lock, then writes only the groups of
 * views whose inputs changed: item-only, style-only, or visibility that needs both. The header
 * binding gets its item and style from the agenda item and is executed at the end of the same
 * pass. Invalidation, pending state and the lifecycle owner are all passed on to the header.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellAgendaItemBindingImpl extends CellAgendaItemBinding {

    /**
     * Holds 17 slots for mapped views; slot 0, the root, includes the cell_agenda_header layout,
     * whose binding lands at index 15.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 17 must match the count passed to mapBindings and cover the highest index read
        // from the bindings array (16).
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"cell_agenda_header"},
            new int[] {15},
            new int[] {com.renmetix.androidcore.R.layout.cell_agenda_header});
        // dateLabelsContainer has an id but no binding expression, so it is mapped by id to index
        // 16 only so that the superclass receives a reference to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renmetix.androidcore.R.id.dateLabelsContainer, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The inner container that gets the click listener, the pressed foreground, the dimming alpha
     * and the text background color.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Created on the first bind with a non-null item, then reused and retargeted on every later
     * item bind instead of allocating a new listener.
     */
    private CellAgendaItemBindingImpl.OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellAgendaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 17-element array indexed as in the
        // tables above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CellAgendaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included header binding, tracked
        // as local field 0 in onFieldChange. The casts must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (com.renmetix.androidcore.databinding.CellAgendaHeaderBinding) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.activeDot.setTag(null);
        this.activeDotBackground.setTag(null);
        // Registers the header as a contained binding so that its changes are reported back
        // through onFieldChange.
        setContainedBinding(this.agendaSectionHeader);;
        this.bodyLabel.setTag(null);
        this.detailIconView.setTag(null);
        this.endDateLabel.setTag(null);
        this.locationIcon.setTag(null);
        this.locationLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.separator.setTag(null);
        this.speakerIcon.setTag(null);
        this.speakerLabel.setTag(null);
        this.startDateLabel.setTag(null);
        this.timezoneLabel.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // The first invalidation makes the first executeBindings write every view, since no values
        // have been applied yet.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x8, the flag with no property in the mapping below. 0x8 is
     * contained in the masks 0xa, 0xc and 0xe, so the next pass runs the item, style and combined
     * sections together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        agendaSectionHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Counts as pending when this binding has any dirty bit set or when the header still has work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (agendaSectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes variable id 1 to setItem and id 6 to setStyle. Any other id returns false so the
     * caller knows this layout has no such variable. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.agenda.AgendaCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.agenda.AgendaCellItemStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.agenda.AgendaCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.agenda.AgendaCellItemStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        agendaSectionHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgendaSectionHeader((com.renmetix.androidcore.databinding.CellAgendaHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A header change with fieldId 0 sets bit 0x1 and returns true to ask for a rebind. 0x1 is in
     * none of the section masks, so that pass only runs executeBindingsOn for the header.
     */
    private boolean onChangeAgendaSectionHeader(com.renmetix.androidcore.databinding.CellAgendaHeaderBinding AgendaSectionHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock. A setter that runs during binding
        // therefore sets fresh bits and schedules another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Item and style are read once into locals, so every section of this pass works on the
        // same pair of objects.
        com.renmetix.androidcore.grid.agenda.AgendaCellItem Item = mItem;
        com.renmetix.androidcore.grid.agenda.AgendaCellItemStyle Style = mStyle;
        java.lang.String itemTimezoneLabelText = null;
        CellAgendaItemBindingImpl.OnClickListenerImpl itemOnClickListener = null;
        java.lang.String itemLocation = null;
        java.lang.String itemSpeaker = null;
        com.renmetix.androidcore.grid.agenda.AgendaHeaderCellItem itemHeaderCellItem = null;
        java.lang.String itemBody = null;
        boolean itemIsEventOver = false;
        java.lang.String itemEndDateLabelText = null;
        java.lang.String itemTitle = null;
        java.lang.String itemStartDateLabelText = null;
        com.renmetix.androidcore.grid.agenda.AgendaStyle itemAgendaStyle = null;
        boolean itemIsEventLive = false;
        boolean itemShowDetail = false;
        boolean itemShowHeader = false;
        boolean itemTimezoneLabelTextNotNull = false;
        int itemShowDetailForeground = 0;
        float itemIsEventOverAlpha = 0.0f;
        com.renmetix.androidcore.grid.agenda.AgendaHeaderStyle itemAgendaStyleHeaderStyle = null;
        boolean styleShowBody = false;
        boolean styleShowEndDate = false;
        boolean styleShowLocation = false;
        boolean styleShowStarDate = false;
        boolean styleShowSpeaker = false;
        int styleIconColor = 0;
        int styleActiveDotColor = 0;
        int styleSeparatorColor = 0;
        int styleTextBackgroundColor = 0;
        boolean styleShowTitle = false;
        com.renmetix.androidcore.engine.styling.TextStyle styleEndDateTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleStartDateTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleMetaTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.Icon styleShowDetailIcon = null;
        com.renmetix.androidcore.engine.styling.Icon styleSpeakerIcon = null;
        com.renmetix.androidcore.engine.styling.Icon styleLocationIcon = null;
        boolean itemLocationNotNull = false;
        boolean itemSpeakerNotNull = false;
        boolean itemBodyNotNull = false;
        boolean itemEndDateLabelTextNotNull = false;
        boolean itemStartDateLabelTextNotNull = false;
        boolean styleShowBodyItemBodyNotNull = false;
        boolean styleShowLocationItemLocationNotNull = false;
        boolean styleShowSpeakerItemSpeakerNotNull = false;
        boolean styleShowStarDateItemStartDateNotNull = false;
        boolean styleShowEndDateItemEndDateNotNull = false;
        boolean itemLocationNotEmpty = false;
        boolean itemSpeakerNotEmpty = false;
        boolean itemBodyNotEmpty = false;
        boolean bodyLabelVisible = false;
        boolean locationIconVisible = false;
        boolean speakerVisible = false;

        // Item section, which runs for a new item or a full invalidation. With a null Item, every
        // local keeps its default: null text, false flags, alpha 0. The views are then cleared or
        // hidden and no click listener is set.
        if ((dirtyFlags & 0xaL) != 0) {
                if (Item != null) {
                    itemTimezoneLabelText = Item.getTimezoneLabelText();
                    // the listener instance is reused and pointed at the current item
                    if (this.mItemOnClickAndroidViewViewOnClickListener == null) {
                        this.mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemOnClickListener = this.mItemOnClickAndroidViewViewOnClickListener.setValue(Item);
                    itemLocation = Item.getLocation();
                    itemSpeaker = Item.getSpeaker();
                    itemHeaderCellItem = Item.getHeaderCellItem();
                    itemBody = Item.getBody();
                    itemIsEventOver = Item.isEventOver();
                    itemEndDateLabelText = Item.getEndDateLabelText();
                    itemTitle = Item.getTitle();
                    itemStartDateLabelText = Item.getStartDateLabelText();
                    itemAgendaStyle = Item.getAgendaStyle();
                    itemIsEventLive = Item.isEventLive();
                    itemShowDetail = Item.getShowDetail();
                    itemShowHeader = Item.getShowHeader();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemShowDetail) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            itemTimezoneLabelTextNotNull = (itemTimezoneLabelText) != (null);
            // The attribute id is turned into a drawable further down. 0 gives no pressed
            // foreground when the row has no detail.
            itemShowDetailForeground = ((itemShowDetail) ? (android.R.attr.selectableItemBackground) : (0));
            if((dirtyFlags & 0xaL) != 0) {
                if(itemIsEventOver) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The header style comes from the item's own agenda style, not from Style. A
            // style-only change therefore does not restyle the header.
            if (itemAgendaStyle != null) {
                itemAgendaStyleHeaderStyle = itemAgendaStyle.getHeaderStyle();
            }
            // finished events are dimmed
            itemIsEventOverAlpha = ((itemIsEventOver) ? (0.25f) : (1.0f));
        }
        // Reads the show switches whenever the item or the style changes, because visibility
        // depends on both.
        if ((dirtyFlags & 0xeL) != 0) {
                if (Style != null) {
                    styleShowBody = Style.getShowBody();
                    styleShowEndDate = Style.getShowEndDate();
                    styleShowLocation = Style.getShowLocation();
                    styleShowStarDate = Style.getShowStarDate();
                    styleShowSpeaker = Style.getShowSpeaker();
                }
            // The true-branch bits (0x20 body, 0x80 location, 0x8000 start date, 0x80000 speaker,
            // 0x800000 end date) gate the null checks below. An item field is only checked when
            // its style switch is on.
            if((dirtyFlags & 0xeL) != 0) {
                if(styleShowEndDate) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(styleShowStarDate) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(styleShowBody) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(styleShowLocation) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(styleShowSpeaker) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Colors, icons and text styles are fetched only for a style change or a full
            // invalidation (mask 0xc). An item-only pass (0x2) skips them.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (Style != null) {
                        styleIconColor = Style.getIconColor();
                        styleActiveDotColor = Style.getActiveDotColor();
                        styleEndDateTextStyle = Style.getEndDateTextStyle();
                        styleShowTitle = Style.getShowTitle();
                        styleShowDetailIcon = Style.getShowDetailIcon();
                        styleTitleTextStyle = Style.getTitleTextStyle();
                        styleSpeakerIcon = Style.getSpeakerIcon();
                        styleLocationIcon = Style.getLocationIcon();
                        styleSeparatorColor = Style.getSeparatorColor();
                        styleStartDateTextStyle = Style.getStartDateTextStyle();
                        styleTextBackgroundColor = Style.getTextBackgroundColor();
                        styleMetaTextStyle = Style.getMetaTextStyle();
                        styleBodyTextStyle = Style.getBodyTextStyle();
                    }
            }
        }

        // The getters are read again here because on a style-only pass the item section was
        // skipped and these locals are still null. Example: setStyle alone gives dirty 0x4;
        // showBody true adds 0x20, so body is fetched from Item to compute itemBodyNotNull.
        if ((dirtyFlags & 0x8880a0L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                    if (Item != null) {
                        itemLocation = Item.getLocation();
                    }
                    itemLocationNotNull = (itemLocation) != (null);
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                    if (Item != null) {
                        itemSpeaker = Item.getSpeaker();
                    }
                    itemSpeakerNotNull = (itemSpeaker) != (null);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                    if (Item != null) {
                        itemBody = Item.getBody();
                    }
                    itemBodyNotNull = (itemBody) != (null);
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                    if (Item != null) {
                        itemEndDateLabelText = Item.getEndDateLabelText();
                    }
                    itemEndDateLabelTextNotNull = (itemEndDateLabelText) != (null);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                    if (Item != null) {
                        itemStartDateLabelText = Item.getStartDateLabelText();
                    }
                    itemStartDateLabelTextNotNull = (itemStartDateLabelText) != (null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // a field is shown only when the style enables it and the item has a value
            styleShowBodyItemBodyNotNull = ((styleShowBody) ? (itemBodyNotNull) : (false));
            styleShowLocationItemLocationNotNull = ((styleShowLocation) ? (itemLocationNotNull) : (false));
            styleShowStarDateItemStartDateNotNull = ((styleShowStarDate) ? (itemStartDateLabelTextNotNull) : (false));
            styleShowSpeakerItemSpeakerNotNull = ((styleShowSpeaker) ? (itemSpeakerNotNull) : (false));
            styleShowEndDateItemEndDateNotNull = ((styleShowEndDate) ? (itemEndDateLabelTextNotNull) : (false));
            // Bits 0x2000, 0x20000 and 0x200000 are set only when the switch is on and the value
            // is non-null. They gate the emptiness checks in the next block.
            if((dirtyFlags & 0xeL) != 0) {
                if(styleShowBodyItemBodyNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(styleShowLocationItemLocationNotNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(styleShowSpeakerItemSpeakerNotNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        // TextUtils.isEmpty is true for null and for length 0. Example: body "" passes the
        // not-null test but fails here, so the body label stays hidden.
        if ((dirtyFlags & 0x222000L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                    if (Item != null) {
                        itemLocation = Item.getLocation();
                    }
                    itemLocationNotEmpty = !android.text.TextUtils.isEmpty(itemLocation);
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                    if (Item != null) {
                        itemSpeaker = Item.getSpeaker();
                    }
                    itemSpeakerNotEmpty = !android.text.TextUtils.isEmpty(itemSpeaker);
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                    if (Item != null) {
                        itemBody = Item.getBody();
                    }
                    itemBodyNotEmpty = !android.text.TextUtils.isEmpty(itemBody);
            }
        }
        // Body, location icon and speaker need the style switch on, a non-null value and a
        // non-empty value. The location label, start date and end date, used below, need only the
        // switch and a non-null value, so an empty string there still leaves the view shown.
        if ((dirtyFlags & 0xeL) != 0) {
            bodyLabelVisible = ((styleShowBodyItemBodyNotNull) ? (itemBodyNotEmpty) : (false));
            locationIconVisible = ((styleShowLocationItemLocationNotNull) ? (itemLocationNotEmpty) : (false));
            speakerVisible = ((styleShowSpeakerItemSpeakerNotNull) ? (itemSpeakerNotEmpty) : (false));
        }
        // Writes the item-driven text, visibility, click handling, foreground and alpha.
        if ((dirtyFlags & 0xaL) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.activeDot, itemIsEventLive);
            // Setting the header's item and style only marks the header dirty. The header's own
            // views change when executeBindingsOn runs at the end of this method.
            this.agendaSectionHeader.setItem(itemHeaderCellItem);
            this.agendaSectionHeader.setStyle(itemAgendaStyleHeaderStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.agendaSectionHeader.getRoot(), itemShowHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyLabel, itemBody);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.detailIconView, itemShowDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateLabel, itemEndDateLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationLabel, itemLocation);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView1, itemOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speakerLabel, itemSpeaker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateLabel, itemStartDateLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timezoneLabel, itemTimezoneLabelText);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.timezoneLabel, itemTimezoneLabelTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemTitle);
            // The foreground is applied only on API 23 and above. On older devices the row gets no
            // pressed-state foreground from this code.
            if (getBuildSdkInt() >= 23) {
                this.mboundView1.setForeground(com.renmetix.androidcore.android.DataBindingPropertiesKt.resolveAttrDrawable(this.mboundView1, itemShowDetailForeground));
            }
            if (getBuildSdkInt() >= 11) {
                // Finished events are drawn at 0.25 alpha, others at 1.0.
                this.mboundView1.setAlpha(itemIsEventOverAlpha);
            }
        }
        // Writes the style-driven colors, icons and text styles. The location and speaker icons
        // both receive the same icon color.
        if ((dirtyFlags & 0xcL) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShapeBackgroundColorColor(this.activeDot, styleActiveDotColor, null);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyLabel, styleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.detailIconView, styleShowDetailIcon, null, null);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.endDateLabel, styleEndDateTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.locationIcon, styleLocationIcon, null, java.lang.Integer.valueOf(styleIconColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.locationLabel, styleMetaTextStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(styleSeparatorColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.speakerIcon, styleSpeakerIcon, null, java.lang.Integer.valueOf(styleIconColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.speakerLabel, styleMetaTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.startDateLabel, styleStartDateTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.timezoneLabel, styleMetaTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.titleLabel, styleShowTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleLabel, styleTitleTextStyle);
            // The dot's background is tinted with the separator color, and only on API 21 and
            // above.
            if (getBuildSdkInt() >= 21) {
                this.activeDotBackground.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(styleSeparatorColor));
            }
        }
        // Visibility is written on any item or style change because each flag combines a style
        // switch with item data.
        if ((dirtyFlags & 0xeL) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bodyLabel, bodyLabelVisible);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.endDateLabel, styleShowEndDateItemEndDateNotNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.locationIcon, locationIconVisible);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.locationLabel, styleShowLocationItemLocationNotNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.speakerIcon, speakerVisible);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.speakerLabel, speakerVisible);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.startDateLabel, styleShowStarDateItemStartDateNotNull);
        }
        // Runs after the header's item and style were set above, so the header applies them in
        // this same pass.
        executeBindingsOn(agendaSectionHeader);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item whose onClick handles taps. It is replaced on every item bind.
         */
        private com.renmetix.androidcore.grid.agenda.AgendaCellItem value;
        /**
         * Returns null for a null item, so no click listener is installed for an empty row.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.agenda.AgendaCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on to the item's own onClick.
            value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agendaSectionHeader
        flag 1 (0x2L): item
        flag 2 (0x4L): style
        flag 3 (0x8L): null
        flag 4 (0x10L): style.showBody
        flag 5 (0x20L): style.showBody
        flag 6 (0x40L): style.showLocation
        flag 7 (0x80L): style.showLocation
        flag 8 (0x100L): item.isEventOver
        flag 9 (0x200L): item.isEventOver
        flag 10 (0x400L): item.getShowDetail()
        flag 11 (0x800L): item.getShowDetail()
        flag 12 (0x1000L): style.showBody ? item.body != null : false
        flag 13 (0x2000L): style.showBody ? item.body != null : false
        flag 14 (0x4000L): style.showStarDate
        flag 15 (0x8000L): style.showStarDate
        flag 16 (0x10000L): style.showLocation ? item.location != null : false
        flag 17 (0x20000L): style.showLocation ? item.location != null : false
        flag 18 (0x40000L): style.showSpeaker
        flag 19 (0x80000L): style.showSpeaker
        flag 20 (0x100000L): style.showSpeaker ? item.speaker != null : false
        flag 21 (0x200000L): style.showSpeaker ? item.speaker != null : false
        flag 22 (0x400000L): style.showEndDate
        flag 23 (0x800000L): style.showEndDate
    flag mapping end*/
}
