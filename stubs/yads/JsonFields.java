// Stand-in for the Yandex ads SDK's JSON field reader (plain, called members only): a required
// field's value, JSON null as null; the caller casts it to its type.
package yads;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFields {
    private JsonFields() {
    }

    public static Object get(JSONObject jo, String key, Class<?> type, Object options) throws JSONException {
        Object value = jo.get(key);
        return value == JSONObject.NULL ? null : value;
    }
}
