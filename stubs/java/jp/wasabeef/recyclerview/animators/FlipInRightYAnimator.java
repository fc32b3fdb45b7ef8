// Stand-in for recyclerview-animators 2.x's FlipInRightYAnimator: added rows turn in about the Y
// axis from their right side; removed rows turn away the same way.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FlipInRightYAnimator extends BaseItemAnimator {

    public FlipInRightYAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setRotationY(90);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.rotationY(90);
    }
}
