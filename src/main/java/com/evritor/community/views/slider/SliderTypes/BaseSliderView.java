/*
 * Describes one slide through chained setters that each return this. The pager adapter calls
 * getView when a page is needed, and each call makes a new ImageView. That view shows the empty
 * drawable, starts a Glide load when a URL is set, and on click passes this slide, bundle
 * included, to the listener.
 */
package com.evritor.community.views.slider.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of a {@link com.evritor.community.views.slider.SliderLayout}: an image loaded from a
 * URL, a bundle the caller fills, and a click listener that gets this slide back.
 */
public class BaseSliderView {

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    private final Context mContext;
    private final Bundle mBundle = new Bundle();
    private String mUrl;
    /**
     * 0 means no empty drawable was given.
     */
    private int mEmptyRes;
    private OnSliderClickListener mListener;

    public BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView empty(int resId) {
        mEmptyRes = resId;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mListener = listener;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public String getUrl() {
        return mUrl;
    }

    public View getView() {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Resource id 0 names no drawable, so it is skipped.
        if (mEmptyRes != 0) {
            image.setImageResource(mEmptyRes);
        }
        // With a null or empty URL no load starts, and the image keeps the empty drawable.
        if (mUrl != null && mUrl.length() > 0) {
            Glide.with(mContext).load(mUrl).placeholder(mEmptyRes).error(mEmptyRes).into(image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after getView still takes effect.
                if (mListener != null) {
                    mListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        return image;
    }
}
