/*
 * Writes JSON text into builder while a stack of scope codes tracks the writer's position, so
 * commas and colons are inserted automatically and misplaced calls throw IllegalStateException.
 * Every value passes through beforeValue, which adds the separating comma or completes a pending
 * key. key moves an object scope into the waiting-for-value state. A value written with an empty
 * stack gets no separator and no check. Use open, then key and value pairs or array values, then
 * close with the matching pair of scope codes.
 */
package com.velvovik.internal;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Streaming JSON writer. Scopes are numbered 1 empty array, 2 non-empty array, 3 empty object,
 * 4 key written and waiting for its value, 5 non-empty object; open(3, "{") starts an object and
 * close(3, 5, "}") ends it.
 */
public class JsonBuilder {
    public static final int EMPTY_ARRAY = 1;
    public static final int NONEMPTY_ARRAY = 2;
    public static final int EMPTY_OBJECT = 3;
    public static final int DANGLING_KEY = 4;
    public static final int NONEMPTY_OBJECT = 5;

    public final StringBuilder builder = new StringBuilder();
    private final ArrayList<Integer> stack = new ArrayList<>();

    public final JsonBuilder open(int empty, String openBracket) {
        beforeValue();
        stack.add(empty);
        builder.append(openBracket);
        return this;
    }

    public final JsonBuilder close(int empty, int nonempty, String closeBracket) {
        int context = peek();
        // close accepts either code of its kind, so close(1, 2, "]") ends an array whether or not
        // anything was written. Closing an object right after a key throws, because scope 4
        // matches neither code.
        if (context != empty && context != nonempty) {
            throw new IllegalStateException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        builder.append(closeBracket);
        return this;
    }

    public final JsonBuilder key(String name) {
        int context = peek();
        if (context == NONEMPTY_OBJECT) {
            builder.append(',');
        } else if (context != EMPTY_OBJECT) {
            throw new IllegalStateException("Nesting problem");
        }
        // For {"a":1,"b":2} the scope starts at 3. The first key sets it to 4 and its value to 5.
        // The second key adds a comma and sets 4 again, and its value sets 5.
        stack.set(stack.size() - 1, DANGLING_KEY);
        string(name);
        builder.append(':');
        return this;
    }

    public final JsonBuilder stringValue(String value) {
        if (value == null) return value((Object) null);
        beforeValue();
        string(value);
        return this;
    }

    public final JsonBuilder intValue(long value) {
        beforeValue();
        builder.append(value);
        return this;
    }

    public final JsonBuilder doubleValue(double value) {
        beforeValue();
        try {
            // JSONObject.numberToString rejects NaN and infinities, and that failure surfaces here
            // as IllegalArgumentException.
            builder.append(JSONObject.numberToString(value));
        } catch (Exception e) {
            throw new IllegalArgumentException("Numbers must be finite: " + value);
        }
        return this;
    }

    /** Writes a number, a boolean, a string or null. */
    public final JsonBuilder value(Object value) {
        if (value instanceof String) return stringValue((String) value);
        if (value instanceof Double || value instanceof Float) {
            return doubleValue(((Number) value).doubleValue());
        }
        beforeValue();
        builder.append(value == null ? "null" : value.toString());
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    private int peek() {
        if (stack.isEmpty()) throw new IllegalStateException("Nesting problem");
        return stack.get(stack.size() - 1);
    }

    private void beforeValue() {
        if (stack.isEmpty()) return;
        int context = peek();
        if (context == EMPTY_ARRAY) {
            stack.set(stack.size() - 1, NONEMPTY_ARRAY);
        } else if (context == NONEMPTY_ARRAY) {
            builder.append(',');
        } else if (context == DANGLING_KEY) {
            stack.set(stack.size() - 1, NONEMPTY_OBJECT);
        } else {
            throw new IllegalStateException("Nesting problem");
        }
    }

    private void string(String value) {
        builder.append(JSONObject.quote(value));
    }
}
