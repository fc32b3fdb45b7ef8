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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The personal centre, from personal-seed.json beside this file: each account's profile, unread
 * service messages, messages, pass areas, subscriptions and coupons, the project's membership
 * cards with the cards each account has bound, the "my" tab's branch of the module tree and the red
 * flowers. Every path but the module tree and the red flowers wants a signed-in token (else code "10000"); edits are
 * checked ("001" with the reason) and kept.
 */
public class PersonalApi {

    static final String NOTHING_TO_UPDATE = "没有要修改的内容";
    static final String NICK_NAME_TOO_LONG = "昵称不能超过20个字";
    static final String BAD_TEL = "手机号格式不正确";
    static final String BAD_MAIL = "邮箱格式不正确";
    static final String NO_SUBSCRIBE = "预约不存在";
    static final String NO_COUPON = "优惠券不存在";
    static final String COUPON_USEABLE = "可使用的优惠券不能删除";
    static final String NO_CARD = "会员卡不存在";
    static final String CARD_BOUND = "该会员卡已绑定";
    static final String NO_PERSON = "用户不存在";

    private final LoginApi mLogin;
    private final ShareSpaceApi mShareSpace;
    private final JsonObject mSeed;
    /** account -> cards bound ({id, cardName, tel}) */
    private final Map<String, JsonArray> mBoundCards = new HashMap<String, JsonArray>();

    PersonalApi(LoginApi login, ShareSpaceApi shareSpace) throws IOException {
        mLogin = login;
        mShareSpace = shareSpace;
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/personal-seed.json");
        mSeed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void register(StandInServer server) {
        server.route(ConfigUtils.SERVER_PERSONAL + "/personalCenter/personalInfo", p -> signedIn(p, this::personalInfo));
        server.route(ConfigUtils.SERVER_PERSONAL + "/personalCenter/accountInfo", p -> signedIn(p, this::accountInfo));
        server.route(ConfigUtils.SERVER_CRM + "/im/getUnreadNumForApp", p -> signedIn(p, this::unreadServiceMessages));
        server.route(ConfigUtils.SERVER_PERSONAL + "/personalCenter/updatePersonalInfo", p -> signedIn(p, a -> updatePersonalInfo(a, p)));
        server.route(ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateAccountInfo", p -> signedIn(p, a -> updateAccountInfo(a, p)));
        server.route(ConfigUtils.SERVER_HOME + "/personalCenter/updatePersionalitySignature", p -> signedIn(p, a -> updateSignature(a, p)));
        // The module tree of the home page (registered before) gets the "my" tab's branch last.
        final StandInServer.Handler homeModules = server.handler(ConfigUtils.SERVER_HOME + "/dataSync/getModules");
        server.route(ConfigUtils.SERVER_HOME + "/dataSync/getModules", p -> modules(homeModules, p));
        server.route(ConfigUtils.SERVER_PERSONAL + "/personalCenter/msgList", p -> signedIn(p, a -> messages(a, p)));
        server.route(ConfigUtils.SERVER_HOME + "/personalCenter/checkMsgNum", p -> signedIn(p, this::unreadMessages));
        server.route(ConfigUtils.SERVER_IDENTITY + "/pass/getAuthsList", p -> signedIn(p, a -> StandInServer.Answer.ok(listOf("passAreas", a))));
        server.route(ConfigUtils.SERVER_SUBSCRIBE + "/orderEngine/getSubscribeList", p -> signedIn(p, a -> subscribes(a, p)));
        server.route(ConfigUtils.SERVER_SUBSCRIBE + "/orderEngine/doOrderProcess", p -> signedIn(p, a -> subscribe(a, p.get("subscribeId"))));
        server.route(ConfigUtils.SERVER_SUBSCRIBE + "/subscribe/getSubscribeNew", p -> signedIn(p, a -> subscribe(a, p.get("subId"))));
        server.route(ConfigUtils.SERVER_PERSONAL + "/courtesy/getUserCourtesys", p -> signedIn(p, this::coupons));
        server.route(ConfigUtils.SERVER_PERSONAL + "/courtesy/deleteCourtesy", p -> signedIn(p, a -> deleteCoupon(a, p.get("courtesyCardUseId"))));
        server.route(ConfigUtils.SERVER_HOME + "/cardPackage/initCardPackage", p -> signedIn(p, a -> cardPackage(a, p.get("projectId"))));
        server.route(ConfigUtils.SERVER_HOME + "/cardPackage/getBindCardCount", p -> signedIn(p, a -> StandInServer.Answer.ok(String.valueOf(bound(a).size()))));
        server.route(ConfigUtils.SERVER_HOME + "/cardPackage/getAllCardList", p -> signedIn(p, a -> StandInServer.Answer.ok(cards(p.get("projectId")))));
        server.route(ConfigUtils.SERVER_HOME + "/cardPackage/getBindCardList", p -> signedIn(p, a -> StandInServer.Answer.ok(bound(a))));
        server.route(ConfigUtils.SERVER_HOME + "/cardPackage/bindMembershipCard", p -> signedIn(p, a -> bindCard(a, p)));
        server.route(ConfigUtils.SERVER_IDENTITY + "/reward/getRewardLatestListForApp", p -> redFlowers(p, false));
        server.route(ConfigUtils.SERVER_IDENTITY + "/reward/getRewardTopListForApp", p -> redFlowers(p, true));
        server.route(ConfigUtils.SERVER_HOME + "/reward/getRewardInfoForApp", this::redFlowerPerson);
    }

    private interface AccountHandler {
        StandInServer.Answer handle(String account);
    }

    private synchronized StandInServer.Answer signedIn(Map<String, String> p, AccountHandler handler) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return StandInServer.Answer.fail("10000", "登录超时");
        }
        return handler.handle(account);
    }

