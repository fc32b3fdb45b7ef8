/*
 * Loads images into ImageViews in two ways. The first hands a URL to Glide with result-level disk
 * caching and an optional placeholder. The second downloads a URL over HTTP into a file, checks
 * that the file decodes, then on the main thread decodes it into a bitmap, stores it in the memory
 * cache and shows it on the waiting view. Pending downloads are kept as name and weak view records
 * in one shared list, matched by a name built from the URL's MD5 and extension. init must run
 * before any download finishes, since finishing writes to the memory cache.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageLoadUtils {
    private String mCacheDir;
    private ImageMemoryCache mMemoryCache;
    private List<TaskInfo> mList = new ArrayList<TaskInfo>();
    private static ImageLoadUtils sInstance;

    /**
     * Creates the single instance on the first call; every later call returns that same object.
     */
    public static ImageLoadUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoadUtils();
        }
        return sInstance;
    }

    private ImageLoadUtils() {

    }

    public void setCacheDir(String path) {
        mCacheDir = path;
    }

    /**
     * Creates the memory cache that taskFinished writes to, so it must be called before any
     * download completes or addBitmapToCache runs on a null field.
     */
    public void init(Context context) {
        mMemoryCache = new ImageMemoryCache(context);
    }

    /**
     * 使用glide进行大图显示
     */
    public void asyncLoadImage(Activity activity, String url, ImageView iv, int resid) {
        // A null or empty URL loads nothing and leaves the view as it is. A resid of 0 means no
        // placeholder; any other value is shown both while loading and on failure.
        if (!TextUtils.isEmpty(url)) {
            if (resid == 0) {
                Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(iv);
            } else {
                Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(resid).error(resid).into(iv);
            }
        }
    }

    /**
     * 使用glide进行大图显示
     */
    public void asyncLoadImage(Context context, String url, ImageView iv, int resid) {
        if (!TextUtils.isEmpty(url)) {
            if (resid == 0) {
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(iv);
            } else {
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(resid).error(resid).into(iv);
            }
        }
    }

    /**
     * 使用glide进行大图显示
     */
    public void asyncLoadImage(Fragment fragment, String url, ImageView iv, int resid) {
        if (!TextUtils.isEmpty(url)) {
            if (resid == 0) {
                Glide.with(fragment).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(iv);
            } else {
                Glide.with(fragment).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(resid).error(resid).into(iv);
            }
        }
    }


    private String getNameByUrl(String urlStr) {
        String name = null;
        if (urlStr != null) {
            int idx = urlStr.lastIndexOf(".");
            if (idx != -1) {
                name = MD5.getMD5(urlStr) + urlStr.substring(idx);
            }
        }
        return name;
    }

    /**
     * Linear search of the pending list by name; a null or empty name always counts as not
     * loading, and null entries are skipped.
     */
    private boolean isTaskLoading(String name) {
        boolean isLoading = false;

        if (name == null || name.equals("")) {
            return isLoading;
        }

        for (int i = 0; i < mList.size(); i++) {
            TaskInfo ti = mList.get(i);
            if (ti == null) {
                continue;
            }
            if (name.equals(ti.getName())) {
                isLoading = true;
                break;
            }
        }

        return isLoading;
    }

    /**
     * 下载图片（不读内存缓存）
     */
    public String downloadImage(String urlStr, String path) {
        // Returns the same path when the file was written and decodes as an image, otherwise null.
        // Only the connect timeout is set here.
        int count = 0;

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Any status other than 200 returns null without creating the file.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream(); // 获取数据输入流
                fos = new FileOutputStream(path);  // 建立一个新的文件输出流
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    count += len;
                }
                // Integer division, so a 1500-byte image logs as 1KB.
                LogUtils.d("LoadImage", "count:" + count / 1024 + "KB, " + path);
                // Decoding the saved file checks that the bytes are an image; a file that cannot
                // be decoded is removed and null is returned.
                Drawable drawable = Drawable.createFromPath(path);
                if (drawable == null) {
                    File del = new File(path);
                    del.delete();
                    path = null;
                }

            } else {
                path = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is deleted only if the output stream was opened, which means the
            // file exists.
            if (fos != null) {
                File del = new File(path);
                del.delete();
            }
            path = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return path;
    }

    /**
     * Runs on the main thread from onPostExecute. Every record with this name is handled, so
     * duplicate requests for one URL all finish together.
     */
    private void taskFinished(String name, String path) {
        if (name == null || name.equals("")) {
            return;
        }

        for (int i = 0; i < mList.size(); i++) {
            TaskInfo ti = mList.get(i);
            if (ti == null) {
                continue;
            }
            if (name.equals(ti.getName())) {
                if (path != null) {
                    // Zero limits mean no subsampling, so the full-size image is decoded.
                    Bitmap bitmap = compressBitmap(path, 0, 0);

                    mMemoryCache.addBitmapToCache(name, bitmap); // 添加到内存缓存中

                    // The weak reference returns null once the view has been collected, and then
                    // nothing is set.
                    ImageView iv = ti.getImageViewWr().get();

                    // The tag check keeps a reused view, now showing another image, from receiving
                    // this stale bitmap.
                    if (iv != null && iv.getTag() != null && iv.getTag().equals(name)) {
                        iv.setImageBitmap(bitmap);
                    }
                }
                mList.remove(i);
                // Steps back after removing so the element that shifted into index i is not
                // skipped.
                i--;
            }
        }
    }

    /**
     * Decodes in two passes: first only the bounds, then the pixels at a chosen sample size.
     * Returns null when the bounds cannot be read.
     */
    private Bitmap compressBitmap(String path, int maxWidth, int maxHeight) {
        Bitmap d = null;

        int sampleSize = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);     // 仅仅解码边缘区域

        if (!options.mCancel && options.outWidth != -1 && options.outHeight != -1) {
            // Subsampling applies only when both limits are positive and smaller than the image.
            // For a 4000x3000 image with 1000x1000 limits, w=4 and h=3, and the smaller ratio 3 is
            // used, so neither side drops below its limit.
            if (maxWidth > 0 && maxHeight > 0 && maxWidth < options.outWidth && maxHeight < options.outHeight) {
                int w = options.outWidth / maxWidth;
                int h = options.outHeight / maxHeight;
                sampleSize = (w >= h) ? h : w;
            }
            options.inSampleSize = sampleSize;

            Log.e("CP", ":" + options.inSampleSize);
            Log.d("CP", ":" + options.outWidth + "," + options.outHeight + "," + maxWidth + "," + maxHeight);
            // 真正解码图片
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;          // 允许系统进行回收
            options.inInputShareable = true;
            d = BitmapFactory.decodeFile(path, options);
        }

        return d;
    }

    /**
     * Expects params[0] as the URL and params[1] as the target file path. Its result, the path or
     * null, is handed to taskFinished on the main thread.
     */
    private class AsyncImageTask extends AsyncTask<String, Integer, String> {
        private String mName;

        public AsyncImageTask(String name) {
            mName = name;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return downloadImage(params[0], params[1]);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            //这里的result就是上面doInBackground执行后的返回值
            taskFinished(mName, result);
        }
    }

    /**
     * Pairs a cache name with a weak reference to its view, so a pending download does not keep a
     * destroyed view in memory.
     */
    private class TaskInfo {
        private String mName;
        private WeakReference<ImageView> mImageView;

        public void setName(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }

        public void setImageViewWr(WeakReference<ImageView> imageView) {
            mImageView = imageView;
        }

        public WeakReference<ImageView> getImageViewWr() {
            return mImageView;
        }
    }
}
