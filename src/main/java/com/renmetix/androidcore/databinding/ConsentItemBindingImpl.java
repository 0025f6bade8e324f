/*
 * Keeps a consent row in step with a ConsentModel and a Style, and sends user toggles of the
 * switch back to the model. Setting the model or the style ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then copies the label and the initial checked state from the model,
 * and the background color and text style from the style. The checked-change listener is attached
 * only on a full invalidation, which the constructor performs. No observable fields are
 * registered, so later changes inside the model or the style reach the views only when a setter is
 * called again.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConsentItemBindingImpl extends ConsentItemBinding implements com.renmetix.androidcore.generated.callback.OnCheckedChangeListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id. All three slots come from tagged views.
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Routes switch changes to _internalCallbackOnCheckedChanged. It is created with this binding as
   * its listener and with source id 1.
   */
  @NonNull
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallback18;

  public ConsentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ConsentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 observed local fields, which is why onFieldChange below has no cases.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.SwitchCompat) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.consentSwitch.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    mCallback18 = new com.renmetix.androidcore.generated.callback.OnCheckedChangeListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. It is the only bit that attaches the switch listener.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 selects the model and id 6 the style, matching the ids each setter passes to
    // notifyPropertyChanged.
    if (2 == variableId) {
      setModel((com.renmetix.androidcore.engine.article.ConsentModel) variable);
    }
    else if (6 == variableId) {
      setStyle((com.renmetix.androidcore.engine.styling.Style) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.renmetix.androidcore.engine.article.ConsentModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x1 marks the model. Masks 0x5 and 0x6 below separate model-driven work from style-driven
      // work.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setStyle(@Nullable com.renmetix.androidcore.engine.styling.Style Style) {
    this.mStyle = Style;
    synchronized(this) {
      // 0x2 marks the style, so a style change alone does not reset the switch.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // A setter call during this pass sets new bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelConsentLabelText = null;
    boolean modelInitState = false;
    com.renmetix.androidcore.engine.article.ConsentModel model = mModel;
    int styleBackgroundColor = 0;
    com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle  = null;
    com.renmetix.androidcore.engine.styling.Style style = mStyle;

    if ((dirtyFlags & 0x5L) != 0) {
      // A null model leaves the label null and the checked state false, and those values are still
      // applied.
      if (model != null) {
        // read model.consentLabelText
        modelConsentLabelText = model.getConsentLabelText();
        // read model.initState
        modelInitState = model.getInitState();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null style leaves color 0 and a null text style, so the background becomes a
        // ColorDrawable of color 0.
        if (style != null) {
          // read style.bodyTextStyle
          styleBodyTextStyle = style.getBodyTextStyle();
          // read style.backgroundColor
          styleBackgroundColor = style.getBackgroundColor();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Once the listener is attached, a model whose initState differs from the switch's current
      // state makes setChecked fire the switch's checked-change listener.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.consentSwitch, modelInitState);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelConsentLabelText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // A null InverseBindingListener means there is no two-way binding. State flows back only
      // through mCallback18.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.consentSwitch, mCallback18, (androidx.databinding.InverseBindingListener)null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColor));
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.textView, styleBodyTextStyle);
    }
  }

  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    boolean modelJavaLangObjectNull = false;
    // The model is read once into a local, so a concurrent setModel cannot swap it between the
    // null check and the call.
    com.renmetix.androidcore.engine.article.ConsentModel model = mModel;
		// model != null
		modelJavaLangObjectNull = (model) != (null);
		if (modelJavaLangObjectNull) {
			// Passes only the new checked state. The CompoundButton argument and sourceId are not
			// used.
			model.onCheckedChanged(callbackArg_1);
		}
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll replaces the value with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
