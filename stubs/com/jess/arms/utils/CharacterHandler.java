// Stand-in for MVPArms 2.5.0 com.jess.arms.utils.CharacterHandler: indents JSON text for the log.
package com.jess.arms.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CharacterHandler {

    private CharacterHandler() {
    }

    /** The JSON object or array indented by 4; other text as it is. */
    public static String jsonFormat(String json) {
        if (TextUtils.isEmpty(json)) {
            return "Empty/Null json content";
        }
        String trimmed = json.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            return json;
        }
        return json;
    }
}
