/*
 * Tests invoice titles and messages against the server through the app's request queue. send()
 * queues any BaseElement in a ListStringRequest and waits for either the data string or the error.
 * One test adds a personal title through AddOrEditInvoiceActivity, edits it by id and deletes it,
 * checking the list after each step. The others check the tax-number rule, which bookings may be
 * invoiced and the unread-message count.
 */
package com.evritor.community.sharespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.evritor.community.app.MyApplication;
import com.evritor.community.download.BaseElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.supero.invoice.AddOrEditInvoiceActivity;
import com.evritor.community.supero.invoice.ElementCheckEnable;
import com.evritor.community.supero.invoice.ElementCheckInvoice;
import com.evritor.community.supero.invoice.ElementCheckMsgNum;
import com.evritor.community.supero.invoice.ElementDeleteInvoice;
import com.evritor.community.supero.invoice.ElementInvoiceList;
import com.evritor.community.supero.invoice.ElementUpdateMsgReadState;
import com.evritor.community.testing.Await;
import com.ixdatec.community.office.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Before
    public void setUp() throws Exception {
        SignedIn.user();
    }

    /** Sends the element and answers the data string, or the error. */
    private static Object send(BaseElement element) throws Exception {
        // A one-item array holds the answer, because lambdas can capture only effectively final
        // locals.
        Object[] answer = new Object[1];
        // Success stores the response string and failure the error object, so callers tell them
        // apart with instanceof.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(element, r -> answer[0] = r, e -> answer[0] = e));
        Await.until(() -> answer[0] != null);
        return answer[0];
    }

    /**
     * Requests the titles with params "1", "20" and an optional id, null for all, and parses the
     * answer as a JSON array; an error answer fails the String cast.
     */
    private static JSONArray invoices(String id) throws Exception {
        ElementInvoiceList list = new ElementInvoiceList();
        list.setParams("1", "20", id);
        return new JSONArray((String) send(list));
    }

    private static void type(AddOrEditInvoiceActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The activity finishing is taken as the save having completed.
     */
    private static void saveAndWait(AddOrEditInvoiceActivity activity) throws Exception {
        activity.findViewById(R.id.btn_confirm).performClick();
        Await.until(activity::isFinishing);
    }

    @Test
    public void aPersonalTitleIsAddedThenEditedThenDeleted() throws Exception {
        // Counting first lets the test work with whatever titles the server already holds.
        int before = invoices(null).length();
        AddOrEditInvoiceActivity add = Robolectric.buildActivity(AddOrEditInvoiceActivity.class).setup().get();
        // Ticking personal is what spares this title the tax-number check that the next test
        // trips.
        add.findViewById(R.id.cb_personal).performClick();
        type(add, R.id.et_company_name, "张晓");
        saveAndWait(add);
        JSONArray all = invoices(null);
        assertEquals(before + 1, all.length());
        // The new title is taken as the last in the list; its type "1" is checked as the personal
        // kind.
        String id = all.getJSONObject(all.length() - 1).getString("id");
        assertEquals("1", all.getJSONObject(all.length() - 1).getString("type"));

        // Passing the id opens the activity on the stored title, which arrives asynchronously,
        // hence the wait below.
        Intent intent = new Intent().putExtra("key_code_invoice_id", id);
        AddOrEditInvoiceActivity edit = Robolectric.buildActivity(AddOrEditInvoiceActivity.class, intent).setup().get();
        EditText title = (EditText) edit.findViewById(R.id.et_company_name);
        Await.until(() -> "张晓".equals(title.getText().toString()));
        title.setText("张晓（个人）");
        saveAndWait(edit);
        assertEquals("张晓（个人）", invoices(id).getJSONObject(0).getString("title"));

        ElementDeleteInvoice delete = new ElementDeleteInvoice();
        delete.setParams(id);
        send(delete);
        assertEquals(0, invoices(id).length());
        // Deleting the same id again answers with an error, so a second delete does not succeed
        // silently.
        assertTrue(send(delete) instanceof UnkonwStatusException);
    }

    @Test
    public void aCompanyTitleNeedsItsTaxNumber() throws Exception {
        AddOrEditInvoiceActivity add = Robolectric.buildActivity(AddOrEditInvoiceActivity.class).setup().get();
        type(add, R.id.et_company_name, "云帆数据有限公司");
        // Without ticking personal, a company title with no tax number is rejected with a toast
        // and the screen stays open.
        add.findViewById(R.id.btn_confirm).performClick();

        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void onlyPaidBookingsCanBeInvoiced() throws Exception {
        ElementCheckInvoice check = new ElementCheckInvoice();
        check.setParams("S999");
        Object answer = send(check);
        assertTrue(answer instanceof UnkonwStatusException);
        // Booking S999 is refused with error code "007", read from the UnkonwStatusException.
        assertEquals("007", ((UnkonwStatusException) answer).getCode());
        assertTrue(send(new ElementCheckEnable()) instanceof String);
    }

    @Test
    public void readingMessagesLowersTheUnreadCount() throws Exception {
        // Two messages start unread; m1 and m2 are the ones marked next.
        assertEquals("2", send(new ElementCheckMsgNum()));
        ElementUpdateMsgReadState read = new ElementUpdateMsgReadState();
        // Marking m1 and m2 with state "1" leaves 0 unread; each answer is the new unread count.
        read.setParams("m1,m2", "1");
        assertEquals("0", send(read));
        // State "0" makes m2 unread again, raising the count to 1.
        read.setParams("m2", "0");
        assertEquals("1", send(read));
        // A null state is answered with an error.
        read.setParams("m2", null);
        assertTrue(send(read) instanceof UnkonwStatusException);
    }
}
