/*
 * Concrete binding for fragment_tracking_details, which declares no layout variables or
 * expressions. A static table gives each child view ID a slot in the array that mapBindings fills
 * from the inflated tree, and the private constructor casts each slot to the field type the base
 * class expects. The dirty flag only records whether a rebind is pending: invalidateAll sets it
 * and schedules one, and executeBindings clears it, since there is nothing to write into the
 * views.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.fifaplayer.R;

public class FragmentTrackingDetailsBindingImpl extends FragmentTrackingDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slot indexes in the bindings array; this table fills slots 1 to 11 and
     * leaves slot 0 unused.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.speedZones, 2);
        sViewsWithIds.put(R.id.close_details, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.speeds, 5);
        sViewsWithIds.put(R.id.line_between, 6);
        sViewsWithIds.put(R.id.total_label, 7);
        sViewsWithIds.put(R.id.speed_total, 8);
        sViewsWithIds.put(R.id.out_position_legend, 9);
        sViewsWithIds.put(R.id.in_position_legend, 10);
        sViewsWithIds.put(R.id.out_of_play_legend, 11);
    }

    /**
     * mapBindings is asked for 12 slots, the 11 mapped IDs plus slot 0; for example, close_details
     * maps to 3, so that ImageButton lands in bindings[3] and becomes closeDetails.
     */
    public FragmentTrackingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTrackingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up declares no observable fields to watch, which agrees with onFieldChange
        // returning false for every change; slot 0 is cast to the ConstraintLayout field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.VideoView) bindings[1]
            );
        // Clears the tag that the data binding layout places on the root to mark it for mapping,
        // now that the view is held in a field.
        this.fragmentTrackingDetailsConstraintLayout.setTag(null);
        // Stores this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows the flag to 0x1 before
        // requesting the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Stores nothing and returns true for any variable ID and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass here; afterwards hasPendingBindings reports
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
