// Stand-in for MPAndroidChart's PieEntry: one slice value with its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String mLabel;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, String label) {
        super(0f, value, null);
        mLabel = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return mLabel;
    }
}
