// Stand-in for recyclerview-animators 2.x's ScaleInLeftAnimator: added rows grow from their left
// edge; removed rows shrink into it.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class ScaleInLeftAnimator extends BaseItemAnimator {

    public ScaleInLeftAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setPivotX(0);
        view.setScaleX(0);
        view.setScaleY(0);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        view.setPivotX(0);
        animator.scaleX(0).scaleY(0);
    }
}
