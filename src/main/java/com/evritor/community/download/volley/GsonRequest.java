/*
 * A Volley POST request that sends a BaseElement's pairs as form fields and turns the server's
 * JSON envelope into a typed result. getParams asks the element for its pairs when the body is
 * built. parseNetworkResponse reads the envelope's code, Gson-parses data into mClass on success,
 * and maps the other codes to error types that VolleyErrorHelper sorts later. deliverResponse
 * passes successful results to the listener.
 */
package com.evritor.community.download.volley;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonRequest<T> extends Request<T> {
    protected Gson mGson = new Gson();
    protected Class<T> mClass;
    private final Response.Listener<T> mListener;

    private BaseElement element;

    /**
     * Accepts any HTTP method; the public constructors fix it to POST.
     */
    protected GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClass = clazz;
        mListener = listener;
    }

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        this(Method.POST, url, clazz, listener, errorListener);
    }

    public GsonRequest(BaseElement element,Class<T> clazz, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        // The element is stored after this() runs, so only this or the next constructor sends
        // params; the url-only constructor leaves element null.
        this(Method.POST, element.getUrl(), clazz, listener, errorListener);
        // The element's timestamped action becomes the tag, so this instance's requests can be
        // told apart in the queue.
        this.setTag(element.getAction());
        this.element = element;
    }

    /**
     * Lets the caller choose the tag instead of using the element's action.
     */
    public GsonRequest(BaseElement element, Class<T> clazz, String tag, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        this(Method.POST, element.getUrl(), clazz, listener, errorListener);
        this.setTag(tag);
        this.element = element;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (element == null) {
            return super.getParams();
        }
        Map<String, String> map = new HashMap<String, String>();
        List<NameValuePair> nameValuePairs = element.generateParams();
        for (NameValuePair nameValuePair : nameValuePairs) {
            String key = nameValuePair.getName();
            String value = nameValuePair.getValue();
            // Pairs whose key or value is null or empty are dropped, so unset filters never reach
            // the server.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        // params carry the session token, so only the url is logged
        LogUtils.i("GsonRequest:"+element.getAction(),element.getUrl());
        return map;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            // The charset comes from the response's Content-Type header through Volley's parser.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject ret = new JSONObject(jsonString);
            LogUtils.i("GsonRequest:"+(element == null ? getUrl() : element.getAction()),"parseNetworkResponse:"+jsonString);
            // optString returns an empty string when code is missing, so a reply without a code
            // falls through to UnkonwStatusException.
            if ("000".equals(ret.optString("code"))) {
                String data = ret.optString("data");
                LogUtils.i("data++++++:"+data,"data--------:"+mGson.fromJson(data, mClass));
                // data is read as text first, so Gson re-parses the JSON text of a nested object
                // or array into mClass.
                result = Response.success(mGson.fromJson(data, mClass), HttpHeaderParser.parseCacheHeaders(response));
            }
            else if ("10000".equals(ret.optString("code"))) {// 登录超时 请重新登录
                result = Response.error(new LoginTimeOutException());
            } else if ("10001".equals(ret.optString("code"))) {// version too old
                // Keeps data and describe inside the error so VolleyErrorHelper can pass it to
                // UpdateNoticeDialog.
                result = Response.error(new OldVersionException(ret.optString("data"), ret.optString("describe")));
            } else if ("500".equals(ret.optString("code"))) {
                // Reported as a NoConnectionError, which Volley makes a NetworkError, so
                // VolleyErrorHelper shows the network message.
                result = Response.error(new NoConnectionError(new Throwable("code:500")));
            } else {
                result = Response.error(new UnkonwStatusException(ret.optString("describe"), ret.optString("code"), ret.optString("data")));
            }
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            // A body that is not JSON, such as an HTML error page, ends here as a ParseError.
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        // Replaces whatever policy the caller passes with a 10000 ms timeout, zero retries and the
        // default backoff.
        return super.setRetryPolicy(new DefaultRetryPolicy(10000,0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
