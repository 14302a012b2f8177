// Stand-in for an IronSource SDK internal init step: the listener hears the init done.
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class vb$a {
    public static void b(LevelPlayInitRequest request, se state, Context context, g5 config, LevelPlayInitListener listener) {
        listener.onInitSuccess(null);
    }
}
