// Stand-in for okhttputils 2.x's RequestCall: runs the built request on the shared okhttp3 client
// in the background and hands the answer to the FileCallBack; the callback hears of the outcome on
// the main thread. A cancelled call reports nothing.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request mRequest;

    RequestCall(Request request) {
        mRequest = request;
    }

    public void execute(final FileCallBack callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sendError(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: HTTP " + response.code());
                    }
                    final File file = callback.saveFile(response, utils.getMainHandler());
                    utils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (final Exception e) {
                    sendError(call, e);
                } finally {
                    response.close();
                }
            }

            private void sendError(final Call call, final Exception e) {
                // A cancelled call is dropped here without a word, whereas okhttputils reports a
                // cancelled call to onError.
                if (call.isCanceled()) {
                    return;
                }
                utils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }
        });
    }
}
