package com.velvovik.internal.services;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.velvovik.sdk.base.CASExecutors;

import java.lang.ref.WeakReference;

import okhttp3.Call;

import unnamed.DispatchRunnable2;

/**
 * The image load bound to a view while it is the view's cas_image_loader_call_tag: the view, held
 * weakly; pendingCall is the download still running.
 */
public final class ImageLoadCall {
    public final WeakReference<ImageView> view;
    public volatile Call pendingCall;

    public ImageLoadCall(ImageView view) {
        this.view = new WeakReference<>(view);
    }

    /** The load's answer, null when it failed: the view shows it on the main thread. */
    public void deliver(Bitmap bitmap) {
        CASExecutors.runOnMain(new DispatchRunnable2(17, this, bitmap));
    }
}
