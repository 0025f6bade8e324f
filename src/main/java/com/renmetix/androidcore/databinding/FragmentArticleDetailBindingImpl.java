/*
 * Binds the article detail layout to an ArticleDetailViewModel: a web view showing the article
 * HTML, a footer toolbar with like, comment and bookmark state, an included consent item, an
 * included collapsing navbar, a loader and a swipe-to-refresh container. Each observed value owns
 * one bit of mDirtyFlags, as listed in the flag mapping at the end of the class. Change callbacks
 * set bits, setModel sets 0x100 and invalidateAll sets 0x200. executeBindings takes and clears the
 * bits under the lock, re-reads only the model paths whose masks match, and pushes the results
 * into the views and the two included bindings. A swipe gesture goes through mCallback1 to
 * _internalCallbackOnRefresh, which calls refresh() on the current model.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.BR;
import com.renmetix.androidcore.R;

/**
 * Implements the refresh Listener so that mCallback1 can forward swipe gestures back into this
 * binding, tagged with source id 1.
 */
public class FragmentArticleDetailBindingImpl extends FragmentArticleDetailBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

    /**
     * Included layouts keyed by the binding slot of their parent view: consent_item lands in slot
     * 7 under slot 0 (the root ConstraintLayout), and default_collapsing_navbar lands in slot 6
     * under slot 1 (the CoordinatorLayout).
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10 slots that mapBindings fills, indices 0 through 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"consent_item"},
            new int[] {7},
            new int[] {R.layout.consent_item});
        sIncludes.setIncludes(1, 
            new String[] {"default_collapsing_navbar"},
            new int[] {6},
            new int[] {R.layout.default_collapsing_navbar});
        // Views that have ids but no expressions still get slots, 8 and 9, so the constructor can
        // hand them to the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.fullScreenLayoutContainer, 9);
    }
    /**
     * Navbar include binding kept privately in slot 6; executeBindings gives it the same model
     * this binding holds.
     */
    @Nullable
    private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView1;
    /**
     * Created once in the constructor and installed on swipeContainer only in passes where flag
     * 0x200 is set.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array; the private constructor then
     * casts each slot to its field type.
     */
    public FragmentArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of local field ids, 0 to 7, used by onFieldChange and
        // the update*Registration calls.
        super(bindingComponent, root, 8
            , (com.renmetix.androidcore.engine.article.ArticleWebView) bindings[3]
            , (com.renmetix.androidcore.databinding.ConsentItemBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.renmetix.androidcore.android.CustomNestedScrollView) bindings[8]
            , (com.renmetix.androidcore.android.CustomSwipeRefreshLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to find each bound view.
        this.articleWebView.setTag(null);
        // Links the included binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.consentView);
        this.constraintLayout.setTag(null);
        this.mboundView1 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.coordinatorLayout.setTag(null);
        this.footerBarView.setTag(null);
        this.loaderContainer.setTag(null);
        this.swipeContainer.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
        // Runs last because invalidateAll dereferences mboundView1 and consentView, and the pass
        // it schedules installs mCallback1; calling it earlier would hit null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x200 is part of every read and apply mask in
                // executeBindings, so one full pass covers any bits already pending.
                mDirtyFlags = 0x200L;
        }
        // The includes keep their own dirty state, so they are invalidated separately.
        mboundView1.invalidateAll();
        consentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (consentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 2 ("model") is accepted; any other id returns false so the caller knows the
        // variable is not used here. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        // variable id of "model"
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.content.article.detail.ArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.androidcore.content.article.detail.ArticleDetailViewModel Model) {
        // The field is written before the flag, so a pass triggered by the flag sees the new
        // model. 0x100 appears in every mask except the 0x200-only listener block, so a new model
        // refreshes all values but does not reinstall mCallback1.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own model property (id 2).
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so that their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        consentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its handler. Id n sets bit 1 << n; for example, id 3
        // (isRefreshing) sets 0x8. Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelContextNumberOfLikes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelContextNumberOfComments((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelContextLiked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeConsentView((com.renmetix.androidcore.databinding.ConsentItemBinding) object, fieldId);
            case 5 :
                return onChangeModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelContextBookmarksConfIsBookmarked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelHtml((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the bit and returns true; any other property id
     * returns false, and no rebind is triggered.
     */
    private boolean onChangeModelContextNumberOfLikes(androidx.lifecycle.LiveData<java.lang.Integer> ModelContextNumberOfLikes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContextNumberOfComments(androidx.lifecycle.LiveData<java.lang.Integer> ModelContextNumberOfComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContextLiked(androidx.lifecycle.LiveData<java.lang.Boolean> ModelContextLiked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsentView(com.renmetix.androidcore.databinding.ConsentItemBinding ConsentView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.databinding.ObservableBoolean ModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContextBookmarksConfIsBookmarked(androidx.lifecycle.LiveData<java.lang.Boolean> ModelContextBookmarksConfIsBookmarked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHtml(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelHtml, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared inside the lock, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a concurrent setModel cannot switch models
        // halfway through the pass.
        com.renmetix.androidcore.content.article.detail.ArticleDetailViewModel mModel = this.mModel;
        // These defaults are what the views receive when the model or any link in a chain is null;
        // for example, a null model yields null html, counts of 0 and liked false.
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelHtml = null;
        java.lang.String modelHtmlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelContextNumberOfLikes = null;
        java.lang.Integer modelContextNumberOfLikesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelContextNumberOfComments = null;
        java.lang.Integer modelContextNumberOfCommentsGetValue = null;
        int modelContextNumberOfLikesSafeUnboxModelContextNumberOfLikes = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelContextLiked = null;
        java.lang.Boolean modelContextLikedGetValue = null;
        int modelContextNumberOfCommentsSafeUnboxModelContextNumberOfComments = 0;
        com.renmetix.androidcore.engine.context.ArticleContext modelContext = null;
        java.lang.Boolean modelContextBookmarksConfIsBookmarkedGetValue = null;
        boolean modelContextLikedSafeUnboxModelContextLiked = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelContextBookmarksConfIsBookmarked = null;
        boolean modelIsRefreshingSafeUnboxModelIsRefreshing = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsRefreshing = null;
        java.lang.Boolean modelIsRefreshingGetValue = null;
        com.renmetix.androidcore.engine.article.ArticleDetailOptInModel modelConsentModel = null;
        com.renmetix.androidcore.engine.article.ArticleDetailPageStyle modelStyle = null;
        boolean modelIsLoadingGet = false;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConvertersConvertColorToDrawableModelStyleGetBackgroundColor = null;
        int modelStyleGetBackgroundColor = 0;
        boolean modelShowBottomBar = false;
        int modelStyleGetThemeColor = 0;
        int modelBottomBarStyleGetBarColor = 0;
        androidx.databinding.ObservableBoolean modelIsLoading = null;
        kotlin.Pair<java.util.List<com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem>,java.util.List<com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem>> modelBottomBarItems = null;
        com.renmetix.androidcore.engine.feature.BookmarksConfiguration modelContextBookmarksConf = null;
        com.renmetix.androidcore.engine.article.ArticleDetailMagazineToolbarStyle modelBottomBarStyle = null;
        boolean modelConsentModelNotNull = false;
        android.graphics.drawable.Drawable androidxDatabindingAdaptersConvertersConvertColorToDrawableModelBottomBarStyleGetBarColor = null;

        // 0x380 is html (0x80) plus model (0x100) plus full (0x200); an html emission alone sets
        // 0x80, so only this block and the setHtml block run.
        if ((dirtyFlags & 0x380L) != 0) {

                if (mModel != null) {
                    // read model.html
                    modelHtml = mModel.getHtml();
                }
            // Re-points observation at the current LiveData, even when it is null, so LiveData
            // belonging to a replaced model stops triggering rebinds.
            updateLiveDataRegistration(7, modelHtml);


            if (modelHtml != null) {
                // read model.html.getValue()
                modelHtmlGetValue = modelHtml.getValue();
            }
        }
        // 0x347 is the union of the four context masks (0x301, 0x302, 0x304, 0x340); context is
        // read once, and each inner block then filters on its own bit.
        if ((dirtyFlags & 0x347L) != 0) {

                if (mModel != null) {
                    // read model.context
                    modelContext = mModel.getContext();
                }


                if ((dirtyFlags & 0x301L) != 0) {
                        if (modelContext != null) {
                            // read model.context.numberOfLikes
                            modelContextNumberOfLikes = modelContext.getNumberOfLikes();
                        }
                    // Like-count observation uses id 0, which matches bit 0x1 in onFieldChange.
                    updateLiveDataRegistration(0, modelContextNumberOfLikes);


                        // The safeUnbox below turns a null value, from a missing LiveData or one
                        // with no value yet, into 0.
                        if (modelContextNumberOfLikes != null) {
                            // read model.context.numberOfLikes.getValue()
                            modelContextNumberOfLikesGetValue = modelContextNumberOfLikes.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.context.numberOfLikes.getValue())
                        modelContextNumberOfLikesSafeUnboxModelContextNumberOfLikes = androidx.databinding.ViewDataBinding.safeUnbox(modelContextNumberOfLikesGetValue);
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        if (modelContext != null) {
                            // read model.context.numberOfComments
                            modelContextNumberOfComments = modelContext.getNumberOfComments();
                        }
                    updateLiveDataRegistration(1, modelContextNumberOfComments);


                        if (modelContextNumberOfComments != null) {
                            // read model.context.numberOfComments.getValue()
                            modelContextNumberOfCommentsGetValue = modelContextNumberOfComments.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.context.numberOfComments.getValue())
                        modelContextNumberOfCommentsSafeUnboxModelContextNumberOfComments = androidx.databinding.ViewDataBinding.safeUnbox(modelContextNumberOfCommentsGetValue);
                }
                // For liked, safeUnbox maps null to false, so the footer shows "not liked" until a
                // value exists.
                if ((dirtyFlags & 0x304L) != 0) {
                        if (modelContext != null) {
                            // read model.context.liked
                            modelContextLiked = modelContext.getLiked();
                        }
                    updateLiveDataRegistration(2, modelContextLiked);


                        if (modelContextLiked != null) {
                            // read model.context.liked.getValue()
                            modelContextLikedGetValue = modelContextLiked.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.context.liked.getValue())
                        modelContextLikedSafeUnboxModelContextLiked = androidx.databinding.ViewDataBinding.safeUnbox(modelContextLikedGetValue);
                }
                // Unlike the other context values, the bookmark state stays a boxed Boolean and
                // may reach setBookmarked as null.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (modelContext != null) {
                            // read model.context.bookmarksConf
                            modelContextBookmarksConf = modelContext.getBookmarksConf();
                        }

                        // The bookmark LiveData is reached through bookmarksConf; if either link
                        // is null, registering id 6 with null stops observing it.
                        if (modelContextBookmarksConf != null) {
                            // read model.context.bookmarksConf.isBookmarked
                            modelContextBookmarksConfIsBookmarked = modelContextBookmarksConf.isBookmarked();
                        }
                    updateLiveDataRegistration(6, modelContextBookmarksConfIsBookmarked);


                        if (modelContextBookmarksConfIsBookmarked != null) {
                            // read model.context.bookmarksConf.isBookmarked.getValue()
                            modelContextBookmarksConfIsBookmarkedGetValue = modelContextBookmarksConfIsBookmarked.getValue();
                        }
                }
        }
        // 0x308 covers isRefreshing (0x8) plus model or full; a null value unboxes to false, so
        // the spinner is stopped.
        if ((dirtyFlags & 0x308L) != 0) {

                if (mModel != null) {
                    // read model.isRefreshing
                    modelIsRefreshing = mModel.isRefreshing();
                }
            updateLiveDataRegistration(3, modelIsRefreshing);


                if (modelIsRefreshing != null) {
                    // read model.isRefreshing.getValue()
                    modelIsRefreshingGetValue = modelIsRefreshing.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isRefreshing.getValue())
                modelIsRefreshingSafeUnboxModelIsRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(modelIsRefreshingGetValue);
        }
        // These model values are not observed, so they are re-read only when the model is set or
        // everything is invalidated.
        if ((dirtyFlags & 0x300L) != 0) {

                if (mModel != null) {
                    // read model.consentModel
                    modelConsentModel = mModel.getConsentModel();
                }


                // read model.consentModel != null
                modelConsentModelNotNull = (modelConsentModel) != (null);
                // Style, bar style, bar items and the bottom-bar switch are all read together
                // under the 0x300 mask.
                if (mModel != null) {
                    // read model.style
                    modelStyle = mModel.getStyle();
                    // read model.bottomBarStyle
                    modelBottomBarStyle = mModel.getBottomBarStyle();
                    // read model.bottomBarItems
                    modelBottomBarItems = mModel.getBottomBarItems();
                    // read model.showBottomBar
                    modelShowBottomBar = mModel.getShowBottomBar();
                }


                // A null style or bar style leaves colour 0, which convertColorToDrawable turns
                // into a fully transparent ColorDrawable.
                if (modelStyle != null) {
                    // read model.style.getBackgroundColor()
                    modelStyleGetBackgroundColor = modelStyle.getBackgroundColor();
                    // read model.style.getThemeColor()
                    modelStyleGetThemeColor = modelStyle.getThemeColor();
                }
                if (modelBottomBarStyle != null) {
                    // read model.bottomBarStyle.getBarColor()
                    modelBottomBarStyleGetBarColor = modelBottomBarStyle.getBarColor();
                }


                // read androidx.databinding.adapters.Converters.convertColorToDrawable(model.style.getBackgroundColor())
                androidxDatabindingAdaptersConvertersConvertColorToDrawableModelStyleGetBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(modelStyleGetBackgroundColor);
                // read androidx.databinding.adapters.Converters.convertColorToDrawable(model.bottomBarStyle.getBarColor())
                androidxDatabindingAdaptersConvertersConvertColorToDrawableModelBottomBarStyleGetBarColor = androidx.databinding.adapters.Converters.convertColorToDrawable(modelBottomBarStyleGetBarColor);
        }
        // isLoading is an ObservableBoolean rather than LiveData, so it is registered with
        // updateRegistration under id 5 (bit 0x20).
        if ((dirtyFlags & 0x320L) != 0) {

                if (mModel != null) {
                    // read model.isLoading
                    modelIsLoading = mModel.isLoading();
                }
            updateRegistration(5, modelIsLoading);


                // A null ObservableBoolean leaves false, which hides the loader.
                if (modelIsLoading != null) {
                    // read model.isLoading.get()
                    modelIsLoadingGet = modelIsLoading.get();
                }
        }

        // The apply blocks reuse the read masks, so every setter receives a value read in this
        // same pass.
        if ((dirtyFlags & 0x300L) != 0) {

            this.articleWebView.setArticleContext(modelContext);
            this.consentView.setModel(modelConsentModel);
            // The consent item's root is shown only when the model has a consent model.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.consentView.getRoot(), modelConsentModelNotNull);
            this.consentView.setStyle(modelStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout, androidxDatabindingAdaptersConvertersConvertColorToDrawableModelStyleGetBackgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerBarView, androidxDatabindingAdaptersConvertersConvertColorToDrawableModelBottomBarStyleGetBarColor);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.footerBarView, modelShowBottomBar);
            // The toolbar items adapter receives the context, the pair of item lists and the bar
            // style together.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindToolbarItems(this.footerBarView, modelContext, modelBottomBarItems, modelBottomBarStyle);
            // The navbar include receives the whole model; its own pass runs at the end of this
            // method.
            this.mboundView1.setModel(mModel);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelStyleGetThemeColor);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.articleWebView.setHtml(modelHtmlGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.footerBarView.setBookmarked(modelContextBookmarksConfIsBookmarkedGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.footerBarView.setLiked(modelContextLikedSafeUnboxModelContextLiked);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.footerBarView.setNumberOfComments(modelContextNumberOfCommentsSafeUnboxModelContextNumberOfComments);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.footerBarView.setNumberOfLikes(modelContextNumberOfLikesSafeUnboxModelContextNumberOfLikes);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.loaderContainer, modelIsLoadingGet);
        }
        // The listener is installed only on full invalidation, for example from the constructor.
        // It reads mModel when the gesture fires, so it still reaches a model set later.
        if ((dirtyFlags & 0x200L) != 0) {

            this.swipeContainer.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.swipeContainer.setRefreshing(modelIsRefreshingSafeUnboxModelIsRefreshing);
        }
        // The includes run after their models were set above, so they bind against this pass's
        // values.
        executeBindingsOn(mboundView1);
        executeBindingsOn(consentView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.renmetix.androidcore.content.article.detail.ArticleDetailViewModel model = mModel;



        // The model is read once into a local; with no model, the gesture is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // The refresh is delegated to the model, which is expected to update isRefreshing,
            // which in turn drives setRefreshing through bit 0x8.
            model.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.context.numberOfLikes
        flag 1 (0x2L): model.context.numberOfComments
        flag 2 (0x4L): model.context.liked
        flag 3 (0x8L): model.isRefreshing
        flag 4 (0x10L): consentView
        flag 5 (0x20L): model.isLoading
        flag 6 (0x40L): model.context.bookmarksConf.isBookmarked
        flag 7 (0x80L): model.html
        flag 8 (0x100L): model
        flag 9 (0x200L): null
    flag mapping end*/
}
