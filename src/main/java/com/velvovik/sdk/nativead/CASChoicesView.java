package com.velvovik.sdk.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The slot of a native ad's "ad choices" badge, placed in a corner of the ad by its gravity. */
public final class CASChoicesView extends FrameLayout {
    private int gravity = 53;

    public CASChoicesView(Context context) {
        super(context);
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
            setLayoutParams(params);
        } else {
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
    }
}
