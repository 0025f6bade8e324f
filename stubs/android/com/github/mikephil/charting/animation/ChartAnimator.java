// Stand-in for MPAndroidChart's ChartAnimator: animates the x and y phases (0..1) the renderers scale by.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    /**
     * Both animators call the listener here; MPAndroidChart attaches it only to the longer one.
     */
    public void animateXY(int durationX, int durationY, Easing.EasingFunction easing) {
        animate(durationX, easing, true);
        animate(durationY, easing, false);
    }

    public void animateX(int duration) {
        animate(duration, Easing.Linear, true);
    }

    public void animateY(int duration) {
        animate(duration, Easing.Linear, false);
    }

    private void animate(int duration, Easing.EasingFunction easing, boolean x) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        a.setInterpolator(easing);
        a.addUpdateListener(v -> {
            if (x) mPhaseX = (float) v.getAnimatedValue(); else mPhaseY = (float) v.getAnimatedValue();
            if (mListener != null) mListener.onAnimationUpdate(v);
        });
        a.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
