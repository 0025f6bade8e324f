// Stand-in for MPAndroidChart's YAxis: the value axis, with 10% headroom above the data maximum.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    protected boolean mInverted;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        // An empty range still gets a height, so values map to pixels without dividing by zero.
        float range = dataMax - dataMin;
        if (range == 0f) range = 1f;
        super.calculate(dataMin, dataMax + range * 0.1f);
    }
}
