// Stand-in for ExoPlayer 2's video renderer (a media renderer, not rebuilt) under its shrunk name: the members the frame-rendered callback touches, doing nothing.
package com.google.android.exoplayer2.video;

import unnamed.RendererException;

public class a {
    public Object n1;
    public boolean z0;
    public final Counters B0 = new Counters();
    public Exception A0;

    public void l0(long presentationTimeUs) throws RendererException {
    }

    public void t0() {
    }

    public void s0() {
    }

    public void U(long presentationTimeUs) {
    }

    /** The renderer's decoder counters; f counts rendered output buffers. */
    public static final class Counters {
        public int f;
    }
}
