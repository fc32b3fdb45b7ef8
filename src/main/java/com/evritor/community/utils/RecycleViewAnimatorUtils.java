/*
 * Static factories that each build a new RecyclerView item animator from the
 * recyclerview-animators library, so a caller can pick an add/remove effect with one call. Every
 * call constructs a fresh animator and the class keeps no state, so a returned animator is never
 * shared between lists. Each getter from the fade-in group through the slide-in group wraps an
 * OvershootInterpolator with tension 1, which carries items slightly past their final position
 * before they settle. The two overshoot-in getters at the end hand that same tension to the
 * animator itself instead of to an interpolator.
 */
package com.evritor.community.utils;

import android.view.animation.OvershootInterpolator;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;
import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;
import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;
import jp.wasabeef.recyclerview.animators.FlipInLeftYAnimator;
import jp.wasabeef.recyclerview.animators.FlipInRightYAnimator;
import jp.wasabeef.recyclerview.animators.FlipInTopXAnimator;
import jp.wasabeef.recyclerview.animators.LandingAnimator;
import jp.wasabeef.recyclerview.animators.OvershootInLeftAnimator;
import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInLeftAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInRightAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInTopAnimator;
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator;
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * Every member is static and returns the common base type, so callers can swap one effect for
 * another without changing how the animator is attached.
 */
public class RecycleViewAnimatorUtils {

	/**
	 * Tension 1 is half the OvershootInterpolator default of 2, so the bounce past the end value
	 * is milder than with the no-argument interpolator; changing the 1f here changes only this
	 * effect.
	 */
	public static BaseItemAnimator getFadeInAnimator() {
		BaseItemAnimator animator = new FadeInAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * 渐显并且从上往下划出
	 * 
	 * @return
	 */
	public static BaseItemAnimator getFadeInDownAnimator() {
		BaseItemAnimator animator = new FadeInDownAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * 渐显并且从上下划出
	 * 
	 * @return
	 */
	public static BaseItemAnimator getFadeInUpAnimator() {
		BaseItemAnimator animator = new FadeInUpAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * 渐显并且从左侧划出
	 * 
	 * @return
	 */
	public static BaseItemAnimator getFadeInLefAnimator() {
		BaseItemAnimator animator = new FadeInLeftAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * 渐显并且从右侧划出
	 * 
	 * @return
	 */
	public static BaseItemAnimator getFadeInRightAnimator() {
		BaseItemAnimator animator = new FadeInRightAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * 空投效果
	 * 
	 * @return
	 */
	public static BaseItemAnimator getLandingAnimator() {
		BaseItemAnimator animator = new LandingAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * 中心出现
	 * 
	 * @return
	 */
	public static BaseItemAnimator getScaleInAnimator() {
		BaseItemAnimator animator = new ScaleInAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * Differs from the other scale-in getters only in the library class constructed; the
	 * interpolator and its tension are identical.
	 */
	public static BaseItemAnimator getScaleInTopAnimator() {
		BaseItemAnimator animator = new ScaleInTopAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * 从底端关闭
	 * 
	 * @return
	 */
	public static BaseItemAnimator getScaleInBottomAnimator() {
		BaseItemAnimator animator = new ScaleInBottomAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * 从左侧关闭
	 * 
	 * @return
	 */
	public static BaseItemAnimator getScaleInLeftAnimator() {
		BaseItemAnimator animator = new ScaleInLeftAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * 从右侧关闭
	 * 
	 * @return
	 */
	public static BaseItemAnimator getScaleInRightAnimator() {
		BaseItemAnimator animator = new ScaleInRightAnimator(
				new OvershootInterpolator(1f));// 渐显，回弹速度：1
		return animator;
	}

	/**
	 * The four flip getters share one pattern: a new library animator around a fresh
	 * OvershootInterpolator(1f); each call allocates its own interpolator, so nothing is shared
	 * between the returned animators.
	 */
	public static BaseItemAnimator getFlipInTopXAnimator() {
		BaseItemAnimator animator = new FlipInTopXAnimator(
				new OvershootInterpolator(1f));
		return animator;
	}

	public static BaseItemAnimator getFlipInBottomXAnimator() {
		BaseItemAnimator animator = new FlipInBottomXAnimator(
				new OvershootInterpolator(1f));
		return animator;
	}

	public static BaseItemAnimator getFlipInLeftYAnimator() {
		BaseItemAnimator animator = new FlipInLeftYAnimator(
				new OvershootInterpolator(1f));
		return animator;
	}

	public static BaseItemAnimator getFlipInRightYAnimator() {
		BaseItemAnimator animator = new FlipInRightYAnimator(
				new OvershootInterpolator(1f));
		return animator;
	}

	/**
	 * The slide-in getters follow the same pattern; because the interpolator overshoots, a sliding
	 * item passes its resting place before coming back, and a larger tension would make that
	 * overshoot longer.
	 */
	public static BaseItemAnimator getSlideInLeftAnimator() {
		BaseItemAnimator animator = new SlideInLeftAnimator(
				new OvershootInterpolator(1f));
		return animator;
	}

	public static BaseItemAnimator getSlideInRightAnimator() {
		BaseItemAnimator animator = new SlideInRightAnimator(
				new OvershootInterpolator(1f));
		return animator;
	}

	public static BaseItemAnimator getSlideInDownAnimator() {
		BaseItemAnimator animator = new SlideInDownAnimator(
				new OvershootInterpolator(1f));
		return animator;
	}

	public static BaseItemAnimator getSlideInUpAnimator() {
		BaseItemAnimator animator = new SlideInUpAnimator(
				new OvershootInterpolator(1f));
		return animator;
	}

	/**
	 * Takes the tension as a float argument rather than as an interpolator object; 1f matches the
	 * tension used by every other getter here.
	 */
	public static BaseItemAnimator getOvershootInRightAnimator() {
		BaseItemAnimator animator = new OvershootInRightAnimator(1f);
		return animator;
	}

	public static BaseItemAnimator getOvershootInLeftAnimator() {
		// Mirror of the right-hand variant with the same tension; the two differ only in the
		// library class constructed.
		BaseItemAnimator animator = new OvershootInLeftAnimator(1f);
		return animator;
	}
}
