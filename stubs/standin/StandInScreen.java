// Shared by the stand-ins of the Meta Audience Network, Mintegral, Unity Ads, Vungle, Bigo and InMobi SDKs:
// the plain full-screen ad, naming the network, format and placement, with a close button; it
// counts as completed once shown for DURATION_MS.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StandInScreen {
    public interface Events {
        void onCompleted();

        void onClosed(boolean completed);
    }

    public static final long DURATION_MS = 5000;

    public static void show(Activity activity, String title, Events events) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(34, 34, 68));
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText(title);
        Button close = new Button(activity);
        close.setText("Close");
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        boolean[] completed = {false};
        Runnable complete = () -> {
            completed[0] = true;
            text.setText(title + "\nCompleted");
            events.onCompleted();
        };
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(complete, DURATION_MS);
        close.setOnClickListener(view -> {
            handler.removeCallbacks(complete);
            dialog.dismiss();
            StandInActivity.closed(activity);
            events.onClosed(completed[0]);
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
