/*
 * Parses the envelope as a generic JsonObject, checks its code, and then passes the data array
 * back through NoticeElement's list parser.
 */
package com.evritor.community.json;

import com.evritor.community.data.RetNotice;
import com.evritor.community.download.NoticeElement;
import com.evritor.community.net.exception.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's answer to a notice list request into notices: the envelope's code "000"
 * carries the list in "data", any other code becomes an ApiException with the server's describe.
 */
public class NoticeJsonMapper {

    public List<RetNotice.NoticeInfo> transformNoticeList(Gson gson, String response) throws Exception {
        JsonObject envelope = gson.fromJson(response, JsonObject.class);
        // An absent code becomes an empty string, which also fails the check below and throws.
        String code = envelope.has("code") ? envelope.get("code").getAsString() : "";
        if (!"000".equals(code)) {
            String describe = envelope.has("describe") ? envelope.get("describe").getAsString() : "";
            throw new ApiException(code, describe);
        }
        JsonElement data = envelope.get("data");
        // A missing data field, or one that isn't an array, gives an empty list instead of an
        // exception.
        if (data == null || !data.isJsonArray()) {
            return new ArrayList<>();
        }
        // The array is turned back into text because parseListResponse takes a string.
        return new NoticeElement().parseListResponse(data.toString()).getList();
    }
}
