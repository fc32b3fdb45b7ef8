package com.evritor.server;

import com.evritor.community.utils.ConfigUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Push and chat, from push-seed.json beside this file (its users are added to the sign-in): a
 * signed-in user binds the push client id of the device to the account (a device is bound to one
 * account at a time; the id must be the user's own); a signed-in user with a chat account gets its
 * sign-in data. An unknown token answers "10000", a missing client id or a user without a chat
 * account "101", another user's id "102".
 */
public class PushApi {

    static final String NO_CLIENT_ID = "推送ID不能为空";
    static final String OTHER_USER = "用户信息不符";
    static final String NO_IM_ACCOUNT = "未开通在线客服";

    /** The one serving now (the server is seeded afresh for each test). */
    private static PushApi sCurrent;

    /** push client id -> account it is bound to */
    private final Map<String, String> mBindings = new HashMap<String, String>();

    private final LoginApi mLogin;
    private final JsonObject mImAccounts;

    PushApi(LoginApi login) throws IOException {
        mLogin = login;
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/push-seed.json");
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            login.putUser(user.getAsJsonObject());
        }
        mImAccounts = seed.getAsJsonObject("imAccounts");
        sCurrent = this;
    }

    void register(StandInServer server) {
        server.route(ConfigUtils.SERVER_PUSH + "/personalCenter/updateMobileInfo", this::bind);
        server.route(ConfigUtils.SERVER_IDENTITY + "/user/getImClientInfo", this::imClientInfo);
    }

    /** The account the push client id is bound to, or null (for tests). */
    public static String accountBoundTo(String cid) {
        synchronized (sCurrent) {
            return sCurrent.mBindings.get(cid);
        }
    }

    private StandInServer.Answer bind(Map<String, String> params) {
        String account = mLogin.accountOf(params.get("token"));
        if (account == null) {
            return StandInServer.Answer.fail("10000", NoticeApi.SIGNED_OUT);
        }
        String cid = params.get("cid");
        if (cid == null || cid.isEmpty()) {
            return StandInServer.Answer.fail("101", NO_CLIENT_ID);
        }
        String id = mLogin.user(account).getAsJsonObject("info").get("id").getAsString();
        if (!id.equals(params.get("objectId"))) {
            return StandInServer.Answer.fail("102", OTHER_USER);
        }
        synchronized (this) {
            mBindings.put(cid, account);
        }
        return StandInServer.Answer.ok("");
    }

    private StandInServer.Answer imClientInfo(Map<String, String> params) {
        String account = mLogin.accountOf(params.get("token"));
        if (account == null) {
            return StandInServer.Answer.fail("10000", NoticeApi.SIGNED_OUT);
        }
        JsonObject im = mImAccounts.getAsJsonObject(account);
        if (im == null) {
            return StandInServer.Answer.fail("101", NO_IM_ACCOUNT);
        }
        return StandInServer.Answer.ok(im);
    }
}
