// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie and the gap between them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** In pixels. */
    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** In dp. */
    public void setSliceSpace(float space) {
        mSliceSpace = Utils.convertDpToPixel(space);
    }
}
