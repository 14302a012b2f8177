// Stand-in for a Maticoo SDK internal player listener; it keeps the last event.
package com.zmaticoo.sdk.video.exo;

public class b0 {
    public f0 last;

    public void a(f0 event) {
        last = event;
    }
}
