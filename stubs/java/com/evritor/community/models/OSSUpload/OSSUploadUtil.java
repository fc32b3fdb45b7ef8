// Stand-in for the object-storage upload service: a picture is written as a JPEG under the app's
// files and its file address is the result.
package com.evritor.community.models.OSSUpload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.evritor.community.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores pictures for upload. Each task is done on a worker thread; the listener is called on the
 * main thread with status 0 and the address, or 1 and null.
 */
public class OSSUploadUtil {

    private static final String TAG = "OSS";

    public interface OSSUploadListener {
        void onOSSUploadFinished(int index, int resultStatus, String resultUrl);
    }

    private OSSUploadListener mListener;
    private File mDir;
    private ExecutorService mExecutor;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public OSSUploadUtil(OSSUploadListener listener) {
        mListener = listener;
    }

    public void init(Context context) {
        mDir = new File(context.getFilesDir(), "upload");
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public void addUploadTask(final int index, final Bitmap bitmap) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String url = null;
                try {
                    mDir.mkdirs();
                    File file = new File(mDir, UUID.randomUUID() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.close();
                    url = Uri.fromFile(file).toString();
                } catch (IOException | RuntimeException e) {
                    LogUtils.e(TAG, "upload " + index + " failed: " + e);
                }
                final String resultUrl = url;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onOSSUploadFinished(index, resultUrl != null ? 0 : 1, resultUrl);
                        }
                    }
                });
            }
        });
    }

    public void destroy() {
        mListener = null;
        if (mExecutor != null) {
            mExecutor.shutdown();
        }
    }
}
