package com.evritor.community.download;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Sends an element's request and hands the raw answer to the element to parse; the listener then
 * hears the element's action with ret 0, or ret -1 and the error when the request failed.
 */
public class HttpDownload {
    private static final String TAG = "HttpDownload";

    public interface OnDownloadFinishedListener {
        void onDownloadFinished(String action, int ret, String respData);
    }

    private OnDownloadFinishedListener mListener;

    public HttpDownload(OnDownloadFinishedListener listener) {
        mListener = listener;
    }

    public void downloadTask(final BaseElement element) {
        final String action = element.getAction();
        StringRequest request = new StringRequest(Request.Method.POST, element.getUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        element.parseResponse(response);
                        if (mListener != null) {
                            mListener.onDownloadFinished(action, 0, response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, action + ":" + error);
                if (mListener != null) {
                    mListener.onDownloadFinished(action, -1, String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                for (NameValuePair pair : element.generateParams()) {
                    if (pair.getName() != null && pair.getValue() != null) {
                        map.put(pair.getName(), pair.getValue());
                    }
                }
                return map;
            }
        };
        request.setTag(action);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Drops the listener, so answers still on their way are not reported.
     */
    public void clear() {
        mListener = null;
    }
}
