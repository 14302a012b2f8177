package com.velvovik.internal.main;

/** Switches of the SDK that the remote settings turn on. */
public final class SdkFlags {
    /** Whether MREC is a format of its own; when off, MREC is reported as a banner. */
    public static volatile boolean mrecEnabled;

    private SdkFlags() {
    }
}
