/*
 * Thin wrappers over the platform's layout inflater and string lookup, each taking a context.
 */
package com.dalmeria.sdk.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout and string resources.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static View inflate(Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }

    public static String getString(Context context, int stringId, Object[] formatArgs) {
        // The array serves as the format arguments, so the string's placeholders are filled in
        // order.
        return context.getString(stringId, formatArgs);
    }
}
