/*
 * Robolectric tests of the food tab's spec sheet, the cart badge and the cart screen. setUp signs
 * in, opens the food tab by its title text and waits for a seeded product. openSpecSheet finds the
 * product's row, clicks its add-to-cart icon and returns the view that holds the sheet's confirm
 * text. The cart tests read the fields of a row through inRow, and every click that could fall in
 * the double-tap window is preceded by nextTap.
 */
package com.evritor.community.food;

import static com.evritor.community.food.FoodTestSupport.findText;
import static com.evritor.community.food.FoodTestSupport.rowOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.home.HomeActivity;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpecToCartTest {

    private HomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        FoodTestSupport.signIn();
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        findText(mHome, mHome.getString(R.string.tab_food)).performClick();
        Await.until(() -> findText(mHome, "红烧牛肉饭") != null);
    }

    /** Opens the spec sheet of the product and returns the sheet. */
    private View openSpecSheet(String product) throws Exception {
        FoodTestSupport.nextTap();
        // rowOf climbs from the product's name to its row, so the add icon clicked belongs to that
        // product.
        rowOf(findText(mHome, product)).findViewById(R.id.iv_add_trolley).performClick();
        Await.until(() -> findText(mHome, mHome.getString(R.string.food_spec_confirm)) != null);
        // The parent of the confirm text is taken as the sheet, so the sheet's fields must sit
        // under that parent.
        return (View) findText(mHome, mHome.getString(R.string.food_spec_confirm)).getParent();
    }

    @Test
    public void aChosenSpecAndCountGoIntoTheCartAndTheBadgeCountsThem() throws Exception {
        View sheet = openSpecSheet("红烧牛肉饭");
        EditText count = (EditText) sheet.findViewById(R.id.et_food_num);
        findText(mHome, "大份").performClick();
        // Choosing the large size moves the count to that size's lowest number, 2, and the price
        // shown is ¥26.0.
        assertEquals("2", count.getText().toString());
        assertEquals("¥26.0", ((TextView) sheet.findViewById(R.id.tv_food_price)).getText().toString());
        // The plus button raises the count from 2 to 3, and confirming adds 3 to the cart, which
        // is the badge value awaited below.
        sheet.findViewById(R.id.btn_add_product).performClick();
        FoodTestSupport.nextTap();
        sheet.findViewById(R.id.btn_confirm).performClick();

        TextView badge = (TextView) mHome.findViewById(R.id.tv_number_trolley_action_bar_top);
        Await.until(() -> "3".equals(badge.getText().toString()));
        assertEquals(mHome.getString(R.string.toast_trolley_add_success), ShadowToast.getTextOfLatestToast());
    }

    /** The text of the view with this id in the cart's row of the product. */
    private static String inRow(ShoppingTrolleyActivity cart, String product, int id) {
        return ((TextView) rowOf(findText(cart, product)).findViewById(id)).getText().toString();
    }

    @Test
    public void theCartFromTheTabListsWhatWasAddedAndItsChangesMoveTheBadge() throws Exception {
        // Confirming without changes adds each product's default count: 1 of the rice and 3 of the
        // juice, so the badge goes 1, then 1 + 3 = 4.
        openSpecSheet("红烧牛肉饭").findViewById(R.id.btn_confirm).performClick();
        TextView badge = (TextView) mHome.findViewById(R.id.tv_number_trolley_action_bar_top);
        Await.until(() -> "1".equals(badge.getText().toString()));
        openSpecSheet("鲜榨橙汁").findViewById(R.id.btn_confirm).performClick();
        Await.until(() -> "4".equals(badge.getText().toString()));

        FoodTestSupport.nextTap();
        mHome.findViewById(R.id.img_shopping_trolley_action_bar_top).performClick();
        Intent intent = shadowOf(mHome).getNextStartedActivity();
        ShoppingTrolleyActivity cart = Robolectric.buildActivity(ShoppingTrolleyActivity.class, intent).setup().visible().get();
        Await.until(() -> findText(cart, "鲜榨橙汁") != null);
        // Each cart row shows its product's shop, size, price and count, read through the row
        // found by the product name.
        assertEquals("江南小厨", inRow(cart, "红烧牛肉饭", R.id.tv_trolley_company));
        assertEquals("小份", inRow(cart, "红烧牛肉饭", R.id.tv_trolley_spec));
        assertEquals("¥18.0", inRow(cart, "红烧牛肉饭", R.id.tv_trolley_price));
        assertEquals("鲜果吧", inRow(cart, "鲜榨橙汁", R.id.tv_trolley_company));
        assertEquals("3", inRow(cart, "鲜榨橙汁", R.id.tv_trolley_num));

        FoodTestSupport.nextTap();
        // The plus button raises the rice from 1 to 2; deleting the juice then removes its row and
        // lowers the badge from 5 to 2.
        rowOf(findText(cart, "红烧牛肉饭")).findViewById(R.id.btn_trolley_plus).performClick();
        Await.until(() -> "2".equals(inRow(cart, "红烧牛肉饭", R.id.tv_trolley_num)));
        FoodTestSupport.nextTap();
        rowOf(findText(cart, "鲜榨橙汁")).findViewById(R.id.tv_trolley_delete).performClick();
        Await.until(() -> findText(cart, "鲜榨橙汁") == null && "2".equals(badge.getText().toString()));
        assertEquals("2", inRow(cart, "红烧牛肉饭", R.id.tv_trolley_num));

        FoodTestSupport.nextTap();
        rowOf(findText(cart, "红烧牛肉饭")).findViewById(R.id.tv_trolley_delete).performClick();
        // Deleting the last row leaves the cart empty, and the empty-cart message appears.
        Await.until(() -> findText(cart, cart.getString(R.string.empty_trolley)) != null);
    }

    @Test
    public void theCountStaysAtTheSpecsLowestNumber() throws Exception {
        View sheet = openSpecSheet("鲜榨橙汁");
        EditText count = (EditText) sheet.findViewById(R.id.et_food_num);
        // The juice starts at 3, its lowest number; the minus button does not go below 3, and
        // typing 1 is reset to 3.
        assertEquals("3", count.getText().toString());
        sheet.findViewById(R.id.btn_delete_product).performClick();
        assertEquals("3", count.getText().toString());
        count.setText("1");
        assertEquals("3", count.getText().toString());
    }
}
