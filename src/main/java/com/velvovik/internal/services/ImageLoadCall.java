package com.velvovik.internal.services;

import okhttp3.Call;

/** The image load bound to a view; pendingCall is the download still running. */
public final class ImageLoadCall {
    public volatile Call pendingCall;
}