    private JsonObject profile(String account) {
        return mSeed.getAsJsonObject("profiles").getAsJsonObject(account);
    }

    private JsonArray listOf(String name, String key) {
        JsonObject all = mSeed.getAsJsonObject(name);
        if (!all.has(key)) {
            all.add(key, new JsonArray());
        }
        return all.getAsJsonArray(key);
    }

    private StandInServer.Answer modules(StandInServer.Handler homeModules, Map<String, String> p) {
        JsonArray groups = new JsonArray();
        if (homeModules != null) {
            StandInServer.Answer home = homeModules.handle(p);
            if (!"000".equals(home.code)) {
                return home;
            }
            groups.addAll((JsonArray) home.data);
        }
        groups.addAll(mSeed.getAsJsonArray("modules"));
        return StandInServer.Answer.ok(groups);
    }

    private StandInServer.Answer personalInfo(String account) {
        return StandInServer.Answer.ok(profile(account));
    }

    private StandInServer.Answer accountInfo(String account) {
        JsonObject profile = profile(account);
        JsonObject info = new JsonObject();
        info.addProperty("userId", account);
        for (String key : new String[]{"sysAccount", "tel", "pEmail", "cEmail"}) {
            info.add(key, profile.get(key));
        }
        return StandInServer.Answer.ok(info);
    }

    private StandInServer.Answer unreadServiceMessages(String account) {
        JsonObject unread = mSeed.getAsJsonObject("unreadServiceMessages");
        return StandInServer.Answer.ok(unread.has(account) ? unread.get(account).getAsString() : "0");
    }

    /** Only the fields sent change; a nick name is at most 20 characters. */
    private StandInServer.Answer updatePersonalInfo(String account, Map<String, String> p) {
        String nickName = p.get("nickName");
        String headPhoto = p.get("headPhoto");
        String gender = p.get("gender");
        if (nickName == null && headPhoto == null && gender == null) {
            return StandInServer.Answer.fail("001", NOTHING_TO_UPDATE);
        }
        if (nickName != null && nickName.length() > 20) {
            return StandInServer.Answer.fail("001", NICK_NAME_TOO_LONG);
        }
        JsonObject profile = profile(account);
        if (nickName != null) {
            profile.addProperty("nickName", nickName);
        }
        if (headPhoto != null) {
            profile.addProperty("headPhotoURL", headPhoto);
        }
        if (gender != null) {
            profile.addProperty("gender", gender);
        }
        return StandInServer.Answer.ok(new JsonObject());
    }

