/*
 * Header row of a detail list that holds an auto-cycling image slider. The static getView inflates
 * the row, the constructor looks up the SliderLayout, and initSliderLayout fills it through
 * SliderLayoutUtils. onPause, onResume and onDestroy stop or restart auto-cycling and are meant to
 * be called from the host's matching lifecycle callbacks.
 */
package com.evritor.community.ework2.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;

public class Ework2DetailHeadViewHolder extends BaseRecycleViewHolder {

	private SliderLayout mSliderLayout;

	/**
	 * Inflates against the parent for layout params without attaching it, then sets full-width,
	 * wrap-height LinearLayout params; the returned view is what the constructor expects.
	 */
	public static View getView(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ework2_detail_head, parent, false);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}
	public Ework2DetailHeadViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		mSliderLayout = (SliderLayout) itemView.findViewById(R.id.sliderlayout_welfate_detail);
	}

	/**
	 * Image URLs and click listener go straight to SliderLayoutUtils, which builds the slides.
	 */
	public void initSliderLayout(Context context, ArrayList<String> listImages, BaseSliderView.OnSliderClickListener onSliderClickListener) {
		SliderLayoutUtils.initFoodsliderLayout(mSliderLayout, listImages, context, onSliderClickListener);
	}

	/**
	 * The null checks cover a layout that has no slider view with that id.
	 */
	public void onPause() {
		if (mSliderLayout != null) {
			mSliderLayout.stopAutoCycle();
		}
	}

	public void onResume() {
		if (mSliderLayout != null) {
			mSliderLayout.startAutoCycle();
		}
	}

	/**
	 * Teardown only stops cycling, the same as onPause.
	 */
	public void onDestroy() {
		if (mSliderLayout != null) {
			mSliderLayout.stopAutoCycle();
		}
	}
}
