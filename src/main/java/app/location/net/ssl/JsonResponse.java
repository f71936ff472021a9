/*
 * Builds small JSON strings holding an integer "status" and a string "message": fail fixes the
 * status at -1, while toJson takes any status the caller gives.
 */
package app.location.net.ssl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成包含 status 和 message 的 json 字符串
 */
public class JsonResponse {





    public static String fail(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", -1);
            json.put("message", message);
        } catch (JSONException ignore) { }
        return json.toString();
    }

    public static String toJson(int status, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("message", message);
        } catch (JSONException ignore) { }
        return json.toString();
    }



}
