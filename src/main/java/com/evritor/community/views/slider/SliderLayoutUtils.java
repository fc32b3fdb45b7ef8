/*
 * Both public entry points pass the same empty drawable to fill. fill stops any auto cycle and
 * empties the layout, then adds one slide per path, using the drawable while loading and on
 * failure. It starts cycling again only when there are at least two pictures.
 */
package com.evritor.community.views.slider;

import android.content.Context;
import android.text.TextUtils;

import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.ixdatec.community.office.R;

import java.util.List;

/**
 * Fills a {@link SliderLayout} with one slide per image URL. Each slide's bundle holds its index
 * ("key_image_index") and all the paths joined by commas ("key_image_paths"), so a click can open
 * a viewer at that picture.
 */
public class SliderLayoutUtils {

    public static void initTableSliderLayout(SliderLayout sliderLayout, List<String> paths, Context context,
                                             BaseSliderView.OnSliderClickListener listener) {
        fill(sliderLayout, paths, context, listener, R.drawable.default_banner);
    }

    public static void initFoodsliderLayout(SliderLayout sliderLayout, List<String> paths, Context context,
                                            BaseSliderView.OnSliderClickListener listener) {
        fill(sliderLayout, paths, context, listener, R.drawable.default_banner);
    }

    private static void fill(SliderLayout sliderLayout, List<String> paths, Context context,
                             BaseSliderView.OnSliderClickListener listener, int emptyRes) {
        // Cycling stops before the clear, so mNext cannot turn a pager whose slides are being
        // replaced.
        sliderLayout.stopAutoCycle();
        sliderLayout.removeAllSliders();
        // A null list leaves the layout empty and not cycling.
        if (paths == null) {
            return;
        }
        // ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
        String joined = TextUtils.join(",", paths);
        for (int i = 0; i < paths.size(); i++) {
            BaseSliderView slider = new BaseSliderView(context).image(paths.get(i)).empty(emptyRes)
                    .setOnSliderClickListener(listener);
            // Every slide gets the same joined string, so a click on any slide carries the whole
            // list plus its own index.
            slider.getBundle().putInt("key_image_index", i);
            slider.getBundle().putString("key_image_paths", joined);
            sliderLayout.addSlider(slider);
        }
        if (paths.size() > 1) {
            sliderLayout.startAutoCycle();
        }
    }
}
