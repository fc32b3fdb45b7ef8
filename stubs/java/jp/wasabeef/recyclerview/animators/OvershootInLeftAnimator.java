// Stand-in for recyclerview-animators 2.x's OvershootInLeftAnimator: added rows slide in from the
// left by their full width and overshoot their place by the given tension before settling; removed
// rows slide out to the left.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

public class OvershootInLeftAnimator extends BaseItemAnimator {

    public OvershootInLeftAnimator(float tension) {
        // Removals overshoot too, unlike the library, where only additions use the overshoot
        // interpolator.
        super(new OvershootInterpolator(tension));
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setTranslationX(-view.getWidth());
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.translationX(-view.getWidth());
    }
}
