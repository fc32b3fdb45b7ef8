// Stand-in for recyclerview-animators 2.x's LandingAnimator: added rows drop in, fading in while
// shrinking from one and a half times their size; removed rows grow and fade out.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class LandingAnimator extends BaseItemAnimator {

    public LandingAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setAlpha(0);
        view.setScaleX(1.5f);
        view.setScaleY(1.5f);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.alpha(0).scaleX(1.5f).scaleY(1.5f);
    }
}
