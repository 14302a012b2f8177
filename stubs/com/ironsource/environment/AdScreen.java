// Stand-in helper of the ironSource SDKs: a full-screen ad is a plain dialog naming the API, the
// format and the instance, with a close button; the text is the click target. A rewarded screen is
// completed after VIDEO_MILLIS on screen.
package com.ironsource.environment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdScreen {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final long VIDEO_MILLIS = 5000;

    private AdScreen() {
    }

    /** Shows the screen; onComplete runs when a rewarded screen stayed its time, onClose when closed. */
    public static Dialog show(Activity activity, String title, boolean rewarded, Runnable onClick,
                              Runnable onComplete, Runnable onClose) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(120, 40, 160));
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText(title);
        text.setOnClickListener(v -> onClick.run());
        Button close = new Button(activity);
        close.setText("Close");
        layout.addView(text);
        layout.addView(close);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
        Runnable completion = rewarded ? onComplete : null;
        if (completion != null) MAIN.postDelayed(completion, VIDEO_MILLIS);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (completion != null) MAIN.removeCallbacks(completion);
            onClose.run();
        });
        dialog.show();
        return dialog;
    }
}
