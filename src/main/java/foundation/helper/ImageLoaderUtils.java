/*
 * Hands a picture address to a Fresco SimpleDraweeView through one shared instance.
 */
package foundation.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads a picture from its address into a Fresco view.
 */
public class ImageLoaderUtils {

    private static final ImageLoaderUtils INSTANCE = new ImageLoaderUtils();

    public static ImageLoaderUtils getInstance() {
        return INSTANCE;
    }

    public void setImage(SimpleDraweeView view, String url) {
        // A null or empty address is skipped, leaving the view with whatever it showed before.
        if (!TextUtils.isEmpty(url)) {
            view.setImageURI(Uri.parse(url));
        }
    }
}
