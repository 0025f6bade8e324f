/*
 * Binds the player screen's first and last name text views to two LiveData strings read from the
 * model. setModel, or a change in either LiveData, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the text views whose bits
 * are set. Each pass re-registers observers on the model's current LiveData objects, so replacing
 * the model moves observation to the new ones. Every other view is located once at construction
 * and is never touched by a binding pass.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.fifaplayer.R;

public class FragmentFifaPlayerBindingImpl extends FragmentFifaPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are filled by tag: the root in 0, the last name in 1 and the first name in
        // 2. The ids here fill slots 3 to 20.
        sViewsWithIds.put(R.id.fragment_fifa_player_constraintLayout, 3);
        sViewsWithIds.put(R.id.player_image_with_elements, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.team_image, 6);
        sViewsWithIds.put(R.id.player_image, 7);
        sViewsWithIds.put(R.id.gradient, 8);
        sViewsWithIds.put(R.id.fifa_logo, 9);
        sViewsWithIds.put(R.id.cup_logo, 10);
        sViewsWithIds.put(R.id.dots, 11);
        sViewsWithIds.put(R.id.settings, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.slide_down, 14);
        sViewsWithIds.put(R.id.fragment_competition_statistics_container, 15);
        sViewsWithIds.put(R.id.match_details_container, 16);
        sViewsWithIds.put(R.id.matches_pager, 17);
        sViewsWithIds.put(R.id.btn_forward, 18);
        sViewsWithIds.put(R.id.btn_backward, 19);
        sViewsWithIds.put(R.id.view_pager_indicator, 20);
    }

    public FragmentFifaPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: the three tagged views plus the eighteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentFifaPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the first-name LiveData and slot 1 the last-name
        // LiveData, matching the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (com.renmetix.fifaplayer.components.ParallaxImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            );
        // Clears the tags that located the three tagged views, then links the root back to this
        // binding.
        this.firstName.setTag(null);
        this.fragmentFifaPlayer.setTag(null);
        this.lastName.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit so the first pass writes both names even before a
        // model is set, leaving them as null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone satisfies both the 0xd and 0xe masks in executeBindings, so both names are
            // refreshed.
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
        // This is the same id that setModel passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException at the
        // cast.
        if (8257536 == variableId) {
            setModel((com.renmetix.fifaplayer.content.FifaPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renmetix.fifaplayer.content.FifaPlayerViewModel Model) {
        // Stored before the flag is raised, so a pass started by the flag reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257536);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for first name and 1 for
        // last name. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserPlayerFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUserPlayerLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserPlayerFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserPlayerFirstName, int fieldId) {
        // Returning true tells the base class to schedule a rebind. Only field id 0 marks the name
        // dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserPlayerLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserPlayerLastName, int fieldId) {
        // Same rule as the first-name handler, but sets bit 0x2.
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
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserPlayerFirstName = null;
        java.lang.String modelUserPlayerFirstNameInt0 = null;
        com.renmetix.fifaplayer.content.FifaPlayerViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserPlayerLastName = null;
        java.lang.String modelUserPlayerLastNameInt1 = null;

        // 0xf covers every flag; with none set, all reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines first name 0x1, model 0x4 and invalidate 0x8. A last-name change alone,
            // 0x2, gives 0x2 & 0xd = 0, so the first name is neither reread nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.userPlayerFirstName
                        modelUserPlayerFirstName = model.getUserPlayerFirstName();
                    }
                    // Switches the slot 0 observer to the current LiveData and drops the old one.
                    // With a null model this passes null and leaves slot 0 unobserved. LiveData
                    // updates reach onFieldChange only when the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, modelUserPlayerFirstName);


                    // A null model or LiveData leaves the string null, and setText below then
                    // writes that null.
                    if (modelUserPlayerFirstName != null) {
                        // read model.userPlayerFirstName.getValue()
                        modelUserPlayerFirstNameInt0 = modelUserPlayerFirstName.getValue();
                    }
            }
            // 0xe combines last name 0x2, model 0x4 and invalidate 0x8. After setModel the flags
            // are 0x4, which passes both 0xd and 0xe, so both names are reread from the new model.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.userPlayerLastName
                        modelUserPlayerLastName = model.getUserPlayerLastName();
                    }
                    updateLiveDataRegistration(1, modelUserPlayerLastName);


                    if (modelUserPlayerLastName != null) {
                        // read model.userPlayerLastName.getValue()
                        modelUserPlayerLastNameInt1 = modelUserPlayerLastName.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so a text view is written exactly when its value
        // was just read.
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter's setText skips the write when the new text equals what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, modelUserPlayerFirstNameInt0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, modelUserPlayerLastNameInt1);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.userPlayerFirstName
        flag 1 (0x2L): model.userPlayerLastName
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
