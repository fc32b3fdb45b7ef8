// Stand-in for recyclerview-animators 2.x's FadeInUpAnimator: added rows fade in while moving up
// from a quarter of their height below; removed rows go back down fading out.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FadeInUpAnimator extends BaseItemAnimator {

    public FadeInUpAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setAlpha(0);
        view.setTranslationY(view.getHeight() * .25f);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.alpha(0).translationY(view.getHeight() * .25f);
    }
}
