// Stand-in for recyclerview-animators 2.x's SlideInDownAnimator: added rows slide down into place
// from their own height above; removed rows slide back up.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class SlideInDownAnimator extends BaseItemAnimator {

    public SlideInDownAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setTranslationY(-view.getHeight());
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.translationY(-view.getHeight());
    }
}
