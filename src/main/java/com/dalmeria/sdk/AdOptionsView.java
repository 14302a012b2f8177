package com.dalmeria.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The ad's options button, which opens the feedback sheet.
 */
public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
