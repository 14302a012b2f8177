// Stand-in for the Mintegral SDK's native media view: a plain frame that keeps its listener.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    public OnMBMediaViewListener listener;

    public MBMediaView(Context context) {
        super(context);
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }
}
