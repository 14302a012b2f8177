/*
 * Holds the SDK's settings, here a single ConfigProvider created with each instance.
 */
package com.dalmeria.sdk.host;

/**
 * The SDK's settings.
 */
public final class HostSettings {

    public final ConfigProvider configProvider = new ConfigProvider();
}
