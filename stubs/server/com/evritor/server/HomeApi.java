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
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home tabs and the service pages, from home-seed.json beside this file: the adverts of each
 * slot, the module groups and the modules each user keeps on the home page (a saved edit replaces
 * them), the news, the business services, the circle's promotion, activities and forum posts
 * (praise toggles per user, a writer may delete a post of theirs), the food products and the
 * property scores of each project.
 */
public class HomeApi {

    static final String NOT_FOUND = "服务不存在";
    static final String NOT_OWN_POST = "只能删除自己的帖子";
    static final String PRAISE_FAILED = "点赞失败";

    private final LoginApi mLogin;
    private final JsonObject mSeed;
    /** account ("" before sign-in) -> ids of the modules kept on the home page, in order */
    private final Map<String, List<String>> mHomeModules = new HashMap<String, List<String>>();
    private final List<JsonObject> mPosts = new ArrayList<JsonObject>();
    /** post id -> accounts that praised it */
    private final Map<String, Set<String>> mPraises = new HashMap<String, Set<String>>();

    HomeApi(LoginApi login) throws IOException {
        mLogin = login;
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/home-seed.json");
        mSeed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement post : mSeed.getAsJsonArray("posts")) {
            mPosts.add(post.getAsJsonObject());
            mPraises.put(post.getAsJsonObject().get("id").getAsString(), new HashSet<String>());
        }
    }

    void register(StandInServer server) {
        server.route(ConfigUtils.SERVER_ADV + "/dataSync/getNews", this::ads);
        server.route(ConfigUtils.SERVER_HOME + "/dataSync/getModules", this::homeModules);
        server.route(ConfigUtils.SERVER_HOME + "/dataSync/getModulesWithUserDefined", this::allModules);
        server.route(ConfigUtils.SERVER_HOME + "/dataSync/saveUserModules", this::saveModules);
        server.route(ConfigUtils.SERVER_HOME + "/news/getNewsTypeList", p -> StandInServer.Answer.ok(mSeed.getAsJsonArray("newsTypes")));
        server.route(ConfigUtils.SERVER_HOME + "/news/getNewsList", this::news);
        server.route(ConfigUtils.SERVER_IDENTITY + "/user/getUserAuditStatus", this::auditStatus);
        server.route(ConfigUtils.SERVER_HOME + "/enterService/getAppServiceList", this::appServices);
        server.route(ConfigUtils.SERVER_EWORK + "/enterService/getAppServiceDetail/", this::appServiceDetail);
        server.route(ConfigUtils.SERVER_HOME + "/BaseData/getCompanyStyleListFront", p -> StandInServer.Answer.ok(mSeed.getAsJsonArray("features")));
        server.route(ConfigUtils.SERVER_HOME + "/bbsApp/getRecommentDiscountActActivity", p -> StandInServer.Answer.ok(mSeed.getAsJsonObject("discount")));
        server.route(ConfigUtils.SERVER_HOME + "/bbsApp/getActListByType", p -> StandInServer.Answer.ok(mSeed.getAsJsonArray("circleActs")));
        server.route(ConfigUtils.SERVER_HOME + "/bbsApp/getAppForumPostsList", this::posts);
        server.route(ConfigUtils.SERVER_PERSONAL + "/bbsApp/addOperating", this::praise);
        server.route(ConfigUtils.SERVER_PERSONAL + "/bbsApp/deleteForumPosts", this::deletePost);
        server.route(ConfigUtils.SERVER_FOOD + "/product/getProductList", this::products);
        server.route(ConfigUtils.SERVER_HOME + "/home/getHomePage", this::scores);
    }

    private static StandInServer.Answer timeout() {
        return StandInServer.Answer.fail("10000", "登录超时");
    }

    private String account(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        return account == null ? "" : account;
    }

    private StandInServer.Answer ads(Map<String, String> p) {
        JsonObject ad = mSeed.getAsJsonObject("ads").getAsJsonObject(String.valueOf(p.get("type")));
        if (ad == null) {
            ad = new JsonObject();
            ad.addProperty("isEmpty", "0");
        }
        return StandInServer.Answer.ok(ad);
    }

    private JsonObject module(String id) {
        for (JsonElement group : mSeed.getAsJsonArray("moduleGroups")) {
            for (JsonElement m : group.getAsJsonObject().getAsJsonArray("modules")) {
                if (m.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private synchronized List<String> kept(String account) {
        List<String> ids = mHomeModules.get(account);
        if (ids == null) {
            ids = new ArrayList<String>();
            for (JsonElement id : mSeed.getAsJsonArray("homeModules")) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /**
     * The module tree: the user's home modules as the first group ("more" leads to the editor), then
     * the project's groups (the personal area adds the "my" tab's branch).
     */
    private StandInServer.Answer homeModules(Map<String, String> p) {
        JsonArray modules = new JsonArray();
        for (String id : kept(account(p))) {
            modules.add(module(id).deepCopy());
        }
        JsonObject home = new JsonObject();
        home.addProperty("id", "home");
        home.addProperty("name", "我的应用");
        home.addProperty("code", "HOME");
        home.addProperty("hasModules", 1);
        home.add("modules", modules);
        JsonArray groups = new JsonArray();
        groups.add(home);
        for (JsonElement group : mSeed.getAsJsonArray("moduleGroups")) {
            groups.add(group.deepCopy());
        }
        return StandInServer.Answer.ok(groups);
    }

    /** Every group, each module marked whether the user keeps it on the home page. */
    private StandInServer.Answer allModules(Map<String, String> p) {
        List<String> kept = kept(account(p));
        JsonArray groups = new JsonArray();
        for (JsonElement g : mSeed.getAsJsonArray("moduleGroups")) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            for (JsonElement m : group.getAsJsonArray("modules")) {
                JsonObject module = m.getAsJsonObject();
                module.addProperty("isSelected", kept.contains(module.get("id").getAsString()) ? "1" : "0");
            }
            groups.add(group);
        }
        return StandInServer.Answer.ok(groups);
    }

    /** Keeps the posted modules (known ids, first of each) as the user's home modules. */
    private synchronized StandInServer.Answer saveModules(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        JsonArray posted;
        try {
            posted = new JsonParser().parse(String.valueOf(p.get("moduleData"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return StandInServer.Answer.fail("001", "模块数据有误");
        }
        Set<String> ids = new LinkedHashSet<String>();
        for (JsonElement m : posted) {
            JsonElement id = m.getAsJsonObject().get("id");
            if (id != null && module(id.getAsString()) != null) {
                ids.add(id.getAsString());
            }
        }
        mHomeModules.put(account, new ArrayList<String>(ids));
        JsonArray saved = new JsonArray();
        for (String id : ids) {
            JsonObject module = module(id).deepCopy();
            module.addProperty("isSelected", "1");
            saved.add(module);
        }
        return StandInServer.Answer.ok(saved);
    }

    /** A page of the news of one kind (all for none), newest first. */
    private StandInServer.Answer news(Map<String, String> p) {
        String type = p.get("typeCode");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement n : mSeed.getAsJsonArray("news")) {
            if (type == null || type.isEmpty() || type.equals(n.getAsJsonObject().get("typeCode").getAsString())) {
                list.add(n.getAsJsonObject());
            }
        }
        list.sort((a, b) -> Long.compare(b.get("publishTime").getAsLong(), a.get("publishTime").getAsLong()));
        int pageNo = parse(p.get("pageNo"), 1);
        int pageSize = parse(p.get("pageSize"), 10);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < list.size() && i < pageNo * pageSize; i++) {
            page.add(list.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("showData", page);
        return StandInServer.Answer.ok(answer);
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private StandInServer.Answer auditStatus(Map<String, String> p) {
        return mLogin.accountOf(p.get("token")) == null ? timeout() : StandInServer.Answer.ok("3");
    }

    private StandInServer.Answer appServices(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement s : mSeed.getAsJsonArray("appServices")) {
            JsonObject item = s.getAsJsonObject().deepCopy();
            item.remove("detail");
            list.add(item);
        }
        return StandInServer.Answer.ok(list);
    }

    private StandInServer.Answer appServiceDetail(Map<String, String> p) {
        for (JsonElement s : mSeed.getAsJsonArray("appServices")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                return StandInServer.Answer.ok(s.getAsJsonObject().getAsJsonObject("detail"));
            }
        }
        return StandInServer.Answer.fail("001", NOT_FOUND);
    }

    /** The posts, each telling whether this user praised it and may delete it. */
    private synchronized StandInServer.Answer posts(Map<String, String> p) {
        String account = account(p);
        int pageNo = parse(p.get("pageNo"), 1);
        int pageSize = parse(p.get("pageSize"), 10);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < mPosts.size() && i < pageNo * pageSize; i++) {
            JsonObject post = mPosts.get(i);
            Set<String> praised = mPraises.get(post.get("id").getAsString());
            JsonObject bean = post.deepCopy();
            bean.remove("account");
            bean.addProperty("is_can_delete", post.get("account").getAsString().equals(account) ? "1" : "0");
            bean.addProperty("upStatus", praised.contains(account) ? "2" : "1");
            bean.addProperty("appraisalNum", String.valueOf(praised.size()));
            JsonObject item = new JsonObject();
            item.add("bbsForumPostsReturnBean", bean);
            item.add("appraisalList", new JsonArray());
            list.add(item);
        }
        return StandInServer.Answer.ok(list);
    }

    /** Praises the post for the user, or takes the praise back: isCancel "2" praised, "1" taken back. */
    private synchronized StandInServer.Answer praise(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        Set<String> praised = mPraises.get(String.valueOf(p.get("objectId")));
        if (praised == null || !"up".equals(p.get("operating"))) {
            return StandInServer.Answer.fail("105", PRAISE_FAILED);
        }
        boolean now = praised.add(account) || !praised.remove(account);
        JsonObject answer = new JsonObject();
        answer.addProperty("isCancel", now ? "2" : "1");
        return StandInServer.Answer.ok(answer);
    }

    private synchronized StandInServer.Answer deletePost(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        for (int i = 0; i < mPosts.size(); i++) {
            JsonObject post = mPosts.get(i);
            if (post.get("id").getAsString().equals(p.get("forumId"))) {
                if (!post.get("account").getAsString().equals(account)) {
                    return StandInServer.Answer.fail("001", NOT_OWN_POST);
                }
                mPosts.remove(i);
                return StandInServer.Answer.ok("");
            }
        }
        return StandInServer.Answer.fail("001", NOT_FOUND);
    }

    /** A page of the products: sortType 1 cheapest first, 2 best rated first, 3 best selling first. */
    private StandInServer.Answer products(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement product : mSeed.getAsJsonArray("products")) {
            list.add(product.getAsJsonObject());
        }
        String sort = String.valueOf(p.get("sortType"));
        if ("2".equals(sort)) {
            list.sort((a, b) -> Double.compare(b.get("averageVal").getAsDouble(), a.get("averageVal").getAsDouble()));
        } else if ("3".equals(sort)) {
            list.sort((a, b) -> Long.compare(b.get("sales").getAsLong(), a.get("sales").getAsLong()));
        } else {
            list.sort((a, b) -> Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
        }
        int pageNo = parse(p.get("pageNo"), 1);
        int pageSize = parse(p.get("pageSize"), 10);
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < list.size() && i < pageNo * pageSize; i++) {
            page.add(list.get(i));
        }
        return StandInServer.Answer.ok(page);
    }

    /** The property scores of the project: safety, cleaning, device, service (percent). */
    private StandInServer.Answer scores(Map<String, String> p) {
        JsonElement scores = mSeed.getAsJsonObject("scores").get(String.valueOf(p.get("projectId")));
        return StandInServer.Answer.ok(scores == null ? new JsonArray() : scores);
    }
}
