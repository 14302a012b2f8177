package com.dalmeria.sdk.ui;

/**
 * The SDK's display mode; 0 is the only one.
 */
public final class Constants {

    public static int MODE = 0;

    private Constants() {
    }
}
