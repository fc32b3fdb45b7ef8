// Stand-in for recyclerview-animators 2.x's BaseItemAnimator: a DefaultItemAnimator whose added
// rows start from a pose set by the subclass (moved, faded, scaled or turned) and go back to their
// normal pose, and whose removed rows go to the subclass's end pose, with the given interpolator.
// Moves and changes stay DefaultItemAnimator's.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends DefaultItemAnimator, unlike the library's class, which extends SimpleItemAnimator and
 * animates moves and changes itself.
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {

    protected Interpolator mInterpolator;
    private final List<RecyclerView.ViewHolder> mPendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunning = new ArrayList<>();

    protected BaseItemAnimator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    /** Puts an added row in its starting pose. */
    protected abstract void preAnimateAdd(View view);

    /** Sets on the animator the pose a removed row goes to. */
    protected abstract void animateRemoveTo(View view, ViewPropertyAnimator animator);

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        preAnimateAdd(holder.itemView);
        mPendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        mPendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Everything starts at once here. DefaultItemAnimator sees no pending removals, so it runs
        // moves and changes straight away, and adds do not wait for removes. The library instead
        // starts moves and changes after the remove duration, starts adds after those, and
        // staggers each row by its position.
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemoves)) {
            ViewPropertyAnimator animator = holder.itemView.animate();
            animateRemoveTo(holder.itemView, animator);
            start(holder, animator, false, getRemoveDuration());
        }
        mPendingRemoves.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdds)) {
            ViewPropertyAnimator animator = holder.itemView.animate().alpha(1).translationX(0).translationY(0)
                    .scaleX(1).scaleY(1).rotationX(0).rotationY(0);
            start(holder, animator, true, getAddDuration());
        }
        mPendingAdds.clear();
    }

    private void start(final RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, final boolean add,
                       long duration) {
        mRunning.add(holder);
        if (add) {
            dispatchAddStarting(holder);
        } else {
            dispatchRemoveStarting(holder);
        }
        animator.setDuration(duration).setInterpolator(mInterpolator).setListener(new AnimatorListenerAdapter() {
            private boolean mDone;

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mDone) {
                    return;
                }
                mDone = true;
                holder.itemView.animate().setListener(null);
                finish(holder, add);
            }
        }).start();
    }

    private void finish(RecyclerView.ViewHolder holder, boolean add) {
        reset(holder.itemView);
        mRunning.remove(holder);
        if (add) {
            dispatchAddFinished(holder);
        } else {
            dispatchRemoveFinished(holder);
        }
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    private static void reset(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setRotationX(0);
        view.setRotationY(0);
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        if (mRunning.contains(holder)) {
            holder.itemView.animate().cancel();
        }
        if (mPendingAdds.remove(holder)) {
            finish(holder, true);
        }
        if (mPendingRemoves.remove(holder)) {
            finish(holder, false);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunning)) {
            holder.itemView.animate().cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdds)) {
            mPendingAdds.remove(holder);
            finish(holder, true);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemoves)) {
            mPendingRemoves.remove(holder);
            finish(holder, false);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !mPendingAdds.isEmpty() || !mPendingRemoves.isEmpty() || !mRunning.isEmpty();
    }
}
