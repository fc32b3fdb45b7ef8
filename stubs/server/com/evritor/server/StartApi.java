/*
 * Reads start-seed.json, adds its users to LoginApi, and serves the captcha, registration and
 * new-password paths plus a byte file whose bytes run 0, 1, 2 and so on, wrapping past 127.
 * requestCode keeps a random six-digit captcha per phone in the static sSms, which is shared by
 * every instance and is never cleared by reseeding. checkCode marks a phone verified, and
 * registerUser or updatePassword then accept it once, removing the mark and storing the MD5 of the
 * password as 32 lowercase hex digits.
 */
package com.evritor.server;

import com.evritor.community.utils.ConfigUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The start of the app, from start-seed.json beside this file: one more user (who has no pass
 * screen), the captcha sent by SMS to a phone number and checked, registration of a new account
 * and a new password for an existing one (both only for a number whose captcha was checked), and
 * the update package that the update check points at.
 */
public class StartApi {

    static final String WRONG_CODE = "验证码错误";
    static final String NOT_VERIFIED = "请先验证手机号";
    static final String ALREADY_REGISTERED = "该手机号已注册";
    static final String NOT_REGISTERED = "该手机号未注册";

    /** phone -> the last captcha sent to it: what the phone received by SMS */
    private static final Map<String, String> sSms = new HashMap<String, String>();

    private final LoginApi mLogin;
    private final JsonObject mSeed;
    private final Set<String> mVerified = new HashSet<String>();
    private final Random mRandom = new Random();

    StartApi(LoginApi login) throws IOException {
        mLogin = login;
        File file = new File(System.getProperty("user.dir"), "stubs/server/com/evritor/server/start-seed.json");
        mSeed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : mSeed.getAsJsonArray("users")) {
            mLogin.putUser(user.getAsJsonObject());
        }
    }

    void register(StandInServer server) {
        server.route(ConfigUtils.SERVER_PERSONAL + "/personalCenter/requestCode", this::requestCode);
        server.route(ConfigUtils.SERVER_PERSONAL + "/user/checkCode", this::checkCode);
        server.route(ConfigUtils.SERVER_LOGIN + "/user/registerUsers", this::registerUser);
        server.route(ConfigUtils.SERVER_LOGIN + "/user/updatePassword", this::updatePassword);
        JsonObject pack = mSeed.getAsJsonObject("updatePackage");
        byte[] bytes = new byte[pack.get("bytes").getAsInt()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        server.routeFile(server.url() + pack.get("path").getAsString(), bytes);
    }

    /** The captcha the phone number last received, or null. */
    public static synchronized String smsTo(String phone) {
        return sSms.get(phone);
    }

    /** passStatus: the phone number; passType 1 (register) needs a new number, 2 a known one. */
    private StandInServer.Answer requestCode(Map<String, String> params) {
        String phone = params.get("passStatus");
        boolean known = mLogin.user(phone) != null;
        if ("1".equals(params.get("passType")) && known) {
            return StandInServer.Answer.fail("102", ALREADY_REGISTERED);
        }
        if ("2".equals(params.get("passType")) && !known) {
            return StandInServer.Answer.fail("104", NOT_REGISTERED);
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        synchronized (StartApi.class) {
            sSms.put(phone, code);
        }
        return StandInServer.Answer.ok("");
    }

    private synchronized StandInServer.Answer checkCode(Map<String, String> params) {
        String phone = params.get("passStatus");
        String code = smsTo(phone);
        if (code == null || !code.equals(params.get("num"))) {
            return StandInServer.Answer.fail("101", WRONG_CODE);
        }
        mVerified.add(phone);
        return StandInServer.Answer.ok("");
    }

    private synchronized StandInServer.Answer registerUser(Map<String, String> params) {
        String phone = params.get("tel");
        if (!mVerified.contains(phone)) {
            return StandInServer.Answer.fail("103", NOT_VERIFIED);
        }
        if (mLogin.user(phone) != null) {
            return StandInServer.Answer.fail("102", ALREADY_REGISTERED);
        }
        JsonObject info = mSeed.getAsJsonObject("newUser").deepCopy();
        info.addProperty("id", "u" + phone);
        info.addProperty("tel", phone);
        info.addProperty("userName", phone);
        info.addProperty("privateNum", phone);
        JsonObject user = new JsonObject();
        user.addProperty("account", phone);
        user.addProperty("passwordMd5", md5(params.get("userPwd")));
        user.add("info", info);
        mLogin.putUser(user);
        mVerified.remove(phone);
        return StandInServer.Answer.ok(info.get("id").getAsString());
    }

    private synchronized StandInServer.Answer updatePassword(Map<String, String> params) {
        String phone = params.get("tel");
        if (!mVerified.contains(phone)) {
            return StandInServer.Answer.fail("103", NOT_VERIFIED);
        }
        JsonObject user = mLogin.user(phone);
        if (user == null) {
            return StandInServer.Answer.fail("104", NOT_REGISTERED);
        }
        user = user.deepCopy();
        user.addProperty("passwordMd5", md5(params.get("userPwd")));
        mLogin.putUser(user);
        mVerified.remove(phone);
        return StandInServer.Answer.ok("");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
