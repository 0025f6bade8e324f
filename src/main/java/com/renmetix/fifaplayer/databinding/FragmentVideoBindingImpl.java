/*
 * Concrete binding for fragment_video, which has no layout variables or bound expressions. The
 * static table assigns each of ten child IDs a slot, mapBindings collects the matching views from
 * the inflated tree into an 11-slot array, and the private constructor casts every slot into the
 * field order the base class expects. A single dirty flag tracks whether a rebind is pending;
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.fifaplayer.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 1 to 10 to view IDs; slot 0 is never assigned here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoLabel, 1);
        sViewsWithIds.put(R.id.close_details, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.cameraAnglesLabel, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.cameraAngles, 6);
        sViewsWithIds.put(R.id.eventsLabel, 7);
        sViewsWithIds.put(R.id.title2, 8);
        sViewsWithIds.put(R.id.fake_share, 9);
        sViewsWithIds.put(R.id.events, 10);
    }

    /**
     * mapBindings is asked for 11 slots, the 10 mapped IDs plus slot 0; fake_share maps to 9, so
     * bindings[9] is cast to AppCompatButton and becomes fakeShare.
     */
    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 declares no observable fields, so onFieldChange never has a change to handle;
        // slot 0 is cast to the ConstraintLayout field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.VideoView) bindings[3]
            );
        // Removes the marker tag the data binding layout leaves on the root, once that view has
        // been captured.
        this.fragmentVideoConstraintLayout.setTag(null);
        // Associates this binding with the root so the library can retrieve it from the view.
        setRootTag(root);
        // The field initializer has already set every bit by this point; this call narrows the
        // flag to 0x1 and requests the first rebind.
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
     * Returns true for any variable ID and stores nothing.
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
        // Resetting the flag is all a binding pass does here, after which hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
