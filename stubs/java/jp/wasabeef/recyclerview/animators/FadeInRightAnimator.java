// Stand-in for recyclerview-animators 2.x's FadeInRightAnimator: added rows fade in while moving
// left from a quarter of their width to the right; removed rows go back right fading out.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FadeInRightAnimator extends BaseItemAnimator {

    public FadeInRightAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setAlpha(0);
        view.setTranslationX(view.getWidth() * .25f);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.alpha(0).translationX(view.getWidth() * .25f);
    }
}
