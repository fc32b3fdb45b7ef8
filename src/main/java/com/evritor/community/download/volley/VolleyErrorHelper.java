/*
 * Turns Volley errors from the request classes into feedback for the user. The handleError
 * variants check each error in a fixed order. An outdated app version opens UpdateNoticeDialog, an
 * unknown server status is silent or shows caller text, a login timeout goes to
 * Utils.loginTimeout, and anything else is toasted with the text getMessage chooses. getMessage
 * maps most error kinds to the shared network string and asks handleServerError for a
 * server-supplied message on server and auth failures.
 */
package com.evritor.community.download.volley;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdatec.community.office.R;

import java.util.HashMap;
import java.util.Map;

public class VolleyErrorHelper {

    private final static String TAG = "VolleyErrorHelper";

    /**
     * Returns appropriate message which is to be displayed to the user against
     * the specified error object.
     */
    public static String getMessage(Object error, Context context) {

        LogUtils.e(TAG,"error:"+error.toString());
        // The checks run top to bottom and the first match wins; a login timeout gets fixed
        // Chinese text, and every other kind without server detail falls back to
        // R.string.error_network.
        if (error instanceof TimeoutError)
            return context.getResources().getString(R.string.error_network);
        else if (isServerProblem(error))
            return handleServerError(error, context);
        else if (isNetworkProblem(error))
            return Utils.getString(R.string.error_network);

        else if (isNoConnectionProblem(error))
            return context.getResources().getString(R.string.error_network);
        else if (isLoginTimeOutProblem(error))
            return "登录超时，请重新登录！";
        else if (isUnkonwStatusProblem(error))
            return context.getResources().getString(R.string.error_network);
        return context.getResources().getString(R.string.error_network);
    }

    public static void handleError(VolleyError error, Activity activity){

        LogUtils.e(TAG,error.toString());
        if(isOldVersionProblem(error)){
            // The dialog opens only when the activity is an AppCompatActivity, because it needs
            // the support FragmentManager; otherwise nothing is shown.
            if (activity instanceof AppCompatActivity) {
                AppCompatActivity activity1 = (AppCompatActivity) activity;
                UpdateNoticeDialog dialog = new UpdateNoticeDialog();
                dialog.setVolleyError(error);
                dialog.show(activity1.getSupportFragmentManager(),"UpdateNoticeDialog");
            }
        }else  if(isUnkonwStatusProblem(error)){
            // Unknown statuses get no notice here; the overloads that take text show one.
            return;
        }
        else  if(isLoginTimeOutProblem(error)){
            Utils.loginTimeout(activity);
        } else {
            // All other errors, including ParseError and NoConnectionError, are toasted with the
            // text from getMessage.
            ToastUtil.shwoBottomToast(activity,getMessage(error,activity));
        }
    }

    public static void handleError(VolleyError error, Activity activity,String mNoticeStr){

        LogUtils.e(TAG,error.toString());
        if(isOldVersionProblem(error)){
            if (activity instanceof AppCompatActivity) {
                AppCompatActivity activity1 = (AppCompatActivity) activity;
                UpdateNoticeDialog dialog = new UpdateNoticeDialog();
                dialog.setVolleyError(error);
                dialog.show(activity1.getSupportFragmentManager(),"UpdateNoticeDialog");
            }
        }else  if(isUnkonwStatusProblem(error)){
            // Shows the caller's text for unknown statuses, or nothing when that text is null or
            // empty.
            if (!TextUtils.isEmpty(mNoticeStr))
                ToastUtil.shwoBottomToast(activity,mNoticeStr);
        }
        else  if(isLoginTimeOutProblem(error)){
            Utils.loginTimeout(activity);
        } else {
            ToastUtil.shwoBottomToast(activity,getMessage(error,activity));
        }
    }

    public static void handleError(VolleyError error, Activity activity,int mNoticeStrId){

        LogUtils.e(TAG,error.toString());
        if(isOldVersionProblem(error)){
            if (activity instanceof AppCompatActivity) {
                AppCompatActivity activity1 = (AppCompatActivity) activity;
                UpdateNoticeDialog dialog = new UpdateNoticeDialog();
                dialog.setVolleyError(error);
                dialog.show(activity1.getSupportFragmentManager(),"UpdateNoticeDialog");
            }
        }else  if(isUnkonwStatusProblem(error)){
            // Toasts the given string resource for any unknown status.
            ToastUtil.shwoBottomToast(activity,mNoticeStrId);
        }
        else  if(isLoginTimeOutProblem(error)){
            Utils.loginTimeout(activity);
        } else {
            ToastUtil.shwoBottomToast(activity,getMessage(error,activity));
        }
    }

    public static void handleErrorWithoutToast(VolleyError error, Activity activity){

        LogUtils.e(TAG,error.toString());
        // Only version and login-timeout errors get a reaction, in two separate ifs; every other
        // error is only logged.
        if(isOldVersionProblem(error)){
            if (activity instanceof AppCompatActivity) {
                AppCompatActivity activity1 = (AppCompatActivity) activity;
                UpdateNoticeDialog dialog = new UpdateNoticeDialog();
                dialog.setVolleyError(error);
                dialog.show(activity1.getSupportFragmentManager(),"UpdateNoticeDialog");
            }
        }
        if(isLoginTimeOutProblem(error)){
            Utils.loginTimeout(activity);
        }
    }

    /**
     * Determines whether the error is related to network
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError);
    }

    /**
     * Determines whether the error is a missing connection
     */
    private static boolean isNoConnectionProblem(Object error) {
        return (error instanceof NoConnectionError);
    }

    /**
     * Determines whether the error is related to server
     */
    private static boolean isServerProblem(Object error) {
        // AuthFailureError is grouped with ServerError so that both go through handleServerError.
        return (error instanceof ServerError || error instanceof AuthFailureError);
    }

    public static boolean isLoginTimeOutProblem(Object error) {
        return (error instanceof LoginTimeOutException);
    }

    public static boolean isUnkonwStatusProblem(Object error) {
        return (error instanceof UnkonwStatusException);
    }

    /**
     * Both request classes build OldVersionException for code "10001".
     */
    public static boolean isOldVersionProblem(Object error) {
        return (error instanceof OldVersionException);
    }

    /**
     * Handles the server error, tries to determine whether to show a stock
     * message or to show a message retrieved from the server.
     */
    private static String handleServerError(Object err, Context context) {
        // Its only caller, getMessage, reaches this after isServerProblem matched, so the cast
        // holds.
        VolleyError error = (VolleyError) err;

        NetworkResponse response = error.networkResponse;

        // With no response attached, the result is the network string.
        if (response != null) {
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                    // For 401, 404 and 422, the body is read as a flat string map; for example, a
                    // body whose "error" key holds "Bad id" returns "Bad id" as the message.
                    try {
                        // server might return error like this
                        // { "error": "Some error occured" }
                        // Use "Gson" to parse the result
                        HashMap<String, String> result = new Gson().fromJson(new String(response.data),
                                new TypeToken<Map<String, String>>() {
                                }.getType());

                        if (result != null && result.containsKey("error")) {
                            return result.get("error");
                        }

                    } catch (Exception e) {
                        // A body that is not such a map, such as nested JSON or HTML, throws here;
                        // the trace is printed and the code falls back to the network string.
                        e.printStackTrace();
                    }
                    // invalid request
                    return context.getResources().getString(R.string.error_network);

                // Other statuses, such as 500, get the network string without parsing the body.
                default:
                    return context.getResources().getString(R.string.error_network);
            }
        }
        return context.getResources().getString(R.string.error_network);
    }
}
