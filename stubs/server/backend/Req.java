package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A request as the handlers see it: its fields (query string, url-encoded form or multipart, all
 * in one map), its uploaded files, and the server's state, with a few helpers to look records up.
 */
public class Req {

    /** An uploaded file of a multipart request. */
    public static class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String path;
    public final JsonObject state;
    private final Map<String, String> fields;
    private final Map<String, Upload> files;

    Req(String path, Map<String, String> fields, Map<String, Upload> files, JsonObject state) {
        this.path = path;
        this.fields = fields;
        this.files = files;
        this.state = state;
    }

    /** The field's value, or null when it was not sent. */
    public String get(String name) {
        return fields.get(name);
    }

    /** The field's value; refused with MISSING when it is absent or empty. */
    public String need(String name) throws Refused {
        String value = fields.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(Refused.MISSING, "缺少参数：" + name);
        }
        return value;
    }

    /** The field as a number, or the fallback when it is absent or not a number. */
    public int intOr(String name, int fallback) {
        try {
            return Integer.parseInt(fields.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The uploaded file of that part name, or null. */
    public Upload file(String name) {
        return files.get(name);
    }

    /** The state's top-level array of that name, created empty if the seed has none. */
    public JsonArray list(String key) {
        if (!state.has(key)) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    /** The records of list(key) whose field equals value. */
    public List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, field))) {
                found.add(o);
            }
        }
        return found;
    }

    /** The first record of list(key) whose field equals value, or null. */
    public JsonObject find(String key, String field, String value) {
        List<JsonObject> found = where(key, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** As find, but refused with UNKNOWN and the given message when there is none. */
    public JsonObject one(String key, String field, String value, String unknownMsg) throws Refused {
        JsonObject o = find(key, field, value);
        if (o == null) {
            throw new Refused(Refused.UNKNOWN, unknownMsg);
        }
        return o;
    }

    /** A record's field as text, or null when absent or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Whether a record's array field (e.g. a doctor's "clinics") holds the value. */
    public static boolean has(JsonObject o, String arrayField, String value) {
        JsonElement e = o.get(arrayField);
        return e != null && e.isJsonArray() && e.getAsJsonArray().contains(new JsonPrimitive(value));
    }
}
