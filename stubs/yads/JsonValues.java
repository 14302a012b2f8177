// Stand-in for the Yandex ads SDK's JSON value reader (plain, called members only): an optional
// field, converted, or null when it is absent.
package yads;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonValues {
    private JsonValues() {
    }

    public static Object read(DeserializationContext context, JSONObject jo, String key,
            Function<Object, Object> converter, Class<?> type, Object options) throws JSONException {
        return jo.has(key) ? converter.apply(jo.get(key)) : null;
    }
}