    private StandInServer.Answer updateAccountInfo(String account, Map<String, String> p) {
        String tel = p.get("tel");
        if (tel != null && !tel.matches("1\\d{10}")) {
            return StandInServer.Answer.fail("001", BAD_TEL);
        }
        for (String key : new String[]{"pEmail", "cEmail"}) {
            String mail = p.get(key);
            if (mail != null && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return StandInServer.Answer.fail("001", BAD_MAIL);
            }
        }
        JsonObject profile = profile(account);
        for (String key : new String[]{"tel", "pEmail", "cEmail"}) {
            if (p.get(key) != null) {
                profile.addProperty(key, p.get(key));
            }
        }
        return StandInServer.Answer.ok(new JsonObject());
    }

    private StandInServer.Answer updateSignature(String account, Map<String, String> p) {
        String signature = p.get("personalitySignature");
        profile(account).addProperty("personalitySignature", signature == null ? "" : signature);
        return StandInServer.Answer.ok("");
    }

    /** The messages listed count as read. */
    private StandInServer.Answer messages(String account, Map<String, String> p) {
        JsonArray page = page(listOf("messages", account), number(p.get("pageNum"), 1), 10);
        for (JsonElement message : page) {
            message.getAsJsonObject().addProperty("read", true);
        }
        return StandInServer.Answer.ok(page);
    }

    private StandInServer.Answer unreadMessages(String account) {
        int unread = 0;
        for (JsonElement message : listOf("messages", account)) {
            if (!message.getAsJsonObject().has("read")) {
                unread++;
            }
        }
        return StandInServer.Answer.ok(String.valueOf(unread));
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            part.add(all.get(i));
        }
        return part;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The subscriptions in the state asked for ("ALL": every state) and of the business type, if given. */
    private StandInServer.Answer subscribes(String account, Map<String, String> p) {
        String status = p.get("subscribeStatus");
        String busType = p.get("busType");
        JsonArray matching = new JsonArray();
        for (JsonElement e : listOf("subscribes", account)) {
            JsonObject s = e.getAsJsonObject();
            if ((status == null || "ALL".equals(status) || status.equals(s.get("status").getAsString()))
                    && (busType == null || busType.equals(s.get("busType").getAsString()))) {
                matching.add(s);
            }
        }
        return StandInServer.Answer.ok(page(matching, number(p.get("pageNo"), 1), number(p.get("pageSize"), 20)));
    }

