/*
 * Flies a view from one screen point to another along an arc. The view is moved into a full-screen
 * transparent layer added to the activity's decor view and placed by margins at its start point.
 * It is then moved by two translations that run together for 700 ms. X moves linearly while Y uses
 * the anticipate interpolator, so the two combine into a curve. The Context passed in must be an
 * Activity or the cast fails.
 */
package foundation.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class ParabolaAnimation {
  private View mAnimationView;
  private ViewGroup mRootView;
  private LinearLayout mAnimationLayout;

  public void parabola(final View view, Context context, int[] view_location, int[] cart_location) {
    mAnimationView = view;
    mRootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
    mAnimationLayout = new LinearLayout(context);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mAnimationLayout.setLayoutParams(lp);
    mAnimationLayout.setId(Integer.MAX_VALUE);
    mAnimationLayout.setBackgroundResource(android.R.color.transparent);
    mRootView.addView(mAnimationLayout);
    // The view must not already have a parent, or Android's addView throws IllegalStateException.
    mAnimationLayout.addView(view);
    int x = view_location[0];
    int y = view_location[1];
    LinearLayout.LayoutParams viewLp = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    viewLp.leftMargin = x;
    viewLp.topMargin = y;
    view.setLayoutParams(viewLp);
    // Offsets are relative to the start point, e.g. view (100,800) and cart (600,200) give endX
    // 500 and endY −600.
    int endX = cart_location[0] - view_location[0];
    int endY = cart_location[1] - view_location[1];
    TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
    translateAnimationX.setInterpolator(new LinearInterpolator());
    translateAnimationX.setRepeatCount(0);
    translateAnimationX.setFillAfter(true);
    TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
    // With endY −600, the negative early fraction first moves the view about 53 px down at t=0.2
    // before it rises to the target, which gives the arc.
    translateAnimationY.setInterpolator(new BeeAnticipateInterpolator(0.8f));
    translateAnimationY.setRepeatCount(0);
    translateAnimationX.setFillAfter(true);
    AnimationSet set = new AnimationSet(false);
    set.setFillAfter(false);
    set.addAnimation(translateAnimationY);
    set.addAnimation(translateAnimationX);
    set.setDuration(700);
    view.startAnimation(set);
    set.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        mAnimationView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The view and the overlay layer are hidden here but stay attached to the decor view.
        mAnimationView.setVisibility(View.GONE);
        mAnimationLayout.setVisibility(View.GONE);
      }
    });
  }
}
