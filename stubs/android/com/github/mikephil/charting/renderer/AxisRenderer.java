// Stand-in for MPAndroidChart's AxisRenderer: computes an axis' label values and draws its labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final AxisBase mAxis;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** transformer: unused; this stand-in lays labels out along the content rect. */
    public AxisRenderer(ViewPortHandler viewPortHandler, AxisBase axis, Object transformer) {
        mViewPortHandler = viewPortHandler;
        mAxis = axis;
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    public void computeAxis(float min, float max, boolean inverted) {
        if (inverted) computeAxisValues(max, min); else computeAxisValues(min, max);
    }

    /** getLabelCount() evenly spaced values from min to max. */
    protected void computeAxisValues(float min, float max) {
        int count = mAxis.getLabelCount();
        mAxis.mEntries = new float[count];
        mAxis.mEntryCount = count;
        for (int i = 0; i < count; i++) mAxis.mEntries[i] = count == 1 ? min : min + (max - min) * i / (count - 1);
    }

    /** Where value lies between the axis bounds, 0..1. */
    protected float fraction(float value) {
        return mAxis.mAxisRange == 0f ? 0f : (value - mAxis.mAxisMinimum) / mAxis.mAxisRange;
    }

    public abstract void renderAxisLabels(Canvas c);

    /** This stand-in has no limit lines, so there is nothing to draw. */
    public void renderLimitLines(Canvas c) {}
}
