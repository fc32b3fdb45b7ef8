package com.evritor.community.models.OSSUpload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads pictures (as JPEG) to the file store, one task at a time, and reports each task's
 * index with status 0 and the stored picture's address, or status 1 on failure.
 */
public class OSSUploadUtil {

    private static final String TAG = "OSSUploadUtil";
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = 1;

    private OSSUploadListener mListener;
    private ExecutorService mExecutor;
    private Handler mHandler;

    public OSSUploadUtil(OSSUploadListener listener) {
        mListener = listener;
    }

    public void init(Context context) {
        mExecutor = Executors.newSingleThreadExecutor();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void addUploadTask(final int index, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        final byte[] body = bytes.toByteArray();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String url = upload(body);
                final int status = url == null ? STATUS_FAILED : STATUS_SUCCESS;
                final String result = url;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onOSSUploadFinished(index, status, result);
                        }
                    }
                });
            }
        });
    }

    private String upload(byte[] body) {
        HttpURLConnection connection = null;
        try {
            String address = ConfigUtils.SERVER_PERSONAL + "/file/upload?token="
                    + URLEncoder.encode(String.valueOf(CacheUtils.getToken()), "UTF-8");
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "image/jpeg");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                response.write(buffer, 0, n);
            }
            in.close();
            JSONObject ret = new JSONObject(response.toString("UTF-8"));
            if ("000".equals(ret.optString("code"))) {
                return ret.optString("data");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "upload: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    public void destroy() {
        mListener = null;
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }
    }

    public interface OSSUploadListener {
        void onOSSUploadFinished(int index, int resultStatus, String resultUrl);
    }
}
