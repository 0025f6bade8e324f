/*
 * Binds the login fragment layout to a LoginViewModel. It hides the login button while the model's
 * isLoggingIn flag is set, shows the skip button according to publicAccessEnabled, and sends both
 * buttons' clicks back to the model. A new model from setModel, or a change to the observed
 * isLoggingIn ObservableBoolean, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the same lock and updates only the views tied to them.
 * Each click listener is a wrapper holding a source id that calls _internalCallbackOnClick, which
 * reads the current model at click time.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.renmetix.androidcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the video view is looked up by id, and it goes to slot 3 of the bindings array; the
        // root, login button and skip button in slots 0 to 2 are filled from the layout's binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // Control flags.
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: the root at 0, the login button at 1, the skip
        // button at 2 and the video view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which executeBindings uses for the
        // isLoggingIn observable.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.VideoView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each captured view's tag removes the layout's binding marker from it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.skipLoginButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 1);
        // Marks every binding dirty and schedules the first pass, so the buttons get their
        // starting visibility and their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, because 0x4 already covers every binding and
                // earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the model, is handled; any other id returns false so the caller
        // knows nothing was set.
        if (2 == variableId) {
            setModel((com.renmetix.androidcore.welcome.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.renmetix.androidcore.welcome.LoginViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The 0x2 bit makes the next pass re-read publicAccessEnabled and isLoggingIn from the new
        // model, which may be null.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoggingIn observable registered during executeBindings; returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsLoggingIn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsLoggingIn(androidx.databinding.ObservableBoolean ModelIsLoggingIn, int fieldId) {
        // Only field id 0 sets bit 0x1; any other property id returns false and causes no rebind.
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets new bits and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.welcome.LoginViewModel Model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsLoggingInInvisibleModelIsLoggingInVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean ModelIsLoggingIn = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsLoggingIn = false;
        boolean ModelPublicAccessEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // publicAccessEnabled is a plain value that is not observed, so it is read only
                // for a new model or a full invalidation (0x6), not for an isLoggingIn change
                // alone.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (Model != null) {
                            // read model.publicAccessEnabled
                            ModelPublicAccessEnabled = Model.getPublicAccessEnabled();
                        }
                }

                if (Model != null) {
                    // read model.isLoggingIn
                    ModelIsLoggingIn = Model.isLoggingIn();
                }
                // Points the slot-0 listener at the current observable, or drops it when there is
                // no model or no observable, so later set() calls reach onChangeModelIsLoggingIn.
                updateRegistration(0, ModelIsLoggingIn);


                // With no model or observable the flag stays false, which leaves the login button
                // visible.
                if (ModelIsLoggingIn != null) {
                    // read model.isLoggingIn.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelIsLoggingIn = ModelIsLoggingIn.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // 0x10 records the true branch and 0x8 the false branch. For example, isLoggingIn
                // true gives GONE and hides the login button during the attempt, while false gives
                // VISIBLE.
                if(androidxDatabindingViewDataBindingSafeUnboxModelIsLoggingIn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isLoggingIn ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxModelIsLoggingInInvisibleModelIsLoggingInVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelIsLoggingIn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The callbacks never change, so they are attached only on a full invalidation.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView1, mCallback2);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.skipLoginButton, mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits can change the logging-in state, so the visibility is applied
            // for each of them.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsLoggingInInvisibleModelIsLoggingInVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied under the same 0x6 mask used when the value was read, so it never uses a
            // stale default.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.skipLoginButton, ModelPublicAccessEnabled);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.renmetix.androidcore.welcome.LoginViewModel Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // The model is copied to a local when the click happens; with no model set, the click does
        // nothing.
        switch(sourceId) {
            case 2: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    // skipLogin receives the clicked view, while login below takes no argument.
                    Model.skipLogin(callbackArg_0);
                }
                break;
            }
            case 1: {
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {




                    Model.login();
                }
                break;
            }
        }
    }
}
