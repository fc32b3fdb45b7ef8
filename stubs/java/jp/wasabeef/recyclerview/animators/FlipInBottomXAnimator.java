// Stand-in for recyclerview-animators 2.x's FlipInBottomXAnimator: added rows turn in about the X
// axis from their bottom side; removed rows turn away the same way.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FlipInBottomXAnimator extends BaseItemAnimator {

    public FlipInBottomXAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setRotationX(-90);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.rotationX(-90);
    }
}
