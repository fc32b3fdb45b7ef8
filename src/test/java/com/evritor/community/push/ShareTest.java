/*
 * Covers sharing from a home detail page. Tapping the share button shows ShareBoardDialog with
 * five labelled platforms, and picking one closes the board and passes the choice on, which here
 * ends in a failure toast. The second test checks ShareUrlUtil, which derives the share address,
 * title, text and picture address from query parameters in the page address. Each of those getters
 * returns null when the part it needs is missing.
 */
package com.evritor.community.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.home.HomeDetailActivity;
import com.evritor.community.share.ShareBoardDialog;
import com.evritor.community.share.ShareUrlUtil;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.server.StandInServer;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Carries percent-encoded title and summary parameters and an imgId whose underscore becomes a
     * dot in the picture address.
     */
    private static final String PAGE = "http://127.0.0.1/html/news/a1.html?title=%E5%B8%82%E9%9B%86&summary=%E5%BC%80%E5%B9%95&imgId=a1_png";

    @Test
    public void theBoardListsThePlatformsAndHandsTheChoiceToTheShareService() {
        StandInServer.startOnce();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomeDetailActivity.class)
                .putExtra("key_home_detail_url", PAGE).putExtra("key_home_detail_title", "园区动态");
        HomeDetailActivity page = Robolectric.buildActivity(HomeDetailActivity.class, open).setup().get();

        page.findViewById(R.id.img_share_action_bar_top).performClick();
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board instanceof ShareBoardDialog);
        String[] names = {"微信", "微信朋友圈", "新浪", "QQ", "QQ空间"};
        int[] ids = {R.id.tv_share_item_0, R.id.tv_share_item_1, R.id.tv_share_item_2, R.id.tv_share_item_3, R.id.tv_share_item_4};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) board.findViewById(ids[i])).getText().toString());
        }
        // The second row's separator is shown while the sixth slot is INVISIBLE rather than GONE,
        // so it keeps its space in the layout.
        assertEquals(View.VISIBLE, board.findViewById(R.id.id_share_line_2).getVisibility());
        assertEquals(View.INVISIBLE, board.findViewById(R.id.id_share_item_5).getVisibility());

        // Clicking the first platform is expected to close the board.
        board.findViewById(R.id.id_share_item_0).performClick();
        assertFalse(board.isShowing());
        // no WeChat here: the share service answers that the share did not happen
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareDataIsReadFromThePageAddress() {
        StandInServer.startOnce();
        // The share address is the page address with a w inserted before .html; the query is kept
        // unchanged.
        assertEquals("http://127.0.0.1/html/news/a1w.html?title=%E5%B8%82%E9%9B%86&summary=%E5%BC%80%E5%B9%95&imgId=a1_png",
                ShareUrlUtil.getHomeShareUrl(PAGE));
        assertEquals("市集", ShareUrlUtil.getHomeShareTitle(PAGE));
        assertEquals("开幕", ShareUrlUtil.getHomeShareText(PAGE));
        // For a full page address, the picture address is the address itself with every underscore
        // turned into a dot.
        assertEquals(PAGE.replace('_', '.'), ShareUrlUtil.getHomeShareImgUrl(PAGE));
        // A relative path is prefixed with ConfigUtils.SERVER_SHARE and a slash, and its
        // underscore is turned into a dot as well.
        assertEquals(ConfigUtils.SERVER_SHARE + "/img/a.png?imgId=1", ShareUrlUtil.getHomeShareImgUrl("img/a_png?imgId=1"));
        // a page without a picture or a title shares none
        assertNull(ShareUrlUtil.getHomeShareImgUrl("http://127.0.0.1/html/b.html"));
        // An empty title parameter counts as no title and gives null.
        assertNull(ShareUrlUtil.getHomeShareTitle("http://127.0.0.1/html/b.html?title=&summary=x"));
        // An empty address gives null rather than throwing.
        assertNull(ShareUrlUtil.getHomeShareUrl(""));
    }
}
