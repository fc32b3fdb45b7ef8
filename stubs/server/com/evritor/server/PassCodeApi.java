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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The door pass and the identity certification, from passcode-seed.json beside this file: the
 * project tree, the units of each building, the companies of each project, and the accounts that
 * already hold a pass (account -> QR number). A certification is checked against that data, kept,
 * and gives the account its pass; the company list of the search is made from the seed's name parts
 * so that it runs to several pages.
 */
public class PassCodeApi {

    static final String NOT_CERTIFIED = "您还未通过身份认证，暂无通行码";
    static final String ALREADY_SUBMITTED = "您已经提交过认证资料了";

    private final LoginApi mLogin;
    private final JsonObject mSeed;
    /** account -> QR number of the accounts with a pass */
    private final Map<String, String> mPasses = new HashMap<String, String>();
    /** account -> how often its QR record was renewed */
    private final Map<String, Integer> mRenewals = new HashMap<String, Integer>();
    private final List<JsonObject> mCompanies = new ArrayList<JsonObject>();
    private final List<String> mFeedback = new ArrayList<String>();

    PassCodeApi(LoginApi login) throws IOException {
        mLogin = login;
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/passcode-seed.json");
        mSeed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : mSeed.getAsJsonObject("passes").entrySet()) {
            mPasses.put(e.getKey(), e.getValue().getAsString());
        }
        int n = 0;
        for (JsonElement name : mSeed.getAsJsonArray("companyNames")) {
            for (JsonElement kind : mSeed.getAsJsonArray("companyKinds")) {
                JsonObject c = new JsonObject();
                c.addProperty("id", String.format("k%02d", ++n));
                c.addProperty("enterpriseName", name.getAsString() + kind.getAsString() + "有限公司");
                mCompanies.add(c);
            }
        }
    }

    void register(StandInServer server) {
        server.route(ConfigUtils.SERVER_IDENTITY + "/pass/getQrInfo", this::qrInfo);
        server.route(ConfigUtils.SERVER_PERSONAL + "/pass/refreshConventionalUserQr", this::refresh);
        server.route(ConfigUtils.SERVER_IDENTITY + "/pass/getIDInfo", p -> signedIn(p, mSeed.getAsJsonArray("identities")));
        server.route(ConfigUtils.SERVER_IDENTITY + "/dataSync/getProjectTree", p -> StandInServer.Answer.ok(mSeed.getAsJsonArray("tree")));
        server.route(ConfigUtils.SERVER_IDENTITY + "/pass/getPropertyInfo", p -> signedIn(p, units(p.get("buildId"))));
        server.route(ConfigUtils.SERVER_IDENTITY + "/pass/getEnterpriseInfo", p -> signedIn(p, select("enterprises", "projectId", p.get("projectId"))));
        server.route(ConfigUtils.SERVER_IDENTITY + "/pass/getServiceInfo", p -> signedIn(p, mSeed.getAsJsonArray("services")));
        server.route(ConfigUtils.SERVER_IDENTITY + "/prm/getProjectPictureUrl", this::picture);
        server.route(ConfigUtils.SERVER_IDENTITY + "/pass/certification212", this::certificate);
        server.route(ConfigUtils.SERVER_HOME + "/dataSync/getEnterpriseList", this::searchCompany);
        server.route(ConfigUtils.SERVER_HOME + "/BaseData/getProjectList", this::searchBuilding);
        server.route(ConfigUtils.SERVER_PERSONAL + "/personalCenter/feedBack", this::feedback);
    }

    private StandInServer.Answer signedIn(Map<String, String> p, Object data) {
        return mLogin.accountOf(p.get("token")) == null ? timeout() : StandInServer.Answer.ok(data);
    }

    private static StandInServer.Answer timeout() {
        return StandInServer.Answer.fail("10000", "登录超时");
    }

    private JsonArray select(String list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mSeed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The units of a building, those on the floors under it too: the app asks by either. */
    private JsonArray units(String buildId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mSeed.getAsJsonArray("units")) {
            JsonObject floor = node(e.getAsJsonObject().get("buildId").getAsString());
            if (floor.get("id").getAsString().equals(buildId) || floor.get("pid").getAsString().equals(buildId)) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonObject node(String id) {
        for (JsonElement e : mSeed.getAsJsonArray("tree")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized StandInServer.Answer qrInfo(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        String qrNum = mPasses.get(account);
        if (qrNum == null) {
            return StandInServer.Answer.fail("116", NOT_CERTIFIED);
        }
        JsonObject info = new JsonObject();
        info.addProperty("qrNum", qrNum);
        info.addProperty("qrVal", String.valueOf(mRenewals.containsKey(account) ? mRenewals.get(account) : 0));
        info.addProperty("objectType", "user");
        info.addProperty("status", "1");
        return StandInServer.Answer.ok(info);
    }

    /** Renews the QR record of the account's own pass; another QR number is refused. */
    private synchronized StandInServer.Answer refresh(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        String qrNum = mPasses.get(account);
        if (qrNum == null || !qrNum.equals(p.get("qrNum"))) {
            return StandInServer.Answer.fail("119", "二维码不存在");
        }
        mRenewals.put(account, mRenewals.containsKey(account) ? mRenewals.get(account) + 1 : 1);
        return StandInServer.Answer.ok("");
    }

    private StandInServer.Answer picture(Map<String, String> p) {
        JsonElement url = mSeed.getAsJsonObject("pictures").get(p.get("projectId"));
        return url == null ? StandInServer.Answer.ok("") : StandInServer.Answer.ok(url.getAsString());
    }

    /**
     * Checks what each identity needs: an owner a name, a phone and a unit of the seed; staff a
     * name, a job and a company of the seed; others a name, a phone and an id number with a company
     * or the areas of the tree they ask for (buildingId). A complete one gives an account without a pass
     * its pass; an account that has one is told it already submitted.
     */
    private synchronized StandInServer.Answer certificate(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        String identity = p.get("custIdentity");
        String missing = null;
        if (empty(p.get("custName"))) {
            missing = "请填写您的姓名";
        } else if ("UIT001".equals(identity)) {
            if (empty(p.get("custPhone"))) {
                missing = "请填写您的手机号";
            } else if (!hasUnit(p.get("userightunitId"))) {
                missing = "请选择您的物业信息";
            }
        } else if ("UIT002".equals(identity)) {
            if (empty(p.get("job"))) {
                missing = "请填写您的职务信息";
            } else if (!hasCompany(p.get("enterpriseId"))) {
                missing = "请选择您的工作单位";
            }
        } else if ("UIT003".equals(identity)) {
            if (empty(p.get("custPhone")) || empty(p.get("credentialsVal"))) {
                missing = "请填写您的手机号和身份证号";
            } else if (p.containsKey("buildingId") ? !hasAreas(p.get("buildingId")) : !hasCompany(p.get("enterpriseId"))) {
                missing = p.containsKey("buildingId") ? "请选择您申请的通行区域" : "请选择您的工作单位";
            }
        } else {
            missing = "请选择身份";
        }
        if (missing != null) {
            return StandInServer.Answer.fail("117", missing);
        }
        if (mPasses.containsKey(account)) {
            return StandInServer.Answer.fail("118", ALREADY_SUBMITTED);
        }
        String qrNum = String.format("QR%08d", mPasses.size() + 1);
        mPasses.put(account, qrNum);
        JsonObject info = new JsonObject();
        info.addProperty("qrNum", qrNum);
        info.addProperty("status", "1");
        return StandInServer.Answer.ok(info);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private boolean hasUnit(String id) {
        for (JsonElement e : mSeed.getAsJsonArray("units")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasCompany(String id) {
        for (String list : new String[]{"enterprises", "services"}) {
            for (JsonElement e : mSeed.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return true;
                }
            }
        }
        for (JsonObject c : mCompanies) {
            if (c.get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasAreas(String ids) {
        if (empty(ids)) {
            return false;
        }
        for (String id : ids.split(",")) {
            if (node(id) == null) {
                return false;
            }
        }
        return true;
    }

    /** Companies whose name holds searchVal, page pageIndex (from 1) of pageSize. */
    private StandInServer.Answer searchCompany(Map<String, String> p) {
        String key = p.containsKey("searchVal") ? p.get("searchVal") : "";
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject c : mCompanies) {
            if (c.get("enterpriseName").getAsString().contains(key)) {
                hits.add(c);
            }
        }
        return StandInServer.Answer.ok(page(hits, p.get("pageIndex"), p.get("pageSize")));
    }

    /** Projects of the tree whose name holds searchKey, page pageNo (from 1) of pageSize. */
    private StandInServer.Answer searchBuilding(Map<String, String> p) {
        String key = p.containsKey("searchKey") ? p.get("searchKey") : "";
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonElement e : mSeed.getAsJsonArray("tree")) {
            JsonObject n = e.getAsJsonObject();
            if ("OBT005".equals(n.get("type").getAsString()) && n.get("buildName").getAsString().contains(key)) {
                JsonObject b = new JsonObject();
                b.addProperty("id", n.get("id").getAsString());
                b.addProperty("projectName", n.get("buildName").getAsString());
                b.addProperty("regionName", node(n.get("pid").getAsString()).get("buildName").getAsString());
                hits.add(b);
            }
        }
        return StandInServer.Answer.ok(page(hits, p.get("pageNo"), p.get("pageSize")));
    }

    private static List<JsonObject> page(List<JsonObject> all, String index, String size) {
        int i = Integer.parseInt(index);
        int s = Integer.parseInt(size);
        int from = Math.min((i - 1) * s, all.size());
        return all.subList(from, Math.min(from + s, all.size()));
    }

    private synchronized StandInServer.Answer feedback(Map<String, String> p) {
        if (mLogin.accountOf(p.get("token")) == null) {
            return timeout();
        }
        if (empty(p.get("content"))) {
            return StandInServer.Answer.fail("101", "请输入您的建议");
        }
        mFeedback.add(p.get("content"));
        return StandInServer.Answer.ok("");
    }
}
