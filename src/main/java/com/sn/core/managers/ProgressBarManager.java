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
     * Every new instance resets the bar to a 0..100 range at 0, discarding any progress already
     * shown.
     */
    ProgressBarManager(SNElement progressBar) {
        this.progressBar = progressBar;
        this.progressBar.toView(ProgressBar.class).setMax(100);
        this.progressBar.toView(ProgressBar.class).setProgress(0);
    }

    public void progress(final int value) {
        progress(value, true);
    }

    /**
     * The target is clamped to 0..100, so 150 shows 100 and -5 shows 0.
     */
    public void progress(final int value, boolean animate) {

        int valueTmp = value;
        if (valueTmp < 0) {
            valueTmp = 0;
        }
        if (valueTmp > 100) {
            valueTmp = 100;
        }
        // Cancelling the running animator keeps two animators from writing to the bar at the same
        // time.
        if (currentValueAnimator != null) {
            currentValueAnimator.cancel();
        }
        if (!animate) {
            progressBar.toView(ProgressBar.class).setProgress(valueTmp);
            return;
        }
        // Starts from the bar's current progress, so an interrupted animation continues from where
        // it stopped.
        currentValueAnimator = ValueAnimator.ofInt(this.progressBar.toView(ProgressBar.class).getProgress(), valueTmp);
        currentValueAnimator.setDuration(500);
        currentValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value from ofInt is an Integer; it is read back through its string
                // form.
                int progressValue = Integer.parseInt(animation.getAnimatedValue().toString());
                progressBar.toView(ProgressBar.class).setProgress(progressValue);
            }
        });
        currentValueAnimator.start();

    }

    /**
     * Only the start value f is clamped to 0..100; the end value j is passed through unchanged.
     */
    public void progress(int f, int j) {

        int fTmp = f;
        if (fTmp < 0) fTmp = 0;
        if (fTmp > 100) fTmp = 100;
        if (currentValueAnimator != null) {
            currentValueAnimator.cancel();
        }
        currentValueAnimator = ValueAnimator.ofInt(fTmp, j);
        currentValueAnimator.setDuration(500);
        currentValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progressValue = Integer.parseInt(animation.getAnimatedValue().toString());
                progressBar.toView(ProgressBar.class).setProgress(progressValue);

            }
        });
        currentValueAnimator.start();

    }

}
