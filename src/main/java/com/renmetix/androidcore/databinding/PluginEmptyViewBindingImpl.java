/*
 * Drives the plugin empty screen from a PluginViewModel. Icon, texts, text styles and colors come
 * from the model and its style. The swipe layout's spinner follows isRefreshing, and bindShow on
 * the swipe root follows the web controller's httpErrorRequiringRefresh LiveData. A swipe gesture
 * reaches _internalCallbackOnRefresh through mCallback7, which calls globalRefresh on whatever
 * model is set at that moment. Setters and LiveData callbacks set bits in mDirtyFlags (0x1 HTTP
 * error, 0x2 refreshing, 0x4 model, 0x8 everything), and executeBindings applies only the groups
 * those bits touch.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

/**
 * Implementing the listener interface lets the refresh callback object route swipes back into
 * _internalCallbackOnRefresh.
 */
public class PluginEmptyViewBindingImpl extends PluginEmptyViewBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // innerLayout is found by id into slot 5; slots 0 to 4 hold the tagged views.
        sViewsWithIds.put(R.id.innerLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback7;

    public PluginEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 is the swipe root, 1 the inner ConstraintLayout, 2 the icon, 3 the title,
        // 4 the subtitle and 5 innerLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PluginEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 for the HTTP error flag, 1 for isRefreshing.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.emptyScreenSwipe.setTag(null);
        this.imageView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // mCallback7 is assigned just above, so the listener exists before the first full rebind
        // attaches it; the source id 1 it carries is not read by _internalCallbackOnRefresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects the listener block in executeBindings, so only invalidateAll,
                // and not setModel, reattaches the refresh listener.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the model; other ids return false.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.plugin.PluginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.plugin.PluginViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 refreshes the 0xc, 0xd and 0xe groups but not the listener. The listener reads
            // mModel when called, so it needs no rebinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 is the HTTP error flag, 1 is
        // isRefreshing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPluginWebControllerHttpErrorRequiringRefresh((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPluginWebControllerHttpErrorRequiringRefresh(androidx.lifecycle.LiveData<java.lang.Boolean> ModelPluginWebControllerHttpErrorRequiringRefresh, int fieldId) {
        // Only a value change (fieldId 0) sets the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during this run
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmptyViewSubtitle = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource modelEmptyViewIcon = null;
        boolean modelPluginWebControllerHttpErrorRequiringRefreshGetValue = false;
        int modelStyleThemeColor = 0;
        com.renmetix.androidcore.content.plugin.PluginViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        java.lang.String modelEmptyViewTitle = null;
        com.renmetix.androidcore.engine.navbar.WebViewTabStyle modelStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleTitleTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle modelStyleBodyTextStyle = null;
        com.renmetix.androidcore.engine.plugin.PluginWebController modelPluginWebController = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelPluginWebControllerHttpErrorRequiringRefresh = null;
        java.lang.Boolean modelIsRefreshingGetValue = null;
        int modelStyleTextBackgroundColor = 0;
        boolean modelIsRefreshingGetValueBoolean0 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {



                    // With no model, style, icon and texts stay null and both colors stay 0.
                    if (model != null) {
                        // read model.style
                        modelStyle = model.getStyle();
                        // read model.emptyViewIcon
                        modelEmptyViewIcon = model.getEmptyViewIcon();
                        // read model.emptyViewSubtitle
                        modelEmptyViewSubtitle = model.getEmptyViewSubtitle();
                        // read model.emptyViewTitle
                        modelEmptyViewTitle = model.getEmptyViewTitle();
                    }


                    if (modelStyle != null) {
                        // read model.style.titleTextStyle
                        modelStyleTitleTextStyle = modelStyle.getTitleTextStyle();
                        // read model.style.textBackgroundColor
                        modelStyleTextBackgroundColor = modelStyle.getTextBackgroundColor();
                        // read model.style.themeColor
                        modelStyleThemeColor = modelStyle.getThemeColor();
                        // read model.style.bodyTextStyle
                        modelStyleBodyTextStyle = modelStyle.getBodyTextStyle();
                    }
            }
            // The chain from the model through pluginWebController to the LiveData may stop at any
            // null, which leaves the show flag false.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (model != null) {
                        // read model.pluginWebController
                        modelPluginWebController = model.getPluginWebController();
                    }


                    if (modelPluginWebController != null) {
                        // read model.pluginWebController.httpErrorRequiringRefresh
                        modelPluginWebControllerHttpErrorRequiringRefresh = modelPluginWebController.getHttpErrorRequiringRefresh();
                    }
                    // Points slot 0 at the current controller's LiveData, so its changes reach
                    // onChangeModelPluginWebControllerHttpErrorRequiringRefresh.
                    updateLiveDataRegistration(0, modelPluginWebControllerHttpErrorRequiringRefresh);


                    // safeUnbox turns a null value into false.
                    if (modelPluginWebControllerHttpErrorRequiringRefresh != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.pluginWebController.httpErrorRequiringRefresh.getValue())
                        modelPluginWebControllerHttpErrorRequiringRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelPluginWebControllerHttpErrorRequiringRefresh.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (model != null) {
                        // read model.isRefreshing
                        modelIsRefreshing = model.isRefreshing();
                    }
                    // Slot 1 follows isRefreshing; a missing LiveData or a null value unboxes to
                    // false, which stops the spinner.
                    updateLiveDataRegistration(1, modelIsRefreshing);


                    if (modelIsRefreshing != null) {
                        // read model.isRefreshing.getValue()
                        modelIsRefreshingGetValue = modelIsRefreshing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isRefreshing.getValue())
                    modelIsRefreshingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsRefreshingGetValue);
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // The spinner colors and the icon tint both use themeColor. The inner container's
            // background becomes a ColorDrawable of textBackgroundColor, which is 0, fully
            // transparent, when the style is null.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.emptyScreenSwipe, modelStyleThemeColor);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, modelEmptyViewIcon, java.lang.Integer.valueOf(modelStyleThemeColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleTextBackgroundColor));
            // The texts come from the model itself and their styles from model.style; each setText
            // runs before its style bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelEmptyViewSubtitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.subtitleView, modelStyleBodyTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelEmptyViewTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleView, modelStyleTitleTextStyle);
        }
        // Runs only on full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.emptyScreenSwipe.setOnRefreshListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: isRefreshing holding true keeps the spinner running, while false or null
            // stops it.
            this.emptyScreenSwipe.setRefreshing(modelIsRefreshingGetValueBoolean0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the HTTP-error flag to bindShow for the swipe root.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.emptyScreenSwipe, modelPluginWebControllerHttpErrorRequiringRefreshGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
            // Reads the current model at swipe time, so a model set after construction is used
            // without rebinding; with no model the swipe does nothing.
            final com.renmetix.androidcore.content.plugin.PluginViewModel modelBoolean1 = mModel;
            boolean modelBoolean = false;
            modelBoolean = ((modelBoolean1) != (null));
            if (modelBoolean) { 


                    modelBoolean1.globalRefresh();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
