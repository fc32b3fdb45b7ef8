package com.evritor.server;

import com.evritor.community.utils.ConfigUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Update check: the released versions of the seed. A client on the newest version gets "000"; an
 * older one gets "001" when any newer release is forced, otherwise "002", with the newest version
 * in describe and the update info (lastVersion, url, updateList, appFileSize) in data.
 */
public class UpdateApi {

    private final List<JsonObject> mReleases = new ArrayList<JsonObject>();
    private final JsonObject mApp;

    UpdateApi(JsonObject seed) {
        JsonObject update = seed.getAsJsonObject("update");
        mApp = update.getAsJsonObject("app");
        for (JsonElement release : update.getAsJsonArray("releases")) {
            mReleases.add(release.getAsJsonObject());
        }
    }

    private StandInServer mServer;

    void register(StandInServer server) {
        mServer = server;
        server.route(ConfigUtils.SERVER_CHECK_UPDATE + "/sys/checkVersion", this::checkVersion);
    }

    private StandInServer.Answer checkVersion(Map<String, String> params) {
        String client = params.get("cVersion");
        JsonObject newest = null;
        boolean forced = false;
        for (JsonObject release : mReleases) {
            String version = release.get("version").getAsString();
            if (compare(version, client) > 0) {
                forced |= release.get("forced").getAsBoolean();
                if (newest == null || compare(version, newest.get("version").getAsString()) > 0) {
                    newest = release;
                }
            }
        }
        if (newest == null) {
            return StandInServer.Answer.ok("");
        }
        JsonObject info = new JsonObject();
        info.addProperty("lastVersion", newest.get("version").getAsString());
        // The package is served by this server: the seed's path on this server's address.
        info.addProperty("url", mServer.url() + URI.create(mApp.get("url").getAsString()).getPath());
        info.add("updateList", newest.get("notes"));
        info.addProperty("appFileSize", newest.get("appFileSize").getAsLong());
        return new StandInServer.Answer(forced ? "001" : "002", newest.get("version").getAsString(), info);
    }

    /** Compares dotted versions segment by segment; a missing version counts as oldest. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null || b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
