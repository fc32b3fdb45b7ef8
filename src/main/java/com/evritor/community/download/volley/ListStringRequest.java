/*
 * A Volley POST request that sends a BaseElement's pairs as form fields and hands the caller the
 * envelope's data field as a raw string. It follows the same steps as GsonRequest: getParams
 * builds the pairs, the envelope's code picks success or an error type, and the retry policy is
 * fixed. Unlike GsonRequest, it needs a non-null element, because the constructor reads its URL.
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
import com.android.volley.toolbox.StringRequest;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ListStringRequest extends StringRequest implements IParseList {


    private BaseElement baseElement;

    /**
     * The delegating constructors run this one first, so baseElement is already set when they read
     * it for the tag.
     */
    public ListStringRequest(int method, BaseElement baseElement, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, baseElement.getUrl(), listener, errorListener);
        this.baseElement = baseElement;
    }

    public ListStringRequest(BaseElement element, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        this(Method.POST, element, listener, errorListener);
        this.setTag(baseElement.getAction());
    }

    public ListStringRequest(BaseElement element, String tag, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        this(Method.POST, element, listener, errorListener);
        this.setTag(tag);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<String, String>();
        List<NameValuePair> nameValuePairs = baseElement.generateParams();
        for (NameValuePair nameValuePair : nameValuePairs) {
            String key = nameValuePair.getName();
            String value = nameValuePair.getValue();
            // Pairs with a null or empty key or value are skipped; for example, a list request's
            // unset roomConfig is not sent.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        // params carry the session token, so only the url is logged
        LogUtils.i("ListStringRequest:" + baseElement.getAction(), baseElement.getUrl());
        return map;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> result;
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject ret = new JSONObject(jsonString);
            LogUtils.i("ListStringRequest:" + baseElement.getAction(), "parseNetworkResponse:" + jsonString);
            if ("000".equals(ret.optString("code"))) {
                String data = ret.optString("data");
                // Success returns the data field as text; for an array payload that is its JSON
                // text, which the listener must parse.
                result = Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
            }
            else if ("10000".equals(ret.optString("code"))) {// 登录超时 请重新登录
                result = Response.error(new LoginTimeOutException());
            } else if ("10001".equals(ret.optString("code"))) {// version too old
                result = Response.error(new OldVersionException(ret.optString("data"), ret.optString("describe")));
            } else if ("500".equals(ret.optString("code"))) {
                // Unlike GsonRequest, the 500 message also carries the server's describe text.
                result = Response.error(new NoConnectionError(new Throwable("code:500," + ret.optString("describe"))));
            } else {
                // Every other code, including a missing one (optString returns an empty string),
                // becomes an UnkonwStatusException.
                result = Response.error(new UnkonwStatusException(ret.optString("describe"), ret.optString("code"), ret.optString("data")));
            }
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            // Malformed JSON ends here as a ParseError.
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(String response) {
        // Passes straight to StringRequest, which calls the listener given to the constructor.
        super.deliverResponse(response);
    }

    @Override
    public <T> List<T> parseList(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        return list;
    }

    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        // Replaces any policy the caller passes with a 10000 ms timeout, no retries and the
        // default backoff multiplier.
        return super.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
