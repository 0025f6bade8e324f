// Stand-in for MPAndroidChart's Legend: its entries always come from the data sets (never custom).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public boolean isLegendCustom() {
        return false;
    }
}
