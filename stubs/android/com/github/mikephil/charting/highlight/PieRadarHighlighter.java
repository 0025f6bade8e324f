// Stand-in for MPAndroidChart's PieRadarHighlighter: a touch inside the radius selects the index at its angle.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.PieRadarChartBase;

public abstract class PieRadarHighlighter<T extends PieRadarChartBase> implements IHighlighter {
    protected final T mChart;

    public PieRadarHighlighter(T chart) {
        mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        if (mChart.getData() == null || mChart.distanceToCenter(x, y) > mChart.getRadius()) return null;
        // Unlike MPAndroidChart, the angle is not divided by the pie's animation phase.
        int index = mChart.getIndexForAngle(mChart.getAngleForPoint(x, y));
        if (index < 0 || index >= mChart.getData().getMaxEntryCountSet().getEntryCount()) return null;
        return getClosestHighlight(index, x, y);
    }

    protected abstract Highlight getClosestHighlight(int index, float x, float y);
}
