// Stand-in for recyclerview-animators 2.x's ScaleInRightAnimator: added rows grow from their right
// edge; removed rows shrink into it.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class ScaleInRightAnimator extends BaseItemAnimator {

    public ScaleInRightAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setPivotX(view.getWidth());
        view.setScaleX(0);
        view.setScaleY(0);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        view.setPivotX(view.getWidth());
        animator.scaleX(0).scaleY(0);
    }
}
