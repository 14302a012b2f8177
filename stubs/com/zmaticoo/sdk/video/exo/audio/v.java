// Stand-in for a Maticoo SDK internal audio sink; it keeps its flag.
package com.zmaticoo.sdk.video.exo.audio;

public class v {
    public boolean flag;

    public void a(boolean flag) {
        this.flag = flag;
    }
}
