// Stand-in for banner 1.4's loader.ImageLoader: the app's subclass loads one banner image (a URL
// or other path) into the ImageView of a page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