    /** A seeded subscription of the account, or a desk or room booking that shared space holds. */
    private StandInServer.Answer subscribe(String account, String id) {
        JsonElement found = mShareSpace.subscription(account, id);
        for (JsonElement e : listOf("subscribes", account)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                found = e;
            }
        }
        if (found == null) {
            return StandInServer.Answer.fail("001", NO_SUBSCRIBE);
        }
        JsonObject details = new JsonObject();
        details.add("subscribes", found);
        details.addProperty("isComment", "0");
        details.add("buttons", new JsonArray());
        return StandInServer.Answer.ok(details);
    }

    /** type1 usable, type2 used, type3 expired (isUse 0, 1, 2). */
    private StandInServer.Answer coupons(String account) {
        JsonObject byType = new JsonObject();
        for (int i = 1; i <= 3; i++) {
            byType.add("type" + i, new JsonArray());
        }
        for (JsonElement e : listOf("coupons", account)) {
            int isUse = e.getAsJsonObject().get("isUse").getAsInt();
            byType.getAsJsonArray("type" + (isUse + 1)).add(e);
        }
        return StandInServer.Answer.ok(byType);
    }

    private StandInServer.Answer deleteCoupon(String account, String id) {
        JsonArray coupons = listOf("coupons", account);
        for (int i = 0; i < coupons.size(); i++) {
            JsonObject c = coupons.get(i).getAsJsonObject();
            if (c.get("id").getAsString().equals(id)) {
                if ("0".equals(c.get("isUse").getAsString())) {
                    return StandInServer.Answer.fail("001", COUPON_USEABLE);
                }
                coupons.remove(i);
                return StandInServer.Answer.ok("");
            }
        }
        return StandInServer.Answer.fail("001", NO_COUPON);
    }

    private JsonArray cards(String projectId) {
        JsonObject all = mSeed.getAsJsonObject("cards");
        return projectId != null && all.has(projectId) ? all.getAsJsonArray(projectId) : new JsonArray();
    }

    private JsonArray bound(String account) {
        if (!mBoundCards.containsKey(account)) {
            mBoundCards.put(account, new JsonArray());
        }
        return mBoundCards.get(account);
    }

    /** "2" when the account has bound a card (the list), else "0" for a project with one card (bind it), else "1" (choose one). */
    private StandInServer.Answer cardPackage(String account, String projectId) {
        JsonObject type = new JsonObject();
        JsonArray cards = cards(projectId);
        if (bound(account).size() > 0) {
            type.addProperty("type", "2");
        } else if (cards.size() == 1) {
            type.addProperty("type", "0");
            type.addProperty("busCardpackage", cards.get(0).getAsJsonObject().get("id").getAsString());
        } else {
            type.addProperty("type", "1");
        }
        return StandInServer.Answer.ok(type);
    }

    private StandInServer.Answer bindCard(String account, Map<String, String> p) {
        JsonObject card = null;
        for (JsonElement e : cards(p.get("projectId"))) {
            if (e.getAsJsonObject().get("id").getAsString().equals(p.get("cardId"))) {
                card = e.getAsJsonObject();
            }
        }
        if (card == null) {
            return StandInServer.Answer.fail("001", NO_CARD);
        }
        String tel = p.get("tel");
        if (tel == null || !tel.matches("1\\d{10}")) {
            return StandInServer.Answer.fail("001", BAD_TEL);
        }
        for (JsonElement e : bound(account)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(card.get("id").getAsString())) {
                return StandInServer.Answer.fail("001", CARD_BOUND);
            }
        }
        JsonObject boundCard = card.deepCopy();
        boundCard.addProperty("tel", tel);
        bound(account).add(boundCard);
        return StandInServer.Answer.ok("");
    }

    /** The people with red flowers: the latest given first, or (top) the most flowers first. */
    private synchronized StandInServer.Answer redFlowers(Map<String, String> p, boolean top) {
        List<JsonObject> people = new ArrayList<JsonObject>();
        for (JsonElement e : mSeed.getAsJsonArray("redFlowers")) {
            people.add(e.getAsJsonObject());
        }
        Collections.sort(people, top
                ? Comparator.comparingInt((JsonObject o) -> o.getAsJsonArray("records").size()).reversed()
                : Comparator.comparing(PersonalApi::latestFlower).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject person : people) {
            JsonObject row = new JsonObject();
            row.add("userId", person.get("userId"));
            row.add("userName", person.get("userName"));
            row.add("headPhoto", person.get("headPhoto"));
            row.addProperty("flowerCount", String.valueOf(person.getAsJsonArray("records").size()));
            rows.add(row);
        }
        return StandInServer.Answer.ok(page(rows, number(p.get("pageIndex"), 1), number(p.get("pageSize"), 10)));
    }

    private static String latestFlower(JsonObject person) {
        String latest = "";
        for (JsonElement r : person.getAsJsonArray("records")) {
            String time = r.getAsJsonObject().get("createTime").getAsString();
            if (time.compareTo(latest) > 0) {
                latest = time;
            }
        }
        return latest;
    }

    private synchronized StandInServer.Answer redFlowerPerson(Map<String, String> p) {
        for (JsonElement e : mSeed.getAsJsonArray("redFlowers")) {
            JsonObject person = e.getAsJsonObject();
            if (person.get("userId").getAsString().equals(p.get("userId"))) {
                JsonObject detail = new JsonObject();
                detail.add("userName", person.get("userName"));
                detail.addProperty("flowerCount", String.valueOf(person.getAsJsonArray("records").size()));
                detail.add("records", page(person.getAsJsonArray("records"), number(p.get("pageIndex"), 1), number(p.get("pageSize"), 20)));
                return StandInServer.Answer.ok(detail);
            }
        }
        return StandInServer.Answer.fail("001", NO_PERSON);
    }
}
