/*
 * Works out what opening a function module means and then opens it. isForbidden, isSupportVersion
 * and isIgnore are the checks, and jumpto picks a screen from the module's showType and code and
 * starts it from the fragment. Only modules whose showType is not the web type reach the native
 * screens; a web-type module, or an unknown code, goes to the web screen when it has an address.
 * The scratch card and the service desk leave by other paths: the first asks the server for a
 * draw, the second hands over to JumpYunWangUtils.
 */
package com.evritor.community.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.ApplyServiceActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.home.NewsCommonActivity;
import com.evritor.community.supero.ScratchCardActivity;
import com.evritor.community.supero.data.ScratchCardBean;
import com.evritor.community.supero.download.ScratchCardElement;
import com.evritor.community.supero.elegant.ElegantActivity;
import com.evritor.community.supero.invoice.AddOrEditInvoiceActivity;
import com.evritor.community.supero.sharespace.ReserveChooseTimeActivity;
import com.evritor.community.supero.sharespace.ReserveDeskActivity;
import com.google.gson.Gson;
import com.evritor.community.ework.EWorkActivity;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.individuation.ehouse.house.MyHouseActivity;
import com.evritor.community.individuation.ehouse.payment.PaymentActivity;
import com.evritor.community.individuation.ehouse.steward.MyStewardActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatActivity;
import com.evritor.community.property.PropertyActivity;
import com.evritor.community.redflower.RedFlowerListActivity;
import com.evritor.community.yunwang.JumpYunWangUtils;
import com.ixdatec.community.office.R;

/**
 * Opens the screen or web page of a function module, and holds the rules that decide whether a
 * module may be opened: forbidden modules, the lowest app version a module needs, and the modules
 * that open without first asking the server for the user's latest status.
 */
public class JumpUtils {

    /** showType of a module that is a web page. */
    public static final String SHOW_TYPE_WEB = "2";
    /** 资讯: the news list. */
    public static final String CODE_NEWS = "M0201";
    /** 企业服务申请: apply for a business service. */
    public static final String CODE_APPLY_SERVICE = "M0202";
    /** 工位预订 */
    public static final String CODE_RESERVE_DESK = "M0601";
    /** 会议室预订（共享空间） */
    public static final String CODE_RESERVE_MEET_ROOM = "M0602";
    /** 企业风采 */
    public static final String CODE_ELEGANT = "M0603";
    /** 刮刮卡：businessID 为游戏 id */
    public static final String CODE_SCRATCH_CARD = "M0604";
    /** 发票抬头 */
    public static final String CODE_INVOICE = "M0605";
    /** E办公: meeting rooms, tables, the shower room and visits. */
    public static final String CODE_EWORK = "M0207";
    /** 工位预订: the work stations. */
    public static final String CODE_STATION = "M0208";
    /** 我的房屋: the user's houses, their members and identity. */
    public static final String CODE_MY_HOUSE = "M0210";
    /** 物业缴费: the bills of the user's houses. */
    public static final String CODE_PAYMENT = "M0211";
    /** 我的管家: the stewards of the project. */
    public static final String CODE_STEWARD = "M0212";
    /** 超级前台: the chat with the park's service desk. */
    public static final String CODE_SERVICE_DESK = "M0209";
    /** 物业: notices, repairs and complaints. */
    public static final String CODE_PROPERTY = "M0701";
    /** 福利公寓: the welfare flats. */
    public static final String CODE_WELFARE_FLAT = "M0702";
    /** 小红花: the red flowers given, the latest and the top ten. */
    public static final String CODE_RED_FLOWER = "M0213";

    /**
     * Only the exact string "1" forbids; null, empty or any other value allows, and the context is
     * not read.
     */
    public static boolean isForbidden(Context context, String isForbidden) {
        return "1".equals(isForbidden);
    }

