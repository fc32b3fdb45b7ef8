/*
 * Gives the house tests one way to sign in and a few view helpers. signIn must run first, so that
 * later requests see a logged-in user and a project. list and row find the screen's RecyclerView
 * and lay it out. clickRow, rowText, type and text drive or read views by id, casting each to the
 * view type the caller names.
 */
package com.evritor.community.ehouse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.models.LoginModel;
import com.evritor.community.testing.Await;
import com.evritor.community.utils.CacheUtils;
import com.evritor.server.StandInServer;
import com.ixdatec.community.office.R;

/** Sign-in and small look-ups shared by the house tests. */
final class House {

    private House() {
    }

    /** Signs the seed user in (password 123456) on project p01, with the stand-in server up. */
    static void signIn(String account) throws Exception {
        StandInServer.startOnce();
        LoginModel.getInstance().login(account, "123456", false);
        // The account comparison stops a login left over from an earlier test, for a different
        // account, from ending the wait early.
        Await.until(() -> LoginModel.getInstance().isLogin() && account.equals(CacheUtils.getLoginInfo().getAccount()));
        CacheUtils.setProjectId("p01");
    }

    static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerview);
    }

    /** Row i of the list, laid out. */
    static View row(Activity activity, int i) {
        // Without a measure and layout pass the RecyclerView has bound no holders, so
        // findViewHolderForAdapterPosition returns null. This gives it a fixed 1080 by 1920 frame,
        // and a row outside that frame still has no holder.
        list(activity).measure(0, 0);
        list(activity).layout(0, 0, 1080, 1920);
        return list(activity).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Clicks row i of the list once it holds n rows, apart enough from the last click to count. */
    static void clickRow(Activity activity, int n, int i) throws Exception {
        // Waiting for exactly n items, not just for an adapter, keeps the click from landing
        // before the data has bound.
        Await.until(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == n);
        Thread.sleep(600);
        row(activity, i).performClick();
    }

    static String rowText(Activity activity, int i, int id) {
        return ((TextView) row(activity, i).findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
