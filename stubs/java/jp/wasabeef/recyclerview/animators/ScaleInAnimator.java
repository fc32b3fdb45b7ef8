// Stand-in for recyclerview-animators 2.x's ScaleInAnimator: added rows grow from their centre;
// removed rows shrink into it.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class ScaleInAnimator extends BaseItemAnimator {

    public ScaleInAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setScaleX(0);
        view.setScaleY(0);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.scaleX(0).scaleY(0);
    }
}
