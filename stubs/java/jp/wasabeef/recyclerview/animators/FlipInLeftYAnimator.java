// Stand-in for recyclerview-animators 2.x's FlipInLeftYAnimator: added rows turn in about the Y
// axis from their left side; removed rows turn away the same way.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FlipInLeftYAnimator extends BaseItemAnimator {

    public FlipInLeftYAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setRotationY(-90);
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.rotationY(-90);
    }
}
