/*
 * Locates each view of the competition statistics layout in one tree walk and hands the views to
 * the base class. No variables or observable fields are bound. A binding pass therefore only
 * clears the dirty flag and changes nothing on screen.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.fifaplayer.R;

public class FragmentCompetitionStatisticsBindingImpl extends FragmentCompetitionStatisticsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is the root, which is found by its
        // tag rather than by an id.
        sViewsWithIds.put(R.id.achievements_layout, 1);
        sViewsWithIds.put(R.id.tournament_textview, 2);
        sViewsWithIds.put(R.id.gradient, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        sViewsWithIds.put(R.id.data_missing, 5);
        sViewsWithIds.put(R.id.rv_sections, 6);
        sViewsWithIds.put(R.id.fifa_logo, 7);
    }

    public FragmentCompetitionStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 plus the seven ids mapped above. mapBindings fills the
        // array while walking the view tree once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCompetitionStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing is observed. Slot 1 holds the header's root
        // view, and an empty slot yields a null header binding.
        super(bindingComponent, root, 0
            // the included header is bound from its root view
            , (bindings[1] != null) ? com.renmetix.fifaplayer.databinding.HeaderAchievementsBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[4]
            );
        // Clears the tag the root carried so its tag is free again; setRootTag then links the root
        // view back to this binding.
        this.fragmentCompetitionStatisticsConstraintLayout.setTag(null);
        setRootTag(root);
        // Marks the only flag dirty and schedules the first pass, which does no view work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag here, so hasPendingBindings stays true until executeBindings
            // resets the flags to zero.
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read or written; clearing the flag under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
