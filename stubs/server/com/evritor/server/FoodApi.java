/*
 * Serves the food, flat and incident routes from in-memory state built once in the constructor:
 * the seed files are read from a path under the working directory, the seeded users are handed to
 * the LoginApi, and each seeded cart row is deep-copied so later changes leave the seed untouched.
 * register binds each route path to a handler that takes the request's parameter map. Every
 * handler except productDetail first resolves the token through LoginApi.accountOf and answers
 * code 10000 when no account is found. The handlers that change carts, taken rooms or incidents
 * are synchronized, so concurrent requests change that shared state one at a time.
 */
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Food cart, welfare flats and repairs, from food-seed.json beside this file: a product's details
 * and specs (its name and price from the home seed's products), the cart (a row per product and
 * spec, from the seed's carts: adding adds at least the spec's lowest count to the row, the list
 * groups the rows by vendor, a row's count is set, not below that lowest, or the row deleted; the
 * cart count is the sum of the rows' counts), the flats
 * with their filter and check-in (a taken room is refused), and the repairs and complaints a user
 * reports (a kind and a description are needed) and then lists, newest first.
 */
public class FoodApi {

    static final String NO_PRODUCT = "商品不存在";
    static final String BELOW_LOWEST = "未达到起订数量";
    static final String ROOM_TAKEN = "该房间已入住";
    static final String BAD_PHONE = "手机号码格式错误";
    static final String NO_KIND = "请选择类型";
    static final String NO_DESCRIPTION = "描述不能为空";

    private final LoginApi mLogin;
    private final JsonObject mSeed;
    private final JsonObject mHomeSeed;
    /** account -> the rows of the cart: id, productId, specId ("" for none), productNum */
    private final Map<String, List<JsonObject>> mCarts = new HashMap<String, List<JsonObject>>();
    private int mNextCartRow = 100;
    /** ids of the rooms checked in */
    private final Set<String> mTaken = new HashSet<String>();
    private final List<JsonObject> mIncidents = new ArrayList<JsonObject>();
    private int mNextIncident = 100;

    FoodApi(LoginApi login) throws IOException {
        mLogin = login;
        mSeed = read("food-seed.json");
        mHomeSeed = read("home-seed.json");
        for (JsonElement user : mSeed.getAsJsonArray("users")) {
            mLogin.putUser(user.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> cart : mSeed.getAsJsonObject("carts").entrySet()) {
            for (JsonElement row : cart.getValue().getAsJsonArray()) {
                cartOf(cart.getKey()).add(row.getAsJsonObject().deepCopy());
            }
        }
        for (JsonElement incident : mSeed.getAsJsonArray("incidents")) {
            mIncidents.add(incident.getAsJsonObject());
        }
    }

    private static JsonObject read(String name) throws IOException {
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/" + name);
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void register(StandInServer server) {
        server.route(ConfigUtils.SERVER_FOOD + "/product/getProductDetailById", this::productDetail);
        server.route(ConfigUtils.SERVER_FOOD + "/commodity/insertShoppingCartList2", this::addToCart);
        server.route(ConfigUtils.SERVER_FOOD + "/commodity/getShoppingCartNum1", this::cartCount);
        server.route(ConfigUtils.SERVER_FOOD + "/commodity/getShoppingCartList3", this::cartList);
        server.route(ConfigUtils.SERVER_FOOD + "/commodity/updateShoppingCartList", this::updateCart);
        server.route(ConfigUtils.SERVER_FOOD + "/house/filter", p -> signedIn(p) ? StandInServer.Answer.ok(mSeed.getAsJsonObject("flatFilter")) : timeout());
        server.route(ConfigUtils.SERVER_FOOD + "/house/getHouses", this::flats);
        server.route(ConfigUtils.SERVER_FOOD + "/house/getHouseById", this::flat);
        server.route(ConfigUtils.SERVER_FOOD + "/house/review", this::checkIn);
        server.route(ConfigUtils.SERVER_IDENTITY + "/incident/getIncidentArchiveCtegory", p -> signedIn(p) ? StandInServer.Answer.ok(mSeed.getAsJsonArray("repairKinds")) : timeout());
        server.route(ConfigUtils.SERVER_IDENTITY + "/incident/getBuss", p -> signedIn(p) ? StandInServer.Answer.ok(mSeed.getAsJsonArray("complainKinds")) : timeout());
        server.route(ConfigUtils.SERVER_REPAIR + "/incident/insertIncidentNew", this::report);
        server.route(ConfigUtils.SERVER_REPAIR + "/incident/getIncidentList", this::incidents);
    }

    private static StandInServer.Answer timeout() {
        return StandInServer.Answer.fail("10000", "登录超时");
    }

    private boolean signedIn(Map<String, String> p) {
        return mLogin.accountOf(p.get("token")) != null;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value);
    }

    private JsonObject product(String id) {
        for (JsonElement product : mHomeSeed.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsString().equals(id)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private StandInServer.Answer productDetail(Map<String, String> p) {
        JsonObject product = product(p.get("productId"));
        JsonObject detail = mSeed.getAsJsonObject("productDetails").getAsJsonObject(String.valueOf(p.get("productId")));
        if (product == null || detail == null) {
            return StandInServer.Answer.fail("001", NO_PRODUCT);
        }
        JsonObject answer = detail.deepCopy();
        JsonObject model = new JsonObject();
        model.addProperty("id", product.get("id").getAsString());
        model.addProperty("productName", product.get("productName").getAsString());
        model.addProperty("price", product.get("price").getAsFloat());
        model.addProperty("productImage", product.get("productImage").getAsString());
        answer.add("product", model);
        return StandInServer.Answer.ok(answer);
    }

    /** Adds the count of a product (of a spec, when it has specs) to the user's cart. */
    private synchronized StandInServer.Answer addToCart(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        JsonObject detail = mSeed.getAsJsonObject("productDetails").getAsJsonObject(String.valueOf(p.get("productId")));
        if (detail == null) {
            return StandInServer.Answer.fail("001", NO_PRODUCT);
        }
        String specId = empty(p.get("specId")) ? "" : p.get("specId");
        if (detail.getAsJsonArray("spec").size() > 0 && spec(detail, specId) == null) {
            return StandInServer.Answer.fail("001", NO_PRODUCT);
        }
        int count;
        try {
            count = Integer.parseInt(p.get("productNum"));
        } catch (RuntimeException e) {
            count = 0;
        }
        if (count < lowest(detail, specId)) {
            return StandInServer.Answer.fail("001", BELOW_LOWEST);
        }
        JsonObject row = null;
        for (JsonObject r : cartOf(account)) {
            if (r.get("productId").getAsString().equals(p.get("productId")) && r.get("specId").getAsString().equals(specId)) {
                row = r;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", "t" + (mNextCartRow++));
            row.addProperty("productId", p.get("productId"));
            row.addProperty("specId", specId);
            row.addProperty("productNum", 0);
            cartOf(account).add(row);
        }
        row.addProperty("productNum", row.get("productNum").getAsInt() + count);
        return StandInServer.Answer.ok("");
    }

    private List<JsonObject> cartOf(String account) {
        if (!mCarts.containsKey(account)) {
            mCarts.put(account, new ArrayList<JsonObject>());
        }
        return mCarts.get(account);
    }

    /** The spec of the product's details with this id, or null. */
    private static JsonObject spec(JsonObject detail, String specId) {
        for (JsonElement s : detail.getAsJsonArray("spec")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(specId)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** The lowest count of the spec, 1 for a product without specs. */
    private static int lowest(JsonObject detail, String specId) {
        JsonObject spec = spec(detail, specId);
        return spec == null ? 1 : spec.get("lowestNum").getAsInt();
    }

    private synchronized StandInServer.Answer cartCount(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        int count = 0;
        for (JsonObject row : cartOf(account)) {
            count += row.get("productNum").getAsInt();
        }
        return StandInServer.Answer.ok(String.valueOf(count));
    }

    /** The cart's vendors in the order first added, each with its rows: name and price of the product or its spec, and count. */
    private synchronized StandInServer.Answer cartList(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        Map<String, JsonObject> vendors = new LinkedHashMap<String, JsonObject>();
        for (JsonObject row : cartOf(account)) {
            String productId = row.get("productId").getAsString();
            JsonObject detail = mSeed.getAsJsonObject("productDetails").getAsJsonObject(productId);
            JsonObject company = detail.getAsJsonObject("company");
            String companyId = company.get("companyId").getAsString();
            if (!vendors.containsKey(companyId)) {
                JsonObject vendor = new JsonObject();
                vendor.addProperty("companyId", companyId);
                vendor.addProperty("companyName", company.get("companyName").getAsString());
                vendor.add("shoppingCartProductAppBean", new JsonArray());
                vendors.put(companyId, vendor);
            }
            JsonObject spec = spec(detail, row.get("specId").getAsString());
            JsonObject item = new JsonObject();
            item.add("id", row.get("id"));
            item.addProperty("productId", productId);
            item.add("productName", product(productId).get("productName"));
            item.add("specId", row.get("specId"));
            item.add("specName", spec == null ? null : spec.get("specName"));
            item.addProperty("price", (spec == null ? product(productId) : spec).get("price").getAsString());
            item.add("productNum", row.get("productNum"));
            vendors.get(companyId).getAsJsonArray("shoppingCartProductAppBean").add(item);
        }
        JsonArray list = new JsonArray();
        for (JsonObject vendor : vendors.values()) {
            list.add(vendor);
        }
        return StandInServer.Answer.ok(list);
    }

    /**
     * busShoppingCart, the rows to change: a row given with a productNum gets that count (not
     * below its spec's lowest), one given without is deleted; nothing changes if any row fails.
     */
    private synchronized StandInServer.Answer updateCart(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        JsonArray changes;
        try {
            changes = new JsonParser().parse(p.get("busShoppingCart")).getAsJsonArray();
        } catch (RuntimeException e) {
            return StandInServer.Answer.fail("001", NO_PRODUCT);
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement c : changes) {
            JsonObject change = c.getAsJsonObject();
            JsonObject row = null;
            for (JsonObject r : cartOf(account)) {
                if (change.has("id") && r.get("id").getAsString().equals(change.get("id").getAsString())) {
                    row = r;
                }
            }
            if (row == null) {
                return StandInServer.Answer.fail("001", NO_PRODUCT);
            }
            JsonObject detail = mSeed.getAsJsonObject("productDetails").getAsJsonObject(row.get("productId").getAsString());
            if (change.has("productNum") && change.get("productNum").getAsInt() < lowest(detail, row.get("specId").getAsString())) {
                return StandInServer.Answer.fail("001", BELOW_LOWEST);
            }
            rows.add(row);
        }
        for (int i = 0; i < rows.size(); i++) {
            if (changes.get(i).getAsJsonObject().has("productNum")) {
                rows.get(i).add("productNum", changes.get(i).getAsJsonObject().get("productNum"));
            } else {
                cartOf(account).remove(rows.get(i));
            }
        }
        return StandInServer.Answer.ok("");
    }

    private static boolean matches(String wanted, String value) {
        return empty(wanted) || wanted.equals(value);
    }

    /** A page of the flats that meet every filter given; a price range "low-high" takes a flat whose cheapest room is in it. */
    private synchronized StandInServer.Answer flats(Map<String, String> p) {
        if (!signedIn(p)) {
            return timeout();
        }
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement f : mSeed.getAsJsonArray("flats")) {
            JsonObject flat = f.getAsJsonObject();
            if (!matches(p.get("houseRegion"), flat.get("region").getAsString())
                    || !matches(p.get("houseType"), flat.get("houseType").getAsString())
                    || !matches(p.get("roomType"), flat.get("roomType").getAsString())
                    || !matches(p.get("area"), flat.get("area").getAsString())) {
                continue;
            }
            if (!empty(p.get("roomConfig")) && !Arrays.asList(flat.get("roomConfig").getAsString().split(","))
                    .containsAll(Arrays.asList(p.get("roomConfig").split(",")))) {
                continue;
            }
            if (!empty(p.get("price"))) {
                String[] range = p.get("price").split("-");
                double cheapest = Double.MAX_VALUE;
                for (JsonElement room : flat.getAsJsonArray("rooms")) {
                    cheapest = Math.min(cheapest, room.getAsJsonObject().get("roomPrice").getAsDouble());
                }
                if (cheapest < Double.parseDouble(range[0]) || cheapest > Double.parseDouble(range[1])) {
                    continue;
                }
            }
            list.add(flat);
        }
        int pageIndex = parse(p.get("pageIndex"), 1);
        int pageSize = parse(p.get("pageSize"), 10);
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < list.size() && i < pageIndex * pageSize; i++) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "houseName", "houseFloor", "houseImage", "houseDesc", "roomConfig"}) {
                item.add(key, list.get(i).get(key));
            }
            item.addProperty("roomType", valOf("houseHoldList", list.get(i).get("roomType").getAsString()));
            page.add(item);
        }
        return StandInServer.Answer.ok(page);
    }

    private String valOf(String group, String code) {
        for (JsonElement bean : mSeed.getAsJsonObject("flatFilter").getAsJsonArray(group)) {
            if (bean.getAsJsonObject().get("code").getAsString().equals(code)) {
                return bean.getAsJsonObject().get("val").getAsString();
            }
        }
        return code;
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private JsonObject flatOf(String id) {
        for (JsonElement f : mSeed.getAsJsonArray("flats")) {
            if (f.getAsJsonObject().get("id").getAsString().equals(id)) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    /** The flat with its rooms between a head and a foot entry (the page's first and last rows); a room checked in is taken. */
    private synchronized StandInServer.Answer flat(Map<String, String> p) {
        if (!signedIn(p)) {
            return timeout();
        }
        JsonObject flat = flatOf(p.get("id"));
        if (flat == null) {
            return StandInServer.Answer.fail("001", "房源不存在");
        }
        JsonObject detail = flat.deepCopy();
        JsonArray rooms = new JsonArray();
        JsonObject head = new JsonObject();
        head.addProperty("dataType", 1);
        rooms.add(head);
        for (JsonElement r : flat.getAsJsonArray("rooms")) {
            JsonObject room = r.getAsJsonObject().deepCopy();
            room.addProperty("dataType", 2);
            if (mTaken.contains(room.get("id").getAsString())) {
                room.addProperty("roomStatus", "已入住");
            }
            rooms.add(room);
        }
        JsonObject foot = new JsonObject();
        foot.addProperty("dataType", 3);
        rooms.add(foot);
        detail.add("rooms", rooms);
        return StandInServer.Answer.ok(detail);
    }

    /** Checks the user into a free room: code 112 for a phone that is not 11 digits, 117 for a taken room. */
    private synchronized StandInServer.Answer checkIn(Map<String, String> p) {
        if (!signedIn(p)) {
            return timeout();
        }
        String phone = String.valueOf(p.get("userPhone"));
        if (!phone.matches("1\\d{10}")) {
            return StandInServer.Answer.fail("112", BAD_PHONE);
        }
        String roomId = String.valueOf(p.get("roomId"));
        for (JsonElement f : mSeed.getAsJsonArray("flats")) {
            for (JsonElement r : f.getAsJsonObject().getAsJsonArray("rooms")) {
                JsonObject room = r.getAsJsonObject();
                if (room.get("id").getAsString().equals(roomId)) {
                    if ("已入住".equals(room.get("roomStatus").getAsString()) || !mTaken.add(roomId)) {
                        return StandInServer.Answer.fail("117", ROOM_TAKEN);
                    }
                    return StandInServer.Answer.ok("");
                }
            }
        }
        return StandInServer.Answer.fail("001", "房间不存在");
    }

    /** Keeps a repair (with its category) or a complaint (with its business) that has a description. */
    private synchronized StandInServer.Answer report(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        boolean repair = "Repair".equals(p.get("incidentType"));
        String kind = repair ? p.get("archiveType") : p.get("businessCode");
        if (empty(kind)) {
            return StandInServer.Answer.fail("001", NO_KIND);
        }
        if (empty(p.get("description"))) {
            return StandInServer.Answer.fail("001", NO_DESCRIPTION);
        }
        JsonObject incident = new JsonObject();
        incident.addProperty("account", account);
        incident.addProperty("incidentType", repair ? "Repair" : "Cmplain");
        incident.addProperty("incidentId", "i" + (mNextIncident++));
        incident.addProperty("subject", repair ? p.get("subject") : p.get("businessName"));
        incident.addProperty("description", p.get("description"));
        incident.addProperty("addr", p.get("addr"));
        incident.addProperty("imgId", p.get("imgId"));
        incident.addProperty("incidentState", "6");
        incident.addProperty("subscribeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        mIncidents.add(0, incident);
        return StandInServer.Answer.ok("");
    }

    private synchronized StandInServer.Answer incidents(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        JsonArray list = new JsonArray();
        for (JsonObject incident : mIncidents) {
            if (incident.get("account").getAsString().equals(account)
                    && incident.get("incidentType").getAsString().equals(p.get("incidentType"))) {
                JsonObject item = incident.deepCopy();
                item.remove("account");
                list.add(item);
            }
        }
        return StandInServer.Answer.ok(list);
    }
}
