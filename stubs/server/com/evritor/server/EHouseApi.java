package com.evritor.server;

import com.evritor.community.utils.ConfigUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My house, from ehouse-seed.json beside this file: the projects' buildings, stewards and
 * service numbers, and the units with their members and monthly bills. A user's houses are the
 * units that list the user's phone (the account) among their members. The owner identifies
 * with the owner's name and phone as the unit records them and the auth code "sent by SMS":
 * the last six digits of the phone; a family member or renter joins a unit with an identified
 * owner, with the account's own phone. Only an owner adds or deletes members. The stewards and the
 * bills answer "800" to a user without a house. An unknown token answers "10000".
 */
public class EHouseApi {

    static final String SIGNED_OUT = "登录超时，请重新登录";
    static final String NO_HOUSE = "您还没有认证房屋";
    static final String NO_UNIT = "房屋不存在";
    static final String OWNER_MISMATCH = "房主信息与登记不符，请联系物业";
    static final String NO_CODE = "请先获取验证码";
    static final String WRONG_CODE = "验证码错误";
    static final String ALREADY = "您已认证该房屋";
    static final String EMPTY_MEMBER = "请填写成员姓名和手机号";
    static final String BAD_PHONE = "手机号格式不正确";
    static final String NOT_OWNER = "只有业主可以管理成员";
    static final String MEMBER_EXISTS = "该成员已在房屋中";
    static final String NO_MEMBER = "成员不存在";
    static final String OWNER_STAYS = "业主不能删除自己";
    static final String NO_OWNER_YET = "该房屋业主尚未认证";
    static final String OWN_PHONE = "请填写本人手机号";
    static final String NO_BILL = "账单不存在或已缴清";
    private static final String[] REVIEW_TYPE_NAMES = {"", "业主", "家属", "租户"};

    private final LoginApi mLogin;
    private final ShareSpaceApi mPay;
    private final JsonObject mProjects;
    private final JsonObject mUnits;
    /** phone + unit -> the auth code sent */
    private final Map<String, String> mAuthCodes = new HashMap<String, String>();
    private int mNextMember = 100;
    private int mNextOrder = 1;

    EHouseApi(LoginApi login, ShareSpaceApi pay) throws IOException {
        mLogin = login;
        mPay = pay;
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/ehouse-seed.json");
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        mProjects = seed.getAsJsonObject("projects");
        mUnits = seed.getAsJsonObject("units");
    }

    void register(StandInServer server) {
        String base = ConfigUtils.SERVER_HOUSE + "/ehome/";
        server.route(base + "myHouse", p -> signedIn(p, a -> myHouse(a)));
        server.route(base + "houseBuilding", p -> signedIn(p, a -> buildings(p.get("projectId"))));
        server.route(base + "propertyServiceNumber", p -> signedIn(p, a -> serviceNumber(p.get("projectId"))));
        server.route(base + "requestAuthCode", p -> signedIn(p, a -> requestAuthCode(p)));
        server.route(base + "identityOwner", p -> signedIn(p, a -> identityOwner(a, p)));
        server.route(base + "identityFamilyOrRenter", p -> signedIn(p, a -> identityFamilyOrRenter(a, p)));
        server.route(base + "houseMembers", p -> signedIn(p, a -> members(a, p.get("unitId"))));
        server.route(base + "addHouseMember", p -> signedIn(p, a -> addMember(a, p)));
        server.route(base + "deleteHouseMember", p -> signedIn(p, a -> deleteMember(a, p.get("id"))));
        server.route(base + "mySteward", p -> signedIn(p, a -> stewards(a, p.get("projectId"))));
        server.route(base + "totalPayment", p -> signedIn(p, a -> totalPayment(a)));
        server.route(base + "paymentDetails", p -> signedIn(p, a -> paymentDetails(a, p.get("unitCode"), p.get("paymentStatus"))));
        server.route(base + "billDetails", p -> signedIn(p, a -> billDetails(a, p)));
        server.route(base + "billOrder", p -> signedIn(p, a -> billOrder(a, p)));
    }

    /** A refusal without data: the house client reads data as the type the answer would have. */
    private static StandInServer.Answer fail(String code, String describe) {
        return new StandInServer.Answer(code, describe, null);
    }

    private interface Signed {
        StandInServer.Answer handle(String account);
    }

