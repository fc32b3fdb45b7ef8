package com.evritor.server;

import com.evritor.community.utils.ConfigUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared space, invoices, messages' read state, elegant companies and the scratch card, from
 * sharespace-seed.json. Desks are booked with a package card for its months, meeting rooms by the
 * hour of one day; a booking holds its desk or hours at once. Free bookings and bookings paid with
 * service points (debited from the account's balance, "001" when it is short) are paid at once; a
 * booking paid with money stays unpaid and gets a pay order whose Alipay config is answered
 * encrypted the way CryptoUtils decodes it (RSA-wrapped AES key). Every path needs a signed-in token.
 */
public class ShareSpaceApi {

    static final String NO_MONEY = "001";

    private final LoginApi mLogin;
    private final JsonObject mSeed;
    private final Map<String, BigDecimal> mBalance = new HashMap<String, BigDecimal>();
    private final List<JsonObject> mBookings = new ArrayList<JsonObject>();
    private final List<JsonObject> mInvoices = new ArrayList<JsonObject>();
    private final List<JsonObject> mMessages = new ArrayList<JsonObject>();
    /** account + game -> draws used */
    private final Map<String, Integer> mDraws = new HashMap<String, Integer>();
    private int mNextId = 1;

    ShareSpaceApi(LoginApi login) throws IOException {
        mLogin = login;
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/sharespace-seed.json");
        mSeed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : mSeed.getAsJsonObject("fwpBalance").entrySet()) {
            mBalance.put(e.getKey(), e.getValue().getAsBigDecimal());
        }
        for (JsonElement e : mSeed.getAsJsonArray("invoices")) {
            mInvoices.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : mSeed.getAsJsonArray("messages")) {
            mMessages.add(e.getAsJsonObject().deepCopy());
        }
    }

    void register(StandInServer server) {
        String home = ConfigUtils.SERVER_HOME;
        server.route(home + "/shareSpace/getThebridgeCardList", p -> signedIn(p, a -> StandInServer.Answer.ok(cards())));
        server.route(home + "/shareSpace/getUserThebridgeCardList", p -> signedIn(p, this::userCards));
        server.route(home + "/shareSpace/getDeskList", p -> signedIn(p, a -> StandInServer.Answer.ok(desks(p))));
        server.route(home + "/shareSpace/subThebridgeCard", p -> signedIn(p, a -> bookDesk(a, p)));
        server.route(home + "/shareSpaceApp/getSearchLabelList", p -> signedIn(p, a -> StandInServer.Answer.ok(mSeed.getAsJsonArray("labels"))));
        server.route(home + "/shareSpaceApp/getSpaceListForApp", p -> signedIn(p, a -> StandInServer.Answer.ok(rooms(p))));
        server.route(home + "/shareSpaceApp/getSpaceTimeSelectList", p -> signedIn(p, a -> slots(p)));
        server.route(home + "/shareSpaceApp/addSpaceSubscribe", p -> signedIn(p, a -> bookRoom(a, p)));
        server.route(ConfigUtils.SERVER_ALIPAY + "/multiEntity/getAliSettlementInfoByActualId", p -> signedIn(p, a -> alipayConfig(a, p)));
        server.route(home + "/electronicReceipt/getInvoiceList", p -> signedIn(p, a -> StandInServer.Answer.ok(invoices(a, p))));
        server.route(home + "/electronicReceipt/saveInvoice", p -> signedIn(p, a -> saveInvoice(a, p, null)));
        server.route(home + "/electronicReceipt/updateInvoice", p -> signedIn(p, a -> {
            JsonObject invoice = invoiceOf(a, p.get("Id"));
            return invoice == null ? StandInServer.Answer.fail("002", "发票不存在") : saveInvoice(a, p, invoice);
        }));
        server.route(home + "/electronicReceipt/deleteInvoice", p -> signedIn(p, a -> {
            JsonObject invoice = invoiceOf(a, p.get("id"));
            return invoice != null && mInvoices.remove(invoice) ? StandInServer.Answer.ok("") : StandInServer.Answer.fail("002", "发票不存在");
        }));
        server.route(home + "/electronicReceipt/checkReceiptEnableStatus", p -> signedIn(p, a -> StandInServer.Answer.ok(invoiceable(a, null) ? "1" : "0")));
        server.route(home + "/electronicReceipt/checkSubReceiptEnable", p -> signedIn(p, a -> checkReceipt(a, p.get("subIdList"))));
        server.route(home + "/personalCenter/checkMsgNum", p -> signedIn(p, a -> StandInServer.Answer.ok(unread(a))));
        server.route(home + "/personalCenter/updateMsgInfoRead", p -> signedIn(p, a -> markRead(a, p)));
        server.route(home + "/BaseData/getBuildingFloors", p -> signedIn(p, a -> StandInServer.Answer.ok(floors(p.get("buildingId")))));
        server.route(home + "/BaseData/getCompanyListByBuilding", p -> signedIn(p, a -> StandInServer.Answer.ok(
                select(mSeed.getAsJsonArray("companies"), "buildingId", p.get("buildingId"), "floor", p.get("acturalFloor")))));
        server.route(home + "/game/goDraw", p -> signedIn(p, a -> draw(a, p.get("gameId"))));
    }

    private interface AccountHandler {
        StandInServer.Answer handle(String account);
    }

    private synchronized StandInServer.Answer signedIn(Map<String, String> p, AccountHandler handler) {
        String account = mLogin.accountOf(p.get("token"));
        return account == null ? StandInServer.Answer.fail("10000", "登录超时") : handler.handle(account);
    }

    // ---------------- desks ----------------

    private JsonObject cards() {
        JsonObject out = new JsonObject();
        out.add("thebridgeCardList", mSeed.getAsJsonArray("cards"));
        return out;
    }

    /** The cards the account has paid for, each with its booking id as subId. */
    private StandInServer.Answer userCards(String account) {
        JsonArray list = new JsonArray();
        for (JsonObject b : mBookings) {
            if (account.equals(str(b, "account")) && "desk".equals(str(b, "kind")) && b.get("paid").getAsBoolean()) {
                JsonObject card = find(mSeed.getAsJsonArray("cards"), str(b, "cardId")).deepCopy();
                card.addProperty("subId", str(b, "id"));
                card.addProperty("introduction", str(b, "startTime") + "至" + str(b, "endTime"));
                list.add(card);
            }
        }
        JsonObject out = new JsonObject();
        out.add("personalThebridgeCardList", list);
        return StandInServer.Answer.ok(out);
    }

    /** The desks of the card that no running booking holds, one page. */
    private JsonArray desks(Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonElement e : mSeed.getAsJsonArray("desks")) {
            JsonObject desk = e.getAsJsonObject();
            if (p.get("id") != null && desk.getAsJsonArray("cards").contains(new JsonPrimitive(p.get("id"))) && !deskTaken(str(desk, "id"))) {
                all.add(desk);
            }
        }
        return page(all, p);
    }

    private boolean deskTaken(String deskId) {
        String today = today();
        for (JsonObject b : mBookings) {
            if ("desk".equals(str(b, "kind")) && deskId.equals(str(b, "spaceId")) && str(b, "endTime").compareTo(today) >= 0) {
                return true;
            }
        }
        return false;
    }

    private StandInServer.Answer bookDesk(String account, Map<String, String> p) {
        JsonObject card = find(mSeed.getAsJsonArray("cards"), p.get("id"));
        JsonObject desk = find(mSeed.getAsJsonArray("desks"), p.get("spaceId"));
        if (card == null || desk == null || !desk.getAsJsonArray("cards").contains(card.get("id"))) {
            return StandInServer.Answer.fail("002", "套餐或工位不存在");
        }
        if (deskTaken(str(desk, "id"))) {
            return StandInServer.Answer.fail("003", "该工位已被预订");
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("kind", "desk");
        booking.addProperty("cardId", str(card, "id"));
        booking.addProperty("spaceId", str(desk, "id"));
        booking.addProperty("startTime", p.get("startTime"));
        booking.addProperty("endTime", p.get("endTime"));
        return book(account, booking, str(card, "payType"), p.get("payType"),
                new BigDecimal(str(card, "payAmount")), new BigDecimal(str(card, "payAmountFWP")));
    }

    /**
     * Keeps the booking and answers its pay order. chargeType says what the space takes (0 free,
     * 1 money, 2 service points, 3 either); payType what the user pays with.
     */
    private StandInServer.Answer book(String account, JsonObject booking, String chargeType, String payType,
                                      BigDecimal price, BigDecimal coin) {
        boolean free = !"1".equals(chargeType) && !"2".equals(chargeType) && !"3".equals(chargeType);
        BigDecimal amount;
        boolean paid;
        if (free && "0".equals(payType)) {
            amount = BigDecimal.ZERO;
            paid = true;
        } else if ("2".equals(payType) && ("2".equals(chargeType) || "3".equals(chargeType))) {
            BigDecimal balance = mBalance.containsKey(account) ? mBalance.get(account) : BigDecimal.ZERO;
            if (balance.compareTo(coin) < 0) {
                return StandInServer.Answer.fail(NO_MONEY, "服务点不足");
            }
            mBalance.put(account, balance.subtract(coin));
            amount = coin;
            paid = true;
        } else if ("1".equals(payType) && ("1".equals(chargeType) || "3".equals(chargeType))) {
            amount = price;
            paid = false;
        } else {
            return StandInServer.Answer.fail("004", "支付方式不可用");
        }
        String id = String.valueOf(mNextId++);
        booking.addProperty("id", "S" + id);
        booking.addProperty("actualId", "A" + id);
        booking.addProperty("account", account);
        booking.addProperty("payType", payType);
        booking.addProperty("amount", amount.toPlainString());
        booking.addProperty("paid", paid);
        mBookings.add(booking);
        JsonObject out = new JsonObject();
        out.addProperty("subscribeId", "S" + id);
        out.addProperty("actualId", "A" + id);
        out.addProperty("actualPrice", amount.toPlainString());
        return StandInServer.Answer.ok(out);
    }

    // ---------------- meeting rooms ----------------

    /** The rooms of the type that pass every filter, each with the hours booked on bookDate. */
    private JsonArray rooms(Map<String, String> p) {
        JsonArray filters = p.get("searchValJson") == null ? new JsonArray() : new JsonParser().parse(p.get("searchValJson")).getAsJsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement e : mSeed.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (p.get("spaceType") != null && !p.get("spaceType").equals(str(room, "spaceType")) || !passes(room, filters)) {
                continue;
            }
            JsonObject out = room.deepCopy();
            JsonObject cover = new JsonObject();
            cover.addProperty("partUrl", "");
            cover.addProperty("fullUrl", "");
            JsonArray covers = new JsonArray();
            covers.add(cover);
            out.add("spaceCover", covers);
            JsonArray booked = new JsonArray();
            for (String hour : bookedHours(str(room, "id"), p.get("bookDate"))) {
                booked.add(hour);
            }
            out.add("selectedTimeList", booked);
            out.add("unBookDateList", new JsonArray());
            out.add("bookedDateList", new JsonArray());
            all.add(out);
        }
        return page(all, p);
    }

    /** people: at most that many; facility: has them all; fee: free or paid. */
    private static boolean passes(JsonObject room, JsonArray filters) {
        for (JsonElement e : filters) {
            String type = str(e.getAsJsonObject(), "type");
            String codes = str(e.getAsJsonObject(), "objectCodes");
            if ("people".equals(type) && room.get("people").getAsInt() > Integer.parseInt(codes)) {
                return false;
            }
            if ("facility".equals(type)) {
                for (String code : codes.split(",")) {
                    if (!room.getAsJsonArray("facilities").contains(new JsonPrimitive(code))) {
                        return false;
                    }
                }
            }
            if ("fee".equals(type) && "free".equals(codes) != isFree(room)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isFree(JsonObject room) {
        return "1".equals(str(room, "valuationType"))
                || new BigDecimal(str(room, "price")).signum() == 0 && new BigDecimal(str(room, "coin")).signum() == 0;
    }

    private List<String> bookedHours(String roomId, String date) {
        List<String> hours = new ArrayList<String>();
        for (JsonObject b : mBookings) {
            if ("room".equals(str(b, "kind")) && roomId.equals(str(b, "spaceId")) && str(b, "bookDate").equals(date)) {
                for (JsonElement h : b.getAsJsonArray("hours")) {
                    hours.add(h.getAsString());
                }
            }
        }
        return hours;
    }

    private static int hourOf(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, hhmm.indexOf(':')));
    }

    private StandInServer.Answer slots(Map<String, String> p) {
        JsonObject room = find(mSeed.getAsJsonArray("rooms"), p.get("spaceId"));
        if (room == null || p.get("bookDate") == null) {
            return StandInServer.Answer.fail("002", "会议室不存在");
        }
        List<String> booked = bookedHours(str(room, "id"), p.get("bookDate"));
        JsonArray list = new JsonArray();
        for (int h = hourOf(str(room, "startTime")); h < hourOf(str(room, "endTime")); h++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("bookDate", p.get("bookDate"));
            slot.addProperty("startTime", String.format(Locale.ROOT, "%02d:00", h));
            slot.addProperty("endTime", String.format(Locale.ROOT, "%02d:00", h + 1));
            slot.addProperty("isBooked", booked.contains(String.valueOf(h)) ? "1" : "0");
            slot.addProperty("valuationType", str(room, "valuationType"));
            list.add(slot);
        }
        return StandInServer.Answer.ok(list);
    }

    private StandInServer.Answer bookRoom(String account, Map<String, String> p) {
        JsonObject room = find(mSeed.getAsJsonArray("rooms"), p.get("spaceId"));
        if (room == null || p.get("bookDate") == null || p.get("selectedTimes") == null) {
            return StandInServer.Answer.fail("002", "会议室或时段不存在");
        }
        if (p.get("contactName") == null || p.get("contactTel") == null) {
            return StandInServer.Answer.fail("005", "请填写联系人");
        }
        List<String> booked = bookedHours(str(room, "id"), p.get("bookDate"));
        JsonArray hours = new JsonArray();
        for (String hour : p.get("selectedTimes").split(",")) {
            int h = Integer.parseInt(hour.trim());
            if (h < hourOf(str(room, "startTime")) || h >= hourOf(str(room, "endTime"))) {
                return StandInServer.Answer.fail("002", "会议室或时段不存在");
            }
            if (booked.contains(String.valueOf(h)) || hours.contains(new JsonPrimitive(String.valueOf(h)))) {
                return StandInServer.Answer.fail("003", "所选时段已被预订");
            }
            hours.add(String.valueOf(h));
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("kind", "room");
        booking.addProperty("spaceId", str(room, "id"));
        booking.addProperty("bookDate", p.get("bookDate"));
        booking.add("hours", hours);
        BigDecimal n = new BigDecimal(hours.size());
        return book(account, booking, isFree(room) ? "0" : str(room, "chargeType"), p.get("payType"),
                new BigDecimal(str(room, "price")).multiply(n), new BigDecimal(str(room, "coin")).multiply(n));
    }

    /**
     * Keeps another area's unpaid order (a work station, a bill) with its amount, so that its
     * Alipay config is answered too.
     */
    synchronized void payOrder(String account, String actualId, BigDecimal amount) {
        JsonObject order = new JsonObject();
        order.addProperty("actualId", actualId);
        order.addProperty("account", account);
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("paid", false);
        mBookings.add(order);
    }

    /** A desk or room booking of the account as the subscription details show it, or null. */
    synchronized JsonObject subscription(String account, String id) {
        for (JsonObject b : mBookings) {
            if (account.equals(str(b, "account")) && str(b, "id").equals(id)) {
                boolean desk = "desk".equals(str(b, "kind"));
                JsonObject space = find(mSeed.getAsJsonArray(desk ? "desks" : "rooms"), str(b, "spaceId"));
                JsonObject details = new JsonObject();
                details.addProperty("id", id);
                details.addProperty("subscribeCode", str(b, "actualId"));
                details.addProperty("subject", str(space, desk ? "name" : "spaceName"));
                details.addProperty("businessName", desk ? "工位预订" : "会议室预订");
                details.addProperty("addr", str(space, desk ? "addr" : "spaceAddr"));
                details.addProperty("displayPrice", str(b, "amount"));
                details.addProperty("desc", b.get("paid").getAsBoolean() ? "已支付" : "待缴费");
                return details;
            }
        }
        return null;
    }

    /** The Alipay config of an unpaid order of the account, encrypted for CryptoUtils.decode. */
    private StandInServer.Answer alipayConfig(String account, Map<String, String> p) {
        for (JsonObject b : mBookings) {
            if (account.equals(str(b, "account")) && str(b, "actualId").equals(p.get("actualId")) && !b.get("paid").getAsBoolean()) {
                try {
                    return StandInServer.Answer.ok(encrypt(mSeed.getAsJsonObject("payConfig").getAsJsonObject("alipay").toString()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return StandInServer.Answer.fail("006", "支付单不存在");
    }

    /** A fresh 16-letter AES key (CBC, the key as iv) wrapped with the app's RSA public key. */
    private JsonObject encrypt(String text) throws Exception {
        String letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(letters.charAt(random.nextInt(letters.length())));
        }
        byte[] keyBytes = key.toString().getBytes(StandardCharsets.UTF_8);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                Base64.getDecoder().decode(str(mSeed.getAsJsonObject("payConfig"), "publicKey"))));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        JsonObject out = new JsonObject();
        out.addProperty("key", Base64.getEncoder().encodeToString(rsa.doFinal(keyBytes)));
        out.addProperty("text", Base64.getEncoder().encodeToString(aes.doFinal(text.getBytes(StandardCharsets.UTF_8))));
        return out;
    }

    // ---------------- invoices ----------------

    private JsonObject invoiceOf(String account, String id) {
        for (JsonObject invoice : mInvoices) {
            if (account.equals(str(invoice, "account")) && str(invoice, "id").equals(id)) {
                return invoice;
            }
        }
        return null;
    }

    private JsonArray invoices(String account, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject invoice : mInvoices) {
            if (account.equals(str(invoice, "account")) && (p.get("id") == null || str(invoice, "id").equals(p.get("id")))) {
                list.add(invoice);
            }
        }
        return page(list, p);
    }

    /** Personal ("1") titles need a name, company ("2") titles a tax number too; one default per account. */
    private StandInServer.Answer saveInvoice(String account, Map<String, String> p, JsonObject invoice) {
        String type = p.get("type");
        if (!"1".equals(type) && !"2".equals(type) || p.get("title") == null) {
            return StandInServer.Answer.fail("005", "请填写发票抬头");
        }
        if ("2".equals(type) && p.get("taxNum") == null) {
            return StandInServer.Answer.fail("005", "请填写纳税人识别号");
        }
        if (invoice == null) {
            invoice = new JsonObject();
            invoice.addProperty("id", "I" + (mNextId++));
            invoice.addProperty("account", account);
            mInvoices.add(invoice);
        }
        for (String key : Arrays.asList("type", "title", "taxNum", "address", "bank", "bankAccount", "tel", "email")) {
            invoice.addProperty(key, p.get(key) == null ? "" : p.get(key));
        }
        boolean isDefault = "1".equals(p.get("isDefault"));
        if (isDefault) {
            for (JsonObject other : mInvoices) {
                if (account.equals(str(other, "account"))) {
                    other.addProperty("isDefault", "0");
                }
            }
        }
        invoice.addProperty("isDefault", isDefault ? "1" : "0");
        return StandInServer.Answer.ok(str(invoice, "id"));
    }

    /** A paid booking with an amount can be invoiced once; null asks whether any can. */
    private boolean invoiceable(String account, String bookingId) {
        for (JsonObject b : mBookings) {
            if (account.equals(str(b, "account")) && b.get("paid").getAsBoolean()
                    && new BigDecimal(str(b, "amount")).signum() > 0 && (bookingId == null || bookingId.equals(str(b, "id")))) {
                return true;
            }
        }
        return false;
    }

    private StandInServer.Answer checkReceipt(String account, String subIdList) {
        if (subIdList == null) {
            return StandInServer.Answer.fail("007", "请选择要开票的预订");
        }
        for (String id : subIdList.split(",")) {
            if (!invoiceable(account, id.trim())) {
                return StandInServer.Answer.fail("007", "预订" + id.trim() + "不能开票");
            }
        }
        return StandInServer.Answer.ok("1");
    }

    // ---------------- messages ----------------

    private int unread(String account) {
        int n = 0;
        for (JsonObject m : mMessages) {
            if (account.equals(str(m, "account")) && "0".equals(str(m, "isRead"))) {
                n++;
            }
        }
        return n;
    }

    private StandInServer.Answer markRead(String account, Map<String, String> p) {
        if (p.get("msgIds") == null || !"0".equals(p.get("isRead")) && !"1".equals(p.get("isRead"))) {
            return StandInServer.Answer.fail("005", "参数错误");
        }
        List<String> ids = Arrays.asList(p.get("msgIds").split(","));
        for (JsonObject m : mMessages) {
            if (account.equals(str(m, "account")) && ids.contains(str(m, "id"))) {
                m.addProperty("isRead", p.get("isRead"));
            }
        }
        return StandInServer.Answer.ok(unread(account));
    }

    // ---------------- elegant companies, scratch card ----------------

    private JsonArray floors(String buildingId) {
        JsonObject floors = mSeed.getAsJsonObject("floors");
        return buildingId != null && floors.has(buildingId) ? floors.getAsJsonArray(buildingId) : new JsonArray();
    }

    /** Draws the game's next prize for the account while it has draws left. */
    private StandInServer.Answer draw(String account, String gameId) {
        JsonObject games = mSeed.getAsJsonObject("games");
        if (gameId == null || !games.has(gameId)) {
            return StandInServer.Answer.fail("002", "活动不存在");
        }
        JsonObject game = games.getAsJsonObject(gameId);
        String key = account + "/" + gameId;
        int used = mDraws.containsKey(key) ? mDraws.get(key) : 0;
        int draws = game.get("draws").getAsInt();
        if (used >= draws) {
            return StandInServer.Answer.fail("009", "抽奖次数已用完");
        }
        mDraws.put(key, used + 1);
        String prize = game.getAsJsonArray("prizes").get(used).getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("isWinning", !prize.isEmpty());
        out.addProperty("productName", prize);
        out.addProperty("winningTips", str(game, "tips"));
        out.addProperty("drawCount", String.valueOf(draws - used - 1));
        return StandInServer.Answer.ok(out);
    }

    // ---------------- helpers ----------------

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray select(JsonArray list, String key1, String value1, String key2, String value2) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, key1).equals(value1) && str(o, key2).equals(value2)) {
                out.add(o);
            }
        }
        return out;
    }

    /** pageIndex from 1, pageSize rows; without them the whole list. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        if (p.get("pageIndex") == null || p.get("pageSize") == null) {
            return all;
        }
        int size = Integer.parseInt(p.get("pageSize"));
        int from = (Integer.parseInt(p.get("pageIndex")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
