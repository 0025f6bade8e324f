// Stand-in for MPAndroidChart's RadarData: the series of a radar chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(RadarDataSet... dataSets) {
        super(dataSets);
    }

    public RadarData(List<RadarDataSet> dataSets) {
        super(dataSets);
    }
}
