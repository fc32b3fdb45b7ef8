// Stand-in for okhttputils 2.x's FileCallBack: saves a downloaded body as fileName in destFileDir,
// telling inProgress the bytes received so far and the full length (-1 when the server gives none),
// then onResponse with the file, or onError; all on the main thread.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

public abstract class FileCallBack {

    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File response);

    /** Writes the body to the file on the calling (background) thread, posting progress. */
    public File saveFile(Response response, Handler mainHandler) throws IOException {
        final long total = response.body().contentLength();
        File dir = new File(mDestFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, mDestFileName);
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long sum = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                final long received = sum;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The progress passed is the byte count so far, for example 8192 of a
                        // total of 32768. okhttputils' own FileCallBack passes the fraction
                        // received instead, 8192 / 32768 = 0.25.
                        inProgress(received, total);
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
