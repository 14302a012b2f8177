package com.moloco.sdk.internal.ortb;

import com.ironsource.ei;

import unnamed.JsonFormat;

public abstract class OrtbConstants {
    public static final JsonFormat json;

    static {
        // Built once at class load; every caller of json shares this same instance.
        ei builder = new ei(
                27);
        json = new JsonFormat(builder);
    }
}
