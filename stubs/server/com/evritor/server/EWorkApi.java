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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The e-work page (adverts, PM and service phone), meeting rooms, tables, the shower room, visits,
 * work stations and "my orders", from ework-seed.json beside this file. Bookings are kept: a
 * meeting room time span or a shower time range that is taken is refused, the places of a station
 * run out, and every meeting room and station booking is listed in the booker's orders; a meeting
 * room booking cancelled frees its time. A station booking is an unpaid order of its price for the
 * places, paid through the Alipay config that ShareSpaceApi answers for it.
 */
public class EWorkApi {

    static final String TIME_TAKEN = "该时间段已被预订，请另选时间";
    static final String STATION_NOT_ENOUGH = "剩余工位不足";
    static final String NOT_FOUND = "数据不存在";
    static final String WRONG_PARAM = "参数有误";

    private final LoginApi mLogin;
    private final ShareSpaceApi mPay;
    private final JsonObject mSeed;
    private final List<JsonObject> mRoomBookings = new ArrayList<JsonObject>();
    private final List<JsonObject> mShowerBookings = new ArrayList<JsonObject>();
    private final List<JsonObject> mStationBookings = new ArrayList<JsonObject>();
    private final List<JsonObject> mTableBookings = new ArrayList<JsonObject>();
    private final List<JsonObject> mVisits = new ArrayList<JsonObject>();
    /** my orders of every account, newest last */
    private final List<JsonObject> mOrders = new ArrayList<JsonObject>();
    private int mNextId = 1;

