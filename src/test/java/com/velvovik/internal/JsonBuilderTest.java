/*
 * Checks JsonBuilder, a JSON writer driven by paired open and close calls, keys and typed values.
 * One test builds a nested document and parses the builder's text with org.json to confirm
 * escaping, nesting, numbers and null. The other checks that a misplaced value or a mismatched
 * close throws IllegalStateException.
 */
package com.velvovik.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonBuilderTest {

    @Test
    public void writesNestedObjectsAndArrays() throws Exception {
        JsonBuilder output = new JsonBuilder();
        output.open(3, "{");
        output.key("id").stringValue("a\"b");
        output.key("imp").open(1, "[");
        // The object opened inside the array is closed with the same 3 and "}" it was opened with,
        // which leaves the array open for the next element.
        output.open(3, "{").key("w").intValue(320).key("h").intValue(50).close(3, 5, "}");
        output.intValue(7);
        output.close(1, 2, "]");
        output.key("floor").doubleValue(0.5);
        output.key("test").value(null);
        output.close(3, 5, "}");

        // The builder field holds the text written so far, and parsing it fails unless every
        // quote, comma and bracket is in place.
        JSONObject json = new JSONObject(output.builder.toString());
        assertEquals("a\"b", json.getString("id"));
        assertEquals(320, json.getJSONArray("imp").getJSONObject(0).getInt("w"));
        assertEquals(7, json.getJSONArray("imp").getInt(1));
        assertEquals(0.5, json.getDouble("floor"), 0);
        assertEquals(JSONObject.NULL, json.get("test"));
    }

    @Test
    public void rejectsMisplacedValuesAndScopes() {
        JsonBuilder output = new JsonBuilder();
        output.open(3, "{");
        // Inside an object a value must follow a key, so a bare value throws.
        assertThrows(IllegalStateException.class, () -> output.intValue(1));
        // The open scope began with 3 and "{", so closing it with 1 and "]" throws.
        assertThrows(IllegalStateException.class, () -> output.close(1, 2, "]"));
    }
}
