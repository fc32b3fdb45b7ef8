// Stand-in for recyclerview-animators 2.x's FadeInAnimator: rows fade in when added and fade out
// when removed.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FadeInAnimator extends BaseItemAnimator {

    public FadeInAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setAlpha(0);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.alpha(0);
    }
}
