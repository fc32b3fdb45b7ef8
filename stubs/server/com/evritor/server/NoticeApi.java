package com.evritor.server;

import com.evritor.community.utils.ConfigUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Notices, from notice-seed.json beside this file: a signed-in user lists the notices of a
 * project, newest first, ten to a page; opening one counts a view. An unknown token answers
 * "10000" (signed out), an unknown notice "101".
 */
public class NoticeApi {

    static final int PAGE_SIZE = 10;
    static final String SIGNED_OUT = "登录超时，请重新登录";
    static final String NO_NOTICE = "公告不存在";

    private final LoginApi mLogin;
    private final Map<String, JsonObject> mNotices = new LinkedHashMap<String, JsonObject>();

    NoticeApi(LoginApi login) throws IOException {
        mLogin = login;
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/notice-seed.json");
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement notice : seed.getAsJsonArray("notices")) {
            JsonObject n = notice.getAsJsonObject();
            mNotices.put(n.get("id").getAsString(), n);
        }
    }

    void register(StandInServer server) {
        server.route(ConfigUtils.SERVER_NOTICE + "/prm/announcement/list", this::list);
        server.route(ConfigUtils.SERVER_NOTICE + "/prm/announcement/detail", this::detail);
    }

    private synchronized StandInServer.Answer list(Map<String, String> params) {
        if (mLogin.accountOf(params.get("token")) == null) {
            return StandInServer.Answer.fail("10000", SIGNED_OUT);
        }
        List<JsonObject> ofProject = new ArrayList<JsonObject>();
        for (JsonObject n : mNotices.values()) {
            if (n.get("projectId").getAsString().equals(params.get("projectId"))) {
                ofProject.add(n);
            }
        }
        ofProject.sort(Comparator.comparing((JsonObject n) -> Long.parseLong(n.get("createTime").getAsString())).reversed());
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("pageNum", "1")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(ofProject.size(), page * PAGE_SIZE); i++) {
            data.add(view(ofProject.get(i)));
        }
        return StandInServer.Answer.ok(data);
    }

    private synchronized StandInServer.Answer detail(Map<String, String> params) {
        if (mLogin.accountOf(params.get("token")) == null) {
            return StandInServer.Answer.fail("10000", SIGNED_OUT);
        }
        JsonObject n = mNotices.get(params.get("id"));
        if (n == null) {
            return StandInServer.Answer.fail("101", NO_NOTICE);
        }
        n.addProperty("views", n.get("views").getAsInt() + 1);
        return StandInServer.Answer.ok(view(n));
    }

    private static JsonObject view(JsonObject n) {
        JsonObject v = new JsonObject();
        for (String key : new String[]{"id", "title", "content", "createTime", "publisher", "announcementType",
                "importantDegree", "announcementName"}) {
            v.add(key, n.get(key));
        }
        v.addProperty("images", "");
        v.addProperty("reader", n.get("views").getAsString());
        v.addProperty("viewNum", n.get("views").getAsString());
        return v;
    }
}
