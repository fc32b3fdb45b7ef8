// Stand-in for recyclerview-animators 2.x's ScaleInBottomAnimator: added rows grow from their
// bottom edge; removed rows shrink into it.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class ScaleInBottomAnimator extends BaseItemAnimator {

    public ScaleInBottomAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setPivotY(view.getHeight());
        view.setScaleX(0);
        view.setScaleY(0);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        view.setPivotY(view.getHeight());
        animator.scaleX(0).scaleY(0);
    }
}
