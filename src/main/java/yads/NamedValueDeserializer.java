/*
 * Rebuilds a NamedValue from a JSON object's "name" and "value" fields.
 */
package yads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A deserializer for type {@link NamedValue}.
 */
public final class NamedValueDeserializer implements Deserializer {

  @Override
  public final Object deserialize(
      DeserializationContext context, JSONObject jo) throws JSONException {
    // Only "value" goes through the context and converter, while "name" is fetched directly and
    // cast to String.
    return new NamedValue(
        (String) JsonFields.get(jo, "name", Types.stringType, Types.stringOptions),
        JsonValues.read(context, jo, "value", Converters.valueConverter,
            Types.stringType, Types.stringOptions));
  }
}
