package com.dalmeria.sdk.util;

/**
 * String helpers.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static String join(String... parts) {
        // Joins with no separator: join("a", "b") gives "ab".
        return String.join("", parts);
    }
}
