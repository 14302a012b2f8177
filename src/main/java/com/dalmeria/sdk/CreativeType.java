package com.dalmeria.sdk;

/**
 * The kind of creative an ad shows.
 */
public enum CreativeType {
    DISPLAY,
    VIDEO
}
