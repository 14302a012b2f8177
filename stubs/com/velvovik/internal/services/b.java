// Stand-in for an internal image-load call (not yet in the build): its view, held weakly, and its answer.
package com.velvovik.internal.services;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public class b {
    public final WeakReference<Object> c;
    public Bitmap result;

    public b(Object view) {
        c = new WeakReference<>(view);
    }

    public void b(Bitmap bitmap) {
        result = bitmap;
    }
}
