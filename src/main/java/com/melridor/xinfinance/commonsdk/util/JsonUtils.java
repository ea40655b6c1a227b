/*
 * Wraps one shared Gson instance for object conversion, and reads the code and data fields of a
 * server response through a parsed tree. getCode and getData both go through parseObject, which
 * turns null, malformed JSON and a non-object top level into null, so they fall back to -1 or "".
 */
package com.melridor.xinfinance.commonsdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

/**
 * Gson 工具, 以及读取接口返回格式 (BaseJson) 的 code / data
 */
public class JsonUtils {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * 解析泛型数据 (如 List), json 格式不对时抛出 JSONException
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) throws JSONException {
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            // Gson's parse error is rethrown as the checked org.json exception, with the original
            // kept as its cause.
            JSONException exception = new JSONException(e.getMessage());
            exception.initCause(e);
            throw exception;
        }
    }

    /**
     * 解析列表, json 格式不对时抛出 Gson 的 JsonParseException (非受检异常)
     */
    public static <T> T parseListOf(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    /**
     * 返回码 (BaseJson 的 code), 不是接口返回格式时为 -1
     */
    public static int getCode(String json) {
        JsonObject object = parseObject(json);
        if (object == null || !object.has("code") || !object.get("code").isJsonPrimitive()) {
            return -1;
        }
        try {
            // A numeric string also works: "200" gives 200, while "abc" or true fail to parse and
            // give -1.
            return object.get("code").getAsInt();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 返回数据 (BaseJson 的 data) 的文本: 字符串原样返回, 其它为 json, 没有时为 ""
     */
    public static String getData(String json) {
        JsonObject object = parseObject(json);
        if (object == null || !object.has("data") || object.get("data").isJsonNull()) {
            return "";
        }
        JsonElement data = object.get("data");
        // A string comes back without quotes, a number as its text (5 gives "5"), and an object or
        // array as serialized JSON.
        return data.isJsonPrimitive() ? data.getAsString() : GSON.toJson(data);
    }

    private static JsonObject parseObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
