/*
 * Drives the company and building search screens under Robolectric after a seed sign-in. Each test
 * types a query, clicks search, and polls with Await.until until the list reaches an expected
 * size, because the answer arrives asynchronously. The company test pages through hits with the
 * "more" button: the first page holds ten, a second click appends ten more, and a third page of
 * five hides the button. The building test checks that a short page adds an end-of-list row after
 * the two projects. The last test waits for the no-results text in the load-state view.
 */
package com.evritor.community.passcode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import android.support.v7.widget.RecyclerView;

import com.evritor.community.search.CompanyOrBuildingSearchActivity;
import com.evritor.community.search.CompanySearchActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Company search, ten a page: "more" appends the next page until a short page ends the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void companySearchPagesThroughTheHits() throws Exception {
        Session.signIn("13800000702");
        // The project id extra scopes this company search to project "p01"; the no-hits test
        // builds the activity without it.
        CompanySearchActivity activity = Robolectric.buildActivity(CompanySearchActivity.class,
                new Intent().putExtra("key_project_id", "p01")).setup().get();
        ListView list = activity.findViewById(R.id.list_company);
        View more = activity.findViewById(R.id.btn_more);
        ((EditText) activity.findViewById(R.id.et_search)).setText("有限公司");
        activity.findViewById(R.id.btn_search).performClick();
        // Waits for both the adapter to be set and the first page to be full; reading the count at
        // once could find a null adapter.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // A full first page of ten leaves "more" shown, as further hits may follow.
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("钱塘数据科技有限公司", list.getAdapter().getItem(0));

        more.performClick();
        Await.until(() -> list.getAdapter().getCount() == 20);
        more.performClick();
        // 25 hits: the third page holds 5 and is the last
        Await.until(() -> list.getAdapter().getCount() == 25);
        // After the short page the button is removed with GONE, not just made INVISIBLE.
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void buildingSearchListsTheProjectsAndMarksTheEnd() throws Exception {
        Session.signIn("13800000702");
        CompanyOrBuildingSearchActivity activity = Robolectric.buildActivity(CompanyOrBuildingSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("园");
        activity.findViewById(R.id.btn_search).performClick();
        PullToRefreshRecyclerView list = activity.findViewById(R.id.listview_pull_to_refresh);
        RecyclerView rows = list.getRefreshableView();
        // two projects and the end-of-list row, the page being short
        Await.until(() -> rows.getAdapter().getItemCount() == 3);
        // The container is shown once results have arrived.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ui_container).getVisibility());
        // Index 2 is the end-of-list row, and its view type 1 sets it apart from the project rows.
        assertEquals(1, rows.getAdapter().getItemViewType(2));
    }

    @Test
    public void searchWithoutHitsSaysSo() throws Exception {
        Session.signIn("13800000702");
        CompanySearchActivity activity = Robolectric.buildActivity(CompanySearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("不存在的名字");
        activity.findViewById(R.id.btn_search).performClick();
        android.widget.TextView state = activity.findViewById(R.id.tv_load_state);
        // The poll ends only when the state text equals the no-results message; a timeout inside
        // Await.until fails the test.
        Await.until(() -> "没有找到相关结果".equals(state.getText().toString()));
    }
}
