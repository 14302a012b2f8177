// Stand-in for the YSO Network SDK's full-screen ad screen: names the network, format and
// auction, with a close button; a rewarded screen is completed once it was shown for COMPLETE_MS.
package com.ysocorp.ysonetwork.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ysocorp.ysonetwork.YsoNetwork;

public class YNWebViewActivity extends Activity {
    public static final long COMPLETE_MS = 5000;

    private static YsoNetwork.ActionDisplay pending;
    private static String pendingTitle;
    private static boolean pendingRewarded;

    private YsoNetwork.ActionDisplay display;
    private boolean completed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Activity activity, String title, boolean rewarded, YsoNetwork.ActionDisplay display) {
        pending = display;
        pendingTitle = title;
        pendingRewarded = rewarded;
        activity.startActivity(new Intent(activity, YNWebViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        display = pending;
        pending = null;
        completed = !pendingRewarded;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(74, 20, 140));
        TextView title = new TextView(this);
        title.setText(pendingTitle);
        title.setTextColor(Color.WHITE);
        title.setOnClickListener(v -> display.onClick());
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(close);
        layout.addView(title, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(layout);
        // Unlike the real SDK's web view screen, no creative is rendered: a rewarded ad counts as
        // completed once shown for a fixed COMPLETE_MS, whatever the user did.
        handler.postDelayed(() -> completed = true, COMPLETE_MS);
        display.onDisplay(layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (display != null) display.onClose(completed, true);
        display = null;
    }
}
