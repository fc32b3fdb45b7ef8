package com.evritor.community.food;

import static com.evritor.community.food.FoodTestSupport.findText;
import static com.evritor.community.food.FoodTestSupport.rowOf;
import static org.junit.Assert.assertEquals;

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
        rowOf(findText(mHome, product)).findViewById(R.id.iv_add_trolley).performClick();
        Await.until(() -> findText(mHome, mHome.getString(R.string.food_spec_confirm)) != null);
        return (View) findText(mHome, mHome.getString(R.string.food_spec_confirm)).getParent();
    }

    @Test
    public void aChosenSpecAndCountGoIntoTheCartAndTheBadgeCountsThem() throws Exception {
        View sheet = openSpecSheet("红烧牛肉饭");
        EditText count = (EditText) sheet.findViewById(R.id.et_food_num);
        findText(mHome, "大份").performClick();
        assertEquals("2", count.getText().toString());
        assertEquals("¥26.0", ((TextView) sheet.findViewById(R.id.tv_food_price)).getText().toString());
        sheet.findViewById(R.id.btn_add_product).performClick();
        FoodTestSupport.nextTap();
        sheet.findViewById(R.id.btn_confirm).performClick();

        TextView badge = (TextView) mHome.findViewById(R.id.tv_number_trolley_action_bar_top);
        Await.until(() -> "3".equals(badge.getText().toString()));
        assertEquals(mHome.getString(R.string.toast_trolley_add_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCountStaysAtTheSpecsLowestNumber() throws Exception {
        View sheet = openSpecSheet("鲜榨橙汁");
        EditText count = (EditText) sheet.findViewById(R.id.et_food_num);
        assertEquals("3", count.getText().toString());
        sheet.findViewById(R.id.btn_delete_product).performClick();
        assertEquals("3", count.getText().toString());
        count.setText("1");
        assertEquals("3", count.getText().toString());
    }
}
