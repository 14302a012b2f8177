/*
 * Holds one shared Json instance, built once at class load from Json.Default's configuration with
 * an ei instance as the builder action.
 */
package com.moloco.sdk.internal.ortb;

import com.ironsource.ei;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class OrtbConstants {
    public static final Json json;

    static {
        ei builder = new ei(
                27);
        json = JsonKt.Json(Json.Default, builder);
    }
}
