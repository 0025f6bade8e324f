// Stand-in for MPAndroidChart's XAxisRenderer: measures the x labels and draws them under the content rect.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Object transformer) {
        super(viewPortHandler, xAxis, transformer);
        mXAxis = xAxis;
    }

    /** Also measures the widest label, upright and rotated, into the axis. */
    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        super.computeAxis(min, max, inverted);
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        float w = 0f;
        // MPAndroidChart measures only the longest computed label; this measures the label of each
        // whole number from floor(min) to ceil(max).
        for (int i = (int) Math.floor(min); i <= (int) Math.ceil(max); i++) {
            for (String line : mXAxis.getValueFormatter().getAxisLabel(i, mXAxis).split("\n"))
                w = Math.max(w, mAxisLabelPaint.measureText(line));
        }
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float h = fm.descent - fm.ascent;
        double rad = Math.toRadians(mXAxis.getLabelRotationAngle());
        mXAxis.mLabelWidth = Math.round(w);
        mXAxis.mLabelHeight = Math.round(h);
        mXAxis.mLabelRotatedWidth = (int) Math.round(Math.abs(w * Math.cos(rad)) + Math.abs(h * Math.sin(rad)));
        mXAxis.mLabelRotatedHeight = (int) Math.round(Math.abs(w * Math.sin(rad)) + Math.abs(h * Math.cos(rad)));
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        // Labels always sit at the content rect's bottom edge, with no axis position or y offset
        // as MPAndroidChart applies.
        RectF r = mViewPortHandler.getContentRect();
        MPPointF anchor = MPPointF.getInstance(0.5f, 0f);
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float v = mXAxis.mEntries[i];
            drawLabel(c, mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), r.left + fraction(v) * r.width(),
                    r.bottom, anchor, mXAxis.getLabelRotationAngle());
        }
        MPPointF.recycleInstance(anchor);
    }

    /** Draws text so that anchor (fractions of its width and height) lies at x, y, turned by angle degrees. */
    protected void drawLabel(Canvas c, String text, float x, float y, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float w = mAxisLabelPaint.measureText(text);
        float h = fm.descent - fm.ascent;
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - w * anchor.x, y - h * anchor.y - fm.ascent, mAxisLabelPaint);
        c.restore();
    }
}
