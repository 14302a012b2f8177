package com.velvovik.sdk.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The slot of a native ad's media: it keeps the media's aspect ratio within its width. */
public final class CASMediaView extends FrameLayout {
    /** How an image media fills the slot. */
    public ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;
    private float aspectRatio;

    public CASMediaView(Context context) {
        super(context);
    }

    /** Width divided by height; 0 or less lets the content decide the height. */
    public void setAspectRatio$com_velvovik_sdk_android_release(float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (aspectRatio > 0f && width > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
