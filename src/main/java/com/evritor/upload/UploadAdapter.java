/*
 * Wraps an OSS uploader and turns its completion callbacks into one listener call of index,
 * numeric status and URL or path. Uploads are queued by index, and that index comes back in the
 * callback so the caller can match results to tasks. Static helpers split a stored multi-image
 * string on "@#" or, failing that, on commas.
 */
package com.evritor.upload;

import android.content.Context;
import android.graphics.Bitmap;

import com.evritor.community.data.UploadPicResultModel;
import com.evritor.community.models.OSSUpload.OSSUploadUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.UploadUtils;

public class UploadAdapter implements UploadUtils.OnUploadFinishedListener , OSSUploadUtil.OSSUploadListener {
    private final int TYPE = 1;

    private static final String SEPARATOR = "@#";
    private UploadFinishedListener mListener;
    private UploadUtils mUploadUtils;
    private OSSUploadUtil uploadUtil;

    public UploadAdapter(Context context, UploadFinishedListener listener) {
        mListener = listener;
        uploadUtil = new OSSUploadUtil(this);
        uploadUtil.init(context);

    }

    /**
     * Only index and bitmap reach the uploader; the return value is 0 in every case.
     */
    public int addUploadTask(int index, String filePath, Bitmap bitmap) {
        uploadUtil.addUploadTask(index, bitmap);
        return 0;
    }

    public void destroy() {
        uploadUtil.destroy();
    }

    /**
     * Maps the boolean result to the listener's numeric status: success becomes 0, failure 1, and
     * the temp path stands in for the URL.
     */
    @Override
    public void onUploadFinished(int index, boolean success, UploadPicResultModel.SavedImageInfo info) {
        if (mListener != null) {
            mListener.onUploadFinished(index, success ? 0 : 1, info.getTempPath());
        }
    }

    @Override
    public void onOSSUploadFinished(int index, int resultStatus, String resultUrl) {
        if (mListener != null) {
            mListener.onUploadFinished(index, resultStatus, resultUrl);
        }
    }

    /**
     * Returns null for null input. "a.jpg@#b.jpg" yields {"a.jpg","b.jpg"}; "a.jpg,b.jpg" with no
     * "@#" splits on commas to the same; text with neither yields a one-element array.
     */
    public static String[] splitImage(String srcImage) {
        LogUtils.e("OSS", "splitImage: " + srcImage);
        String[] images = null;
        if (srcImage == null) {
            return images;
        }
        // "@#" wins whenever it appears, so commas inside "@#"-joined names stay intact.
        String separator = ",";
        if (srcImage.contains(SEPARATOR)) {
            separator = SEPARATOR;
        }
        LogUtils.e("OSS", "separator: " + separator);
        images = srcImage.split(separator);

        if (images != null) {
            LogUtils.e("OSS", "size=" + images.length);

            for (int i = 0; i < images.length; i++) {
                LogUtils.e("OSS", i + ": " + images[i]);
            }
        }
        return images;
    }

    public static String getImageSeparator() {
        return SEPARATOR;
    }

    public interface UploadFinishedListener {
        void onUploadFinished(int index, int resultStatus, String resultUrl);
    }
}
