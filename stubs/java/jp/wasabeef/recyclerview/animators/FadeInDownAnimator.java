// Stand-in for recyclerview-animators 2.x's FadeInDownAnimator: added rows fade in while moving
// down from a quarter of their height above; removed rows go back up fading out.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FadeInDownAnimator extends BaseItemAnimator {

    public FadeInDownAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setAlpha(0);
        view.setTranslationY(-view.getHeight() * .25f);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.alpha(0).translationY(-view.getHeight() * .25f);
    }
}
