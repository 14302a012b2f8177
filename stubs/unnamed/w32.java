// Stand-in for kotlinx.serialization's JSON tree encoder under its decompiler name w32: its tag stack (c) and N, which puts an element under a key.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

public class w32 {
    public final List<String> c = new ArrayList<>();
    public final Map<String, JsonElement> content = new LinkedHashMap<>();

    public void N(String key, JsonElement element) {
        content.put(key, element);
    }
}
