// Stand-in for MPAndroidChart's YAxisRenderer: draws the y labels up the left side of the content rect.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected final YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Object transformer) {
        super(viewPortHandler, yAxis, transformer);
        mYAxis = yAxis;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        // Every label goes right-aligned at the content rect's left edge, whatever the axis
        // dependency or label position, unlike MPAndroidChart.
        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float v = mYAxis.mEntries[i];
            float f = mYAxis.isInverted() ? 1f - fraction(v) : fraction(v);
            c.drawText(mYAxis.getValueFormatter().getAxisLabel(v, mYAxis), r.left, r.bottom - f * r.height(), mAxisLabelPaint);
        }
    }
}
