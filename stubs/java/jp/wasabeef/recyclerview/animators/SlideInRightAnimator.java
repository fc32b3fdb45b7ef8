// Stand-in for recyclerview-animators 2.x's SlideInRightAnimator: added rows slide in from the
// right by their full width; removed rows slide out to the right.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class SlideInRightAnimator extends BaseItemAnimator {

    public SlideInRightAnimator(Interpolator interpolator) {
        super(interpolator);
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
