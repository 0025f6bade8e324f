// Stand-in for MPAndroidChart's Easing: the easing curves the callers name.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {}

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInSine = input -> 1f - (float) Math.cos(input * Math.PI / 2);
}
