// Stand-in for the Yandex ads SDK's JSON value converters (plain, called members only).
package yads;

import java.util.function.Function;

import org.json.JSONObject;

public final class Converters {
    /** A JSON value as a Java value: JSON null becomes null, anything else stays as it is. */
    public static final Function<Object, Object> valueConverter = value -> value == JSONObject.NULL ? null : value;

    private Converters() {
    }
}
