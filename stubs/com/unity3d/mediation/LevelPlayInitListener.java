// Stand-in for LevelPlay's init listener.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess(Object configuration);
}