    EWorkApi(LoginApi login, ShareSpaceApi pay) throws IOException {
        mLogin = login;
        mPay = pay;
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/ework-seed.json");
        mSeed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void register(StandInServer server) {
        server.route(ConfigUtils.SERVER_ADV + "/adv/queryAdv", this::adverts);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/getCustomerTelPmValue", p -> StandInServer.Answer.ok(mSeed.get("pm")));
        server.route(ConfigUtils.SERVER_REPAIR + "/ework/getAppMeetingRooms", this::meetingRooms);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/getAppBoardRoomsDetail", this::meetingRoom);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/getAppBoardCannotTime", this::cannotTimes);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/addSubBoardRoom", this::bookMeetingRoom);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/getSearchOfficeEvaluation", this::officeChoices);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/getAvailableOfficesList", this::offices);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/getOfficesDetail", this::office);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/addOfficeRecord", this::bookOffice);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/getShowerIndex", p -> StandInServer.Answer.ok(mSeed.get("showerIndex")));
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/getTimeRange", this::showerRanges);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/getShowerRoomList", this::bookShower);
        server.route(ConfigUtils.SERVER_EWORK + "/ework_app/addVisitor", this::visit);
        server.route(ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWStationListApp", this::stations);
        server.route(ConfigUtils.SERVER_FOOD + "/eworkAbout/calculateEWGW", this::stationPrice);
        server.route(ConfigUtils.SERVER_FOOD + "/eworkAbout/createEWGW", this::bookStation);
        server.route(ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWhouseOrderedListApp", this::orders);
        server.route(ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWhouseOrderedDetail", this::order);
        server.route(ConfigUtils.SERVER_IDENTITY + "/invitation/cancelOrder", this::cancel);
    }

    private static StandInServer.Answer timeout() {
        return StandInServer.Answer.fail("10000", NoticeApi.SIGNED_OUT);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject find(String array, String id) {
        for (JsonElement e : mSeed.getAsJsonArray(array)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray page(List<JsonObject> all, String pageIndex, String pageSize) {
        int size = parse(pageSize, 10);
        int from = (Math.max(parse(pageIndex, 1), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int minutes(String time) {
        String[] p = time.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static long millis(String date, String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(date + " " + time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    private synchronized String nextId(String prefix) {
        return prefix + (mNextId++);
    }

    private void addOrder(String account, String id, String type, String name, String addr, long start, long end, String useFor) {
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("account", account);
        order.addProperty("type", type);
        order.addProperty("houseName", name);
        order.addProperty("houseAddr", addr);
        order.addProperty("startTime", String.valueOf(start));
        order.addProperty("endTime", String.valueOf(end));
        order.addProperty("useFor", useFor);
        order.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        mOrders.add(order);
    }

    private StandInServer.Answer adverts(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mSeed.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (str(ad, "projectId").equals(p.get("projectId")) && str(ad, "position").equals(p.get("position"))) {
                list.add(ad);
            }
        }
        return StandInServer.Answer.ok(list);
    }

    private StandInServer.Answer meetingRooms(Map<String, String> p) {
        List<JsonObject> rooms = new ArrayList<JsonObject>();
        for (JsonElement e : mSeed.getAsJsonArray("meetingRooms")) {
            if (str(e.getAsJsonObject(), "projectId").equals(p.get("projectId"))) {
                rooms.add(e.getAsJsonObject());
            }
        }
        return StandInServer.Answer.ok(page(rooms, p.get("pageIndex"), p.get("pageSize")));
    }

    private StandInServer.Answer meetingRoom(Map<String, String> p) {
        JsonObject room = find("meetingRooms", p.get("id"));
        return room == null ? StandInServer.Answer.fail("001", NOT_FOUND) : StandInServer.Answer.ok(room);
    }

    /** The half hours taken in the room that day, as "HH:mm" of their starts. */
    private synchronized List<String> takenHalfHours(String roomId, String date) {
        List<String> taken = new ArrayList<String>();
        for (JsonObject b : mRoomBookings) {
            if (str(b, "boardroomId").equals(roomId) && str(b, "sDate").equals(date)) {
                for (int m = minutes(str(b, "bTime")); m < minutes(str(b, "eTime")); m += 30) {
                    taken.add(String.format(Locale.US, "%02d:%02d", m / 60, m % 60));
                }
            }
        }
        return taken;
    }

    private StandInServer.Answer cannotTimes(Map<String, String> p) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (String t : takenHalfHours(p.get("id"), p.get("subDate"))) {
            list.add(t);
        }
        data.add("cannotTimeList", list);
        return StandInServer.Answer.ok(data);
    }

    private synchronized StandInServer.Answer bookMeetingRoom(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        JsonObject room = find("meetingRooms", p.get("boardroomId"));
        if (room == null) {
            return StandInServer.Answer.fail("001", NOT_FOUND);
        }
        String date = p.get("sDate");
        String begin = p.get("bTime");
        String end = p.get("eTime");
        String[] range = str(room, "rangeTime").split("-");
        if (date == null || begin == null || end == null || millis(date, begin) == 0L
                || minutes(begin) >= minutes(end) || minutes(begin) < minutes(range[0]) || minutes(end) > minutes(range[1])) {
            return StandInServer.Answer.fail("001", WRONG_PARAM);
        }
        List<String> taken = takenHalfHours(room.get("id").getAsString(), date);
        for (int m = minutes(begin); m < minutes(end); m += 30) {
            if (taken.contains(String.format(Locale.US, "%02d:%02d", m / 60, m % 60))) {
                return StandInServer.Answer.fail("001", TIME_TAKEN);
            }
        }
        JsonObject booking = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            booking.addProperty(e.getKey(), e.getValue());
        }
        booking.remove("token");
        String id = nextId("mb");
        booking.addProperty("subscribeId", id);
        booking.addProperty("account", account);
        mRoomBookings.add(booking);
        float price = room.get("price").getAsFloat() * (minutes(end) - minutes(begin)) / 60f;
        String leaveMessage = p.get("leaveMessage");
        addOrder(account, id, "4", str(room, "name"), str(room, "addr"), millis(date, begin), millis(date, end),
                leaveMessage == null || leaveMessage.isEmpty() ? "会议" : leaveMessage);
        JsonObject data = new JsonObject();
        data.addProperty("actualPrice", price);
        data.addProperty("subscribeId", id);
        data.addProperty("actualId", id);
        data.addProperty("successMsg", "已预订" + str(room, "name") + " " + date + " " + begin + "-" + end);
        return StandInServer.Answer.ok(data);
    }

    private StandInServer.Answer officeChoices(Map<String, String> p) {
        JsonObject data = new JsonObject();
        data.add("officeAreas", mSeed.get("officeAreas"));
        data.add("officeSettledRange", mSeed.get("officeSettledRange"));
        return StandInServer.Answer.ok(data);
    }

    private StandInServer.Answer offices(Map<String, String> p) {
        List<JsonObject> offices = new ArrayList<JsonObject>();
        for (JsonElement e : mSeed.getAsJsonArray("offices")) {
            JsonObject o = e.getAsJsonObject();
            if (p.get("officeArea") == null || str(o, "officeArea").equals(p.get("officeArea"))) {
                offices.add(o);
            }
        }
        return StandInServer.Answer.ok(page(offices, p.get("pageNo"), p.get("pageSize")));
    }

    private StandInServer.Answer office(Map<String, String> p) {
        JsonObject office = find("offices", p.get("id"));
        return office == null ? StandInServer.Answer.fail("001", NOT_FOUND) : StandInServer.Answer.ok(office);
    }

    private synchronized StandInServer.Answer bookOffice(Map<String, String> p) {
        if (mLogin.accountOf(p.get("token")) == null) {
            return timeout();
        }
        if (find("offices", p.get("officeId")) == null) {
            return StandInServer.Answer.fail("001", NOT_FOUND);
        }
        if (p.get("userName") == null || p.get("phone") == null || p.get("settledDate") == null) {
            return StandInServer.Answer.fail("001", WRONG_PARAM);
        }
        JsonObject booking = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            booking.addProperty(e.getKey(), e.getValue());
        }
        mTableBookings.add(booking);
        return StandInServer.Answer.ok("");
    }

    private synchronized boolean showerTaken(String date, String gender, String rangeId) {
        for (JsonObject b : mShowerBookings) {
            if (str(b, "subDate").equals(date) && str(b, "gender").equals(gender) && str(b, "timerangeId").equals(rangeId)) {
                return true;
            }
        }
        return false;
    }

    private StandInServer.Answer showerRanges(Map<String, String> p) {
        JsonArray free = new JsonArray();
        for (JsonElement e : mSeed.getAsJsonArray("showerRanges")) {
            if (!showerTaken(p.get("subDate"), p.get("gender"), str(e.getAsJsonObject(), "id"))) {
                free.add(e);
            }
        }
        return StandInServer.Answer.ok(free);
    }

    private synchronized StandInServer.Answer bookShower(Map<String, String> p) {
        if (mLogin.accountOf(p.get("token")) == null) {
            return timeout();
        }
        JsonObject range = find("showerRanges", p.get("timerangeId"));
        if (range == null || p.get("subDate") == null || p.get("gender") == null) {
            return StandInServer.Answer.fail("001", WRONG_PARAM);
        }
        if (showerTaken(p.get("subDate"), p.get("gender"), p.get("timerangeId"))) {
            return StandInServer.Answer.fail("001", TIME_TAKEN);
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("subDate", p.get("subDate"));
        booking.addProperty("gender", p.get("gender"));
        booking.addProperty("timerangeId", p.get("timerangeId"));
        mShowerBookings.add(booking);
        JsonObject data = new JsonObject();
        data.addProperty("subscribeId", nextId("sb"));
        data.addProperty("successMsg", "已预约淋浴间 " + p.get("subDate") + " " + str(range, "timeRange"));
        return StandInServer.Answer.ok(data);
    }

    private synchronized StandInServer.Answer visit(Map<String, String> p) {
        if (mLogin.accountOf(p.get("token")) == null) {
            return timeout();
        }
        if (parse(p.get("visitorNum"), 0) <= 0 || p.get("visitorDate") == null || p.get("visitorTime") == null) {
            return StandInServer.Answer.fail("001", WRONG_PARAM);
        }
        JsonObject visit = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            visit.addProperty(e.getKey(), e.getValue());
        }
        mVisits.add(visit);
        return StandInServer.Answer.ok("");
    }

    /** Places of the station still free that day. */
    private synchronized int remaining(JsonObject station, String date) {
        int left = station.get("capacity").getAsInt();
        for (JsonObject b : mStationBookings) {
            if (str(b, "houseId").equals(str(station, "id")) && str(b, "sDate").equals(date)) {
                left -= b.get("count").getAsInt();
            }
        }
        return left;
    }

    private StandInServer.Answer stations(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : mSeed.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "projectId").equals(p.get("projectId")) && str(s, "houseRank").equals(p.get("houseRank"))) {
                JsonObject item = s.deepCopy();
                item.addProperty("amount", remaining(s, p.get("orderedTime")));
                list.add(item);
            }
        }
        return StandInServer.Answer.ok(page(list, p.get("pageIndex"), p.get("pageSize")));
    }

    /** The station and the number of places asked for, or a refusal. */
    private StandInServer.Answer checkStation(Map<String, String> p) {
        JsonObject station = find("stations", p.get("houseId"));
        if (station == null) {
            return StandInServer.Answer.fail("001", NOT_FOUND);
        }
        int count = parse(p.get("amount"), 0);
        if (count <= 0 || p.get("sDate") == null) {
            return StandInServer.Answer.fail("001", WRONG_PARAM);
        }
        if (count > remaining(station, p.get("sDate"))) {
            return StandInServer.Answer.fail("001", STATION_NOT_ENOUGH);
        }
        return null;
    }

    private StandInServer.Answer stationPrice(Map<String, String> p) {
        StandInServer.Answer refused = checkStation(p);
        if (refused != null) {
            return refused;
        }
        float price = Float.parseFloat(str(find("stations", p.get("houseId")), "price"));
        return StandInServer.Answer.ok(String.format(Locale.US, "%.2f", price * parse(p.get("amount"), 0)));
    }

    private synchronized StandInServer.Answer bookStation(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        StandInServer.Answer refused = checkStation(p);
        if (refused != null) {
            return refused;
        }
        JsonObject station = find("stations", p.get("houseId"));
        JsonObject booking = new JsonObject();
        booking.addProperty("houseId", p.get("houseId"));
        booking.addProperty("sDate", p.get("sDate"));
        booking.addProperty("count", parse(p.get("amount"), 0));
        mStationBookings.add(booking);
        String id = nextId("sb");
        JsonObject common = station.getAsJsonObject("commonHouseBean");
        addOrder(account, id, "3", str(station, "houseName"), str(station, "houseAddr"),
                millis(p.get("sDate"), str(common, "startTime")), millis(p.get("sDate"), str(common, "entTime")), "工位");
        BigDecimal price = new BigDecimal(str(station, "price")).multiply(new BigDecimal(parse(p.get("amount"), 0))).setScale(2);
        mPay.payOrder(account, id, price);
        JsonObject data = new JsonObject();
        data.addProperty("subscribeId", id);
        data.addProperty("actualId", id);
        data.addProperty("actualPrice", price.toPlainString());
        return StandInServer.Answer.ok(data);
    }

    private synchronized StandInServer.Answer orders(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (int i = mOrders.size() - 1; i >= 0; i--) {
            if (str(mOrders.get(i), "account").equals(account)) {
                mine.add(mOrders.get(i));
            }
        }
        return StandInServer.Answer.ok(page(mine, p.get("pageIndex"), p.get("pageSize")));
    }

    /** Cancels a meeting room booking of the signed-in account: its time is free again and its order gone. */
    private synchronized StandInServer.Answer cancel(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        for (JsonObject b : mRoomBookings) {
            if (str(b, "subscribeId").equals(p.get("subId")) && str(b, "account").equals(account)) {
                mRoomBookings.remove(b);
                for (JsonObject o : mOrders) {
                    if (str(o, "id").equals(p.get("subId"))) {
                        mOrders.remove(o);
                        break;
                    }
                }
                return StandInServer.Answer.ok("");
            }
        }
        return StandInServer.Answer.fail("001", NOT_FOUND);
    }

    private synchronized StandInServer.Answer order(Map<String, String> p) {
        String account = mLogin.accountOf(p.get("token"));
        if (account == null) {
            return timeout();
        }
        for (JsonObject o : mOrders) {
            if (str(o, "id").equals(p.get("id")) && str(o, "account").equals(account)) {
                return StandInServer.Answer.ok(o);
            }
        }
        return StandInServer.Answer.fail("001", NOT_FOUND);
    }
}
