// Stand-in for an internal class of the unity3d SDK: only the members the project's code calls, doing nothing.
package com.unity3d.ads.adplayer;

public class AndroidFullscreenWebViewAdPlayer {
    public static Object b(com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer p0, Throwable p1) {
        return null;
    }
}
