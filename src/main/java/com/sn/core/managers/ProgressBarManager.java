/*
 * Drives an Android ProgressBar wrapped in an SNElement as a 0 to 100 percentage, either jumping
 * straight to a value or animating towards it over 500 ms with a ValueAnimator. Each manager keeps
 * one current animator. Every progress call cancels that animator before doing anything else, so
 * back-to-back calls never leave two animations writing to the bar at once.
 */
package com.sn.core.managers;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.sn.main.SNElement;

public class ProgressBarManager {
    SNElement progressBar;
    ValueAnimator currentValueAnimator;

    public static ProgressBarManager instance(SNElement progressBar) {
        return new ProgressBarManager(progressBar);
    }

    /**
     * Fixes the scale to 0..100 and resets the bar, so every value passed later reads as a
     * percentage.
     */
    ProgressBarManager(SNElement progressBar) {
        this.progressBar = progressBar;
        this.progressBar.toView(ProgressBar.class).setMax(100);
        this.progressBar.toView(ProgressBar.class).setProgress(0);
    }

    public void progress(final int value) {
        progress(value, true);
    }

    public void progress(int value, boolean animate) {

        // Out-of-range input is clamped: progress(150) goes to 100 and progress(-5) goes to 0.
        if (value < 0) {
            value = 0;
        }
        if (value > 100) {
            value = 100;
        }
        if (currentValueAnimator != null) {
            currentValueAnimator.cancel();
        }
        if (!animate) {
            progressBar.toView(ProgressBar.class).setProgress(value);
            return;
        }
        // The animation starts from the bar's current position, so a bar at 40 asked for 100
        // sweeps from 40 to 100 in 500 ms.
        currentValueAnimator = ValueAnimator.ofInt(this.progressBar.toView(ProgressBar.class).getProgress(), value);
        currentValueAnimator.setDuration(500);
        currentValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progressValue = (Integer) animation.getAnimatedValue();
                progressBar.toView(ProgressBar.class).setProgress(progressValue);
            }
        });
        currentValueAnimator.start();

    }

    /**
     * Only the start value from is clamped to 0..100; the end value to is passed through unchanged.
     */
    public void progress(int from, int to) {

        if (from < 0) from = 0;
        if (from > 100) from = 100;
        if (currentValueAnimator != null) {
            currentValueAnimator.cancel();
        }
        currentValueAnimator = ValueAnimator.ofInt(from, to);
        currentValueAnimator.setDuration(500);
        currentValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progressValue = (Integer) animation.getAnimatedValue();
                progressBar.toView(ProgressBar.class).setProgress(progressValue);

            }
        });
        currentValueAnimator.start();

    }

}
