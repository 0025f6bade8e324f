// Stand-in for MPAndroidChart's PieChart: a pie or donut with one slice per entry, labels, values and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.PieRadarHighlighter;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private Paint mCenterTextPaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mHighlighter = new PieRadarHighlighter<PieChart>(this) {
            @Override
            protected Highlight getClosestHighlight(int index, float x, float y) {
                return new Highlight(index, mChart.getData().getDataSet().getEntryForIndex(index).getValue(), 0);
            }
        };
        // Set here, not in a field initializer: init() runs inside the super constructor.
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        mLegendRenderer.renderLegend(canvas);
        drawDescription(canvas);
    }

    /** Slice angles in degrees, each value's share of the sum, scaled by the animation's y phase. */
    float[] getDrawAngles() {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++)
            angles[i] = sum == 0f ? 0f : set.getEntryForIndex(i).getValue() / sum * 360f * mAnimator.getPhaseY();
        return angles;
    }

    @Override
    public int getIndexForAngle(float angle) {
        if (mData == null) return -1;
        float a = Utils.getNormalizedAngle(angle - getRotationAngle());
        float end = 0f;
        float[] angles = getDrawAngles();
        for (int i = 0; i < angles.length; i++) {
            end += angles[i];
            if (a < end) return i;
        }
        return -1;
    }

    @Override
    public float getRadius() {
        RectF r = mViewPortHandler.getContentRect();
        return Math.min(r.width(), r.height()) / 2f;
    }

    @Override
    protected float getRequiredLegendOffset() {
        return mLegendRenderer.getLabelPaint().getTextSize() * 2f;
    }

    @Override
    protected float getRequiredBaseOffset() {
        return Utils.convertDpToPixel(4f);
    }

    @Override
    public float getYChartMax() {
        return 0f;
    }

    @Override
    public float getYChartMin() {
        return 0f;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** In percent of the radius. */
    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    private static class PieChartRenderer extends DataRenderer {
        private final PieChart mChart;
        private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler handler) {
            super(animator, handler);
            mChart = chart;
        }

        private RectF circle(float grow) {
            MPPointF c = mChart.getCenterOffsets();
            float r = mChart.getRadius() + grow;
            RectF box = new RectF(c.x - r, c.y - r, c.x + r, c.y + r);
            MPPointF.recycleInstance(c);
            return box;
        }

        private float startAngle(int index, float[] angles) {
            float a = mChart.getRotationAngle();
            for (int i = 0; i < index; i++) a += angles[i];
            return a;
        }

        private void drawSlice(Canvas c, int i, float[] angles, RectF box) {
            PieDataSet set = mChart.getData().getDataSet();
            float space = angles[i] > set.getSliceSpace() ? set.getSliceSpace() : 0f;
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(box, startAngle(i, angles) + space / 2f, angles[i] - space, true, mRenderPaint);
        }

        @Override
        public void drawData(Canvas c) {
            if (!mChart.getData().getDataSet().isVisible()) return;
            float[] angles = mChart.getDrawAngles();
            RectF box = circle(0f);
            for (int i = 0; i < angles.length; i++) drawSlice(c, i, angles, box);
        }

        /** The selected slice is drawn again, pushed out by a few dp. */
        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            float[] angles = mChart.getDrawAngles();
            // The slice grows by a fixed 6 dp here; MPAndroidChart pushes it out by the data set's
            // selection shift.
            RectF box = circle(Utils.convertDpToPixel(6f));
            for (Highlight h : indices) {
                int i = (int) h.getX();
                if (i >= 0 && i < angles.length) drawSlice(c, i, angles, box);
            }
        }

        /** The hole and the centre text. */
        @Override
        public void drawExtras(Canvas c) {
            MPPointF center = mChart.getCenterOffsets();
            // Only the hole is drawn; MPAndroidChart by default also draws a translucent ring just
            // outside the hole.
            if (mChart.mDrawHole) {
                mHolePaint.setColor(mChart.mHoleColor);
                c.drawCircle(center.x, center.y, mChart.getRadius() * mChart.mHoleRadiusPercent / 100f, mHolePaint);
            }
            String text = mChart.mCenterText.toString();
            if (!text.isEmpty()) {
                Paint.FontMetrics fm = mChart.mCenterTextPaint.getFontMetrics();
                // Lines break only at newlines; MPAndroidChart lays the centre text out with
                // wrapping inside the hole's bounds.
                String[] lines = text.split("\n");
                float lineHeight = fm.descent - fm.ascent;
                float y = center.y - lineHeight * lines.length / 2f - fm.ascent;
                for (String line : lines) {
                    c.drawText(line, center.x, y, mChart.mCenterTextPaint);
                    y += lineHeight;
                }
            }
            MPPointF.recycleInstance(center);
        }

        /** Each slice's value (or percent share) and entry label, in the middle of its ring. */
        @Override
        public void drawValues(Canvas c) {
            PieData data = mChart.getData();
            PieDataSet set = data.getDataSet();
            float[] angles = mChart.getDrawAngles();
            float sum = data.getYValueSum();
            float inner = mChart.mDrawHole ? mChart.mHoleRadiusPercent / 100f : 0f;
            float dist = mChart.getRadius() * (1f + inner) / 2f;
            MPPointF center = mChart.getCenterOffsets();
            MPPointF p = MPPointF.getInstance(0f, 0f);
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < angles.length; i++) {
                if (angles[i] == 0f) continue;
                Utils.getPosition(center, dist, startAngle(i, angles) + angles[i] / 2f, p);
                float value = set.getEntryForIndex(i).getValue();
                float shown = mChart.mUsePercentValues && sum != 0f ? value / sum * 100f : value;
                if (set.isDrawValuesEnabled()) {
                    // Always one decimal in US format, ignoring any value formatter;
                    // MPAndroidChart formats through the data set's ValueFormatter.
                    String text = mChart.mUsePercentValues ? String.format(java.util.Locale.US, "%.1f %%", shown)
                            : String.format(java.util.Locale.US, "%.1f", shown);
                    drawValue(c, text, p.x, p.y, set.getValueTextColor(i));
                }
                String label = set.getEntryForIndex(i).getLabel();
                if (mChart.mDrawEntryLabels && label != null)
                    drawValue(c, label, p.x, p.y + mValuePaint.getTextSize(), Color.WHITE);
            }
            MPPointF.recycleInstance(p);
            MPPointF.recycleInstance(center);
        }
    }
}
