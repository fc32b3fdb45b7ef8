/*
 * Anticipate curve t·((T+1)t − T), default tension 2.0: output goes below zero early, then reaches
 * 1 at t=1.
 */
package foundation.helper;

import android.view.animation.Interpolator;

public class BeeAnticipateInterpolator implements Interpolator {

    private final float mTension;

    public BeeAnticipateInterpolator() {
        mTension = 2.0f;
    }

    public BeeAnticipateInterpolator(float tension) {
        mTension = tension;
    }

    @Override
    public float getInterpolation(float t) {
        // Example with T=0.8 and t=0.2: 0.2·(0.36 − 0.8) = −0.088.
        return (t) * ((mTension + 1) * t - mTension);
    }
}
