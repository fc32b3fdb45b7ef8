// Stand-in for recyclerview-animators 2.x's OvershootInRightAnimator: added rows slide in from the
// right by their full width and overshoot their place by the given tension before settling; removed
// rows slide out to the right.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

public class OvershootInRightAnimator extends BaseItemAnimator {

    public OvershootInRightAnimator(float tension) {
        super(new OvershootInterpolator(tension));
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setTranslationX(view.getWidth());
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.translationX(view.getWidth());
    }
}