    /**
     * True when the module names no lowest version, or the app's version is at least that one;
     * versions compare part by part as numbers ("1.10" is after "1.9").
     */
    public static boolean isSupportVersion(Context context, String androidVersion) {
        // A module with no version requirement is open to every app version.
        if (TextUtils.isEmpty(androidVersion)) {
            return true;
        }
        String current = Utils.getVersionName(context);
        // When the app's own version name cannot be read, the module is refused.
        if (TextUtils.isEmpty(current)) {
            return false;
        }
        // Splits on literal dots, so "1.9" gives the parts "1" and "9".
        String[] need = androidVersion.split("\\.");
        String[] have = current.split("\\.");
        // Missing parts count as 0, so "2.0" and "2.0.0" are equal. Need "1.10" against have "1.9"
        // stops at the second part with 9 < 10 and returns false.
        for (int i = 0; i < Math.max(need.length, have.length); i++) {
            int n = i < need.length ? toInt(need[i]) : 0;
            int h = i < have.length ? toInt(have[i]) : 0;
            if (h != n) {
                // The first differing part decides; if every part is equal, the loop falls through
                // to true.
                return h > n;
            }
        }
        return true;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number, such as "beta", counts as 0 instead of failing the
            // check, and trim lets " 3" count as 3.
            return 0;
        }
    }

    /** Sends the user to the app's page in the market, to update. */
    public static void jumpMarketDetail(Context context) {
        // The market URI carries the app's package name, so it opens this app's page in whichever
        // store handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles market links, so a toast takes the place of the page.
            ToastUtil.shwoBottomToast(context, R.string.error_no_market);
        }
    }

    /** Web pages and the news list open at once; every other module waits for the latest status. */
    public static boolean isIgnore(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        // Reads showType and code with no null check, so info must not be null.
        return SHOW_TYPE_WEB.equals(info.getShowType()) || CODE_NEWS.equals(info.getCode());
    }

    /** Whether the company is left out of the pass code form. */
    public static boolean isHideCodeCompany() {
        return false;
    }

    /**
     * Opens the module: a web page module in the web screen, a known native module in its screen,
     * any other module with an address in the web screen; a module with neither says it is coming.
     */
    public static void jumpto(Fragment fragment, RetFunctionModuleNavigate.FunctionModuleInfo info) {
        Context context = fragment.getActivity();
        // A detached fragment has no activity; in both cases the method ends without doing
        // anything.
        if (context == null || info == null) {
            return;
        }
        Intent intent;
        // Each native branch also checks showType, so a web-type module skips all of them even
        // when its code matches: code M0201 with showType "2" and a url opens the web screen.
        if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_NEWS.equals(info.getCode())) {
            intent = new Intent(context, NewsCommonActivity.class);
            // The whole module info goes along so the news screen can read it.
            intent.putExtra(NewsCommonActivity.MODULE_INFO_STATE, info);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_APPLY_SERVICE.equals(info.getCode())) {
            intent = new Intent(context, ApplyServiceActivity.class);
            intent.putExtra("key_code_module_info", info);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_RESERVE_DESK.equals(info.getCode())) {
            intent = new Intent(context, ReserveDeskActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_RESERVE_MEET_ROOM.equals(info.getCode())) {
            intent = new Intent(context, ReserveChooseTimeActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_ELEGANT.equals(info.getCode())) {
            intent = new Intent(context, ElegantActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_INVOICE.equals(info.getCode())) {
            intent = new Intent(context, AddOrEditInvoiceActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_SCRATCH_CARD.equals(info.getCode())) {
            // The screen opens only after the server answers, so this branch returns at once.
            drawScratchCard(fragment, info.getBusinessID());
            return;
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_EWORK.equals(info.getCode())) {
            intent = new Intent(context, EWorkActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_STATION.equals(info.getCode())) {
            intent = new Intent(context, StationActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_MY_HOUSE.equals(info.getCode())) {
            intent = new Intent(context, MyHouseActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_PAYMENT.equals(info.getCode())) {
            intent = new Intent(context, PaymentActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_STEWARD.equals(info.getCode())) {
            intent = new Intent(context, MyStewardActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_PROPERTY.equals(info.getCode())) {
            intent = new Intent(context, PropertyActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_WELFARE_FLAT.equals(info.getCode())) {
            intent = new Intent(context, WelfareFlatActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_RED_FLOWER.equals(info.getCode())) {
            intent = new Intent(context, RedFlowerListActivity.class);
        } else if (!SHOW_TYPE_WEB.equals(info.getShowType()) && CODE_SERVICE_DESK.equals(info.getCode())) {
            // The service desk starts its own screen, so no intent is built here.
            JumpYunWangUtils.jumpToServer(context);
            return;
        } else if (!TextUtils.isEmpty(info.getUrl())) {
            intent = new Intent(context, HtmlActivity.class);
            // The token and project id are added before the address goes to the web screen, and
            // the title comes from the module name.
            intent.putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(info.getUrl()));
            intent.putExtra("key_home_detail_title", info.getName());
        } else {
            // Neither a known native code nor an address, so only a toast is shown.
            ToastUtil.shwoBottomToast(context, R.string.coming_soon);
            return;
        }
        fragment.startActivity(intent);
    }

    /** 刮刮卡：先向服务端抽一次，再带着抽奖结果打开刮卡页 */
    private static void drawScratchCard(final Fragment fragment, String gameId) {
        // The game id becomes the request's parameter, and the request joins the application's
        // shared queue.
        ScratchCardElement element = new ScratchCardElement();
        element.setParams(gameId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(element, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment has left its activity; in that case it
                // is dropped.
                if (fragment.getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), ScratchCardActivity.class);
                // The response text is parsed as JSON into a ScratchCardBean, which is passed
                // whole to the scratch card screen.
                intent.putExtra("key_code_scratch_card_bean", new Gson().fromJson(response, ScratchCardBean.class));
                fragment.startActivity(intent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (fragment.getActivity() != null) {
                    // An UnkonwStatusException carries the server's own description, which is
                    // passed to the helper; any other error passes null.
                    VolleyErrorHelper.handleError(error, fragment.getActivity(), error instanceof UnkonwStatusException
                            ? ((UnkonwStatusException) error).getDescribe() : null);
                }
            }
        }));
    }
}

