// Stand-in for the Yandex ads SDK's JSON deserializer interface (plain, called members only).
package yads;

import org.json.JSONException;
import org.json.JSONObject;

public interface Deserializer {
    Object deserialize(DeserializationContext context, JSONObject jo) throws JSONException;
}
