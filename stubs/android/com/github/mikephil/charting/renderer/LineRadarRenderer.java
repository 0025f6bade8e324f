// Stand-in for MPAndroidChart's LineRadarRenderer: adds filling a closed path with a translucent colour.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class LineRadarRenderer extends DataRenderer {
    public LineRadarRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /**
     * Always paints the path; MPAndroidChart clips the canvas to it where clip paths are
     * supported.
     */
    protected void drawFilledPath(Canvas c, Path path, int fillColor, int fillAlpha) {
        Paint.Style style = mRenderPaint.getStyle();
        int color = mRenderPaint.getColor();
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor((fillAlpha << 24) | (fillColor & 0xffffff));
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setStyle(style);
        mRenderPaint.setColor(color);
    }
}
