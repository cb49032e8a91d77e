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

    /** The field's value, or null when it was not sent or is blank. */
    public String sent(String name) {
        String value = fields.get(name);
        return value == null || value.trim().isEmpty() ? null : value;
    }

    /** The field's value; refused with MISSING when it is absent or empty. */
    public String need(String name) throws Refused {
        String value = sent(name);
        if (value == null) {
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

    /**
     * The rows of one page: page number pageField (counted from first) of sizeField rows (size
     * when not sent; always size when sizeField is null); refused when either is out of range.
     */
    public <T> List<T> page(List<T> rows, String pageField, int first, String sizeField, int size)
            throws Refused {
        int page = intOr(pageField, first) - first;
        int count = sizeField == null ? size : intOr(sizeField, size);
        if (page < 0 || count < 1) {
            throw new Refused(Refused.DENIED, "分页参数错误");
        }
        return slice(rows, page * count, count);
    }

    /** The rows from index from (0 or more) on, count at the most. */
    public static <T> List<T> slice(List<T> rows, int from, int count) {
        int start = Math.min(from, rows.size());
        return rows.subList(start, (int) Math.min(rows.size(), (long) start + count));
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

    /** The records of list(key), as a list of their own. */
    public List<JsonObject> all(String key) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : list(key)) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    /** The records of list(key) whose field equals value. */
    public List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> found = all(key);
        found.removeIf(o -> value == null || !value.equals(str(o, field)));
        return found;
    }

    /** The records of list(key) whose array field holds the value (e.g. the doctors of a clinic). */
    public List<JsonObject> having(String key, String arrayField, String value) {
        List<JsonObject> found = all(key);
        found.removeIf(o -> !has(o, arrayField, value));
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

    /** The doctor of the id sent as doctor_id; refused when unknown. */
    public JsonObject doctor() throws Refused {
        return doctor(need("doctor_id"));
    }

    public JsonObject doctor(String id) throws Refused {
        return one("doctors", "id", id, "医生不存在");
    }

    /** The clinic of the id sent as clinic_id; refused when unknown. */
    public JsonObject clinic() throws Refused {
        return clinic(need("clinic_id"));
    }

    public JsonObject clinic(String id) throws Refused {
        return one("clinics", "id", id, "诊所不存在");
    }

    /** The id of the clinic sent as clinic_id; refused unless the doctor works there. */
    public String clinicOf(JsonObject doctor) throws Refused {
        String clinicId = str(clinic(), "id");
        if (!has(doctor, "clinics", clinicId)) {
            throw new Refused(Refused.DENIED, "该医生不在此诊所");
        }
        return clinicId;
    }

    /** The clinic manager of the id sent as manager_id; refused when unknown. */
    public JsonObject manager() throws Refused {
        return one("managers", "id", need("manager_id"), "账号不存在");
    }

    /** The doctor or the manager of that id; refused when there is neither. */
    public JsonObject account(String id) throws Refused {
        JsonObject doctor = find("doctors", "id", id);
        return doctor != null ? doctor : one("managers", "id", id, "账号不存在");
    }

    /** The clinics of a doctor or a manager (their "clinics"). */
    public List<JsonObject> clinicsOf(JsonObject account) throws Refused {
        List<JsonObject> clinics = new ArrayList<>();
        for (String id : ids(account, "clinics")) {
            clinics.add(clinic(id));
        }
        return clinics;
    }

    /** One more than the largest number in that field of list(key); 1 for an empty list. */
    public String nextId(String key, String field) {
        int max = 0;
        for (JsonElement e : list(key)) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), field)));
        }
        return String.valueOf(max + 1);
    }

    /** The records sorted by a time field (text that sorts as time), the latest first. */
    public static List<JsonObject> latestFirst(List<JsonObject> records, String timeField) {
        records.sort((a, b) -> str(b, timeField).compareTo(str(a, timeField)));
        return records;
    }

    /** A new object with those fields of the record, as text (null where absent). */
    public static JsonObject pick(JsonObject record, String... fields) {
        JsonObject bean = new JsonObject();
        for (String field : fields) {
            bean.addProperty(field, str(record, field));
        }
        return bean;
    }

    /** {key: value}, for an answer that holds its data under one name. */
    public static JsonObject wrap(String key, JsonElement value) {
        JsonObject bean = new JsonObject();
        bean.add(key, value);
        return bean;
    }

    /** The values of a record's array field as text (e.g. a doctor's clinic ids). */
    public static List<String> ids(JsonObject o, String arrayField) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(arrayField)) {
            ids.add(e.getAsString());
        }
        return ids;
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
