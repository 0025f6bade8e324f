// Stand-in for MPAndroidChart's LegendRenderer: one colour square and label per labelled data set, along the bottom.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LegendRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final Legend mLegend;
    protected final Paint mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mLabels = new ArrayList<>();
    private final List<Integer> mColors = new ArrayList<>();

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        mViewPortHandler = viewPortHandler;
        mLegend = legend;
        mLegendLabelPaint.setTextSize(Utils.convertDpToPixel(9f));
    }

    public Paint getLabelPaint() {
        return mLegendLabelPaint;
    }

    public void computeLegend(ChartData<?> data) {
        mLabels.clear();
        mColors.clear();
        // Unlike MPAndroidChart, a set with several colours, a pie's included, gives one entry in
        // its first colour, not one per colour.
        for (DataSet<?> set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            mLabels.add(set.getLabel());
            mColors.add(set.getColor());
        }
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
    }

    public void renderLegend(Canvas c) {
        if (!mLegend.isEnabled()) return;
        float size = mLegendLabelPaint.getTextSize();
        float x = size / 2f;
        float y = mViewPortHandler.getChartHeight() - size / 2f;
        // One row from the bottom left, with no wrapping or alignment settings, unlike
        // MPAndroidChart.
        for (int i = 0; i < mLabels.size(); i++) {
            mLegendFormPaint.setColor(mColors.get(i));
            c.drawRect(x, y - size, x + size, y, mLegendFormPaint);
            x += size * 1.5f;
            c.drawText(mLabels.get(i), x, y, mLegendLabelPaint);
            x += mLegendLabelPaint.measureText(mLabels.get(i)) + size;
        }
    }
}
