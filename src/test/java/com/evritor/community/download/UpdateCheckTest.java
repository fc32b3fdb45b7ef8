/*
 * Sends update-check requests through the application's request queue and waits for each answer.
 * check resets a one-slot holder and queues a ListStringRequest whose success and error callbacks
 * both write into it. It returns whichever arrives: a String on success, a VolleyError otherwise.
 * setUp calls StandInServer.startOnce before every test.
 */
package com.evritor.community.download;

import static org.junit.Assert.assertEquals;

import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.UpdateInfo;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.testing.Await;
import com.evritor.server.StandInServer;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * An array, so the lambdas can assign into it while the captured reference stays final.
     */
    private final Object[] mAnswer = new Object[1];

    @Before
    public void setUp() {
        StandInServer.startOnce();
    }

    /** Sends the check as MainActivity does; the answer is the delivered string or the error. */
    private Object check(String version) throws Exception {
        // Cleared first, or the wait below would end at once on the previous answer.
        mAnswer[0] = null;
        UpdateInfoElement element = new UpdateInfoElement();
        element.setcVersion(version);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(element,
                response -> mAnswer[0] = response, error -> mAnswer[0] = error));
        Await.until(() -> mAnswer[0] != null);
        return mAnswer[0];
    }

    @Test
    public void newestVersionAnswersPlainly() throws Exception {
        // The newest version gets an empty string on the success path.
        assertEquals("", check("1.2.0"));
    }

    @Test
    public void newerVersionComesBackAsUnknownStatusWithVersionAndNotes() throws Exception {
        // 1.1.0 (forced) and 1.2.0 are newer than 1.0.0: forced code, newest version and notes.
        UnkonwStatusException forced = (UnkonwStatusException) (VolleyError) check("1.0.0");
        // The error path carries the update: code 001 marks a forced one, describe holds the
        // newest version, and getData holds the UpdateInfo JSON.
        assertEquals("001", forced.getCode());
        assertEquals("1.2.0", forced.getDescribe());
        UpdateInfo info = new Gson().fromJson(forced.getData(), UpdateInfo.class);
        assertEquals("1.2.0", info.getLastVersion());
        assertEquals("会议室预约可选择时段", info.getUpdateList().get(0));

        // Only 1.2.0 is newer than 1.1.0 and it is not forced.
        assertEquals("002", ((UnkonwStatusException) check("1.1.0")).getCode());
    }
}
