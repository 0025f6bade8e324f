/*
 * Drives a pull-to-refresh empty-content screen from a ContentViewModel. It observes two model
 * fields: a LiveData flag that decides whether the root SwipeRefreshLayout is shown, and an
 * ObservableBoolean that drives its refreshing spinner. Each source sets its own bit in
 * mDirtyFlags. executeBindings re-reads only what the set bits touch, so a spinner change does not
 * re-apply texts or visibility. A pull gesture calls back into model.refresh() through
 * mCallback13, which is attached only on a full invalidation.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class ContentEmptyViewBindingImpl extends ContentEmptyViewBinding implements com.renmetix.androidcore.generated.callback.OnRefreshListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // innerLayout is found through this id table and goes to slot 4 of the bindings array.
    sViewsWithIds.put(R.id.innerLayout, 4);
  }

  /**
   * Created with this binding as its listener and source id 1. It forwards pulls to
   * _internalCallbackOnRefresh.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback13;

  public ContentEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContentEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two observed local fields: 0 is noContentLoaded and 1 is isRefreshing. Slot 0, the swipe
    // container, is also the root view.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.imageView.setTag(null);
    this.subtitleView.setTag(null);
    this.swipeContainer.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    mCallback13 = new com.renmetix.androidcore.generated.callback.OnRefreshListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit. Every mask below (0xc, 0xd, 0xe and 0x8) includes it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 is the model id that setModel reports. Any other id returns false.
    if (2 == variableId) {
      setModel((com.renmetix.androidcore.content.ContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.renmetix.androidcore.content.ContentViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x4 marks a new model. All three masks 0xc, 0xd and 0xe contain it, so every value is
      // re-read.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The local id picks the handler. Each handler sets only its own bit, so one observed
        // change causes only the matching re-read.
        return onChangeModelNoContentLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeModelIsRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelNoContentLoaded(androidx.lifecycle.LiveData<java.lang.Boolean> ModelNoContentLoaded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 reaches only the visibility path (mask 0xd).
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelIsRefreshing(androidx.databinding.ObservableBoolean ModelIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 reaches only the spinner path (mask 0xe).
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // A change that arrives during the pass sets new bits and causes another pass instead of being
    // lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxModelNoContentLoadedGetValue = false;
    int modelShowContentThemeColorAndroidxConstraintLayoutVisibilityModelNoContentLoadedGetValueVISIBLEGone = 0;
    boolean androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutSetRefreshingModelIsRefreshingGet = false;
    java.lang.String modelEmptyViewTitle = null;
    com.renmetix.androidcore.content.ContentViewModel model = mModel;
    com.renmetix.androidcore.engine.styling.LocalImageResource modelEmptyViewIcon = null;
    int modelThemeColor = 0;
    java.lang.String modelEmptyViewSubtitle = null;
    androidx.databinding.ObservableBoolean modelIsRefreshing = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelNoContentLoaded = null;
    boolean androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutSetRefreshingModelIsRefreshingGet1 = false;

    if ((dirtyFlags & 0xfL) != 0) {
        // Theme color, icon and texts are re-read only for a new model or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
          if (model != null) {
            // read model.themeColor
            modelThemeColor = model.getThemeColor();
            // read model.emptyViewIcon
            modelEmptyViewIcon = model.getEmptyViewIcon();
            // read model.emptyViewSubtitle
            modelEmptyViewSubtitle = model.getEmptyViewSubtitle();
            // read model.emptyViewTitle
            modelEmptyViewTitle = model.getEmptyViewTitle();
          }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (model != null) {
              // read model.noContentLoaded
              modelNoContentLoaded = model.getNoContentLoaded();
            }
            // Registers the current LiveData as local field 0, replacing any earlier one. A null
            // model registers null.
            updateLiveDataRegistration(0, modelNoContentLoaded);

            // read androidx.databinding.ViewDataBinding.safeUnbox(model.noContentLoaded)
            androidxDatabindingViewDataBindingSafeUnboxModelNoContentLoadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelNoContentLoaded != null ? modelNoContentLoaded.getValue() : null);
          // 0x20 and 0x10 only record the boolean on the local copy. Nothing below reads them.
          if((dirtyFlags & 0xdL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxModelNoContentLoadedGetValue) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
          }

            // read androidx.databinding.ViewDataBinding.safeUnbox(model.noContentLoaded) ? View.VISIBLE : View.GONE
            modelShowContentThemeColorAndroidxConstraintLayoutVisibilityModelNoContentLoadedGetValueVISIBLEGone = androidxDatabindingViewDataBindingSafeUnboxModelNoContentLoadedGetValue ? androidx.constraintlayout.widget.ConstraintLayout.VISIBLE : androidx.constraintlayout.widget.ConstraintLayout.GONE;
        }
        // On this path the ObservableBoolean is re-registered and its current value read, for
        // example after a model change or an isRefreshing change.
        if ((dirtyFlags & 0xeL) != 0) {

            if (model != null) {
              // read model.isRefreshing
              modelIsRefreshing = model.isRefreshing();
            }
            updateRegistration(1, modelIsRefreshing);

            // A null ObservableBoolean leaves refreshing false.
            if (modelIsRefreshing != null) {
              // read model.isRefreshing.get()
              androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutSetRefreshingModelIsRefreshingGet1 = modelIsRefreshing.get();
            }
            androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutSetRefreshingModelIsRefreshingGet = androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutSetRefreshingModelIsRefreshingGet1;
        }
    }
    // The theme color also sets the swipe container's color scheme through bindColorScheme.
    if ((dirtyFlags & 0xcL) != 0) {
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.imageView, modelEmptyViewIcon, modelThemeColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelEmptyViewSubtitle);
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindColorScheme(this.swipeContainer, modelThemeColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelEmptyViewTitle);
    }
    // The refresh listener is set only on a full invalidation. Replacing the model later does not
    // reattach it.
    if ((dirtyFlags & 0x8L) != 0) {
      this.swipeContainer.setOnRefreshListener(mCallback13);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.swipeContainer.setRefreshing(androidxSwiperefreshlayoutWidgetSwipeRefreshLayoutSetRefreshingModelIsRefreshingGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The root is shown only when noContentLoaded holds true. A null LiveData or a null value
      // unboxes to false and gives GONE, for example before the model's first load result.
      this.swipeContainer.setVisibility(modelShowContentThemeColorAndroidxConstraintLayoutVisibilityModelNoContentLoadedGetValueVISIBLEGone);
    }
  }

  @Override
  public final void _internalCallbackOnRefresh(int sourceId ) {
    // localize variables for thread safety
    boolean modelJavaLangObjectNull = false;
    // The model is read once into a local, so the null check and the refresh call use the same
    // instance.
    com.renmetix.androidcore.content.ContentViewModel model = mModel;
		// model != null
		modelJavaLangObjectNull = (model) != (null);
		if (modelJavaLangObjectNull) {
			model.refresh();
		}
  }
  /**
   * Starts with all bits set. invalidateAll in the constructor replaces the value with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
