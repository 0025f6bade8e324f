/*
 * Binds a LatestReactionsViewModel to an empty-state layout. The model's style fills in the icon,
 * the title and the subtitle. The model's showEmptyScreen LiveData is passed to bindShow on the
 * root view. Setters and LiveData callbacks only record bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and reapplies only the
 * groups they cover. A model change therefore refreshes everything, while a showEmptyScreen change
 * refreshes only the bindShow call.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class LatestReactionsEmptyViewBindingImpl extends LatestReactionsEmptyViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * innerLayout alone is looked up by view id, into slot 4 of the five slots mapBindings fills;
     * slots 0 to 3 hold the root, icon, title and subtitle, which the library locates through
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.innerLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LatestReactionsEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LatestReactionsEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because showEmptyScreen is the only observed LiveData, kept
        // in slot 0 by updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset to null once each view is captured, so the lookup tags do not stay on the
        // views.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 2 (0x4) falls inside both masks tested in executeBindings, 0x7 and 0x6, so the next
     * pass reapplies the style values and the visibility alike. Plain assignment is enough here,
     * since every group is covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only variable id 2, the model, is handled; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.reactions.LatestReactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 meets both 0x7 and 0x6, so a new model causes its style and showEmptyScreen to be
     * reread. A null model is accepted: it leads to null texts, theme color 0, and false passed to
     * bindShow.
     */
    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.reactions.LatestReactionsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowEmptyScreen((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed. Only 0x1 is set, so in executeBindings 0x1 & 0x6 is
     * 0 and the style updates are skipped. 0x1 & 0x7 is nonzero, so bindShow runs again with the
     * new value.
     */
    private boolean onChangeModelShowEmptyScreen(androidx.lifecycle.LiveData<java.lang.Boolean> ModelShowEmptyScreen, int fieldId) {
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
        // The flags are snapshotted and zeroed under the lock, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStyleEmptyViewTitle = null;
        int modelStyleThemeColor = 0;
        com.renmetix.androidcore.content.reactions.LatestReactionsViewModel model = mModel;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleTitleTextStyle = null;
        boolean safeUnboxModelShowEmptyScreenGetValue = false;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        java.lang.String modelStyleEmptyViewMessage = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelStyleEmptyViewIcon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowEmptyScreen = null;
        java.lang.Boolean modelShowEmptyScreenGetValue = null;
        com.renmetix.androidcore.content.comments.CommentsGridStyle modelStyle_ = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.showEmptyScreen
                    modelShowEmptyScreen = model.getShowEmptyScreen();
                    // read model.style
                    modelStyle_ = model.getStyle();
                }
                // Slot 0 is pointed at the current LiveData; with a null model it receives null,
                // which detaches it from any earlier model's LiveData.
                updateLiveDataRegistration(0, modelShowEmptyScreen);


                // A missing LiveData and a null value both become false through safeUnbox.
                if (modelShowEmptyScreen != null) {
                    // read model.showEmptyScreen.getValue()
                    modelShowEmptyScreenGetValue = modelShowEmptyScreen.getValue();
                }
                // read safeUnbox(model.showEmptyScreen.getValue())
                safeUnboxModelShowEmptyScreenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowEmptyScreenGetValue);
            // A bare showEmptyScreen change (0x1) skips these reads; the style locals stay null or
            // 0, but the view updates under the same 0x6 test are skipped too.
            if((dirtyFlags & 0x6L) != 0) {



                    if (modelStyle_ != null) {
                        // read model.style.emptyViewTitle
                        modelStyleEmptyViewTitle = modelStyle_.getEmptyViewTitle();
                        // read model.style.emptyViewMessage
                        modelStyleEmptyViewMessage = modelStyle_.getEmptyViewMessage();
                        // read model.style.titleTextStyle
                        modelStyleTitleTextStyle = modelStyle_.getTitleTextStyle();
                        // read model.style.emptyViewIcon
                        modelStyleEmptyViewIcon = modelStyle_.getEmptyViewIcon();
                        // read model.style.themeColor
                        modelStyleThemeColor = modelStyle_.getThemeColor();
                        // read model.style.bodyTextStyle
                        modelStyleBodyTextStyle = modelStyle_.getBodyTextStyle();
                    }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, modelStyleEmptyViewIcon, java.lang.Integer.valueOf(modelStyleThemeColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelStyleEmptyViewMessage);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, modelStyleBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelStyleEmptyViewTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, modelStyleTitleTextStyle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView0, safeUnboxModelShowEmptyScreenGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showEmptyScreen
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
