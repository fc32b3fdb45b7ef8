/*
 * Runs one Volley POST per BaseElement on the application's shared request queue. Each request is
 * tagged with this HttpDownload instance, so clear cancels everything the instance started. The
 * element supplies the url, the params and the action, and it parses the body itself before the
 * listener is told, so by the time the listener runs it can read parsed state from the element.
 * Each request is tried once, with a ten-second timeout.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.LogUtils;

import org.apache.http.NameValuePair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts an element's params to its url and hands the whole response body to the element's
 * parseResponse; the listener then gets the element's action with ret 0 and the body, or a
 * nonzero ret and the error text when the request itself failed.
 */
public class HttpDownload {

    private static final String TAG = "HttpDownload";

    /**
     * aRet is 0 on success and -1 on any Volley error; aAction always carries the element's
     * action, so one listener can tell several elements apart.
     */
    public interface OnDownloadFinishedListener {
        void onDownloadFinished(String aAction, int aRet, String aRespData);
    }

    /**
     * May be null, both when null was passed in and after clear, so both callbacks check it before
     * use.
     */
    private OnDownloadFinishedListener mListener;

    public HttpDownload(OnDownloadFinishedListener listener) {
        mListener = listener;
    }

    public void downloadTask(final BaseElement element) {
        StringRequest request = new StringRequest(StringRequest.Method.POST, element.getUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Runs before the listener. If parseResponse throws, the listener is never
                        // called for this request.
                        element.parseResponse(response);
                        if (mListener != null) {
                            mListener.onDownloadFinished(element.getAction(), 0, response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.e(TAG, element.getAction() + ":" + error);
                        if (mListener != null) {
                            // String.valueOf turns a null message into the text "null"; for
                            // example, an error without a message reaches the listener as ret -1
                            // and "null" rather than as a null reference.
                            mListener.onDownloadFinished(element.getAction(), -1, String.valueOf(error.getMessage()));
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Like GsonRequest, pairs with an empty key or value are not sent.
                Map<String, String> map = new HashMap<String, String>();
                // Example: pairs ("id","7") and ("page","") send only id=7. If two pairs share a
                // name, the later one overwrites the earlier in the map.
                List<NameValuePair> pairs = element.generateParams();
                for (NameValuePair pair : pairs) {
                    if (!TextUtils.isEmpty(pair.getName()) && !TextUtils.isEmpty(pair.getValue())) {
                        map.put(pair.getName(), pair.getValue());
                    }
                }
                return map;
            }
        };
        // 10000 ms timeout with zero retries, so a server that takes longer than ten seconds
        // produces one error callback with ret -1. The backoff multiplier has no effect when there
        // are no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagging with this instance lets clear cancel only its own requests in the shared queue.
        request.setTag(this);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /** Cancels what this instance started and drops the listener. */
    public void clear() {
        // Volley does not deliver callbacks for requests cancelled through the tag, so after clear
        // the listener hears nothing further from this instance.
        mListener = null;
        MyApplication.getInstance().getRequestQueue().cancelAll(this);
    }
}
