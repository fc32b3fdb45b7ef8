/*
 * Runs request elements offline against fixed inputs. It checks the form parameters LoginElement
 * and MessageElement produce, feeds their parseResponse raw JSON and reads the filled results
 * back. It also drives GsonRequest's parsing through Probe to see which answers turn into which
 * errors. Every answer is a literal string, and no network is involved.
 */
package com.evritor.community.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.evritor.community.data.RetLogin;
import com.evritor.community.data.RetMessage;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.UnkonwStatusException;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ElementsTest {

    /**
     * Flattens the pairs so tests can look parameters up by name. A repeated name keeps its last
     * value.
     */
    private static Map<String, String> toMap(List<NameValuePair> params) {
        Map<String, String> map = new HashMap<String, String>();
        for (NameValuePair p : params) map.put(p.getName(), p.getValue());
        return map;
    }

    /** Reaches GsonRequest's parsing of a raw answer. */
    static class Probe extends GsonRequest<RetLogin.LoginInfo> {
        Probe() {
            super(new LoginElement(), RetLogin.LoginInfo.class, null, null);
        }

        VolleyError parse(String body) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/json; charset=UTF-8");
            // Status 200 with a UTF-8 content type, so the body decodes as written. The returned
            // error is null when parsing succeeds.
            return parseNetworkResponse(new NetworkResponse(200, body.getBytes(StandardCharsets.UTF_8), headers, false)).error;
        }
    }

    @Test
    public void elementsSendTheirParamsAndParseTheirAnswers() {
        LoginElement login = new LoginElement();
        login.setParams("13800000001", "123456");
        login.setcVersion("1.0.0");
        Map<String, String> params = toMap(login.generateParams());
        assertEquals("13800000001", params.get("account"));
        // The password goes out not as typed but as this 32-character hex value, and cType is
        // always the fixed C3.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", params.get("userPwd"));
        assertEquals("C3", params.get("cType"));
        assertEquals("1.0.0", params.get("cVersion"));
        // Only the end of the path is checked, so the test holds whatever host the element is
        // built with.
        assertTrue(login.getUrl().endsWith("/login/user/login"));

        // The nested projectList comes back through getProject(), not a getter named after the
        // JSON key.
        login.parseResponse("{\"code\":\"000\",\"describe\":\"ok\",\"data\":{\"id\":\"u1\",\"account\":\"13800000001\","
                + "\"status\":\"1\",\"token\":\"t1\",\"projectList\":[{\"id\":\"p01\",\"projectName\":\"滨江科创园\"}],"
                + "\"custList\":[{\"custIdentity\":\"UIT001\",\"auditStatus\":\"3\"}]}}");
        RetLogin.LoginInfo info = login.getRet().getLoginInfo();
        assertEquals("000", login.getRet().getCode());
        assertEquals("t1", info.getToken());
        assertEquals("滨江科创园", info.getProject().get(0).getProjectName());
        assertEquals("UIT001", info.getCustList().get(0).getCustIdentity());

        MessageElement message = new MessageElement();
        message.setParams("2");
        assertEquals("2", toMap(message.generateParams()).get("pageNum"));
        message.parseResponse("{\"code\":\"000\",\"data\":[{\"time\":\"1700000000000\",\"title\":\"通知\",\"content\":\"停水\"}]}");
        RetMessage.MessageInfo first = message.getRet().getList().get(0);
        assertEquals("通知", first.getTitle());
        assertEquals("停水", first.getContent());
    }

    @Test
    public void malformedAnswersBecomeErrorsOrStopTheParse() {
        Probe request = new Probe();
        // A body that is not JSON, even with status 200, comes back as ParseError.
        assertTrue(request.parse("<html>502 Bad Gateway</html>") instanceof ParseError);
        // A well-formed answer with code 100 becomes UnkonwStatusException carrying the describe
        // text.
        UnkonwStatusException unknown = (UnkonwStatusException) request.parse(
                "{\"code\":\"100\",\"describe\":\"账号或密码错误\",\"data\":\"\"}");
        assertEquals("账号或密码错误", unknown.getDescribe());

        // A non-object entry ends the list: the entries before it are kept.
        MessageElement message = new MessageElement();
        message.parseResponse("{\"code\":\"000\",\"data\":[{\"title\":\"a\"},42,{\"title\":\"b\"}]}");
        assertEquals(1, message.getRet().getList().size());
        // Parsing the same element again with bad text must not keep the earlier "000": afterwards
        // the result has no code.
        message.parseResponse("not json");
        assertNull(message.getRet().getCode());
    }
}
