/*
 * Walks identity certification through its screens. Each screen is built from the intent the
 * previous one started, and results are handed back by hand with receiveResult, because no real
 * activity stack runs. Session.signIn selects a seeded user, and Session.nextClick precedes every
 * click meant to start another screen. next asserts that the latest started-for-result intent
 * targets the expected activity and returns that intent for building the next screen. Later tests
 * start mid-flow with hand-made extras or results, reaching the area, company,
 * duplicate-submission and phone checks directly.
 */
package com.evritor.community.passcode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.code.ChooseAreaActivity;
import com.evritor.community.code.ChooseAreaDetailsActivity;
import com.evritor.community.code.ChooseBuildingActivity;
import com.evritor.community.code.ChooseBuildingDetailActivity;
import com.evritor.community.code.ChooseCompanyActivity;
import com.evritor.community.code.ChoosePropertyActivity;
import com.evritor.community.code.CodeActivity;
import com.evritor.community.code.CodeSubmitActivity;
import com.evritor.community.data.RetEnterprise;
import com.evritor.community.data.RetProperty;
import com.evritor.community.home.ShowPassCodeActivity;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Identity certification: the pass-code page of an uncertified user leads to it, submitting waits
 * for the unit, chosen through project, building and unit, and after the submission the pass code
 * shows; then the area and company choices and the refusals of the submission.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void ownerChoosesAUnitSubmitsAndThenHasAPassCode() throws Exception {
        // User 13800000703 has no certification, so the pass-code page shows the failure panel
        // instead of a code.
        Session.signIn("13800000703");
        ShowPassCodeActivity show = Robolectric.buildActivity(ShowPassCodeActivity.class).setup().get();
        View failInfo = show.findViewById(R.id.ll_container_pass_fail_info);
        Await.until(() -> failInfo.getVisibility() == View.VISIBLE);
        assertEquals("您还未通过身份认证，暂无通行码", text(show, R.id.tv_pass_fail_notice));

        Session.nextClick();
        // Clicking the failure panel starts CodeActivity for a result, and that intent is kept as
        // the request code for handing the result back later.
        failInfo.performClick();
        Intent toCode = next(show, CodeActivity.class);
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, toCode).setup().get();
        // The identity fills in asynchronously; the name is typed only once the form shows 业主.
        Await.until(() -> "业主".equals(text(code, R.id.tv_identity)));
        ((EditText) code.findViewById(R.id.et_name)).setText("李四");

        // no unit chosen yet: the submission is not offered
        assertEquals(false, code.findViewById(R.id.btn_commit).isEnabled());

        Session.nextClick();
        code.findViewById(R.id.id_property).performClick();
        Intent toBuilding = next(code, ChooseBuildingActivity.class);
        ChooseBuildingActivity building = Robolectric.buildActivity(ChooseBuildingActivity.class, toBuilding).setup().get();
        RecyclerView rows = building.findViewById(R.id.recycyle_activity_choose_building);
        // Row 0 holds the project name and the buildings follow it, so more than one child means
        // at least one building row is laid out.
        Await.until(() -> rows.getChildCount() > 1);
        assertEquals("滨江科创园", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_project_name_item_parent_choose_building)).getText().toString());
        Session.nextClick();
        rows.getChildAt(1).performClick(); // 一期A座

        Intent toDetail = next(building, ChooseBuildingDetailActivity.class);
        ChooseBuildingDetailActivity detail = Robolectric.buildActivity(ChooseBuildingDetailActivity.class, toDetail).setup().get();
        RecyclerView floors = detail.findViewById(R.id.recycyle_activity_choose_building_detail);
        // Idling lays out the floor rows before row 0 is clicked.
        shadowOf(getMainLooper()).idle();
        Session.nextClick();
        floors.getChildAt(0).performClick(); // A座10层

        Intent toUnit = next(detail, ChoosePropertyActivity.class);
        ChoosePropertyActivity unit = Robolectric.buildActivity(ChoosePropertyActivity.class, toUnit).setup().get();
        ListView units = unit.findViewById(R.id.list_property);
        Await.until(() -> units.getAdapter() != null);
        // Picking a unit sets this screen's result instead of starting another screen, so next is
        // not used here.
        shadowOf(units).performItemClick(0);

        // The unit travels back through the screens that asked for it.
        Intent unitData = shadowOf(unit).getResultIntent();
        // Results go back innermost first: unit to floor list, floor list to building list,
        // building list to form. Each one uses the intent that screen was started with, so every
        // screen receives the reply to its own request.
        shadowOf(detail).receiveResult(toUnit, shadowOf(unit).getResultCode(), unitData);
        shadowOf(building).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(code).receiveResult(toBuilding, shadowOf(building).getResultCode(), shadowOf(building).getResultIntent());
        assertEquals("A座1001室", text(code, R.id.tv_property));
        // Submit becomes enabled only once a unit has come back.
        assertEquals(true, code.findViewById(R.id.btn_commit).isEnabled());

        code.findViewById(R.id.btn_commit).performClick();
        // A successful submission finishes the form with RESULT_OK.
        Await.until(code::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());

        // Passing the form's result to the pass-code page makes it load the new code instead of
        // the failure panel.
        shadowOf(show).receiveResult(toCode, Activity.RESULT_OK, shadowOf(code).getResultIntent());
        Await.until(() -> text(show, R.id.tv_pass_code).length() > 0);
        assertEquals("00007001", text(show, R.id.tv_pass_code));
        // the pass is new, so the page says it is a temporary one
        assertEquals(View.VISIBLE, show.findViewById(R.id.ll_pass_notice).getVisibility());
    }

    @Test
    public void aChosenAreaNarrowsTheBuildings() throws Exception {
        Session.signIn("13800000703");
        ChooseBuildingActivity building = Robolectric.buildActivity(ChooseBuildingActivity.class,
                new Intent().putExtra("key_type_staff_choose_building", "UIT003")).setup().get();
        RecyclerView rows = building.findViewById(R.id.recycyle_activity_choose_building);
        Await.until(() -> rows.getAdapter().getItemCount() == 5);

        Session.nextClick();
        // The title view also opens the area picker.
        building.findViewById(R.id.tv_title_home_activity_home1).performClick();
        Intent toArea = next(building, ChooseAreaActivity.class);
        ChooseAreaActivity area = Robolectric.buildActivity(ChooseAreaActivity.class, toArea).setup().get();
        ListView areas = area.findViewById(R.id.list_area);
        Await.until(() -> areas.getAdapter().getCount() == 3);
        Session.nextClick();
        // This is the last of the three areas.
        shadowOf(areas).performItemClick(2); // 西湖区
        Intent toDetails = next(area, ChooseAreaDetailsActivity.class);
        ChooseAreaDetailsActivity details = Robolectric.buildActivity(ChooseAreaDetailsActivity.class, toDetails).setup().get();
        ListView parts = details.findViewById(R.id.list_area_details);
        Await.until(() -> parts.getAdapter() != null);
        assertEquals(2, parts.getAdapter().getCount()); // 西湖区, 西溪产业园

        // The area screen is told its details screen was cancelled. Its own result code is then
        // forwarded with no data, and the building screen still narrows to the area picked before.
        shadowOf(area).receiveResult(toDetails, Activity.RESULT_CANCELED, null);
        shadowOf(building).receiveResult(toArea, shadowOf(area).getResultCode(), null);
        assertEquals("西湖区", ((TextView) building.findViewById(R.id.tv_title_home_activity_home1)).getText().toString());
        // The list shrinks from five rows to two.
        assertEquals(2, rows.getAdapter().getItemCount()); // 西溪产业园, 1号楼
    }

    @Test
    public void staffPicksACompanyOfTheBuildingsProject() throws Exception {
        Session.signIn("13800000703");
        ChooseBuildingActivity building = Robolectric.buildActivity(ChooseBuildingActivity.class,
                new Intent().putExtra("key_type_staff_choose_building", "UIT002")).setup().get();
        RecyclerView rows = building.findViewById(R.id.recycyle_activity_choose_building);
        Await.until(() -> rows.getChildCount() > 3);
        Session.nextClick();
        rows.getChildAt(4).performClick(); // 1号楼 of 西溪产业园

        Intent toCompany = next(building, ChooseCompanyActivity.class);
        ChooseCompanyActivity company = Robolectric.buildActivity(ChooseCompanyActivity.class, toCompany).setup().get();
        ListView companies = company.findViewById(R.id.list_company);
        Await.until(() -> companies.getAdapter() != null);
        // Only the one company of that building's project is listed.
        assertEquals(1, companies.getAdapter().getCount());
        shadowOf(companies).performItemClick(0);
        // The chosen company travels back under the ENTERPRISE extra.
        RetEnterprise.EnterpriseInfo chosen = (RetEnterprise.EnterpriseInfo) shadowOf(company).getResultIntent().getSerializableExtra("ENTERPRISE");
        assertEquals("西溪文化传媒有限公司", chosen.getEnterpriseName());

        shadowOf(building).receiveResult(toCompany, shadowOf(company).getResultCode(), shadowOf(company).getResultIntent());
        // Once the building screen has the company, it sets its own result code to 1.
        assertEquals(1, shadowOf(building).getResultCode());
    }

    /** A name that only the profile holds fills the name field, which is then locked. */
    @Test
    public void theProfileNameFillsTheLockedNameField() throws Exception {
        Session.signIn("13800000001");
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        // The profile name of 13800000001 reaches the field only after loading, so the test waits
        // for it.
        Await.until(() -> "张晓".equals(text(code, R.id.et_name)));
        // Being not focusable is what keeps the filled name from being edited.
        assertEquals(false, code.findViewById(R.id.et_name).isFocusable());
    }

    @Test
    public void aSecondSubmissionIsRefused() throws Exception {
        Session.signIn("13800000702");
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        Await.until(() -> "业主".equals(text(code, R.id.tv_identity)));
        ((EditText) code.findViewById(R.id.et_name)).setText("王五");
        Session.nextClick();
        code.findViewById(R.id.id_property).performClick();
        RetProperty.PropertyInfo unit = new RetProperty.PropertyInfo();
        unit.setId("u01112");
        unit.setUnitName("A座1002室");
        // The pickers are skipped: a hand-made unit is returned under PROPERTY with result code 1,
        // the code the building screen returns above.
        shadowOf(code).receiveResult(next(code, ChooseBuildingActivity.class), 1, new Intent().putExtra("PROPERTY", unit));
        assertEquals(true, code.findViewById(R.id.btn_commit).isEnabled());

        code.findViewById(R.id.btn_commit).performClick();
        // User 13800000702 has already submitted, so the refusal arrives as a toast and the form
        // stays open.
        Await.until(() -> "您已经提交过认证资料了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, code.isFinishing());
    }

    @Test
    public void submitWaitsForEveryFieldAndChecksThePhone() throws Exception {
        Session.signIn("13800000702");
        // The identity and project come in as extras, so this screen needs no earlier steps.
        Intent intent = new Intent().putExtra("key_code_identity", "UIT001").putExtra("key_project_id", "p01");
        CodeSubmitActivity submit = Robolectric.buildActivity(CodeSubmitActivity.class, intent).setup().get();
        ((EditText) submit.findViewById(R.id.et_name)).setText("王五");
        // no unit yet
        assertEquals(View.GONE, submit.findViewById(R.id.btn_next).getVisibility());

        Session.nextClick();
        submit.findViewById(R.id.id_property).performClick();
        // The building list is started only after a step that runs asynchronously, so the test
        // waits for the started intent before taking it.
        Await.until(() -> shadowOf(submit).peekNextStartedActivityForResult() != null);
        Intent toDetail = next(submit, ChooseBuildingDetailActivity.class);
        // the project's buildings are listed; a building's units are those on all its floors
        ChooseBuildingDetailActivity detail = Robolectric.buildActivity(ChooseBuildingDetailActivity.class, toDetail).setup().get();
        RecyclerView buildings = detail.findViewById(R.id.recycyle_activity_choose_building_detail);
        shadowOf(getMainLooper()).idle();
        Session.nextClick();
        buildings.getChildAt(0).performClick(); // 一期A座
        ChoosePropertyActivity units = Robolectric.buildActivity(ChoosePropertyActivity.class, next(detail, ChoosePropertyActivity.class)).setup().get();
        ListView list = units.findViewById(R.id.list_property);
        Await.until(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());

        RetProperty.PropertyInfo unit = new RetProperty.PropertyInfo();
        unit.setId("u404");
        unit.setUnitName("不存在的房间");
        // Unit u404 is returned directly; the server refuses its unknown id below.
        shadowOf(submit).receiveResult(toDetail, 1, new Intent().putExtra("PROPERTY", unit));
        assertEquals(View.VISIBLE, submit.findViewById(R.id.btn_next).getVisibility());

        ((EditText) submit.findViewById(R.id.et_phone)).setText("1380000");
        // A seven-digit phone fails a check made before any request, so the toast is already there
        // without waiting.
        submit.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写正确的手机号!", ShadowToast.getTextOfLatestToast());

        // the server refuses a unit it does not know with its own message (code 117)
        ((EditText) submit.findViewById(R.id.et_phone)).setText("13800000702");
        submit.findViewById(R.id.btn_next).performClick();
        Await.until(() -> "请选择您的物业信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity activity, int id) {
        // EditText is a TextView, so this helper reads typed fields and labels alike.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity from, Class<? extends Activity> to) {
        // Robolectric removes each started-for-result intent as it is read, so the calls to next
        // must follow the order in which screens were started.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(to.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }
}
