/*
 * Binds a ticket screen's views to a TicketViewModel. setModel stores the model and marks it
 * dirty, and executeBindings later copies its texts, QR bitmap, close handler and EventTicketStyle
 * colours, text styles and header labels onto the views. One long, mDirtyFlags, guarded by
 * synchronized(this), records what changed: bit 0x1 means a new model and bit 0x2 means a full
 * invalidation, and executeBindings treats both the same way. The model's properties are read only
 * when bindings run. Because onFieldChange observes nothing, a change inside the model shows only
 * after setModel or invalidateAll is called again.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;

public class FragmentTicketBindingImpl extends FragmentTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take indexes 12 to 15 at the end of the
        // array that mapBindings fills; the bound views use indexes 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticketContainer, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.bottomContainer, 14);
        sViewsWithIds.put(R.id.dotsView, 15);
    }
    /**
     * Created once and reused on every later pass, so each rebind only swaps the model it forwards
     * clicks to.
     */
    private OnClickListenerImpl mModelCloseViewAndroidViewViewOnClickListener;

    public FragmentTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 covers indexes 0 to 15, which the casts in the private constructor read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields get observer slots. The cast indexes
        // must line up with the parameter order of FragmentTicketBinding's constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // mapBindings has already used these tags to find the views, so clearing them leaves each
        // view's tag free.
        this.closeButton.setTag(null);
        this.dateHeader.setTag(null);
        this.eventDate.setTag(null);
        this.eventHeader.setTag(null);
        this.eventLocation.setTag(null);
        this.eventParticipant.setTag(null);
        this.eventTitle.setTag(null);
        this.locationHeader.setTag(null);
        this.participantHeader.setTag(null);
        this.qrImageView.setTag(null);
        this.ticketLayout.setTag(null);
        this.topContainer.setTag(null);
        // Links the root view to this binding so that it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass. The views are therefore filled, with nulls and zero colours, even if setModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. Nothing is lost,
                // because executeBindings uses the single mask 0x3 for everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 2 return false. With id 2, an object that is not a TicketViewModel fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.ticket.TicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.ticket.TicketViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it. A null model is
            // accepted, and the next pass then clears the texts, bitmap and click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no local fields, only setModel and invalidateAll can lead to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A setModel that arrives while
        // views are being updated sets a fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelParticipantText = null;
        java.lang.String modelEventDateText = null;
        java.lang.String modelEventTitleText = null;
        java.lang.String modelEventLocationText = null;
        com.renmetix.androidcore.content.ticket.TicketViewModel model = mModel;
        android.graphics.Bitmap modelQrBitmap = null;
        com.renmetix.androidcore.content.ticket.EventTicketStyle modelStyle = null;
        com.renmetix.androidcore.engine.database.entity.Channel modelParentEventChannel = null;
        OnClickListenerImpl modelCloseViewAndroidViewViewOnClickListener = null;
        boolean modelParentEventChannelNotNull = false;
        boolean modelStyleUpperCaseMeta = false;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleTitleTextStyle = null;
        java.lang.String modelStyleLocationHeaderText = null;
        java.lang.String modelStyleParticipantHeaderText = null;
        java.lang.String modelStyleEventHeaderText = null;
        java.lang.String modelStyleDateHeaderText = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleCloseButtonIcon = null;
        int modelStyleCloseIconColor = 0;
        int modelStyleThemeColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleMetaTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;

        // Either bit reloads every value. With a null model every local keeps its default: null
        // texts and bitmap, colours 0, upperCaseMeta false, no listener, and a parent-channel
        // check of false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.participantText
                    modelParticipantText = model.getParticipantText();
                    // read model.parentEventChannel
                    modelParentEventChannel = model.getParentEventChannel();
                    // read model.style
                    modelStyle = model.getStyle();
                    // read model::closeView
                    modelCloseViewAndroidViewViewOnClickListener = (((mModelCloseViewAndroidViewViewOnClickListener == null) ? (mModelCloseViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelCloseViewAndroidViewViewOnClickListener).setValue(model));
                    // read model.eventDateText
                    modelEventDateText = model.getEventDateText();
                    // read model.eventTitleText
                    modelEventTitleText = model.getEventTitleText();
                    // read model.eventLocationText
                    modelEventLocationText = model.getEventLocationText();
                    // read model.qrBitmap
                    modelQrBitmap = model.getQrBitmap();
                }

                // read model.parentEventChannel != null
                modelParentEventChannelNotNull = (modelParentEventChannel) != (null);

                // The style can be null even when the model is not. The colours then stay 0, the
                // text styles and header texts stay null, and upperCaseMeta stays false.
                if (modelStyle != null) {
                    // read style.upperCaseMeta
                    modelStyleUpperCaseMeta = modelStyle.getUpperCaseMeta();
                    // read style.titleTextStyle
                    modelStyleTitleTextStyle = modelStyle.getTitleTextStyle();
                    // read style.locationHeaderText
                    modelStyleLocationHeaderText = modelStyle.getLocationHeaderText();
                    // read style.participantHeaderText
                    modelStyleParticipantHeaderText = modelStyle.getParticipantHeaderText();
                    // read style.eventHeaderText
                    modelStyleEventHeaderText = modelStyle.getEventHeaderText();
                    // read style.closeButtonIcon
                    modelStyleCloseButtonIcon = modelStyle.getCloseButtonIcon();
                    // read style.closeIconColor
                    modelStyleCloseIconColor = modelStyle.getCloseIconColor();
                    // read style.dateHeaderText
                    modelStyleDateHeaderText = modelStyle.getDateHeaderText();
                    // read style.metaTextStyle
                    modelStyleMetaTextStyle = modelStyle.getMetaTextStyle();
                    // read style.themeColor
                    modelStyleThemeColor = modelStyle.getThemeColor();
                    // read style.bodyTextStyle
                    modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                }
        }

        // Every view is refreshed under the same mask, because there are no per-property flags
        // here.
        if ((dirtyFlags & 0x3L) != 0) {
            // The tint setters exist only from API level 21. On older devices the close button and
            // the top container keep the tints from the layout.
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.closeButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelStyleThemeColor));
                // The icon gets its own tint, so it can contrast with the theme-coloured
                // background. Colour 0 becomes a ColorStateList of 0.
                this.closeButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelStyleCloseIconColor));
                this.topContainer.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelStyleThemeColor));
            }
            // The listener is null when the model is null, so the button loses its handler instead
            // of keeping one that points at an older model.
            DataBindingPropertiesKt.bindOnClick(this.closeButton, modelCloseViewAndroidViewViewOnClickListener);
            DataBindingPropertiesKt.bindImageSrc(this.closeButton, modelStyleCloseButtonIcon, null);
            DataBindingPropertiesKt.bind(this.dateHeader, modelStyleMetaTextStyle);
            // Header labels come from the style, not the model. The same upperCaseMeta flag is
            // passed with each of the four headers.
            DataBindingPropertiesKt.bindText(this.dateHeader, modelStyleDateHeaderText, modelStyleUpperCaseMeta, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, modelEventDateText);
            DataBindingPropertiesKt.bind(this.eventDate, modelStyleBodyTextStyle);
            DataBindingPropertiesKt.bind(this.eventHeader, modelStyleMetaTextStyle);
            DataBindingPropertiesKt.bindText(this.eventHeader, modelStyleEventHeaderText, modelStyleUpperCaseMeta, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventLocation, modelEventLocationText);
            DataBindingPropertiesKt.bind(this.eventLocation, modelStyleBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventParticipant, modelParticipantText);
            DataBindingPropertiesKt.bind(this.eventParticipant, modelStyleBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, modelEventTitleText);
            DataBindingPropertiesKt.bind(this.eventTitle, modelStyleTitleTextStyle);
            DataBindingPropertiesKt.bind(this.locationHeader, modelStyleMetaTextStyle);
            DataBindingPropertiesKt.bindText(this.locationHeader, modelStyleLocationHeaderText, modelStyleUpperCaseMeta, false);
            DataBindingPropertiesKt.bind(this.participantHeader, modelStyleMetaTextStyle);
            DataBindingPropertiesKt.bindText(this.participantHeader, modelStyleParticipantHeaderText, modelStyleUpperCaseMeta, false);
            // A null bitmap clears the QR image.
            this.qrImageView.setImageBitmap(modelQrBitmap);
            // Visibility follows whether the model has a parent event channel; with a null model
            // the value passed is false.
            DataBindingPropertiesKt.bindShow(this.topContainer, modelParentEventChannelNotNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced by setValue on each binding pass.
         */
        private com.renmetix.androidcore.content.ticket.TicketViewModel value;
        /**
         * Returns null for a null model, so no listener is installed then. Otherwise it returns
         * itself, so one instance serves every rebind.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.content.ticket.TicketViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // An installed instance always holds a non-null model, because setValue returns null
            // for a null one.
            this.value.closeView(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
