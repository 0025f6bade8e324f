// Stand-in for MPAndroidChart's PieRadarChartBase: a round chart whose indices lie around its centre.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public abstract class PieRadarChartBase<T extends ChartData<?>> extends Chart<T> {
    /** Degrees clockwise from 3 o'clock; 270 starts at the top. */
    private float mRotationAngle = 270f;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Subclasses compute their axes' bounds. */
    @Override
    protected void calcMinMax() {}

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        if (mLegend != null && !mLegend.isLegendCustom()) mLegendRenderer.computeLegend(mData);
        calculateOffsets();
    }

    /** The base offset on every side, and room for the legend below when it is on. */
    @Override
    protected void calculateOffsets() {
        float base = getRequiredBaseOffset();
        float legend = mLegend.isEnabled() ? getRequiredLegendOffset() : 0f;
        mViewPortHandler.restrainViewPort(base, base, base, base + legend);
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = Utils.getNormalizedAngle(angle);
    }

    /** The angle of x, y around the centre, in [0, 360) clockwise from 3 o'clock. */
    public float getAngleForPoint(float x, float y) {
        MPPointF c = getCenterOffsets();
        float angle = (float) Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        MPPointF.recycleInstance(c);
        return Utils.getNormalizedAngle(angle);
    }

    public float distanceToCenter(float x, float y) {
        MPPointF c = getCenterOffsets();
        float d = (float) Math.hypot(x - c.x, y - c.y);
        MPPointF.recycleInstance(c);
        return d;
    }

    /** The index at angle (as from getAngleForPoint), or -1. */
    public abstract int getIndexForAngle(float angle);

    public abstract float getRadius();

    protected abstract float getRequiredLegendOffset();

    protected abstract float getRequiredBaseOffset();
}
