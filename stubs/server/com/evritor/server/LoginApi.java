package com.evritor.server;

import com.evritor.community.utils.ConfigUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in: the users of the seed, each with the MD5 of the password (as LoginElement sends it) and
 * the user info the app caches. A right password answers the user with a fresh token; an unknown
 * account or a wrong password answers code "100".
 */
public class LoginApi {

    static final String WRONG_ACCOUNT = "账号或密码错误";

    private final Map<String, JsonObject> mUsers = new HashMap<String, JsonObject>();
    /** token -> account of the signed-in users */
    private final Map<String, String> mSessions = new HashMap<String, String>();

    LoginApi(JsonObject seed) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            mUsers.put(u.get("account").getAsString(), u);
        }
    }

    void register(StandInServer server) {
        server.route(ConfigUtils.SERVER_LOGIN + "/user/login", this::login);
    }

    /** The user of the account (as in the seed: account, passwordMd5, info), or null. */
    synchronized JsonObject user(String account) {
        return mUsers.get(account);
    }

    /** Adds or replaces a user (a new registration, a new password). */
    synchronized void putUser(JsonObject user) {
        mUsers.put(user.get("account").getAsString(), user);
    }

    /** The account signed in with this token, or null. */
    synchronized String accountOf(String token) {
        return mSessions.get(token);
    }

    private synchronized StandInServer.Answer login(Map<String, String> params) {
        JsonObject user = mUsers.get(params.get("account"));
        if (user == null || !user.get("passwordMd5").getAsString().equalsIgnoreCase(params.get("userPwd"))) {
            return StandInServer.Answer.fail("100", WRONG_ACCOUNT);
        }
        String token = UUID.randomUUID().toString();
        mSessions.put(token, user.get("account").getAsString());
        JsonObject info = user.getAsJsonObject("info").deepCopy();
        info.addProperty("account", user.get("account").getAsString());
        info.addProperty("token", token);
        return StandInServer.Answer.ok(info);
    }
}
