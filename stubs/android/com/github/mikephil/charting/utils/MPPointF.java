// Stand-in for MPAndroidChart's MPPointF: a float point with a small reuse pool.
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class MPPointF {
    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    public MPPointF() {}

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        MPPointF p;
        synchronized (POOL) { p = POOL.poll(); }
        if (p == null) return new MPPointF(x, y);
        p.x = x;
        p.y = y;
        return p;
    }

    public static void recycleInstance(MPPointF p) {
        synchronized (POOL) { if (POOL.size() < 64) POOL.push(p); }
    }
}
