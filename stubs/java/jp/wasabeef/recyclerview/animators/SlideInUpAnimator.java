// Stand-in for recyclerview-animators 2.x's SlideInUpAnimator: added rows slide up into place from
// their own height below; removed rows slide back down.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class SlideInUpAnimator extends BaseItemAnimator {

    public SlideInUpAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void preAnimateAdd(View view) {
        view.setTranslationY(view.getHeight());
    }

    @Override
    protected void animateRemoveTo(View view, ViewPropertyAnimator animator) {
        animator.translationY(view.getHeight());
    }
}