    private synchronized StandInServer.Answer signedIn(Map<String, String> params, Signed signed) {
        String account = mLogin.accountOf(params.get("token"));
        if (account == null) {
            return fail("10000", SIGNED_OUT);
        }
        return signed.handle(account);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The member record of the account in the unit, or null. */
    private JsonObject memberOf(String account, JsonObject unit) {
        for (JsonElement m : unit.getAsJsonArray("members")) {
            if (str(m.getAsJsonObject(), "custPhone").equals(account)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject houseOf(String account, String unitId) {
        JsonObject unit = unitId == null || !mUnits.has(unitId) ? null : mUnits.getAsJsonObject(unitId);
        return unit != null && memberOf(account, unit) != null ? unit : null;
    }

    private JsonObject member(JsonObject m, String unitId, JsonObject unit) {
        JsonObject out = m.deepCopy();
        String type = str(m, "reviewType");
        out.addProperty("reviewTypeName", REVIEW_TYPE_NAMES[Integer.parseInt(type)]);
        out.addProperty("unitId", unitId);
        out.addProperty("unitName", str(unit, "name"));
        out.addProperty("projectName", str(mProjects.getAsJsonObject(str(unit, "projectId")), "projectName"));
        return out;
    }

    private StandInServer.Answer myHouse(String account) {
        JsonArray houses = new JsonArray();
        for (Map.Entry<String, JsonElement> e : mUnits.entrySet()) {
            JsonObject unit = e.getValue().getAsJsonObject();
            JsonObject m = memberOf(account, unit);
            if (m != null) {
                houses.add(member(m, e.getKey(), unit));
            }
        }
        return StandInServer.Answer.ok(houses);
    }

    private StandInServer.Answer buildings(String projectId) {
        JsonArray data = new JsonArray();
        if (projectId == null || !mProjects.has(projectId)) {
            return StandInServer.Answer.ok(data);
        }
        for (JsonElement b : mProjects.getAsJsonObject(projectId).getAsJsonArray("buildings")) {
            JsonObject building = new JsonObject();
            building.addProperty("id", str(b.getAsJsonObject(), "id"));
            building.addProperty("name", str(b.getAsJsonObject(), "name"));
            building.addProperty("level", "2");
            JsonArray children = new JsonArray();
            for (JsonElement unitId : b.getAsJsonObject().getAsJsonArray("units")) {
                JsonObject child = new JsonObject();
                child.addProperty("id", unitId.getAsString());
                child.addProperty("name", str(mUnits.getAsJsonObject(unitId.getAsString()), "name"));
                child.addProperty("level", "4");
                children.add(child);
            }
            building.add("children", children);
            data.add(building);
        }
        return StandInServer.Answer.ok(data);
    }

    private StandInServer.Answer serviceNumber(String projectId) {
        if (projectId == null || !mProjects.has(projectId)) {
            return fail("101", NO_UNIT);
        }
        return StandInServer.Answer.ok(str(mProjects.getAsJsonObject(projectId), "serviceNumber"));
    }

    /** Codes 101 (no such unit) and 102 (not the owner the unit records) send the user to the property. */
    private StandInServer.Answer requestAuthCode(Map<String, String> p) {
        String unitId = p.get("unitId");
        if (unitId == null || !mUnits.has(unitId)) {
            return fail("101", NO_UNIT);
        }
        JsonObject unit = mUnits.getAsJsonObject(unitId);
        String phone = p.get("phone");
        if (!str(unit, "ownerName").equals(p.get("name")) || !str(unit, "ownerPhone").equals(phone)) {
            return fail("102", OWNER_MISMATCH);
        }
        String code = phone.substring(Math.max(0, phone.length() - 6));
        mAuthCodes.put(phone + "/" + unitId, code);
        JsonObject sent = new JsonObject();
        sent.addProperty("status", "1");
        return StandInServer.Answer.ok(sent);
    }

    private StandInServer.Answer identityOwner(String account, Map<String, String> p) {
        String unitId = p.get("unitId");
        if (unitId == null || !mUnits.has(unitId)) {
            return fail("002", NO_UNIT);
        }
        String code = mAuthCodes.get(p.get("phone") + "/" + unitId);
        if (code == null) {
            return fail("112", NO_CODE);
        }
        if (!code.equals(p.get("authcode"))) {
            return fail("113", WRONG_CODE);
        }
        JsonObject unit = mUnits.getAsJsonObject(unitId);
        if (memberOf(account, unit) != null) {
            return fail("003", ALREADY);
        }
        mAuthCodes.remove(p.get("phone") + "/" + unitId);
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + (mNextMember++));
        m.addProperty("custName", p.get("name"));
        m.addProperty("custPhone", account);
        m.addProperty("reviewType", "1");
        unit.getAsJsonArray("members").add(m);
        JsonObject result = member(m, unitId, unit);
        result.addProperty("auditStatus", "3");
        return StandInServer.Answer.ok(result);
    }

    /**
     * A family member or renter joins a unit whose owner is identified, with the account's own
     * phone; 101: no identified owner yet, 102: another phone, 003: already in the house.
     */
    private StandInServer.Answer identityFamilyOrRenter(String account, Map<String, String> p) {
        String unitId = p.get("unitId");
        if (unitId == null || !mUnits.has(unitId)) {
            return fail("002", NO_UNIT);
        }
        JsonObject unit = mUnits.getAsJsonObject(unitId);
        if (memberOf(str(unit, "ownerPhone"), unit) == null) {
            return fail("101", NO_OWNER_YET);
        }
        if (!account.equals(p.get("phone"))) {
            return fail("102", OWN_PHONE);
        }
        if (memberOf(account, unit) != null) {
            return fail("003", ALREADY);
        }
        if (empty(p.get("name"))) {
            return fail("002", EMPTY_MEMBER);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + (mNextMember++));
        m.addProperty("custName", p.get("name").trim());
        m.addProperty("custPhone", account);
        m.addProperty("reviewType", "3".equals(p.get("reviewType")) ? "3" : "2");
        unit.getAsJsonArray("members").add(m);
        JsonObject result = member(m, unitId, unit);
        result.addProperty("auditStatus", "3");
        return StandInServer.Answer.ok(result);
    }

    private StandInServer.Answer members(String account, String unitId) {
        JsonObject unit = houseOf(account, unitId);
        if (unit == null) {
            return fail("800", NO_HOUSE);
        }
        JsonObject data = new JsonObject();
        data.addProperty("unitId", unitId);
        data.addProperty("unitName", str(unit, "name"));
        JsonArray peoples = new JsonArray();
        for (JsonElement m : unit.getAsJsonArray("members")) {
            peoples.add(member(m.getAsJsonObject(), unitId, unit));
        }
        data.addProperty("peopleSize", String.valueOf(peoples.size()));
        data.add("peoples", peoples);
        return StandInServer.Answer.ok(data);
    }

    private boolean isOwner(String account, JsonObject unit) {
        JsonObject m = memberOf(account, unit);
        return m != null && "1".equals(str(m, "reviewType"));
    }

    private StandInServer.Answer addMember(String account, Map<String, String> p) {
        JsonObject unit = houseOf(account, p.get("unitId"));
        if (unit == null) {
            return fail("800", NO_HOUSE);
        }
        if (!isOwner(account, unit)) {
            return fail("004", NOT_OWNER);
        }
        String name = p.get("custName");
        String phone = p.get("custPhone");
        if (empty(name) || empty(phone)) {
            return fail("002", EMPTY_MEMBER);
        }
        if (!phone.matches("1\\d{10}")) {
            return fail("003", BAD_PHONE);
        }
        for (JsonElement m : unit.getAsJsonArray("members")) {
            if (str(m.getAsJsonObject(), "custPhone").equals(phone)) {
                return fail("005", MEMBER_EXISTS);
            }
        }
        String type = "3".equals(p.get("reviewType")) ? "3" : "2";
        JsonObject m = new JsonObject();
        m.addProperty("id", "m" + (mNextMember++));
        m.addProperty("custName", name.trim());
        m.addProperty("custPhone", phone);
        m.addProperty("reviewType", type);
        unit.getAsJsonArray("members").add(m);
        return StandInServer.Answer.ok(member(m, p.get("unitId"), unit));
    }

    private StandInServer.Answer deleteMember(String account, String id) {
        for (Map.Entry<String, JsonElement> e : mUnits.entrySet()) {
            JsonObject unit = e.getValue().getAsJsonObject();
            JsonArray members = unit.getAsJsonArray("members");
            for (int i = 0; i < members.size(); i++) {
                JsonObject m = members.get(i).getAsJsonObject();
                if (!str(m, "id").equals(id)) {
                    continue;
                }
                if (!isOwner(account, unit)) {
                    return fail("004", NOT_OWNER);
                }
                if (str(m, "custPhone").equals(account)) {
                    return fail("006", OWNER_STAYS);
                }
                members.remove(i);
                return StandInServer.Answer.ok("");
            }
        }
        return fail("101", NO_MEMBER);
    }

    private List<String> housesOf(String account, String projectId) {
        List<String> ids = new ArrayList<String>();
        for (Map.Entry<String, JsonElement> e : mUnits.entrySet()) {
            JsonObject unit = e.getValue().getAsJsonObject();
            if ((projectId == null || projectId.equals(str(unit, "projectId"))) && memberOf(account, unit) != null) {
                ids.add(e.getKey());
            }
        }
        return ids;
    }

    private StandInServer.Answer stewards(String account, String projectId) {
        if (housesOf(account, projectId).isEmpty() || !mProjects.has(projectId)) {
            return fail("800", NO_HOUSE);
        }
        return StandInServer.Answer.ok(mProjects.getAsJsonObject(projectId).getAsJsonArray("stewards"));
    }

    private static BigDecimal total(JsonObject bill) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement fee : bill.getAsJsonArray("fees")) {
            sum = sum.add(new BigDecimal(str(fee.getAsJsonObject(), "paymentAmount")));
        }
        return sum;
    }

    /** dataType 1: unpaid bills (with their total), 2: all paid, 3: no bills. */
    private StandInServer.Answer totalPayment(String account) {
        List<String> houses = housesOf(account, null);
        if (houses.isEmpty()) {
            return fail("800", NO_HOUSE);
        }
        JsonArray data = new JsonArray();
        for (String unitId : houses) {
            JsonObject unit = mUnits.getAsJsonObject(unitId);
            BigDecimal unpaid = BigDecimal.ZERO;
            boolean anyUnpaid = false;
            for (JsonElement bill : unit.getAsJsonArray("bills")) {
                if ("0".equals(str(bill.getAsJsonObject(), "status"))) {
                    anyUnpaid = true;
                    unpaid = unpaid.add(total(bill.getAsJsonObject()));
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("unitCode", unitId);
            bean.addProperty("unitName", str(unit, "name"));
            bean.addProperty("dataType", anyUnpaid ? "1" : unit.getAsJsonArray("bills").size() > 0 ? "2" : "3");
            bean.addProperty("noPayTotalAmount", unpaid.setScale(2).toPlainString());
            data.add(bean);
        }
        return StandInServer.Answer.ok(data);
    }

    /** The months of the unit whose status and (when given) month fit, with their fees and total. */
    private JsonObject months(JsonObject unit, String status, List<String> onlyMonths) {
        JsonArray list = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement b : unit.getAsJsonArray("bills")) {
            JsonObject bill = b.getAsJsonObject();
            if ((status != null && !status.equals(str(bill, "status")))
                    || (onlyMonths != null && !onlyMonths.contains(str(bill, "month")))) {
                continue;
            }
            BigDecimal total = total(bill);
            sum = sum.add(total);
            JsonObject month = new JsonObject();
            month.addProperty("paymentMonth", str(bill, "month"));
            month.addProperty("title", str(unit, "name") + " " + str(bill, "month"));
            month.addProperty("paymentStatus", str(bill, "status"));
            month.addProperty("totalAmount", total.setScale(2).toPlainString());
            month.add("billDetailList", bill.getAsJsonArray("fees"));
            list.add(month);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalAmount", sum.setScale(2).toPlainString());
        data.add("list", list);
        return data;
    }

    private StandInServer.Answer paymentDetails(String account, String unitCode, String status) {
        JsonObject unit = houseOf(account, unitCode);
        if (unit == null) {
            return fail("800", NO_HOUSE);
        }
        return StandInServer.Answer.ok(months(unit, status, null));
    }

    private StandInServer.Answer billDetails(String account, Map<String, String> p) {
        JsonObject unit = houseOf(account, p.get("unitCode"));
        if (unit == null) {
            return fail("800", NO_HOUSE);
        }
        String month = p.get("paymentMonth");
        return StandInServer.Answer.ok(months(unit, p.get("paymentStatus"), empty(month) ? null : Arrays.asList(month.split(","))));
    }

    /**
     * An order for unpaid months of the unit only; "101" for a month that is paid or unknown. The
     * order is to pay the months' total, through the Alipay config that ShareSpaceApi answers for it.
     */
    private StandInServer.Answer billOrder(String account, Map<String, String> p) {
        JsonObject unit = houseOf(account, p.get("unitCode"));
        if (unit == null) {
            return fail("800", NO_HOUSE);
        }
        String month = p.get("paymentMonth");
        if (empty(month)) {
            return fail("101", NO_BILL);
        }
        List<String> wanted = Arrays.asList(month.split(","));
        JsonObject bills = months(unit, "0", wanted);
        if (bills.getAsJsonArray("list").size() != wanted.size()) {
            return fail("101", NO_BILL);
        }
        String code = String.format("BO%s%04d", p.get("unitCode"), mNextOrder++);
        mPay.payOrder(account, code, new BigDecimal(str(bills, "totalAmount")));
        return StandInServer.Answer.ok(code);
    }
}
