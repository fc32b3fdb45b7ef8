/*
 * Checks the home screen's food tab. The default page lists products cheapest first, the badge
 * counts the cart, the strip's second tab shows the best rated first, and the cart icon opens the
 * cart screen. firstName digs through the tab's child fragments to read a given sort page's first
 * row, and returns null until that page has made its rows, so it can be polled.
 */
package com.evritor.community.home;

import static com.evritor.community.home.HomeTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evritor.community.download.FoodListElement;
import com.evritor.community.food.FoodListFragment;
import com.evritor.community.food.ShoppingTrolleyActivity;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodTabTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.signIn();
    }

    /** The first product name of the food tab's page of this sort type, once it shows its list. */
    private static String firstName(HomeActivity home, int sortType) {
        // Laying out first makes the pager's pages and the lists' rows exist before they are read.
        HomeTestSupport.layout(home);
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof FoodFragment)) {
                continue;
            }
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                // The pager holds several list pages, told apart only by their "key_sort_type"
                // argument. A page without a view has not been created yet and is passed over.
                if (page instanceof FoodListFragment && page.getView() != null
                        && page.getArguments().getInt("key_sort_type") == sortType) {
                    RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.rcl_food_list);
                    // A list with no rows yet gives null, which keeps Await polling.
                    return list.getChildCount() == 0 ? null
                            : ((TextView) list.getChildAt(0).findViewById(R.id.tv_food_name)).getText().toString();
                }
            }
        }
        // Also null while no page of this sort type exists.
        return null;
    }

    @Test
    public void theFoodTabListsTheProductsCheapestFirstAndCountsTheCart() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        HomeTestSupport.openTab(home, R.string.tab_food);
        Await.until(() -> findText(home, "番茄鸡蛋面") != null);

        TextView badge = (TextView) home.findViewById(R.id.tv_number_trolley_action_bar_top);
        // The badge is filled after the cart loads, hence the wait; "2" is the count expected for
        // the signed-in user's cart.
        Await.until(() -> "2".equals(badge.getText().toString()));
        // The list is found as the parent of a row holding a known product, so the page being
        // shown is read rather than another one.
        RecyclerView list = (RecyclerView) HomeTestSupport.rowOf(findText(home, "番茄鸡蛋面")).getParent();
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.tv_food_name);
        // The first row of the default page is the cheapest product.
        assertEquals("鲜榨橙汁", first.getText().toString());

        // the strip's second tab lists the best rated first
        ((ViewGroup) home.findViewById(R.id.id_tab_food)).getChildAt(1).performClick();
        // Tapping the strip's second tab moves the pager to item 1.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.id_viewpager_food)).getCurrentItem());
        // The best-rated page fills in later, so its first name is polled before it is compared.
        Await.until(() -> firstName(home, FoodListElement.SORT_BY_AVERAGE_VAL) != null);
        assertEquals("番茄鸡蛋面", firstName(home, FoodListElement.SORT_BY_AVERAGE_VAL));

        HomeTestSupport.nextTap();
        home.findViewById(R.id.img_shopping_trolley_action_bar_top).performClick();
        // The cart screen starts during the click, so its intent is read without a wait.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ShoppingTrolleyActivity.class.getName(), next.getComponent().getClassName());
    }
}
