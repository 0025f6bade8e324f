/*
 * Binds one media-picker table row to its views. The views are a root container that takes the
 * table background colour and the row click, a video container holding a video view and a
 * play/pause button, an image view for a remote URL or a local image, and an add-image icon.
 * Setting the item, or a change in any of the five observed picker fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the values they touch, works out visibility and icon choices, and passes them to the views
 * through the DataBindingPropertiesKt adapters.
 */
package com.renmetix.androidcore.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.BR;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.media.MediaPicker;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.table.Table;
import com.renmetix.androidcore.engine.table.TableStyle;
import com.renmetix.androidcore.engine.table.row.ArticleMediaPickerTableItem;

public class TableArticleMediaItemBindingImpl extends TableArticleMediaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null here means the layout has no included layouts and no extra id-only views for
        // mapBindings to collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Video container whose visibility follows showVideoPlayer through bindShow.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Add-image icon, shown only when the image URL, the local image and the local video are all
     * null.
     */
    @NonNull
    private final ImageView mboundView5;
    // listeners
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created lazily on the first bind with a non-null item, then
     * re-pointed at each new item through setValue, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl1 mItemOnVideoPlayerButtonClickAndroidViewViewOnClickListener;

    public TableArticleMediaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped from the root: 0 is the root, 1 the video container, 2 the video
        // view, 3 the button, 4 the image view and 5 the add-image icon; the private constructor
        // casts them by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TableArticleMediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the count of observed local fields, matching slots 0 to 4 in onFieldChange and
        // in the registration calls of executeBindings.
        super(bindingComponent, root, 5
            , (FloatingActionButton) bindings[3]
            , (ImageView) bindings[4]
            , (VideoView) bindings[2]
        );
        // Each mapped view's tag is reset to null before the root receives its binding tag through
        // setRootTag.
        this.floatingActionButton.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the invalidate-all bit, so every view gets values even
        // before setItem; with a null item that means null listeners and zero colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: earlier bits can be dropped because every input
                // mask tested in executeBindings contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by a field change that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id returns false, so the
        // caller learns it was not applied.
        if (1 == variableId) {
            setItem((ArticleMediaPickerTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ArticleMediaPickerTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20 re-runs every branch that reads the item, including the unobserved colours,
            // icons and listeners behind mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so slots 0 to 4 must stay in step with those calls and with dirty bits
        // 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMediaPickerLocalImageUri((ObservableField<Uri>) object, fieldId);
            case 1 :
                return onChangeItemMediaPickerImageUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemMediaPickerVideoPlayerPlaying((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeItemMediaPickerShowVideoPlayer((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeItemMediaPickerLocalVideoUri((ObservableField<Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMediaPickerLocalImageUri(ObservableField<Uri> ItemMediaPickerLocalImageUri, int fieldId) {
        // Only a change reported as BR._all sets the bit and returns true to request a rebind; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 feeds masks 0x61, 0x63 and 0x73, which drive the local image source,
                    // the image visibility and the add-icon decision.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMediaPickerImageUrl(ObservableField<String> ItemMediaPickerImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 (image URL) reaches masks 0x62, 0x63 and 0x73, and its null check
                    // decides whether the local image is consulted at all.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMediaPickerVideoPlayerPlaying(MutableLiveData<Boolean> ItemMediaPickerVideoPlayerPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Among the view updates, bit 0x4 (playing) reaches only mask 0x64: the button
                    // icon and the video play state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMediaPickerShowVideoPlayer(MutableLiveData<Boolean> ItemMediaPickerShowVideoPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 reaches only mask 0x68, the visibility of the video container.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMediaPickerLocalVideoUri(ObservableField<Uri> ItemMediaPickerLocalVideoUri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 reaches mask 0x70 for the video source and mask 0x73, because the
                    // add-image icon also depends on whether a local video is set.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one; the branch bits ORed into dirtyFlags below never
        // reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleMediaPickerTableItem item = mItem;
        MediaPicker itemMediaPicker = null;
        ObservableField<Uri> itemMediaPickerLocalImageUri = null;
        Uri itemMediaPickerLocalImageUriGet = null;
        ObservableField<String> itemMediaPickerImageUrl = null;
        String itemMediaPickerImageUrlGet = null;
        boolean itemMediaPickerImageUrlGetIsNull = false;
        boolean itemMediaPickerImageUrlGetIsNotNull = false;
        MutableLiveData<Boolean> itemMediaPickerVideoPlayerPlaying = null;
        boolean itemMediaPickerVideoPlayerPlayingGetValue = false;
        int addImageIconColor = 0;
        LocalImageResource itemMediaPickerAddImageIcon = null;
        int itemMediaPickerVideoButtonIconTint = 0;
        MutableLiveData<Boolean> itemMediaPickerShowVideoPlayer = null;
        boolean itemMediaPickerShowVideoPlayerGetValue = false;
        ObservableField<Uri> itemMediaPickerLocalVideoUri = null;
        Uri itemMediaPickerLocalVideoUriGet = null;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 itemOnVideoPlayerButtonClickAndroidViewViewOnClickListener = null;
        Table itemTable = null;
        TableStyle itemTableStyle = null;
        int itemTableThemeColor = 0;
        int itemTableBackgroundColor = 0;
        LocalImageResource itemMediaPickerVideoButtonPlayIcon = null;
        LocalImageResource itemMediaPickerVideoButtonPauseIcon = null;
        LocalImageResource videoButtonIcon = null;
        boolean imageUrlAndLocalImageUriAreNull = false;
        boolean localImageUriIsNotNull = false;
        boolean showImage = false;
        boolean localVideoUriIsNull = false;
        boolean showAddImageIcon = false;


        // 0x7f covers input bits 0 to 6. Branch bits 0x80 and up are only set inside this block,
        // so with no input bit every later branch block is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            // A null item leaves itemMediaPicker null, so every later read falls back to null,
            // false or 0.
            if (item != null) {
                // read item.mediaPicker
                itemMediaPicker = item.getMediaPicker();
            }

            if ((dirtyFlags & 0x61L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.localImageUri
                        itemMediaPickerLocalImageUri = itemMediaPicker.getLocalImageUri();
                    }
                    // Registering slot 0 on each pass tracks whichever ObservableField the current
                    // picker holds, so fields of a replaced item stop marking this binding dirty.
                    updateRegistration(0, itemMediaPickerLocalImageUri);


                    if (itemMediaPickerLocalImageUri != null) {
                        // read item.mediaPicker.localImageUri.get()
                        itemMediaPickerLocalImageUriGet = itemMediaPickerLocalImageUri.get();
                    }
            }
            if ((dirtyFlags & 0x73L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.imageUrl
                        itemMediaPickerImageUrl = itemMediaPicker.getImageUrl();
                    }
                    updateRegistration(1, itemMediaPickerImageUrl);


                    if (itemMediaPickerImageUrl != null) {
                        // read item.mediaPicker.imageUrl.get()
                        itemMediaPickerImageUrlGet = itemMediaPickerImageUrl.get();
                    }


                    // read item.mediaPicker.imageUrl.get() == null
                    itemMediaPickerImageUrlGetIsNull = (itemMediaPickerImageUrlGet) == (null);
                // Picks branch bit 0x4000 (URL null) or 0x2000. The 0x4000 bit later lets the
                // 0x4200 block read the local image for the both-null test.
                if(itemMediaPickerImageUrlGetIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // This mask leaves out 0x10, because a change that only touches the local video
                // does not need the 0x400/0x200 bits that drive image visibility.
                if ((dirtyFlags & 0x63L) != 0) {

                        // read item.mediaPicker.imageUrl.get() != null
                        itemMediaPickerImageUrlGetIsNotNull = (itemMediaPickerImageUrlGet) != (null);
                    // 0x200 (URL null) is the case where the local image decides visibility; 0x400
                    // means the URL alone makes the image visible.
                    if(itemMediaPickerImageUrlGetIsNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.videoPlayerPlaying
                        itemMediaPickerVideoPlayerPlaying = itemMediaPicker.getVideoPlayerPlaying();
                    }
                    // Slot 2 uses the LiveData registration and must match case 2 in
                    // onFieldChange.
                    updateLiveDataRegistration(2, itemMediaPickerVideoPlayerPlaying);


                    // read safeUnbox(item.mediaPicker.videoPlayerPlaying.getValue())
                    itemMediaPickerVideoPlayerPlayingGetValue = ViewDataBinding.safeUnbox(itemMediaPickerVideoPlayerPlaying != null ? itemMediaPickerVideoPlayerPlaying.getValue() : null);
                // Only the icon this bit selects is read later: 0x100 loads the pause icon and
                // 0x80 the play icon.
                if(itemMediaPickerVideoPlayerPlayingGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // These values are not observed, so they refresh only on setItem or invalidateAll;
            // changing them on a live picker has no effect until then.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.addImageIconColor
                        addImageIconColor = itemMediaPicker.getAddImageIconColor();
                        // read item.mediaPicker.addImageIcon
                        itemMediaPickerAddImageIcon = itemMediaPicker.getAddImageIcon();
                        // read item.mediaPicker.videoButtonIconTint
                        itemMediaPickerVideoButtonIconTint = itemMediaPicker.getVideoButtonIconTint();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.showVideoPlayer
                        itemMediaPickerShowVideoPlayer = itemMediaPicker.getShowVideoPlayer();
                    }
                    // safeUnbox turns a missing or null LiveData value into false, and bindShow
                    // then receives false for the video container.
                    updateLiveDataRegistration(3, itemMediaPickerShowVideoPlayer);


                    // read safeUnbox(item.mediaPicker.showVideoPlayer.getValue())
                    itemMediaPickerShowVideoPlayerGetValue = ViewDataBinding.safeUnbox(itemMediaPickerShowVideoPlayer != null ? itemMediaPickerShowVideoPlayer.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.localVideoUri
                        itemMediaPickerLocalVideoUri = itemMediaPicker.getLocalVideoUri();
                    }
                    updateRegistration(4, itemMediaPickerLocalVideoUri);


                    if (itemMediaPickerLocalVideoUri != null) {
                        // read item.mediaPicker.localVideoUri.get()
                        itemMediaPickerLocalVideoUriGet = itemMediaPickerLocalVideoUri.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    if (item != null) {
                        // Reached only with a non-null item. With a null item both listener locals
                        // stay null and bindOnClick receives null.
                        if (this.mItemOnClickAndroidViewViewOnClickListener == null) {
                            this.mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // read item::onClick
                        itemOnClickAndroidViewViewOnClickListener = this.mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                        if (this.mItemOnVideoPlayerButtonClickAndroidViewViewOnClickListener == null) {
                            this.mItemOnVideoPlayerButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        // read item::onVideoPlayerButtonClick
                        itemOnVideoPlayerButtonClickAndroidViewViewOnClickListener = this.mItemOnVideoPlayerButtonClickAndroidViewViewOnClickListener.setValue(item);
                        // read item.table
                        itemTable = item.getTable();
                    }
                // A missing table or style leaves both colours at 0, and 0 is still applied to the
                // background and the button tint.
                if(itemTable != null) {
                        // read item.table.style
                        itemTableStyle = itemTable.getStyle();
                }
                    if(itemTableStyle != null) {
                        // read item.table.style.themeColor
                        itemTableThemeColor = itemTableStyle.getThemeColor();
                        // read item.table.style.backgroundColor
                        itemTableBackgroundColor = itemTableStyle.getBackgroundColor();
                    }
            }
        }
            // This branch bit is set above only when playing is false.
            if ((dirtyFlags & 0x80L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.videoButtonPlayIcon
                        itemMediaPickerVideoButtonPlayIcon = itemMediaPicker.getVideoButtonPlayIcon();
                    }
            }
            // Runs when the URL is null under either test (0x4000 from mask 0x73, 0x200 from mask
            // 0x63). localImageUri is read again because the 0x61 block may have been skipped, for
            // example when only 0x10 is set.
            if ((dirtyFlags & 0x4200L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.localImageUri
                        itemMediaPickerLocalImageUri = itemMediaPicker.getLocalImageUri();
                    }
                    updateRegistration(0, itemMediaPickerLocalImageUri);


                    if (itemMediaPickerLocalImageUri != null) {
                        // read item.mediaPicker.localImageUri.get()
                        itemMediaPickerLocalImageUriGet = itemMediaPickerLocalImageUri.get();
                    }

                    // Example: URL null and local image null make the both-null flag true. URL
                    // null with a local image set makes localImageUriIsNotNull true, so showImage
                    // becomes true below.
                    imageUrlAndLocalImageUriAreNull = (dirtyFlags & 0x4000L) != 0 && itemMediaPickerLocalImageUriGet == null;
                    localImageUriIsNotNull = (dirtyFlags & 0x200L) != 0 && itemMediaPickerLocalImageUriGet != null;
            }
            if ((dirtyFlags & 0x100L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.videoButtonPauseIcon
                        itemMediaPickerVideoButtonPauseIcon = itemMediaPicker.getVideoButtonPauseIcon();
                    }
            }
            // Uses whichever icon the 0x80 or 0x100 block loaded; the other one stays null but is
            // never chosen.
            if ((dirtyFlags & 0x64L) != 0) {
                    // pause icon while playing, play icon otherwise
                    videoButtonIcon = itemMediaPickerVideoPlayerPlayingGetValue ? itemMediaPickerVideoButtonPauseIcon : itemMediaPickerVideoButtonPlayIcon;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                    // the image view shows either the remote image or the local one
                    showImage = itemMediaPickerImageUrlGetIsNotNull ? true : localImageUriIsNotNull;
            }
            if ((dirtyFlags & 0x73L) != 0) {
                    // A non-null URL rules out the both-null case, whatever the local image holds.
                    if (!itemMediaPickerImageUrlGetIsNull) {
                        imageUrlAndLocalImageUriAreNull = false;
                    }
                // 0x1000 gates the local-video read below; 0x800 triggers nothing further in this
                // pass.
                if(imageUrlAndLocalImageUriAreNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            else {
                    // Without any input bit for these views, the both-null flag stays false.
                    imageUrlAndLocalImageUriAreNull = false;
            }
            // The local video is only consulted once both image sources are known to be null.
            if ((dirtyFlags & 0x1000L) != 0) {

                    if (itemMediaPicker != null) {
                        // read item.mediaPicker.localVideoUri
                        itemMediaPickerLocalVideoUri = itemMediaPicker.getLocalVideoUri();
                    }
                    updateRegistration(4, itemMediaPickerLocalVideoUri);


                    if (itemMediaPickerLocalVideoUri != null) {
                        // read item.mediaPicker.localVideoUri.get()
                        itemMediaPickerLocalVideoUriGet = itemMediaPickerLocalVideoUri.get();
                    }
                    // Example: URL, local image and local video all null make this true and show
                    // the add icon; setting a local video flips it to false. It stays false when
                    // this block is skipped, which keeps showAddImageIcon false.
                    localVideoUriIsNull = itemMediaPickerLocalVideoUriGet == null;
            }
            if ((dirtyFlags & 0x73L) != 0) {
                    // the add icon is shown only while no image and no video is set
                    showAddImageIcon = imageUrlAndLocalImageUriAreNull ? localVideoUriIsNull : false;
            }
        // Applied only on an item change or invalidate-all, matching the unobserved reads under
        // mask 0x60.
        if ((dirtyFlags & 0x60L) != 0) {
            // Tint lists are skipped below API 21, and there the button keeps whatever tint it
            // already had.
            if (getBuildSdkInt() >= 21) {

                    this.floatingActionButton.setBackgroundTintList(Converters.convertColorToColorStateList(itemTableThemeColor));
                    this.floatingActionButton.setImageTintList(Converters.convertColorToColorStateList(itemMediaPickerVideoButtonIconTint));
            }
            DataBindingPropertiesKt.bindOnClick(this.floatingActionButton, itemOnVideoPlayerButtonClickAndroidViewViewOnClickListener);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemTableBackgroundColor));
            DataBindingPropertiesKt.bindOnClick(this.mboundView0, itemOnClickAndroidViewViewOnClickListener);


            // The colour is boxed into an Integer for bindImageSrc; 0 is passed when the picker is
            // null.
            DataBindingPropertiesKt.bindImageSrc(this.mboundView5, itemMediaPickerAddImageIcon, Integer.valueOf(addImageIconColor));
        }
        if ((dirtyFlags & 0x64L) != 0) {
                DataBindingPropertiesKt.bindImageSrc(this.floatingActionButton, videoButtonIcon, null);
                // The button icon and the video play state follow the same playing flag, so they
                // switch together.
                DataBindingPropertiesKt.bindVideoPlaying(this.videoView, itemMediaPickerVideoPlayerPlayingGetValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            DataBindingPropertiesKt.bindShow(this.imageView2, showImage);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The URL and the local Uri both target imageView2; when both bits are set in one
            // pass, bindImageSrc runs before bindLocalSrc.
            DataBindingPropertiesKt.bindImageSrc(this.imageView2, itemMediaPickerImageUrlGet, null, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            DataBindingPropertiesKt.bindLocalSrc(this.imageView2, itemMediaPickerLocalImageUriGet, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            DataBindingPropertiesKt.bindShow(this.mboundView1, itemMediaPickerShowVideoPlayerGetValue);
        }
        if ((dirtyFlags & 0x73L) != 0) {

            DataBindingPropertiesKt.bindShow(this.mboundView5, showAddImageIcon);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives null when no local video is set or the picker is null.
            DataBindingPropertiesKt.bindVideo(this.videoView, itemMediaPickerLocalVideoUriGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The item this listener forwards to. onClick dereferences it, and the instance is handed
         * to a view only after setValue with a non-null item.
         */
        private ArticleMediaPickerTableItem value;
        public OnClickListenerImpl setValue(ArticleMediaPickerTableItem value) {
            this.value = value;
            // Returning null for a null item lets callers pass the result straight to bindOnClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, but clicks on the floating button are routed to
         * onVideoPlayerButtonClick.
         */
        private ArticleMediaPickerTableItem value;
        public OnClickListenerImpl1 setValue(ArticleMediaPickerTableItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onVideoPlayerButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.mediaPicker.localImageUri
        flag 1 (0x2L): item.mediaPicker.imageUrl
        flag 2 (0x4L): item.mediaPicker.videoPlayerPlaying
        flag 3 (0x8L): item.mediaPicker.showVideoPlayer
        flag 4 (0x10L): item.mediaPicker.localVideoUri
        flag 5 (0x20L): item
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): item.mediaPicker.videoPlayerPlaying.getValue() is false
        flag 8 (0x100L): item.mediaPicker.videoPlayerPlaying.getValue() is true
        flag 9 (0x200L): item.mediaPicker.imageUrl.get() == null
        flag 10 (0x400L): item.mediaPicker.imageUrl.get() != null
        flag 11 (0x800L): imageUrl or localImageUri is set
        flag 12 (0x1000L): imageUrl and localImageUri are both null
        flag 13 (0x2000L): item.mediaPicker.imageUrl.get() != null
        flag 14 (0x4000L): item.mediaPicker.imageUrl.get() == null
    flag mapping end*/
}
